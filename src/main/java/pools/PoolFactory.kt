/*
 * Pool supplier interface whose one method returns an untyped object.
 */
package pools

/** Makes a fresh pooled object on every call. */
interface PoolFactory {
    fun createEngine(): Any
}
