/*
 * Subclasses must implement onColorChanged, which takes a PaletteColors value.
 */
package code.name.monkey.retromusic.fragments.base

import androidx.fragment.app.D_2
import palette.PaletteColors

/** A now-playing screen, which recolours itself from the cover's palette. */
abstract class AbsPlayerFragment : D_2() {
    abstract fun onColorChanged(color: PaletteColors)
}
