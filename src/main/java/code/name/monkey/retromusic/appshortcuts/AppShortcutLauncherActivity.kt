/*
 * onCreate reads the shortcut type extra as a Long into shortcutType, -1 when absent, then
 * finishes at once.
 */
package code.name.monkey.retromusic.appshortcuts

import android.app.Activity
import android.os.Bundle

/** Opened by a launcher shortcut; its ShortcutType extra (0, 1 or 2) says which one. */
class AppShortcutLauncherActivity : Activity() {
    var shortcutType = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shortcutType = intent.getLongExtra("code.name.monkey.retromusic.appshortcuts.ShortcutType", -1)
        finish()
    }
}
