/*
 * Told when a preference takes a new Serializable value.
 */
package listener

import androidx.preference.Preference
import java.io.Serializable

interface SettingChangeListener {
    fun onSettingChanged(preference: Preference, newValue: Serializable)
}
