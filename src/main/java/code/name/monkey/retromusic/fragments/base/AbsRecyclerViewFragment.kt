/*
 * An empty fragment type with no state or behaviour of its own.
 */
package code.name.monkey.retromusic.fragments.base

class AbsRecyclerViewFragment : androidx.fragment.app.D_2()
