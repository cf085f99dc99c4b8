/*
 * Mirrors the window callback's create and prepare steps for a panel menu, each returning a
 * Boolean.
 */
package app.core

import android.view.Menu
import android.view.View

/** The window callback that fills and prepares an options panel's menu. */
interface PanelCallback {
    fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean

    fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean
}
