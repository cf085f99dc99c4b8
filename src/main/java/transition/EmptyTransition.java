/*
 * Shared stateless transition that always returns false, so the caller sets the resource without
 * animation.
 */
package transition;

import com.bumptech.glide.request.transition.Transition;

/**
 * No animation: the target sets the resource itself.
 */
public final class EmptyTransition implements ResourceTransition {
    public static final EmptyTransition INSTANCE = new EmptyTransition();

    @Override
    public boolean transition(Object current, Transition.ViewAdapter adapter) {
        return false;
    }
}
