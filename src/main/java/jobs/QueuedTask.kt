/*
 * Base class for named tasks held on a TaskQueue, with public fields for that queue and the next
 * run time.
 */
package jobs

import concurrent.TaskQueue

/** Work on a task queue; [runOnce] returns the delay in ns until its next run, or -1. */
abstract class QueuedTask(@JvmField val name: String) {
    @JvmField
    var queue: TaskQueue? = null
    @JvmField
    var nextRunNanos = 0L

    abstract fun runOnce(): Long
}
