// Stand-in for Glide's Transition and its ViewAdapter.
package com.bumptech.glide.request.transition;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Lacks Glide's transition method; only the adapter is declared.
 */
public interface Transition<R> {
    interface ViewAdapter {
        View getView();

        Drawable getCurrentDrawable();

        void setDrawable(Drawable drawable);
    }
}
