// Stand-in for androidx's StaggeredGridLayoutManager: child i sits in span i % spanCount.
package androidx.recyclerview.widget

import android.view.View
import widget.ListLayoutManager
import widget.ListViewHolder

class StaggeredGridLayoutManager(private val spanCount: Int, orientation: Int) : ListLayoutManager(orientation) {
    var gapStrategy = 2

    // checkForGaps: while item 0 is shown, spans whose first items start at different edges need a new layout.
    fun G0(): Boolean {
        val rv = recyclerView ?: return false
        if (rv.childCount == 0 || gapStrategy == 0 || (rv.getChildAt(0).tag as ListViewHolder).position != 0) return false
        if ((0 until minOf(spanCount, rv.childCount)).map { start(rv.getChildAt(it)) }.distinct().size == 1) return false
        rv.requestLayout()
        return true
    }

    private fun start(child: View) = if (canScrollVertically()) child.top else child.left
}
