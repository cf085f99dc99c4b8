/*
 * Holds a list drag's state. moveIfNecessary finds the child under the dragged item's centre and
 * asks the callback to move there; the callback's default curve sets the edge-scroll speed.
 */
package widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.TaskRunner;

/**
 * Drags a list item: scrolls the list when the item passes its edges and moves the item over
 * the one under its centre.
 */
public class DragHelper {
    public ListViewHolder selected;
    public long dragScrollStartTime = Long.MIN_VALUE;
    public RecyclerView recyclerView;
    public Rect tmpRect;
    public float selectedStartX, selectedStartY, dx, dy;
    public Callback callback;
    public final Runnable scrollRunnable = new TaskRunner(2, this);

    public void moveIfNecessary(ListViewHolder holder) {
        View view = holder.itemView;
        int x = (int) (selectedStartX + dx);
        int y = (int) (selectedStartY + dy);
        // No swap is tried until the item has moved at least half its height or width from its
        // laid-out slot.
        if (Math.abs(y - view.getTop()) < view.getHeight() / 2 && Math.abs(x - view.getLeft()) < view.getWidth() / 2) {
            return;
        }
        // The dragged item's centre is tested against each other child's bounds.
        int cx = x + view.getWidth() / 2;
        int cy = y + view.getHeight() / 2;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child != view && cx >= child.getLeft() && cx < child.getRight() && cy >= child.getTop() && cy < child.getBottom()) {
                // The first hit wins, and the target holder comes from the child's tag.
                callback.onMove(recyclerView, holder, (ListViewHolder) child.getTag());
                return;
            }
        }
    }

    public interface Callback {
        boolean onMove(RecyclerView rv, ListViewHolder from, ListViewHolder to);

        // Faster the further the item is out and the longer the scroll has run; never 0.
        default int interpolateOutOfBoundsScroll(RecyclerView rv, int viewSize, int outOfBounds, long msSinceStart) {
            float max = 20 * rv.getResources().getDisplayMetrics().density;
            double ratio = Math.min(1f, Math.abs(outOfBounds) / (float) viewSize);
            // Ease-out on overshoot: at density 2 (max 40), half the view out gives 40 × (1 -
            // 0.5^5) ≈ 38.
            int cap = (int) (Math.signum(outOfBounds) * max * (1 - Math.pow(1 - ratio, 5)));
            // Ease-in on time: at 1 s the factor is 0.5^5 ≈ 0.03, so 38 becomes 1; full speed
            // comes after 2 s.
            int value = (int) (cap * Math.pow(Math.min(1f, msSinceStart / 2000f), 5));
            // Zero overshoot gives a cap of 0, so the result is -1.
            return value != 0 ? value : outOfBounds > 0 ? 1 : -1;
        }
    }
}
