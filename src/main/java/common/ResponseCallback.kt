/*
 * Raw transport outcome: an IO failure or an HTTP response, each possibly null.
 */
package common

import java.io.IOException

/** Receives the raw outcome of an HTTP exchange. */
interface ResponseCallback {
    fun onFailure(e: IOException?)

    fun onResponse(response: HttpResponse?)
}
