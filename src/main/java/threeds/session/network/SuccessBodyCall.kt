/*
 * Handles calls with a typed body: a 2xx reply is decoded with the success converter into
 * NetworkResponse.Success. clone rebuilds the call around a fresh backing call with the same
 * converters.
 */
package threeds.session.network

import threeds.sdk.core.protocol.exception.ProtocolErrorException
import okhttp3.Headers
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Converter

internal class SuccessBodyCall<S : Any>(
    backingCall: Call<ResponseBody>,
    errorBodyConverter: Converter<ResponseBody, *>,
    private val responseBodyConverter: Converter<ResponseBody, *>
) : ResultCall<S>(backingCall, errorBodyConverter) {

    @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
    @Throws(ProtocolErrorException::class)
    override fun createResponse(body: ResponseBody?, code: Int, headers: Headers): NetworkResponse<S> {
        val responseBody = if (body == null) null else responseBodyConverter.convert(body)
        // A successful response without a body is treated as a protocol error
        return if (responseBody == null)
            throw ProtocolErrorException("ThreeDS2ProtocolError: 3504")
        else
            NetworkResponse.Success(responseBody as S, code, headers)
    }

    override fun clone(): Call<NetworkResponse<S>> = SuccessBodyCall(backingCall.clone(), errorBodyConverter, responseBodyConverter)
}
