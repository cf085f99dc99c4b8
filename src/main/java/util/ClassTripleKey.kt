package util

/** A map key made of three classes. */
data class ClassTripleKey(val first: Class<*>?, val second: Class<*>?, val third: Class<*>?)
