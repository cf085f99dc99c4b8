/*
 * Maps keys to weak references to their users; a reference is queued on referenceQueue once its
 * user is collected.
 */
package refs

import java.lang.ref.ReferenceQueue
import java.util.concurrent.ConcurrentHashMap
import tracking.TrackedReference

/** Tracks resources in use by key; once a user is collected, its resource is released. */
class ReferenceCleaner(private val releaseListener: (Any, Any) -> Unit) {
    @JvmField
    val referenceQueue = ReferenceQueue<Any>()
    val active = ConcurrentHashMap<Any, TrackedReference>()

    fun activate(key: Any, user: Any, resource: Any?) {
        active[key] = TrackedReference(key, user, resource, referenceQueue)
    }

    fun cleanUp(ref: TrackedReference) {
        // The two-argument remove drops the entry only while it still maps to this ref, so a later
        // activate for the same key survives. The resource then goes to the listener with its key.
        active.remove(ref.key, ref)
        ref.resource?.let { releaseListener(ref.key, it) }
    }
}
