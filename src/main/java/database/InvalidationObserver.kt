/*
 * notifyInvalidated pairs ids and names by position: ids [3, 5], names [a, b] and changed ids {5}
 * report {b}; with no match the callback is not called.
 */
package database

/** Watches tables by id and is told the names of those among them that changed. */
class InvalidationObserver(
    private val ids: IntArray,
    private val names: Array<String>,
    private val onInvalidated: (Set<String>) -> Unit,
) {
    fun notifyInvalidated(tableIds: Set<Int>) {
        val changed = names.filterIndexedTo(HashSet()) { i, _ -> ids[i] in tableIds }
        if (changed.isNotEmpty()) onInvalidated(changed)
    }
}
