// Stand-in for androidx.core's ViewCompat API-level statics, under the short name the code binds.
package androidx.core.view;

import android.view.View;

public class I_2 {
    public static boolean b(View view) {
        return view.getFitsSystemWindows();
    }

    public static void m(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
