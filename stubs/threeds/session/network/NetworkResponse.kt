// Stand-in for the 3-D Secure vendor SDK's session-call result (outside code that can't be had).
package threeds.session.network

import okhttp3.Headers
import threeds.session.model.ErrorResponseDto

sealed class NetworkResponse<out T : Any> {
    data class Success<T : Any>(val body: T, val code: Int, val headers: Headers) : NetworkResponse<T>()
    data class HttpError(val body: ErrorResponseDto?, val code: Int, val headers: Headers?) : NetworkResponse<Nothing>()
    data class Failure(val error: Throwable) : NetworkResponse<Nothing>()
}
