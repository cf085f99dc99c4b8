/*
 * For bounds of 100 × 40 and fraction 0.5, sizeIn gives 0.5 × 40 = 20 px.
 */
package shape

import android.graphics.RectF
import kotlin.math.min

/** A corner size given as a fraction of the shorter side of the bounds. */
class RelativeCorner(val fraction: Float) : Corner {
    override fun sizeIn(bounds: RectF) = fraction * min(bounds.width(), bounds.height())
}
