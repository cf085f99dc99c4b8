package json

/** JSON settings: lenient readers accept malformed input. */
class JsonEngine(val lenient: Boolean)
