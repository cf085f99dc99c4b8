/*
 * close shuts the reader once one is set, otherwise the raw stream, so only one of them is closed
 * directly.
 */
package common

import java.io.Closeable
import java.io.InputStream
import java.io.Reader

/** A response body: its bytes and media type; reader is set once the body is read as text. */
class ResponseContent(private val contentType: String?, private val source: InputStream) : Closeable {
    var reader: Reader? = null

    fun source() = source

    fun contentType() = contentType

    override fun close() = (reader ?: source).close()
}
