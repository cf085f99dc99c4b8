// Stand-in for androidx.core's WindowInsetsCompat: window insets, equal by value.
package androidx.core.view;

import android.view.WindowInsets;

public final class P0_2 {
    public final M0_2 a;

    public P0_2(WindowInsets insets) {
        a = new M0_2(insets);
    }

    public int b() {
        return a.platform.getSystemWindowInsetLeft();
    }

    public int c() {
        return a.platform.getSystemWindowInsetRight();
    }

    public int d() {
        return a.platform.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof P0_2 && a.equals(((P0_2) o).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
