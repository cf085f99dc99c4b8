package collection

/** A hash map that its writers lock while they change it. */
class IndexedMap<K, V> : HashMap<K, V>()
