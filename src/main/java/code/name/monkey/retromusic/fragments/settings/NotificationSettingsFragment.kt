/*
 * invalidateSettings copies the classic_notification preference into classicNotification, with
 * false when the key is absent.
 */
package code.name.monkey.retromusic.fragments.settings

import androidx.fragment.app.D_2
import prefs.PreferenceUtil

/** The notification settings screen. */
class NotificationSettingsFragment : D_2() {
    var classicNotification = false

    /** Re-reads the stored settings into the screen. */
    fun invalidateSettings() {
        classicNotification = PreferenceUtil.sharedPreferences.getBoolean("classic_notification", false)
    }
}
