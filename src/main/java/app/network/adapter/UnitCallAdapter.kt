package app.network.adapter

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * Adapts the exposed [Call] into [UnitResultCallAdapter], ignoring the returned
 * response body.
 */
internal class UnitCallAdapter : CallAdapter<ResponseBody, Call<*>> {

    override fun responseType(): Type = ResponseBody::class.java

    override fun adapt(call: Call<ResponseBody>): Call<*> = UnitResultCallAdapter(call)
}
