/*
 * Same shape as InsetsListener, plus a mutable RelativePadding to adjust.
 */
package viewutils

import android.view.View
import androidx.core.view.P0_2

/** Applies window insets on top of a view's initial relative padding. */
interface RelativeInsetsListener {
    fun onApplyWindowInsets(v: View, insets: P0_2, padding: RelativePadding): P0_2
}
