// Stand-in for androidx.core's ViewCompat statics, under the short name the code binds.
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

public class b0_2 {
    // Each view's animator, made on first use.
    public static final WeakHashMap<View, m0_2> a = new WeakHashMap<>();

    public static m0_2 a(View view) {
        m0_2 animator = a.get(view);
        if (animator == null) {
            animator = new m0_2(view);
            a.put(view, animator);
        }
        return animator;
    }

    public static void k(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
