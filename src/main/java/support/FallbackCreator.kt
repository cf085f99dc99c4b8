/*
 * Last-resort creator: no constructor runs, so every field keeps its default value; a failure is
 * rethrown with the full type in the message.
 */
package support

import com.google.gson.internal.UnsafeAllocator
import creators.ObjectCreator
import java.lang.reflect.Type

/** Allocates rawType without running any constructor. */
class FallbackCreator(private val rawType: Class<*>, private val type: Type) : ObjectCreator {
    override fun construct(): Any = try {
        UnsafeAllocator.INSTANCE.newInstance(rawType)
    } catch (e: Exception) {
        throw RuntimeException("Unable to create instance of $type. Registering an InstanceCreator for this type may fix this problem.", e)
    }
}
