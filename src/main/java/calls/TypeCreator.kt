/*
 * construct takes the first type argument of a parameterized type and returns EnumSet.noneOf of
 * it, e.g. EnumSet<Color> gives an empty set of Color; a raw type or a non-class argument throws
 * JsonIOException.
 */
package calls

import com.google.gson.JsonIOException
import creators.ObjectCreator
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet

/** Kind 2: an empty EnumSet of the enum that type names. */
class TypeCreator(val kind: Int, private val type: Type?) : ObjectCreator {
    override fun construct(): Any {
        val element = (type as? ParameterizedType)?.actualTypeArguments?.get(0)
        if (element is Class<*>) {
            @Suppress("UNCHECKED_CAST")
            return EnumSet.noneOf(element as Class<Nothing>)
        }
        throw JsonIOException("Invalid EnumSet type: $type")
    }
}
