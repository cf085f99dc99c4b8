/*
 * Subclasses must assign artist and songAdapter before reading them, or the lateinit access
 * throws.
 */
package code.name.monkey.retromusic.fragments.artists

import androidx.fragment.app.D_2
import code.name.monkey.retromusic.adapter.SongAdapter
import code.name.monkey.retromusic.model.Artist

/** An artist's details screen: the artist and the list of its songs. */
abstract class AbsArtistDetailsFragment : D_2() {
    lateinit var songAdapter: SongAdapter
    lateinit var artist: Artist
}
