// Stand-in for androidx.core's ViewCompat layout-direction and relative-padding statics.
package androidx.core.view;

import android.view.View;

public class J_2 {
    public static int d(View view) {
        return view.getLayoutDirection();
    }

    public static void k(View view, int start, int top, int end, int bottom) {
        view.setPaddingRelative(start, top, end, bottom);
    }
}
