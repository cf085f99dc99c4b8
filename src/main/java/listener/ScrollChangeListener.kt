package listener

import androidx.core.widget.NestedScrollView

interface ScrollChangeListener {
    fun onNestedScrollChanged(v: NestedScrollView, scrollX: Int, oldScrollY: Int)
}
