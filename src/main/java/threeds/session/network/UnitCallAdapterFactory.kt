/*
 * Adapts raw ResponseBody calls into UnitResultCall for methods returning
 * Call<NetworkResponse<Unit>>. It takes only the error converter, because success bodies are never
 * decoded.
 */
package threeds.session.network

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

internal class UnitCallAdapterFactory(private val errorBodyConverter: Converter<ResponseBody, *>) : CallAdapter<ResponseBody, UnitResultCall> {

    override fun responseType(): Type = ResponseBody::class.java

    override fun adapt(call: Call<ResponseBody>): UnitResultCall = UnitResultCall(call, errorBodyConverter)
}
