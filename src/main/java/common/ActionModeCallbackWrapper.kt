/*
 * Wraps each support action mode in a ModeWrapper, a framework ActionMode whose getters and
 * setters forward to it. Wrappers are cached in a list and found by identity, so one support mode
 * always yields the same wrapper, and nothing is removed from the list. menus starts empty and is
 * public for callers.
 */
package common

import actionmode.SupportActionMode
import android.content.Context
import android.view.ActionMode
import android.view.View
import collection.SimpleMap

/** Lets a framework ActionMode.Callback drive support action modes, through one wrapper per mode. */
class ActionModeCallbackWrapper(val context: Context, val callback: ActionMode.Callback) {
    val menus = SimpleMap<Any?, Any?>()
    private val wrappers = ArrayList<ModeWrapper>()

    fun getActionModeWrapper(mode: SupportActionMode?): ActionMode =
        wrappers.firstOrNull { it.mode === mode } ?: ModeWrapper(context, mode!!).also { wrappers.add(it) }

    private class ModeWrapper(val context: Context, val mode: SupportActionMode) : ActionMode() {
        override fun setTitle(title: CharSequence?) {
            mode.title = title
        }

        /**
         * Resource-id setters resolve the string through the context and reuse the CharSequence
         * overloads.
         */
        override fun setTitle(resId: Int) = setTitle(context.getString(resId))

        override fun setSubtitle(subtitle: CharSequence?) {
            mode.subtitle = subtitle
        }

        override fun setSubtitle(resId: Int) = setSubtitle(context.getString(resId))

        override fun setCustomView(view: View?) {
            mode.customView = view
        }

        override fun invalidate() = mode.invalidate()

        override fun finish() = mode.finish()

        override fun getMenu() = mode.menu

        override fun getTitle() = mode.title

        override fun getSubtitle() = mode.subtitle

        override fun getCustomView() = mode.customView

        override fun getMenuInflater() = mode.menuInflater
    }
}
