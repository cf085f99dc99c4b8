/*
 * Returns fixed ARGB ints: black on light backgrounds and white on dark, with secondary text less
 * opaque than primary.
 */
package theme;

import android.content.Context;

/** Material text colours for light and dark backgrounds. */
public final class ThemeColors {
    public static int primaryTextColor(Context context, boolean lightBackground) {
        return lightBackground ? 0xDE000000 : 0xFFFFFFFF;
    }

    public static int secondaryTextColor(Context context, boolean lightBackground) {
        return lightBackground ? 0x8A000000 : 0xB3FFFFFF;
    }
}
