/*
 * Static holder of the default SharedPreferences; init must run before any read, or
 * sharedPreferences is still null.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings store: its default shared preferences, opened once from the app's Context.
 */
public final class PreferenceUtil {
    public static SharedPreferences sharedPreferences;

    public static void init(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
