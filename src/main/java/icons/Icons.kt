package icons

import android.content.Context
import android.graphics.drawable.Icon

object Icons {
    fun fromResource(context: Context, resId: Int): Icon = Icon.createWithResource(context, resId)
}
