// Stand-in for androidx.core's ViewPropertyAnimatorCompat: drives the view's own animator.
package androidx.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class m0_2 {
    /**
     * Holds the view strongly here, while androidx's ViewPropertyAnimatorCompat holds it through a
     * WeakReference.
     */
    private final View view;

    public m0_2(View view) {
        this.view = view;
    }

    public m0_2 a(float alpha) {
        view.animate().alpha(alpha);
        return this;
    }

    public void b() {
        view.animate().cancel();
    }

    public m0_2 d(ViewPropertyAnimatorListener listener) {
        view.animate().setListener(listener == null ? null : new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(view);
            }
        });
        return this;
    }
}
