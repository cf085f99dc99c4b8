// Stand-in for androidx.core's ViewCompat.requestApplyInsets, under the short name the code binds.
package androidx.core.view

import android.view.View

object M_2 {
    fun c(view: View?) = view!!.requestApplyInsets()
}
