/*
 * Declaring ResponseBody as the response type leaves the body undecoded by Retrofit. adapt then
 * wraps each call in a SuccessBodyCall, which decodes the body later with the given success and
 * error converters.
 */
package threeds.session.network

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

internal class ResponseCallAdapterFactory<S : Any>(
    private val responseBodyConverter: Converter<ResponseBody, *>,
    private val errorBodyConverter: Converter<ResponseBody, *>
) : CallAdapter<ResponseBody, SuccessBodyCall<S>> {

    override fun responseType(): Type = ResponseBody::class.java

    override fun adapt(call: Call<ResponseBody>): SuccessBodyCall<S> =
        SuccessBodyCall(call, errorBodyConverter, responseBodyConverter)
}
