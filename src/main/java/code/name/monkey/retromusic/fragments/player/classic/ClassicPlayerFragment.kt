package code.name.monkey.retromusic.fragments.player.classic

import code.name.monkey.retromusic.fragments.base.AbsPlayerControlsFragment

/** The classic player screen, with its own controls. */
class ClassicPlayerFragment : AbsPlayerControlsFragment()
