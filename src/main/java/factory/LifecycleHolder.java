/*
 * Forwards lifecycle events to the registered image-loader listeners. The constructor adds one
 * observer that maps ON_START, ON_STOP and ON_DESTROY to the matching listener call and ignores
 * other events. e() and addListener add a listener and replay the current state to it at once, so
 * a late listener starts in step.
 */
package factory;

import androidx.lifecycle.t_2;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Relays a lifecycle's start, stop and destroy to the image loader's listeners.
 */
public class LifecycleHolder {
    private final t_2 lifecycle;
    private final List<LifecycleListener> listeners = new ArrayList<>();

    public LifecycleHolder(t_2 lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(event -> {
            // Loops over a copy, so a listener added during a callback cannot break the iteration.
            for (LifecycleListener listener : new ArrayList<>(listeners)) {
                if (event == t_2.Event.ON_START) {
                    listener.onStart();
                } else if (event == t_2.Event.ON_STOP) {
                    listener.onStop();
                } else if (event == t_2.Event.ON_DESTROY) {
                    listener.onDestroy();
                }
            }
        });
    }

    // Adds the listener and tells it the current state at once.
    public void e(LifecycleListener listener) {
        listeners.add(listener);
        if (lifecycle.state == t_2.State.DESTROYED) {
            listener.onDestroy();
        } else if (lifecycle.state.compareTo(t_2.State.STARTED) >= 0) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    public void addListener(LifecycleListener listener) {
        e(listener);
    }
}
