/*
 * An empty fragment type; all behaviour comes from its base.
 */
package code.name.monkey.retromusic.fragments.search

class SearchFragment : androidx.fragment.app.D_2()
