// Stand-in for the androidx.core insets helper that R8 merged under this short name.
package android.support.v4.media;

import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

public class a_2 {
    // The bottom inset of the system bars.
    public static int u(WindowInsetsCompat insets) {
        return insets.toWindowInsets().getInsets(WindowInsets.Type.systemBars()).bottom;
    }
}
