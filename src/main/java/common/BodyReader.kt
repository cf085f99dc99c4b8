/*
 * Defers opening until the first read, then peeks at up to four bytes for a byte order mark, skips
 * it and decodes the rest in the charset it names.
 */
package common

import java.io.BufferedInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

/** Reads a body as text; a byte order mark, if present, overrides charset and is skipped. */
class BodyReader(private val source: InputStream, private val charset: Charset) : Reader() {
    private var delegate: Reader? = null

    override fun read(cbuf: CharArray, off: Int, len: Int): Int {
        val reader = delegate ?: open().also { delegate = it }
        return reader.read(cbuf, off, len)
    }

    private fun open(): Reader {
        val input = BufferedInputStream(source)
        // mark(4) and reset let the peeked bytes be read again; a body under four bytes just gives
        // a shorter head.
        input.mark(4)
        val head = input.readNBytes(4)
        input.reset()
        fun bom(vararg bytes: Int) = head.size >= bytes.size && bytes.indices.all { head[it] == bytes[it].toByte() }
        // The four-byte UTF-32 marks are tried before the two-byte ones, since the UTF-32LE mark
        // begins with the UTF-16LE mark and would otherwise be read as UTF-16LE.
        val (cs, skip) = when {
            bom(0xEF, 0xBB, 0xBF) -> Charsets.UTF_8 to 3
            bom(0, 0, 0xFE, 0xFF) -> Charsets.UTF_32BE to 4
            bom(0xFF, 0xFE, 0, 0) -> Charsets.UTF_32LE to 4
            bom(0xFE, 0xFF) -> Charsets.UTF_16BE to 2
            bom(0xFF, 0xFE) -> Charsets.UTF_16LE to 2
            else -> charset to 0
        }
        input.skip(skip.toLong())
        return InputStreamReader(input, cs)
    }

    override fun close() = source.close()
}
