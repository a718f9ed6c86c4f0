// Stand-in for the 3-D Secure vendor SDK's network result (outside code that can't be had).
package app.network.adapter

import okhttp3.Headers

sealed class ApiResult<out T> {
    data class Success<T>(val successBody: T, val successCode: Int, val headers: Headers?) : ApiResult<T>()
    data class HttpError(val body: String?, val code: Int, val headers: Headers?) : ApiResult<Nothing>()
    data class NetworkError(val error: Throwable) : ApiResult<Nothing>()
    data class SslError(val error: Throwable) : ApiResult<Nothing>()
}
