/*
 * Runnable that delivers a call's result. It reads the call from owner.second, then chooses
 * failure or response.
 */
package tasks

import app.core.MultiTypeHelper
import calls.CallCallback
import calls.CallResponse
import calls.ExecutorCall
import java.io.IOException

/** Hands a call's outcome to callback: mode 2 a response, mode 3 a failure. */
class DeliveryTask(
    private val owner: MultiTypeHelper,
    private val callback: CallCallback,
    private val payload: Any?,
    private val mode: Int,
) : Runnable {
    override fun run() {
        val call = owner.second as ExecutorCall
        when {
            mode == 3 -> callback.onFailure(call, payload as Throwable?)
            // For any mode but 3, a call canceled in the meantime gets an IOException("Canceled")
            // failure instead of its response.
            call.delegate!!.isCanceled() -> callback.onFailure(call, IOException("Canceled"))
            else -> callback.onResponse(call, payload as CallResponse?)
        }
    }
}
