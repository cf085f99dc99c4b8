// Stand-in for androidx.core's ViewPropertyAnimatorListener.
package androidx.core.view;

import android.view.View;

public interface ViewPropertyAnimatorListener {
    /**
     * Defaulted here, but abstract in androidx, like onAnimationCancel.
     */
    default void onAnimationStart(View view) {
    }

    void onAnimationEnd(View view);

    default void onAnimationCancel(View view) {
    }
}
