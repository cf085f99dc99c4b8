/*
 * Main-thread guard; on any other thread, require throws IllegalArgumentException.
 */
package util

import android.os.Looper

object Threads {
    fun assertMainThread() = require(Looper.myLooper() == Looper.getMainLooper()) { "You must call this method on the main thread" }
}
