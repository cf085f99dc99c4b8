/*
 * Holds album art, replaced from a content URI through the resolver.
 */
package code.name.monkey.retromusic.activities.tageditor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/** The tag editor screen's state: the album art to be written. */
class TagEditorHost(val context: Context) {
    var albumArt: Bitmap? = null

    /** Decodes the image at [uri] as the new album art; an undecodable one changes nothing. */
    fun loadImageFromUri(uri: Uri) {
        // use closes the stream; a null stream or a failed decode keeps the old art, and a failure
        // to open throws.
        albumArt = context.contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream) ?: albumArt
    }
}
