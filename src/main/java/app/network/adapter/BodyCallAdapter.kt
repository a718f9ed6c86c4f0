package app.network.adapter

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * Adapts the exposed [Call] into [ConverterCall], which converts the response body
 * using the given [converter].
 *
 * @param converter the converter from raw response body to [S] type.
 */
internal class BodyCallAdapter<S>(@JvmField val converter: Converter<ResponseBody, S>) : CallAdapter<ResponseBody, Any> {

    override fun responseType(): Type = ResponseBody::class.java

    override fun adapt(call: Call<ResponseBody>): Any = ConverterCall(call, converter)
}
