package reading

import com.google.gson.stream.JsonReader
import java.io.Reader

/** A JsonReader whose leniency is a property. */
class JsonSource(reader: Reader) : JsonReader(reader) {
    var lenient: Boolean
        get() = isLenient
        @JvmName("applyLenient")
        set(value) {
            setLenient(value)
        }
}
