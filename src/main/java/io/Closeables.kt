/*
 * Closing helper for finally blocks that must not hide an exception already being thrown.
 */
package io

import java.io.Closeable

object Closeables {
    /** Closes [closeable]; if [cause] is already being thrown, a failure to close joins it. */
    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        if (cause == null) {
            closeable?.close()
        } else {
            // Adding the close failure as suppressed keeps the original exception as the one the
            // caller sees.
            try {
                closeable?.close()
            } catch (e: Throwable) {
                cause.addSuppressed(e)
            }
        }
    }
}
