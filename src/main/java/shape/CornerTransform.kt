/*
 * Interface that maps one corner size to another corner size.
 */
package shape

interface CornerTransform {
    fun transform(edges: Corner): Corner
}
