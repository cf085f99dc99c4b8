/*
 * Reflection helper that turns off access checks; DEFAULT is a ready shared instance.
 */
package reflect

import java.lang.reflect.AccessibleObject

/** Opens private members to reflection. */
class AccessHelper {
    fun makeAccessible(ao: AccessibleObject) {
        ao.isAccessible = true
    }

    companion object {
        val DEFAULT = AccessHelper()
    }
}
