/*
 * Checks that DrawableRequestListener declines a first resource and a memory-cache hit but
 * cross-fades a later remote result into the target.
 */
package image.glide

import android.graphics.drawable.*
import android.widget.ImageView
import com.bumptech.glide.load.DataSource.*
import com.bumptech.glide.request.transition.Transition
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import target.ResourceTarget

@RunWith(RobolectricTestRunner::class)
class DrawableRequestListenerTest {
    @Test
    fun crossFadesLaterResultsNotFromMemory() {
        val iv = ImageView(RuntimeEnvironment.getApplication())
        val t = object : ResourceTarget, Transition.ViewAdapter {
            override fun getView() = iv

            override fun getCurrentDrawable() = iv.drawable

            override fun setDrawable(d: Drawable?) = iv.setImageDrawable(d)
        }
        val l = DrawableRequestListener()
        val d = ColorDrawable()
        // Returning false leaves the result unhandled, and neither case may touch the view.
        assertFalse(l.onResourceReady(d, t, REMOTE, true) || l.onResourceReady(d, t, MEMORY_CACHE, false) || iv.drawable != null)
        assertTrue(l.onResourceReady(d, t, REMOTE, false))
        // The new drawable ends up as layer 1 of a TransitionDrawable.
        assertSame(d, (iv.drawable as TransitionDrawable).getDrawable(1))
    }
}
