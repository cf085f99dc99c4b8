/*
 * Stores the current page and invalidates the indicator, so its next draw shows the new page.
 */
package indicator

import android.view.View

/** The page a page indicator marks, redrawn when it moves. */
class PositionTracker(private val indicator: View) {
    var position = 0

    fun update(position: Int) {
        this.position = position
        indicator.invalidate()
    }
}
