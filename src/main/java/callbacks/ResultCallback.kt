/*
 * Receives an integer result code with an optional Serializable payload.
 */
package callbacks

import java.io.Serializable

/** Receives a profile-install result code and its optional payload. */
interface ResultCallback {
    fun onInstallResult(resultCode: Int, data: Serializable?)
}
