/*
 * Two outcome hooks, a response or a throwable; every argument may be null.
 */
package calls

/** Receives the outcome of a RemoteCall. */
interface CallCallback {
    fun onResponse(call: RemoteCall?, response: CallResponse?)

    fun onFailure(call: RemoteCall?, t: Throwable?)
}
