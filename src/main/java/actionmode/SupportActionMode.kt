/*
 * Title, subtitle and custom view are plain mutable properties that start null, while subclasses
 * supply the menu, its inflater, and what finish and invalidate do.
 */
package actionmode

import android.view.Menu
import android.view.MenuInflater
import android.view.View

/** An action mode of the support library: a contextual bar with a menu, title and subtitle. */
abstract class SupportActionMode {
    var title: CharSequence? = null
    var subtitle: CharSequence? = null
    var customView: View? = null

    abstract val menu: Menu
    abstract val menuInflater: MenuInflater

    abstract fun finish()

    abstract fun invalidate()
}
