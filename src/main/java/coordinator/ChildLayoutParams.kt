/*
 * Margin params with an optional behavior; the constructors build from a size, from XML attributes
 * or from existing params, and all leave behavior null.
 */
package coordinator

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/** A CoordinatorLayout child's layout params, with its behavior. */
class ChildLayoutParams : ViewGroup.MarginLayoutParams {
    @JvmField var behavior: ChildBehavior? = null

    constructor(width: Int, height: Int) : super(width, height)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(source: ViewGroup.LayoutParams) : super(source)
}
