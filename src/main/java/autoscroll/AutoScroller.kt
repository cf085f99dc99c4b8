/*
 * Holds a list's auto-scroll flags and speed curve; shouldAnimate takes the target velocity's sign
 * as direction, e.g. -2.5 gives -1, and needs it nonzero and the list scrollable that way.
 */
package autoscroll

import android.view.View
import android.widget.ListView
import kotlin.math.sign

/** Scrolls a drop-down list on its own while a touch holds near its edge. */
class AutoScroller(@JvmField val targetList: ListView) {
    @JvmField
    var animating = false
    @JvmField
    var needsReset = false
    @JvmField
    var needsCancel = false
    @JvmField
    val scroller = RampScroller()
    @JvmField
    val targetView: View = targetList

    fun shouldAnimate(): Boolean {
        val direction = scroller.targetVelocity.sign.toInt()
        return direction != 0 && targetList.canScrollList(direction)
    }
}
