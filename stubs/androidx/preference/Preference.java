// Stand-in for androidx's Preference.
package androidx.preference;

import android.content.Context;

import prefs.PreferenceClickListener;

public class Preference {
    public final Context context;
    public PreferenceClickListener onPreferenceClickListener;

    public Preference(Context context) {
        this.context = context;
    }

    public void performClick() {
        // Disabled clicks run here; androidx ignores them.
        if (onPreferenceClickListener != null) {
            onPreferenceClickListener.onPreferenceClick(this);
        }
    }
}
