/*
 * Keeps the chosen minutes, starting at 0, and an optional binding whose seek bar and label are
 * built in code from a context.
 */
package code.name.monkey.retromusic.dialogs

import android.content.Context
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.D_2
import com.google.android.material.textview.MaterialTextView

/** The sleep timer dialog: the minutes chosen on its seek bar. */
class SleepTimerDialog : D_2() {
    var timerMinutes = 0
    var binding: Binding? = null

    class Binding(context: Context) {
        val seekBar = SeekBar(context)
        val labelView: View = MaterialTextView(context)
    }
}
