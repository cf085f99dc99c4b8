/*
 * Open base whose insets hook returns its input unchanged unless a subclass overrides it.
 */
package coordinator

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.P0_2

/** What a CoordinatorLayout child does with the parent's events; by default nothing. */
open class ChildBehavior {
    open fun onApplyWindowInsets(parent: CoordinatorLayout, child: View, insets: P0_2): P0_2 = insets
}
