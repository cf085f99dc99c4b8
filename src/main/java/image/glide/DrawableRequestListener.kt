/*
 * Ignores load failures and leaves the first resource alone; a later drawable gets no transition
 * when it came from the memory cache, and a fresh LoadTransition otherwise.
 */
package image.glide

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.transition.Transition
import request.ResourceListener
import target.ResourceTarget
import transition.EmptyTransition
import transition.LoadTransition
import transition.ResourceTransition

class DrawableRequestListener : ResourceListener {
    override fun onLoadFailed(e: GlideException?) {
    }

    override fun onResourceReady(resource: Any?, target: ResourceTarget?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        val drawable = resource as Drawable
        // For the first resource it returns false and applies no transition itself.
        if (isFirstResource) {
            return false
        }
        val transition: ResourceTransition = if (dataSource == DataSource.MEMORY_CACHE) EmptyTransition.INSTANCE else LoadTransition(0)
        return transition.transition(drawable, target as Transition.ViewAdapter)
    }
}
