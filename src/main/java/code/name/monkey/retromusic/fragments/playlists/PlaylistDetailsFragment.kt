/*
 * A fragment subclass that adds no members to its base.
 */
package code.name.monkey.retromusic.fragments.playlists

class PlaylistDetailsFragment : androidx.fragment.app.D_2()
