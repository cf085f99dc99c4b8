/*
 * Keeps the given list by reference, starting empty; swapDataSet replaces it whole.
 */
package code.name.monkey.retromusic.adapter

import code.name.monkey.retromusic.model.Song

/** The songs a list shows. */
class SongAdapter {
    var dataSet = emptyList<Song>()

    fun swapDataSet(songs: List<Song>) {
        dataSet = songs
    }
}
