/*
 * Declares a fragment with no members beyond its base.
 */
package code.name.monkey.retromusic.fragments.genres

class GenreDetailsFragment : androidx.fragment.app.D_2()
