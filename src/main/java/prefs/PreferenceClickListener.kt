/*
 * Receives a click on a preference, which may be null.
 */
package prefs

import androidx.preference.Preference

/** Told when a preference is clicked. */
interface PreferenceClickListener {
    fun onPreferenceClick(preference: Preference?)
}
