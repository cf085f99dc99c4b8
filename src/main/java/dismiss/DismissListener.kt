/*
 * Callback told which view was dismissed; a lambda can implement it.
 */
package dismiss

import android.view.View

fun interface DismissListener {
    fun onDismiss(view: View)
}
