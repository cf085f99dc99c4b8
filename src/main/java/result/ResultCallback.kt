/*
 * Single callback that receives a picked result as Any.
 */
package result

/** Receives the item a picker returned. */
interface ResultCallback {
    fun onUriSelected(uri: Any)
}
