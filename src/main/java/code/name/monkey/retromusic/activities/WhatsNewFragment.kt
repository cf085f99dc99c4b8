/*
 * Holds an optional binding whose only view is the action button.
 */
package code.name.monkey.retromusic.activities

import android.view.View
import androidx.fragment.app.D_2

/** The What's-new screen. */
class WhatsNewFragment : D_2() {
    var binding: Binding? = null

    class Binding(val actionButton: View)
}
