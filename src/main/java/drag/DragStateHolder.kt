/*
 * Tracks a drag's state, reports only real changes, and drops the captured view on return to idle.
 */
package drag

import android.view.View

/** A view drag's state (0 idle), told to [callback] on each change. */
class DragStateHolder(private val callback: (Int) -> Unit) {
    @JvmField
    var dragState = 0
    var capturedView: View? = null

    fun setDragState(state: Int) {
        if (dragState == state) return
        dragState = state
        callback(state)
        // Cleared after the callback runs, so the callback can still read the view.
        if (state == 0) capturedView = null
    }
}
