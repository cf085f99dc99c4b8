/*
 * Stores two Rects for callers to fill; applyPadding just calls setPadding and leaves both Rects
 * untouched.
 */
package card

import android.content.Context
import android.graphics.Rect
import android.widget.FrameLayout

/** A card: insets are its shadow's bounds, padding its content padding. */
class CardFrame(context: Context) : FrameLayout(context) {
    @JvmField
    val insets = Rect()

    @JvmField
    val padding = Rect()

    companion object {
        fun applyPadding(card: CardFrame, l: Int, t: Int, r: Int, b: Int) = card.setPadding(l, t, r, b)
    }
}
