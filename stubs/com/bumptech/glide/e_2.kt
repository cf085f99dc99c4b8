// Stand-in for the HTTP layer's media-type charset lookup, under the short name the code binds.
package com.bumptech.glide

import java.nio.charset.Charset

object e_2 {
    /** The charset parameter of a media type, or UTF-8 if it is missing or unknown. */
    fun c(contentType: String?): Charset {
        val name = Regex(";\\s*charset=\"?([^\";\\s]+)", RegexOption.IGNORE_CASE).find(contentType ?: "")?.groupValues?.get(1)
        return runCatching { Charset.forName(name) }.getOrDefault(Charsets.UTF_8)
    }
}
