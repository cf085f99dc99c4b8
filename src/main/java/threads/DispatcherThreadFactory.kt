/*
 * Every thread gets the same name, and daemon threads do not keep the JVM alive.
 */
package threads

import java.util.concurrent.ThreadFactory

/** Makes threads with the given name and daemon flag. */
class DispatcherThreadFactory(private val name: String, private val daemon: Boolean) : ThreadFactory {
    override fun newThread(r: Runnable) = Thread(r, name).apply { isDaemon = daemon }
}
