/*
 * When the fade ends, hides the action mode bar, dismisses its popup if any, empties a view-group
 * bar and drops the fade animator; owner must be a MultiTypeHelper whose second is a
 * WindowDelegate with modeView set, or this throws.
 */
package app.core

import android.view.View
import android.view.ViewGroup
import androidx.core.view.M_2
import androidx.core.view.ViewPropertyAnimatorListener

/** Kind 2: once the action mode bar has faded out, it is hidden and emptied. */
class FadeListener(val kind: Int, private val owner: Any?) : ViewPropertyAnimatorListener {
    override fun onAnimationEnd(view: View) {
        val d = (owner as MultiTypeHelper).second as WindowDelegate
        val modeView = d.modeView!!
        modeView.visibility = View.GONE
        val popup = d.modePopup
        if (popup != null) {
            popup.dismiss()
        } else if (modeView.parent is View) {
            M_2.c(modeView.parent as View)
        }
        (modeView as? ViewGroup)?.removeAllViews()
        d.fadeAnimator?.d(null)
        d.fadeAnimator = null
        M_2.c(d.subDecor)
    }
}
