/*
 * Reads typed settings, with defaults "Normal" and false; the stored screen name must match an
 * enum constant, or valueOf throws.
 */
package prefs;

import code.name.monkey.retromusic.fragments.NowPlayingScreen;

/** Typed reads of the settings in PreferenceUtil's store. */
public final class Settings {
    public static NowPlayingScreen nowPlayingScreen() {
        return NowPlayingScreen.valueOf(PreferenceUtil.sharedPreferences.getString("now_playing_screen", "Normal"));
    }

    public static boolean isAdaptiveColor() {
        return PreferenceUtil.sharedPreferences.getBoolean("adaptive_color", false);
    }
}
