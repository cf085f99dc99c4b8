/*
 * VM errors, thread death and linkage errors are rethrown; any other throwable returns normally.
 */
package calls

object Errors {
    /** Rethrows errors the program cannot recover from; anything else is left to the caller. */
    fun throwIfFatal(t: Throwable) {
        if (t is VirtualMachineError || t is ThreadDeath || t is LinkageError) throw t
    }
}
