/*
 * ListView that skips drawable-state updates while hoverRunnable is non-null.
 */
package popup

import android.content.Context
import android.widget.ListView

/** A drop-down's list; while a hover is pending it leaves its drawable state alone. */
class DropDownList(context: Context) : ListView(context) {
    @JvmField
    var hoverRunnable: Runnable? = null

    public override fun drawableStateChanged() {
        if (hoverRunnable != null) return
        super.drawableStateChanged()
        // Gives the selector the list's new drawable state, so the two stay matched.
        selector?.state = drawableState
    }
}
