/*
 * One conversion step; input and result are both untyped and may be null.
 */
package calls

/** Turns a response body into a value. */
interface BodyConverter {
    fun convert(value: Any?): Any?
}
