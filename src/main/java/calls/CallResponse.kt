package calls

import common.HttpResponse
import common.ResponseContent

/** A parsed response: the converted body on success, else the raw error body. */
class CallResponse(val raw: HttpResponse?, val body: Any?, val errorBody: ResponseContent?)
