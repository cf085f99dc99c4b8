/*
 * Process-wide slot for a MediaPlayer; each call forwards to whichever player is set at that
 * moment.
 */
package playback

import android.media.MediaPlayer

/** Remote control of the playback service's [player]; without one, seeks do nothing and times are -1. */
object PlaybackRemote {
    var player: MediaPlayer? = null

    fun seekTo(millis: Int) {
        player?.seekTo(millis)
    }

    fun songProgressMillis() = player?.currentPosition ?: -1

    fun songDurationMillis() = player?.duration ?: -1
}
