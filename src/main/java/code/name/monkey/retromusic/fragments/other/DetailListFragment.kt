/*
 * A fragment type with no fields or methods of its own.
 */
package code.name.monkey.retromusic.fragments.other

class DetailListFragment : androidx.fragment.app.D_2()
