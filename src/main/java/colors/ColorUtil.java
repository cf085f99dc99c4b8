/*
 * isColorLight calls a colour light when its weighted luma exceeds 153 of 255; withAlpha replaces
 * the top byte, 0.5 giving 0x80.
 */
package colors;

import android.graphics.Color;

public final class ColorUtil {
    public static boolean isColorLight(int c) {
        return 1 - (0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c)) / 255 < 0.4;
    }

    public static int withAlpha(int c, float alpha) {
        return (c & 0xFFFFFF) | Math.round(alpha * 255) << 24;
    }
}
