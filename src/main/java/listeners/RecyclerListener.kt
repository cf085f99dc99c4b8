/*
 * Item-touch listener that never intercepts, so touches reach the list; the touch and disallow
 * callbacks do nothing, whatever the kind.
 */
package listeners

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** An item-touch listener; kind 4 (the helper attached by MultiTypeHelper) takes no touches. */
class RecyclerListener(val kind: Int, val owner: Any?) : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = false

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
