/*
 * Moves the sleep timer's SeekBar to 20, ends the touch through SeekBarListener, and expects the
 * dialog's label and the saved last_sleep_timer_value to follow.
 */
package example

import android.widget.TextView
import app.listeners.SeekBarListener
import code.name.monkey.retromusic.dialogs.SleepTimerDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.PreferenceUtil

/** The README's example: the sleep timer's SeekBar wired to its callback. */
@RunWith(RobolectricTestRunner::class)
class ReadmeExampleTest {
    @Test
    fun sleepTimerSeekBar() {
        val context = RuntimeEnvironment.getApplication()
        // init sets up PreferenceUtil.sharedPreferences, where the value is saved and read back.
        PreferenceUtil.init(context)
        val dialog = SleepTimerDialog().apply { binding = SleepTimerDialog.Binding(context) }
        val seekBar = dialog.binding!!.seekBar
        val listener = SeekBarListener(3, dialog)
        seekBar.setOnSeekBarChangeListener(listener)

        seekBar.progress = 20
        // Setting progress from code fires no touch callbacks, so the end of the touch is sent by
        // hand.
        listener.onStopTrackingTouch(seekBar)

        assertEquals("20 min", (dialog.binding!!.labelView as TextView).text.toString())
        assertEquals(20, PreferenceUtil.sharedPreferences.getInt("last_sleep_timer_value", 0))
    }
}
