/*
 * Stores the current pager position, a player fragment reference that may be null, and two text
 * colours as ints; setTextColors sets both and does nothing more.
 */
package code.name.monkey.retromusic.fragments.player

import androidx.fragment.app.D_2
import code.name.monkey.retromusic.fragments.base.AbsPlayerFragment

/** The album-cover pager of a player screen, and the colours of its text. */
class PlayerAlbumCoverFragment : D_2() {
    @JvmField var currentPosition = 0
    @JvmField var playerFragment: AbsPlayerFragment? = null
    var primaryTextColor = 0
    var secondaryTextColor = 0

    fun setTextColors(primary: Int, secondary: Int) {
        primaryTextColor = primary
        secondaryTextColor = secondary
    }
}
