// Stand-in for androidx's Lifecycle: a state moved by events, told to its observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class t_2 {
    public enum State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    public enum Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY }

    public State state = State.INITIALIZED;
    private final List<Consumer<Event>> observers = new ArrayList<>();

    public void addObserver(Consumer<Event> observer) {
        // No catch-up here; androidx replays events to bring a new observer up to the current
        // state.
        observers.add(observer);
    }

    public void handleLifecycleEvent(Event event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                state = State.CREATED;
                break;
            case ON_START:
            case ON_PAUSE:
                state = State.STARTED;
                break;
            case ON_RESUME:
                state = State.RESUMED;
                break;
            default:
                state = State.DESTROYED;
        }
        for (Consumer<Event> observer : new ArrayList<>(observers)) {
            observer.accept(event);
        }
    }
}
