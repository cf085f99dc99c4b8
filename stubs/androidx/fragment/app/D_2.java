// Stand-in for androidx's Fragment: the platform Fragment, plus requireContext().
package androidx.fragment.app;

import android.content.Context;

public class D_2 extends android.app.Fragment {
    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }
}
