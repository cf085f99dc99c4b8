/*
 * Holds one integer, bottomInset, which stays zero until something assigns it.
 */
package code.name.monkey.retromusic.fragments.player.gradient

import androidx.fragment.app.D_2

/** The gradient player screen; [bottomInset] is the bottom system-bar inset it is padded by. */
class GradientPlayerFragment : D_2() {
    var bottomInset = 0
}
