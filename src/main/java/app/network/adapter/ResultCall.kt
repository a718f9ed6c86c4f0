/*
 * Wraps a Retrofit call of raw response bodies so that every outcome, whether success, HTTP error
 * or thrown exception, is delivered as a successful Response carrying an ApiResult. Both execute
 * and enqueue route received responses through adaptResponse and failures through toErrorResult.
 * Subclasses supply parseBody to turn a 2xx body into Success. Execution, cancellation, request
 * and timeout state are read straight from the delegate.
 */
package app.network.adapter

import common.network.ssl.ExceptionUnwrapper
import okhttp3.Headers
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import app.network.adapter.ApiResult.HttpError
import app.network.adapter.ApiResult.NetworkError
import app.network.adapter.ApiResult.SslError
import app.network.adapter.ApiResult.Success
import sdk.internal.core.domain.error.SdkParseException
import java.io.IOException
import app.network.adapter.ResponseBodyUtil.isNetworkError
import app.network.adapter.ResponseBodyUtil.limited
import javax.net.ssl.SSLException

abstract class ResultCall<S>(
    val delegate: Call<ResponseBody>
) : Call<ApiResult<S>> {

    override fun enqueue(callback: Callback<ApiResult<S>>) {
        delegate.enqueue(CallbackAdapter(callback, this))
    }

    abstract override fun clone(): Call<ApiResult<S>>

    override fun isExecuted(): Boolean {
        return delegate.isExecuted
    }

    override fun cancel() {
        delegate.cancel()
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled
    }

    override fun request(): Request {
        return delegate.request()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    /**
     * Exceptions from the blocking call are returned as error results rather than rethrown.
     */
    override fun execute(): Response<ApiResult<S>> {
        return try {
            adaptResponse(delegate.execute())
        } catch (e: Exception) {
            toErrorResult(e)
        }
    }

    fun adaptResponse(response: Response<ResponseBody>): Response<ApiResult<S>> {
        return try {
            val code = response.code()
            val headers = response.headers()

            // Non-2xx responses become HttpError with their error body (passed through
            // limited(8192L)), code and headers. A parseBody exception is caught below.
            if (response.isSuccessful) {
                val body = response.body()
                Response.success(parseBody(body, code, headers), response.raw())
            } else {
                Response.success(HttpError(response.errorBody()?.limited(8192L), code, headers))
            }
        } catch (e: Throwable) {
            toErrorResult(e)
        }
    }

    /**
     * @throws SdkParseException
     */
    @Throws(SdkParseException::class)
    abstract fun parseBody(
        body: ResponseBody?, code: Int, headers: Headers
    ): Success<S>

    /**
     * Maps a throwable to an ApiResult. HttpException keeps its response details, with code -1
     * when there is no response. IOException becomes NetworkError only when isNetworkError holds.
     * Every other case becomes SslError.
     */
    fun toErrorResult(e: Throwable): Response<ApiResult<S>> {
        val error = when (e) {
            is HttpException -> HttpError(
                e.response()?.errorBody()?.limited(8192L),
                e.response()?.code() ?: -1,
                e.response()?.headers()
            )
            is SSLException -> {
                val cause = ExceptionUnwrapper.unwrap(e)
                // Keeping original SSLException as a cause if unwrapping is not possible.
                SslError(cause ?: e)
            }
            is IOException -> {
                if (e.isNetworkError()) {
                    NetworkError(e)
                } else {
                    SslError(e)
                }
            }
            else -> {
                SslError(e)
            }
        }
        return Response.success(error)
    }

    /**
     * Bridges the delegate's callback. Both success and failure reach the caller through
     * onResponse, so the caller's onFailure is never invoked from here.
     */
    class CallbackAdapter<S>(
        val callback: Callback<ApiResult<S>>,
        val resultCall: ResultCall<S>
    ) : Callback<ResponseBody> {

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            callback.onResponse(resultCall, resultCall.adaptResponse(response))
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            callback.onResponse(resultCall, resultCall.toErrorResult(t))
        }
    }
}
