/*
 * Dispatches seek bar callbacks on kind: 0 drives player controls, 1 forwards to an
 * ObservableSeekBar's callback, 2 seeks a classic player, 3 edits a sleep timer, and any other
 * value treats the target as a SeekBarPreference. For kind 0, a touch stops the progress updater
 * at start and seeks and restarts it only on release, while kind 2 seeks on every user change. The
 * target must match the type its kind expects, or the cast throws.
 */
package app.listeners

import android.widget.SeekBar

import androidx.core.content.edit
import androidx.preference.SeekBarPreference

import code.name.monkey.retromusic.dialogs.SleepTimerDialog
import code.name.monkey.retromusic.fragments.base.AbsPlayerControlsFragment
import code.name.monkey.retromusic.fragments.player.classic.ClassicPlayerFragment

import com.afollestad.materialdialogs.color.view.ObservableSeekBar
import com.google.android.material.textview.MaterialTextView

import playback.PlaybackRemote

import prefs.PreferenceUtil

/**
 * Seek bar listener shared by several screens; [kind] selects what [target] is
 * and how it reacts.
 */
class SeekBarListener(@JvmField val kind: Int, @JvmField val target: Any) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (kind) {
            0 -> {
                val fragment = target as AbsPlayerControlsFragment
                if (fromUser) {
                    // User drags only refresh the displayed time; the actual seek waits for
                    // onStopTrackingTouch.
                    fragment.updateProgressViews(progress, PlaybackRemote.songDurationMillis())
                }
            }
            2 -> {
                val fragment = target as ClassicPlayerFragment
                if (fromUser) {
                    // Seeks at once, then redraws from the reported playback position rather than
                    // the raw bar value.
                    PlaybackRemote.seekTo(progress)
                    fragment.updateProgressViews(PlaybackRemote.songProgressMillis(), PlaybackRemote.songDurationMillis())
                }
            }
            3 -> {
                val dialog = target as SleepTimerDialog
                // The timer cannot drop below one minute: a progress of 0 is pushed back to 1,
                // which calls this method again with 1 and shows "1 min".
                if (progress < 1) {
                    seekBar!!.progress = 1
                } else {
                    dialog.timerMinutes = progress
                    (dialog.binding!!.labelView as MaterialTextView).text = dialog.timerMinutes.toString() + " min"
                }
            }
            1 -> {
                val observableSeekBar = target as ObservableSeekBar
                if (!observableSeekBar.c || fromUser) {
                    val callback = observableSeekBar.b
                    callback?.invoke(progress)
                }
            }
            else -> {
                val preference = target as SeekBarPreference
                if (fromUser && (preference.W || !preference.R)) {
                    preference.D(seekBar)
                } else {
                    // Otherwise the shown number is progress plus O, e.g. progress 5 with O 10
                    // shows 15.
                    val newValue = progress + preference.O
                    preference.T?.setText(newValue.toString())
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        when (kind) {
            0 -> {
                val fragment = target as AbsPlayerControlsFragment
                fragment.isSeeking = true
                // Pending updater messages and any running animator are stopped while isSeeking is
                // set, so scheduled updates do not move the bar under the finger.
                fragment.progressViewUpdateHelper.removeMessages(1)
                fragment.progressAnimator?.cancel()
            }
            1 -> { /* No-op */
            }
            2 -> {
            }
            3 -> {
            }
            else -> {
                val preference = target as SeekBarPreference
                // R is set at touch start and cleared at touch stop, bracketing the drag.
                preference.R = true
            }
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        when (kind) {
            0 -> {
                // A null seek bar seeks to 0.
                val progress = seekBar?.progress ?: 0
                val fragment = target as AbsPlayerControlsFragment
                fragment.isSeeking = false
                PlaybackRemote.seekTo(progress)
                fragment.progressViewUpdateHelper.start()
            }
            1 -> { /* No-op */
            }
            2 -> {
            }
            3 -> {
                val lastSleepTimerValue = (target as SleepTimerDialog).timerMinutes
                // The minute count is saved only on release, so a drag writes the preference once.
                PreferenceUtil.sharedPreferences.edit { putInt("last_sleep_timer_value", lastSleepTimerValue) }
            }
            else -> {
                val preference = target as SeekBarPreference
                preference.R = false
                val newValue = seekBar!!.progress + preference.O
                // D runs only when progress plus O differs from N, so releasing on an unchanged
                // value does nothing.
                if (newValue != preference.N) {
                    preference.D(seekBar)
                }
            }
        }
    }
}
