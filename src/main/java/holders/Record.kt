package holders

/** Three values and the kind of record they make (6: committed content). */
class Record(val first: Any?, val second: Any?, val third: Any?, val kind: Int, marker: Boolean)
