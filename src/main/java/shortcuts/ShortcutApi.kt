/*
 * Thin wrappers over the shortcut platform calls. checkApi throws IllegalStateException below API
 * 25, so it should guard the other calls. Each builder starts a ShortcutInfo with its own fixed
 * id, and setDynamicShortcuts passes the whole list to the manager.
 */
package shortcuts

import android.content.Context
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.os.Build

/** Launcher shortcut calls, which need API 25. */
object ShortcutApi {
    fun checkApi() = check(Build.VERSION.SDK_INT >= 25)

    fun firstShortcutBuilder(context: Context) = ShortcutInfo.Builder(context, "shortcut_one")

    fun secondShortcutBuilder(context: Context) = ShortcutInfo.Builder(context, "shortcut_two")

    fun thirdShortcutBuilder(context: Context) = ShortcutInfo.Builder(context, "shortcut_three")

    fun setDynamicShortcuts(manager: ShortcutManager, list: List<ShortcutInfo>) = manager.setDynamicShortcuts(list)
}
