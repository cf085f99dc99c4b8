/*
 * Asynchronous contract: enqueue with a callback, and ask whether it was canceled.
 */
package calls

/** A request that answers its callback later. */
interface RemoteCall {
    fun enqueue(callback: CallCallback)

    fun isCanceled(): Boolean
}
