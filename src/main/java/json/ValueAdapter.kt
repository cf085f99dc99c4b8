package json

import com.google.gson.TypeAdapter
import reading.JsonSource

/** Reads one value with a gson TypeAdapter. */
class ValueAdapter(private val adapter: TypeAdapter<*>) {
    fun read(reader: JsonSource): Any? = adapter.read(reader)
}
