/*
 * Same shape as the other view action, but its arguments are CommandArgs.
 */
package compat

import android.view.View

/** An accessibility action performed on a view. */
interface ViewCommand {
    fun perform(view: View, arguments: CommandArgs?): Boolean
}
