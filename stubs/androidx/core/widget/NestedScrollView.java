// Stand-in for androidx's NestedScrollView: a vertically scrolling FrameLayout.
package androidx.core.widget;

import android.content.Context;
import android.widget.FrameLayout;

import widget.ScrollChangeListener;

public class NestedScrollView extends FrameLayout {
    public ScrollChangeListener onScrollChangeListener;

    public NestedScrollView(Context context) {
        super(context);
    }

    @Override
    protected int computeVerticalScrollRange() {
        // androidx also subtracts padding when empty and adds the child's bottom margin.
        return getChildCount() == 0 ? getHeight() : getChildAt(0).getBottom();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChange(this, l, t);
        }
    }
}
