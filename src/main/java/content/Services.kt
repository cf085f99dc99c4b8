/*
 * Typed system-service lookup through the context; null when the class names no system service.
 */
package content

import android.content.Context

object Services {
    fun <T> get(context: Context, cls: Class<T>): T? = context.getSystemService(cls)
}
