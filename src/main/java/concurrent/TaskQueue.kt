/*
 * schedule tags the task with this queue and turns the relative delay into an absolute nanoTime
 * deadline.
 */
package concurrent

import jobs.QueuedTask

/** A named group of tasks that run on [scheduler]. */
class TaskQueue(@JvmField val scheduler: TaskScheduler, @JvmField val name: String) {
    fun schedule(task: QueuedTask, delayNanos: Long) {
        task.queue = this
        scheduler.schedule(task, System.nanoTime() + delayNanos)
    }
}
