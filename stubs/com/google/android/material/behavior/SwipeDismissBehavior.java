// Stand-in for Material's SwipeDismissBehavior: swipe direction e, listener b, and a(view).
package com.google.android.material.behavior;

import android.view.View;

import dismiss.DismissListener;

public class SwipeDismissBehavior {
    // 0 start-to-end, 1 end-to-start, 2 either.
    public int e;
    public DismissListener b;

    // Whether this view may be swipe-dismissed.
    public boolean a(View view) {
        return true;
    }
}
