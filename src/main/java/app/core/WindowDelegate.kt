/*
 * Holds one window's support action mode and the bar that shows it, either an inline view or a
 * popup that showPopupRunnable places across the top of the decor view. updateBackCallbackState
 * needs calling after actionMode changes: on API 33 and later it registers a back callback while a
 * mode exists and unregisters it once the mode is cleared.
 */
package app.core

import actionmode.SupportActionMode
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.PopupWindow
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.core.view.m0_2

/** A window's action mode state: the mode, its bar (modeView, or modePopup) and the sub-decor. */
class WindowDelegate(val window: Window) {
    var modePopup: PopupWindow? = null
    var modeView: View? = null
    var subDecor: View? = null
    var fadeAnimator: m0_2? = null
    var callback: SupportCallback? = null
    var actionMode: SupportActionMode? = null
    var backCallback: OnBackInvokedCallback? = null

    val showPopupRunnable = Runnable {
        modePopup?.showAtLocation(window.decorView, Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
    }

    /** On API 33+, back finishes the action mode while there is one. */
    fun updateBackCallbackState() {
        if (Build.VERSION.SDK_INT < 33) return
        val dispatcher = window.onBackInvokedDispatcher
        // Checking backCallback prevents a double registration; the lambda reads actionMode only
        // when back fires.
        if (actionMode != null && backCallback == null) {
            backCallback = OnBackInvokedCallback { actionMode?.finish() }
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, backCallback!!)
        } else if (actionMode == null && backCallback != null) {
            dispatcher.unregisterOnBackInvokedCallback(backCallback!!)
            backCallback = null
        }
    }
}
