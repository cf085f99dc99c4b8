/*
 * Immutable song record: title, album name, duration and year.
 */
package code.name.monkey.retromusic.model

class Song(val title: String, val albumName: String, val duration: Long, val year: Int)
