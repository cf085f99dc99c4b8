/*
 * Receives content through onReceiveContent and keeps the whole payload when it carries any
 * accepted MIME type.
 */
package widget

import android.content.Context
import android.view.ContentInfo
import android.view.View
import input.InputTarget

/** A view that keeps, in [received], content of the MIME types it accepts and returns the rest. */
class ContentReceiverView(context: Context, private val mimeTypes: Array<String>) : View(context), InputTarget {
    val received = mutableListOf<ContentInfo>()

    override fun onReceiveContent(payload: ContentInfo): ContentInfo? {
        // Returning the payload hands all of it back to the platform; null tells it the content
        // was fully used.
        if (mimeTypes.none { payload.clip.description.hasMimeType(it) }) return payload
        received += payload
        return null
    }
}
