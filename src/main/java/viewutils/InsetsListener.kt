/*
 * Takes a view's window insets and returns insets, possibly changed.
 */
package viewutils

import android.view.View
import androidx.core.view.P0_2

interface InsetsListener {
    fun onApplyWindowInsets(v: View, insets: P0_2): P0_2
}
