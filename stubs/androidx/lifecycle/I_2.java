// Stand-in for androidx's LiveData: a versioned value told to its observers on the main thread.
package androidx.lifecycle;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class I_2 {
    // No value posted yet.
    public static final Object k = new Object();

    public final Object a_3 = new Object();
    public volatile Object f = k;
    public Object value;
    public int version = -1;
    public final List<Consumer<Object>> observers = new ArrayList<>();

    // setValue
    public void i(Object value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke setValue on a background thread");
        }
        this.value = value;
        version++;
        // All observers are told here; androidx skips inactive ones.
        for (Consumer<Object> observer : observers) {
            observer.accept(value);
        }
    }
}
