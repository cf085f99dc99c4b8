/*
 * responseType gives a reflective Type; adapt turns a possibly null HttpCall into any value.
 */
package calls

import java.lang.reflect.Type

/** Adapts an HTTP call to what a service method returns. */
interface CallWrapper {
    fun responseType(): Type

    fun adapt(call: HttpCall?): Any?
}
