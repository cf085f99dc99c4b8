/*
 * Sets each indicator VISIBLE or INVISIBLE, so it keeps its layout space, by whether the view can
 * still scroll up or down.
 */
package app.core

import android.view.View

object ScrollIndicators {
    /** Shows each indicator only while view can scroll further its way. */
    fun update(view: View?, top: View?, bottom: View?) {
        top?.visibility = if (view!!.canScrollVertically(-1)) View.VISIBLE else View.INVISIBLE
        bottom?.visibility = if (view!!.canScrollVertically(1)) View.VISIBLE else View.INVISIBLE
    }
}
