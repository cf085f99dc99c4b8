/*
 * No core threads and a SynchronousQueue: each task takes an idle thread or a new daemon one, and
 * idle threads end after 60 seconds.
 */
package backend

import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** The daemon threads task schedulers run on. */
class TaskBackend {
    @JvmField
    val executor = ThreadPoolExecutor(0, Int.MAX_VALUE, 60, TimeUnit.SECONDS, SynchronousQueue()) {
        Thread(it, "TaskBackend").apply { isDaemon = true }
    }
}
