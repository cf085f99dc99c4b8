/*
 * Handles a drag touch event and returns whether it was consumed.
 */
package touch

import android.view.MotionEvent

interface TouchListener {
    fun handleDragTouch(event: MotionEvent): Boolean
}
