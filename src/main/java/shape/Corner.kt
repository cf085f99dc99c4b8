package shape

import android.graphics.RectF

/** A corner size. */
interface Corner {
    /** The size in px for a shape with these bounds. */
    fun sizeIn(bounds: RectF): Float
}
