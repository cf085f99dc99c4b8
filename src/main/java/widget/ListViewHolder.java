/*
 * Pairs an item view with its position and tags the view with the holder, so the view alone leads
 * back to it.
 */
package widget;

import android.view.View;

/**
 * A list item's view and adapter position; the view's tag points back to it.
 */
public class ListViewHolder {
    public final View itemView;
    public final int position;

    public ListViewHolder(View itemView, int position) {
        this.itemView = itemView;
        this.position = position;
        itemView.setTag(this);
    }
}
