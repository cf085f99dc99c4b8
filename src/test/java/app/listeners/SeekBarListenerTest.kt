/*
 * Robolectric tests of SeekBarListener, whose leading number picks how bar events reach a player
 * fragment, a colour bar, a sleep timer or a preference. Every test shares one prepared player and
 * one bar at 30000 of 200000.
 */
package app.listeners

import android.media.MediaPlayer
import android.widget.SeekBar
import android.widget.TextView
import androidx.preference.SeekBarPreference
import code.name.monkey.retromusic.dialogs.SleepTimerDialog
import code.name.monkey.retromusic.fragments.base.AbsPlayerControlsFragment
import code.name.monkey.retromusic.fragments.player.classic.ClassicPlayerFragment
import com.afollestad.materialdialogs.color.view.ObservableSeekBar
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import playback.PlaybackRemote
import prefs.PreferenceUtil

@RunWith(RobolectricTestRunner::class)
class SeekBarListenerTest {
    private val ctx = RuntimeEnvironment.getApplication().also { PreferenceUtil.init(it) }
    private val sb = SeekBar(ctx).apply { max = 200000; progress = 30000 }

    init {
        // The fake player needs media info for source a before prepare; its 200000 ms duration
        // yields the 3:20 total label.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("a"), ShadowMediaPlayer.MediaInfo(200000, 0))
        PlaybackRemote.player = MediaPlayer().apply { setDataSource("a"); prepare() }
    }

    private fun <T : AbsPlayerControlsFragment> T.labelled() = apply { progressText = TextView(ctx); totalText = TextView(ctx) }

    private val AbsPlayerControlsFragment.shown get() = "${progressText.text} ${totalText.text}"

    @Test
    fun playerSeeksOnRelease() {
        val f = object : AbsPlayerControlsFragment() {}.labelled()
        val l = SeekBarListener(0, f)
        l.onProgressChanged(sb, 65000, true)
        // While dragging, 65000 ms shows as 1:05, with no seek yet.
        assertEquals("1:05 3:20", f.shown)
        l.onStartTrackingTouch(sb)
        assertTrue(f.isSeeking)
        l.onStopTrackingTouch(sb)
        idleMainLooper()
        // Release seeks to the bar's own 30000, so once posted work runs the label reads 0:30.
        assertEquals("0:30 3:20", f.shown)
    }

    @Test
    fun colourSeekBarCallback() {
        val got = mutableListOf<Int>()
        val osb = ObservableSeekBar(ctx).apply { b = { got += it }; c = true }
        osb.progress = 30
        SeekBarListener(1, osb).onProgressChanged(osb, 40, true)
        osb.c = false
        osb.progress = 50
        // Only 40 and 50 arrive; setting 30 before the listener call reports nothing.
        assertEquals(listOf(40, 50), got)
    }

    @Test
    fun classicPlayerSeeksWhileDragging() {
        SeekBarListener(2, ClassicPlayerFragment().labelled()).onProgressChanged(sb, 90000, true)
        idleMainLooper()
        // Kind 2 seeks during the drag, with no release call, once the main looper drains.
        assertEquals(90000, PlaybackRemote.songProgressMillis())
    }

    @Test
    fun sleepTimerMinutes() {
        val d = SleepTimerDialog().apply { binding = SleepTimerDialog.Binding(ctx) }
        val l = SeekBarListener(3, d)
        d.binding!!.seekBar.setOnSeekBarChangeListener(l)
        l.onProgressChanged(d.binding!!.seekBar, 0, true)
        // Progress 0 still reads 1 min.
        assertEquals("1 min", "${(d.binding!!.labelView as TextView).text}")
        l.onProgressChanged(sb, 45, true)
        l.onStopTrackingTouch(sb)
        // The stored value is the last reported 45, not sb's own progress of 30000.
        assertEquals(45, PreferenceUtil.sharedPreferences.getInt("last_sleep_timer_value", 0))
    }

    @Test
    fun seekBarPreference() {
        val p = SeekBarPreference(ctx).apply { O = 10; T = TextView(ctx) }
        val l = SeekBarListener(4, p)
        l.onStartTrackingTouch(sb)
        l.onProgressChanged(sb, 5, true)
        // While tracking, the text shows 5 + 10 = 15 and N stays 0.
        assertEquals("15 0", "${p.T!!.text} ${p.N}")
        l.onStopTrackingTouch(sb)
        // Release sets N to sb's progress 30000 plus the same 10.
        assertEquals(30010, p.N)
    }
}
