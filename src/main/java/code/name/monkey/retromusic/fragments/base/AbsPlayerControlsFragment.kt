/*
 * A main-looper handler polls PlaybackRemote every half second once started and writes position
 * and duration into two lateinit text views.
 */
package code.name.monkey.retromusic.fragments.base

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.TextView
import androidx.fragment.app.D_2
import playback.PlaybackRemote

/** Player controls: the song's position and length as m:ss, refreshed while playing. */
abstract class AbsPlayerControlsFragment : D_2() {
    var isSeeking = false
    var progressAnimator: Animator? = null
    val progressViewUpdateHelper = ProgressHelper()
    lateinit var progressText: TextView
    lateinit var totalText: TextView

    fun updateProgressViews(progress: Int, total: Int) {
        progressText.text = time(progress)
        totalText.text = time(total)
    }

    /**
     * 125000 ms gives 2:05; minutes are not wrapped, so an hour shows 60:00.
     */
    private fun time(millis: Int) = "%d:%02d".format(millis / 60000, millis / 1000 % 60)

    /** Message 1 shows the playback position and asks again in half a second. */
    inner class ProgressHelper : Handler(Looper.getMainLooper()) {
        // Any message updates and queues message 1, so the loop runs until message 1 is removed.
        override fun handleMessage(msg: Message) {
            updateProgressViews(PlaybackRemote.songProgressMillis(), PlaybackRemote.songDurationMillis())
            sendEmptyMessageDelayed(1, 500)
        }

        fun start() {
            // Dropping a pending message first keeps a second start from running two loops.
            removeMessages(1)
            sendEmptyMessage(1)
        }
    }
}
