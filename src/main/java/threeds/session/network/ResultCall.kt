/*
 * Wraps a Call<ResponseBody> so callers see a Call<NetworkResponse<S>>. 2xx replies, error
 * statuses and thrown exceptions are all folded into NetworkResponse values delivered as
 * successful Retrofit responses. Subclasses supply createResponse, which decodes a 2xx body, and
 * clone. execute and the enqueue callback both route through fromResponse and fromThrowable, while
 * cancel, timeout, request and the state checks delegate to the backing call.
 */
package threeds.session.network

import common.network.ssl.ExceptionUnwrapper
import threeds.sdk.core.protocol.exception.ProtocolErrorException
import javax.net.ssl.SSLException
import okhttp3.Headers
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import threeds.session.model.ErrorResponseDto

internal abstract class ResultCall<S : Any>(
    protected val backingCall: Call<ResponseBody>,
    protected val errorBodyConverter: Converter<ResponseBody, *>
) : Call<NetworkResponse<S>> {

    @Throws(ProtocolErrorException::class)
    protected abstract fun createResponse(body: ResponseBody?, code: Int, headers: Headers): NetworkResponse<S>

    /**
     * Any exception raised here, by createResponse or by the error converter, is caught and handed
     * to fromThrowable.
     */
    @Suppress("UNCHECKED_CAST")
    private fun fromResponse(response: Response<ResponseBody>): Response<NetworkResponse<S>> {
        return try {
            val headers = response.headers()
            val code = response.code()

            if (response.isSuccessful) {
                Response.success(createResponse(response.body(), code, headers), response.raw())
            } else {
                val errorBody = response.errorBody()
                // OkHttp reports an unknown length as -1, so an error body without a known
                // positive length is not converted and the HttpError carries null.
                val errorBodyConverted = if (errorBody != null && errorBody.contentLength() > 0)
                    errorBodyConverter.convert(errorBody) as ErrorResponseDto? else null
                // For example, a 404 with a JSON error body becomes HttpError(dto, 404, headers).
                // Response.success without a raw response reports 200, so the real status lives
                // only in the HttpError.
                Response.success<NetworkResponse<S>>(NetworkResponse.HttpError(errorBodyConverted, code, headers))
            }
        } catch (exc: Throwable) {
            fromThrowable(exc)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun fromThrowable(exception: Throwable): Response<NetworkResponse<S>> {
        val errorResult = when (exception) {
            is HttpException -> {
                val response = exception.response()
                val errorBody = response?.errorBody()
                val headers = response?.headers()
                // An HttpException may carry no response, in which case the code is -1 and the
                // headers are null.
                val code = response?.code() ?: -1
                // Unlike fromResponse, only an empty body skips conversion, and a failed
                // conversion yields null instead of becoming a Failure.
                val errorBodyConverted = if (errorBody == null || errorBody.contentLength() == 0L) null else {
                    try {
                        errorBodyConverter.convert(errorBody) as ErrorResponseDto?
                    } catch (error: Exception) {
                        null
                    }
                }
                NetworkResponse.HttpError(errorBodyConverted, code, headers)
            }
            is SSLException -> NetworkResponse.Failure(ExceptionUnwrapper.unwrap(exception) ?: exception)
            else -> NetworkResponse.Failure(exception)
        }
        return Response.success(errorResult)
    }

    override fun timeout(): Timeout = backingCall.timeout()

    override fun request(): Request = backingCall.request()

    override fun isExecuted(): Boolean = backingCall.isExecuted

    override fun isCanceled(): Boolean = backingCall.isCanceled

    override fun enqueue(callback: Callback<NetworkResponse<S>>) {
        // The wrapper reports to the callback with this ResultCall as the call, and routes
        // transport failures through onResponse as well.
        backingCall.enqueue(ResultCallback(callback, this))
    }

    override fun cancel() {
        backingCall.cancel()
    }

    override fun execute(): Response<NetworkResponse<S>> = try {
        fromResponse(backingCall.execute())
    } catch (e: Exception) {
        fromThrowable(e)
    }

    /**
     * A Retrofit call runs only once, so clone must wrap a clone of the backing call.
     */
    abstract override fun clone(): Call<NetworkResponse<S>>

    private class ResultCallback<T : Any>(
        private val callback: Callback<NetworkResponse<T>>,
        private val owner: ResultCall<T>
    ) : Callback<ResponseBody> {

        override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
            callback.onResponse(owner, owner.fromThrowable(throwable))
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            callback.onResponse(owner, owner.fromResponse(response))
        }
    }
}
