package sequences

import io.walk.FileWalkSequence

/** Iterates the items of a filtered sequence's source that its predicate accepts. */
@Suppress("UNCHECKED_CAST")
class FilteringIterator(seq: FileWalkSequence) :
    Iterator<Any?> by (seq.first as SourceSequence).filter(seq.second as (Any?) -> Boolean).iterator()
