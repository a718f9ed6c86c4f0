/*
 * Turns a raw-body Retrofit call into an ApiResult call by running the converter on successful
 * bodies, leaving error mapping and callback wiring to ResultCall.
 */
package app.network.adapter

import com.garvatro.threeds.Application
import okhttp3.Headers
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Converter
import app.network.adapter.ApiResult.Success
import sdk.internal.core.domain.error.SdkParseException

class ConverterCall<S>(
    delegate: Call<ResponseBody>, val converter: Converter<ResponseBody, S>
) : ResultCall<S>(delegate) {

    override fun clone(): Call<ApiResult<S>> {
        return ConverterCall(delegate, converter)
    }

    /**
     * @throws SdkParseException
     */
    override fun parseBody(body: ResponseBody?, code: Int, headers: Headers): Success<S> {
        // A null body or null converter output throws below, and adaptResponse catches the
        // exception.
        val data = body?.let(converter::convert)
        if (data != null) {
            return Success(data, code, headers)
        } else {
            // The HTTP status code is appended to the message.
            throw SdkParseException(Application.EzEtbCCx(""), Application.EzEtbCCx("") + code)
        }
    }
}
