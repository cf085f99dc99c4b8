// Stand-in for androidx.core's OnApplyWindowInsetsListener.
package androidx.core.view;

import android.view.View;

public interface x_2 {
    P0_2 onApplyWindowInsets(View v, P0_2 insets);
}
