// Stand-in for androidx's ViewPager: child pages side by side, those near currentItem shown.
package androidx.viewpager.widget

import android.content.Context
import android.view.ViewGroup
import kotlin.math.abs

class ViewPager(context: Context) : ViewGroup(context) {
    @JvmField
    var scrollState = 0
    var currentItem = 0
    var offscreenPageLimit = 1
    val pageScrollStateListeners = ArrayList<(Int) -> Unit>()

    fun setScrollState(state: Int) {
        if (scrollState == state) return
        scrollState = state
        pageScrollStateListeners.forEach { it(state) }
    }

    // populate
    fun t() {
        // Far pages are only hidden; ViewPager has its adapter destroy them.
        for (i in 0 until childCount) getChildAt(i).visibility = if (abs(i - currentItem) <= offscreenPageLimit) VISIBLE else GONE
        requestLayout()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) getChildAt(i).layout((i - currentItem) * (r - l), 0, (i - currentItem + 1) * (r - l), b - t)
    }
}
