/*
 * Load outcome callbacks: a failure with a possibly null exception, or a success with the
 * resource, target, source and first-resource flag.
 */
package request

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import target.ResourceTarget

/** Hears how an image load ended; true from [onResourceReady] means it showed the resource itself. */
interface ResourceListener {
    fun onLoadFailed(e: GlideException?)

    fun onResourceReady(resource: Any?, target: ResourceTarget?, dataSource: DataSource?, isFirstResource: Boolean): Boolean
}
