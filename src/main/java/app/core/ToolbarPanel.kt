/*
 * Pairs a toolbar menu with a window callback that is null until assigned.
 */
package app.core

import android.view.Menu

/** A toolbar's options menu, filled by the window callback. */
class ToolbarPanel(val menu: Menu) {
    @JvmField
    var windowCallback: PanelCallback? = null
}
