/*
 * A FrameLayout with two nullable Boolean inset flags; JvmOverloads lets both XML inflation and
 * code construct it.
 */
package code.name.monkey.retromusic.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A navigation rail; null insets flags follow fitsSystemWindows. */
class TintedNavigationRailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @JvmField var paddingTopInsets: Boolean? = null
    @JvmField var paddingBottomInsets: Boolean? = null
}
