/*
 * enqueue hands transport a MultiTypeHelper holding the callback and this call; canceled is a
 * plain flag that isCanceled reports.
 */
package calls

import app.core.MultiTypeHelper
import common.HttpResponse
import common.ResponseCallback

/**
 * An HTTP request: transport runs the exchange and answers the ResponseCallback it is given;
 * converter turns a successful body into its value.
 */
class HttpCall(private val converter: BodyConverter, private val transport: (ResponseCallback) -> Unit) : RemoteCall {
    var canceled = false

    override fun enqueue(callback: CallCallback) = transport(MultiTypeHelper(callback, 0, this))

    override fun isCanceled() = canceled

    /** 2xx bodies are converted (204 and 205 have none); other codes carry the body as an error. */
    fun parseResponse(response: HttpResponse?): CallResponse {
        val body = response!!.body
        return when (response.code) {
            // These bodies are closed and dropped, so the converter never sees them.
            204, 205 -> {
                body?.close()
                CallResponse(response, null, null)
            }
            in 200..299 -> CallResponse(response, converter.convert(body), null)
            else -> CallResponse(response, null, body)
        }
    }
}
