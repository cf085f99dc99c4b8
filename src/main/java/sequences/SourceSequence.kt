package sequences

/** A sequence that a filtered sequence reads from. */
interface SourceSequence : Sequence<Any?>
