/*
 * Wraps a call that yields raw response bodies as a ResultCall of Unit, whose parseBody ignores
 * the body, even a null one, and builds a Success from only the status code and headers.
 */
package app.network.adapter

import okhttp3.Headers
import okhttp3.ResponseBody
import retrofit2.Call

internal class UnitResultCallAdapter(delegate: Call<ResponseBody>): ResultCall<Unit>(delegate) {
    override fun parseBody(body: ResponseBody?, responseCode: Int, headers: Headers): ApiResult.Success<Unit> {
        return ApiResult.Success(
            successBody = Unit,
            successCode = responseCode,
            headers = headers
        )
    }

    override fun clone(): Call<ApiResult<Unit>> = UnitResultCallAdapter(delegate)
}
