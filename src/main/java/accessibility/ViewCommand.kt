/*
 * Acts on a view with arguments that may be null and returns a Boolean.
 */
package accessibility

import android.view.View

/** An accessibility action performed on a view. */
interface ViewCommand {
    fun perform(view: View, args: CommandArguments?): Boolean
}
