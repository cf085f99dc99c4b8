/*
 * Maps a fast-scroll thumb's offset in the padded track onto a scroll position of the view's first
 * child, and holds the touch state a drag needs; setDragging sets the dragging flag and the
 * thumb's pressed look together.
 */
package app.adapter

import android.graphics.Rect
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

/**
 * The fast-scroll thumb of [view], which scrolls its first child: the thumb and track views (in
 * [view]'s coordinates) and the drag state.
 */
class ScrollThumbController(val view: ViewGroup, val thumbView: View, val trackView: View) {
    var touchEnabled = true
    var downX = 0f
    var downY = 0f
    var lastY = 0f
    var dragStartY = 0f
    var dragStartThumbOffset = 0
    var thumbOffset = 0

    @JvmField
    var dragging = false
    val thumbHeight get() = thumbView.height
    val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop

    fun setDragging(d: Boolean) {
        dragging = d
        thumbView.isPressed = d
    }

    fun paddingRect() = Rect(view.paddingLeft, view.paddingTop, view.width - view.paddingRight, view.height - view.paddingBottom)

    /**
     * Uses v's layout box shifted by its translation, so a thumb moved by translationY is hit
     * where it is drawn.
     */
    fun isInTouchTarget(v: View, x: Float, y: Float) =
        x >= v.left + v.translationX && x < v.right + v.translationX && y >= v.top + v.translationY && y < v.bottom + v.translationY

    /** Moves the thumb to [offset] within the track and scrolls the content to match. */
    fun scrollToThumbOffset(offset: Int) {
        val range = paddingRect().height() - thumbHeight
        thumbOffset = offset.coerceAtMost(range).coerceAtLeast(0)
        thumbView.translationY = thumbOffset.toFloat()
        // E.g. child 3000 and view 1000 tall with range 900: offset 450 scrolls to 450 * 2000 /
        // 900 = 1000. Skipped when range is not positive, which also avoids dividing by zero.
        if (range > 0) view.scrollTo(0, thumbOffset * (view.getChildAt(0).height - view.height) / range)
    }
}
