// Stand-in for appcompat's Toolbar: the platform Toolbar.
package androidx.appcompat.widget

import android.content.Context

class Toolbar(context: Context) : android.widget.Toolbar(context) {
    fun y() = showOverflowMenu()
}
