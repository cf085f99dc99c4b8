/*
 * Builds the visible list from a group, capped at S entries, with an expand entry added when
 * children remain. syncRunnable clears the list and rebuilds it, and it runs once at construction.
 */
package prefs

import android.os.Handler
import android.os.Looper
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import app.core.MultiTypeHelper

/**
 * Shows the group's first S children; when more remain, an expand button follows that shows
 * them all.
 */
class PreferenceAdapter(private val group: PreferenceGroup) {
    val handler = Handler(Looper.getMainLooper())
    val visible = ArrayList<Preference>()

    val syncRunnable = Runnable {
        visible.clear()
        val count = group.getPreferenceCount()
        for (i in 0 until minOf(group.S, count)) visible.add(group.getPreference(i))
        // For example, S = 3 with five children gives three preferences plus the expand entry.
        if (count > group.S) {
            // The expand entry's click listener is a MultiTypeHelper built with the group and this
            // adapter.
            visible.add(Preference(group.context).apply { onPreferenceClickListener = MultiTypeHelper(group, 0, this@PreferenceAdapter) })
        }
    }

    init {
        syncRunnable.run()
    }
}
