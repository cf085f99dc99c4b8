/*
 * Forwards enqueue and isCanceled to delegate, wrapping the callback with this call in a
 * MultiTypeHelper; a null delegate throws.
 */
package calls

import app.core.MultiTypeHelper
import java.util.concurrent.Executor

/** Runs delegate and hands its outcome to the callback on executor. */
class ExecutorCall(val executor: Executor, val delegate: RemoteCall?) : RemoteCall {
    override fun enqueue(callback: CallCallback) = delegate!!.enqueue(MultiTypeHelper(callback, 0, this))

    override fun isCanceled() = delegate!!.isCanceled()
}
