/*
 * Mutable start, top, end and bottom padding in layout-direction terms.
 */
package viewutils

class RelativePadding(@JvmField var start: Int, @JvmField var top: Int, @JvmField var end: Int, @JvmField var bottom: Int)
