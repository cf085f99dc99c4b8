/*
 * Hooks for progress changes and stops, fade-in and errors.
 */
package crop

/** Hears the crop view's image load and gestures. */
interface TransformListener {
    fun onProgressChanged(value: Float)
    fun fadeIn()
    fun onError(e: Exception)
    fun onProgressStopped(value: Float)
}
