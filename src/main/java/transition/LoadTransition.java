/*
 * Two animations chosen by kind, each lasting 300 ms; any kind other than 0 takes the fade-in
 * path. The copy constructor copies only the kind.
 */
package transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

import com.bumptech.glide.request.transition.Transition;

/**
 * Animates a load result: kind 0 cross-fades the new drawable over the current one, kind 2 fades
 * the target view in.
 */
public class LoadTransition implements ResourceTransition {
    private static final int DURATION = 300;

    public final int kind;

    public LoadTransition(int kind) {
        this.kind = kind;
    }

    public LoadTransition(LoadTransition prototype) {
        this(prototype.kind);
    }

    @Override
    public boolean transition(Object current, Transition.ViewAdapter adapter) {
        if (kind == 0) {
            Drawable previous = adapter.getCurrentDrawable();
            // With no current drawable, a transparent layer is the start, so the new drawable
            // fades in from nothing.
            TransitionDrawable fade = new TransitionDrawable(new Drawable[]{
                    previous != null ? previous : new ColorDrawable(Color.TRANSPARENT), (Drawable) current});
            // Cross-fade also fades the first layer out, so the old image does not show through a
            // translucent new one.
            fade.setCrossFadeEnabled(true);
            fade.startTransition(DURATION);
            adapter.setDrawable(fade);
            return true;
        }
        View view = adapter.getView();
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(DURATION);
        // Returns false because only the view is faded; the caller still sets the resource.
        return false;
    }
}
