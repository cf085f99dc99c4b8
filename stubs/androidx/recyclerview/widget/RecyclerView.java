// Stand-in for androidx's RecyclerView: item-touch listeners, a layout manager and decor insets.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import widget.ListLayoutManager;

public class RecyclerView extends ViewGroup {
    private final List<OnItemTouchListener> itemTouchListeners = new ArrayList<>();
    private ListLayoutManager layoutManager;

    public RecyclerView(Context context) {
        super(context);
    }

    public void j(OnItemTouchListener listener) {
        itemTouchListeners.add(listener);
    }

    public ListLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(ListLayoutManager layoutManager) {
        // A null manager throws here; RecyclerView accepts null.
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        requestLayout();
    }

    // No item decorations are kept, so every child's decor insets are empty.
    public Rect R(View child) {
        return new Rect();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        for (OnItemTouchListener listener : itemTouchListeners) {
            if (listener.onInterceptTouchEvent(this, event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        for (OnItemTouchListener listener : itemTouchListeners) {
            // Every listener gets every touch here, while RecyclerView passes it only to the
            // listener that intercepted.
            listener.onTouchEvent(this, event);
        }
        return !itemTouchListeners.isEmpty();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children stay where they are; RecyclerView has its layout manager place them.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(child.getLeft(), child.getTop(), child.getLeft() + child.getMeasuredWidth(), child.getTop() + child.getMeasuredHeight());
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }
}
