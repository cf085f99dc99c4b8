/*
 * Told the new and the previous vertical scroll of a NestedScrollView.
 */
package listener

import androidx.core.widget.NestedScrollView

interface ScrollChangeListener {
    fun onNestedScrollChanged(v: NestedScrollView, scrollY: Int, oldScrollY: Int)
}
