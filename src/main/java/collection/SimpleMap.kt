package collection

/** A plain hash map. */
class SimpleMap<K, V> : HashMap<K, V>()
