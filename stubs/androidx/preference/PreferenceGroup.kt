// Stand-in for androidx's PreferenceGroup: a preference holding child preferences.
package androidx.preference

import android.content.Context

class PreferenceGroup(context: Context?) : Preference(context) {
    // How many children show before the expand button.
    @JvmField
    var S = Int.MAX_VALUE
    private val children = ArrayList<Preference>()

    /**
     * Duplicates are added again; androidx skips them.
     */
    fun addPreference(preference: Preference) = children.add(preference)

    fun getPreferenceCount() = children.size

    fun getPreference(index: Int) = children[index]
}
