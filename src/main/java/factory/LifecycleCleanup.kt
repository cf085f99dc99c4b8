/*
 * Lifecycle listener that ignores start and stop; on destroy it removes the lifecycle's key from
 * owner.first, cast to a HashMap.
 */
package factory

import androidx.lifecycle.t_2
import app.core.MultiTypeHelper
import com.bumptech.glide.manager.LifecycleListener

/** Drops the lifecycle's request manager from owner's map when the lifecycle is destroyed. */
class LifecycleCleanup(private val owner: MultiTypeHelper, private val lifecycle: t_2?) : LifecycleListener {
    override fun onStart() {}

    override fun onStop() {}

    override fun onDestroy() {
        (owner.first as HashMap<*, *>).remove(lifecycle)
    }
}
