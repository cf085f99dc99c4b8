/*
 * Immutable pair of colour ints, primary and secondary.
 */
package palette

class PaletteColors(@JvmField val primaryColor: Int, @JvmField val secondaryColor: Int)
