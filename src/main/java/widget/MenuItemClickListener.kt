/*
 * Single-method callback handed a clicked platform menu item, returning a Boolean.
 */
package widget

import android.view.MenuItem

interface MenuItemClickListener {
    fun onMenuItemClick(item: MenuItem): Boolean
}
