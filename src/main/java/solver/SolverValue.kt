/*
 * Named variable with nine strength slots; toString gives the name, or "null" when there is none.
 */
package solver

/** A solver variable: its strength in each of nine levels. */
class SolverValue(private val name: String?) {
    val strengths = FloatArray(9)

    override fun toString() = name.toString()
}
