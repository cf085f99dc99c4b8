/*
 * A Sequence whose kind picks its source: a file-tree walk from a start file in a given direction,
 * a source sequence filtered by a predicate, or values generated from an initial-value function
 * and a next-value function. Each iterator call builds a fresh iterator.
 */
package io.walk

import java.io.File
import kotlin.io.FileWalkDirection
import sequences.FilteringIterator
import sequences.SourceSequence

class FileWalkSequence : Sequence<Any?> {
    // 0: file tree walk, 1: filtered sequence, 2: generated sequence
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(start: File?, direction: FileWalkDirection) {
        kind = 0
        first = start
        second = direction
    }

    constructor(source: SourceSequence?, predicate: (Any?) -> Boolean) {
        kind = 1
        first = source
        second = predicate
    }

    constructor(getInitialValue: (() -> Any?)?, getNextValue: (Any?) -> Any?) {
        kind = 2
        first = getInitialValue
        second = getNextValue
    }

    /**
     * Kind 2 requires getInitialValue to be non-null; generateSequence stops at the first null
     * value.
     */
    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> FileWalkIterator(this)
        1 -> FilteringIterator(this)
        else -> generateSequence(first as () -> Any?, second as (Any) -> Any?).iterator()
    }
}
