package registry

/** Registers that data of dataClass can be decoded to resourceClass. */
class ClassPairEntry(val dataClass: Class<*>, val resourceClass: Class<*>)
