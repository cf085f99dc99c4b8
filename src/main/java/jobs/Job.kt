/*
 * A cancellable unit of work; a lambda can implement it.
 */
package jobs

fun interface Job {
    fun cancel()
}
