package tracking

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/** A weak reference to a resource's user that keeps the key and the resource itself. */
class TrackedReference(val key: Any, user: Any, val resource: Any?, queue: ReferenceQueue<Any>) :
    WeakReference<Any>(user, queue)
