/*
 * Each read of sortedSongs sorts a new list by the stored key: album ascending; duration,
 * lowercase title or year descending; a missing or unknown key falls back to lowercase title
 * ascending.
 */
package code.name.monkey.retromusic.model

import prefs.PreferenceUtil

class Artist(val songs: List<Song>) {
    /** The songs in the stored artist song sort order. */
    val sortedSongs: List<Song>
        get() = when (PreferenceUtil.sharedPreferences.getString("artist_detail_song_sort_order", null)) {
            "album" -> songs.sortedBy { it.albumName }
            "duration DESC" -> songs.sortedByDescending { it.duration }
            "title_key DESC" -> songs.sortedByDescending { it.title.lowercase() }
            "year DESC" -> songs.sortedByDescending { it.year }
            else -> songs.sortedBy { it.title.lowercase() }
        }
}
