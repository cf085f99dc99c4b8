/*
 * Single callback given the scrolled view, which may be null, and two scroll offsets.
 */
package widget

import androidx.core.widget.NestedScrollView

/** Told each time a NestedScrollView scrolls. */
interface ScrollChangeListener {
    fun onScrollChange(view: NestedScrollView?, scrollX: Int, scrollY: Int)
}
