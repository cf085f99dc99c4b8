/*
 * The iterator copies the entries to a list first, so changes made during iteration do not affect
 * it.
 */
package safemap

/** A map whose iterator walks a snapshot, so entries may be removed meanwhile. */
class SafeIterableMap<K, V> : LinkedHashMap<K, V>() {
    fun iterator() = EntryIterator(this)
}

class EntryIterator<K, V>(map: Map<K, V>) : Iterator<Map.Entry<K, V>> by map.entries.toList().iterator()
