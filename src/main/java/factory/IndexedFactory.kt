/*
 * Returns a new empty collection on each construct() call, picked by kind; any kind outside 7 to
 * 10 gets a ConcurrentSkipListMap.
 */
package factory

import creators.ObjectCreator
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

/** kind picks the collection construct() makes. */
class IndexedFactory(private val kind: Int) : ObjectCreator {
    override fun construct(): Any = when (kind) {
        7 -> ConcurrentHashMap<Any, Any>()
        8 -> LinkedHashMap<Any, Any>()
        9 -> TreeSet<Any>()
        10 -> java.util.ArrayDeque<Any>()
        else -> ConcurrentSkipListMap<Any, Any>()
    }
}
