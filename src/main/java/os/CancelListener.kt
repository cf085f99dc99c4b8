/*
 * Callback for a cancellation; it carries no details.
 */
package os

interface CancelListener {
    fun onCancel()
}
