/*
 * Handles Unit calls: every 2xx reply becomes NetworkResponse.Success(Unit) with its code and
 * headers, whether or not a body is present. This means it never raises the missing-body error of
 * SuccessBodyCall.
 */
package threeds.session.network

import okhttp3.Headers
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Converter

internal class UnitResultCall(
    backingCall: Call<ResponseBody>,
    errorBodyConverter: Converter<ResponseBody, *>
) : ResultCall<Unit>(backingCall, errorBodyConverter) {

    override fun createResponse(body: ResponseBody?, code: Int, headers: Headers): NetworkResponse<Unit> =
        NetworkResponse.Success(Unit, code, headers)

    override fun clone(): Call<NetworkResponse<Unit>> = UnitResultCall(backingCall.clone(), errorBodyConverter)
}
