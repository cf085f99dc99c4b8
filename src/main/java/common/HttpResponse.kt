package common

/** A raw HTTP response: status code and body. */
class HttpResponse(val code: Int, val body: ResponseContent?)
