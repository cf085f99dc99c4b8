// Stand-in for Material's ExtendedFloatingActionButton: shrinks to its icon or extends.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.Button;

public class ExtendedFloatingActionButton extends Button {
    private boolean extended = true;

    public ExtendedFloatingActionButton(Context context) {
        super(context);
    }

    // Runs a motion: 2 shrinks, 3 extends.
    public void f(int strategy) {
        extended = strategy == 3;
    }

    public final boolean isExtended() {
        return extended;
    }
}
