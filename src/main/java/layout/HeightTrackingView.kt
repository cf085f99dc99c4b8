/*
 * Plain View with a public field that stores its height between checks.
 */
package layout

import android.content.Context
import android.view.View

/** A view that remembers its height as of the last check. */
class HeightTrackingView(context: Context) : View(context) {
    @JvmField
    var lastHeight = 0
}
