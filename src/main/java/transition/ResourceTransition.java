/*
 * Single-method strategy for showing a loaded resource through the view adapter.
 */
package transition;

import com.bumptech.glide.request.transition.Transition;

/**
 * Shows a loaded resource; true means it set the resource on the view itself.
 */
public interface ResourceTransition {
    boolean transition(Object current, Transition.ViewAdapter adapter);
}
