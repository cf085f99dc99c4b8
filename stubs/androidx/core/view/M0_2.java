// Stand-in for androidx.core's WindowInsetsCompat implementation over the platform WindowInsets.
package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class M0_2 {
    final WindowInsets platform;

    M0_2(WindowInsets platform) {
        this.platform = platform;
    }

    /**
     * Needs API 30 here, while androidx also computes these insets on older releases.
     */
    public Insets g(int typeMask) {
        android.graphics.Insets i = platform.getInsets(typeMask);
        return new Insets(i.left, i.top, i.right, i.bottom);
    }

    public boolean n() {
        return platform.isConsumed();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof M0_2 && platform.equals(((M0_2) o).platform);
    }

    @Override
    public int hashCode() {
        return platform.hashCode();
    }
}
