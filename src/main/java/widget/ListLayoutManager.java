/*
 * Answers the two scroll-axis questions from an orientation fixed at construction: 0 allows only
 * horizontal scrolling, 1 only vertical, and any other value neither.
 */
package widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays out a RecyclerView's items along one axis: 0 horizontal, 1 vertical.
 */
public class ListLayoutManager {
    public RecyclerView recyclerView;
    public final int orientation;

    public ListLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public boolean canScrollHorizontally() {
        return orientation == 0;
    }

    public boolean canScrollVertically() {
        return orientation == 1;
    }
}
