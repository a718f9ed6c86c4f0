// Stand-in for the 3-D Secure vendor SDK's failure mapping (outside code that can't be had): a
// network failure is a connectivity error, anything else an internal one.
package results

import com.garvatro.threeds.domain.model.AuthenticationError
import com.garvatro.threeds.domain.model.AuthenticationErrorType
import threeds.sdk.core.data.exception.SdkException
import java.io.IOException
import java.net.SocketTimeoutException

object SdkResult {
    object Failure {
        fun unwrap(t: Throwable): AuthenticationError = when (t) {
            is SdkException -> AuthenticationError(t.type, t.code)
            is SocketTimeoutException -> AuthenticationError(AuthenticationErrorType.ConnectivityError, "connection_timeout")
            is IOException -> AuthenticationError(AuthenticationErrorType.ConnectivityError, "connection_failed")
            else -> AuthenticationError(AuthenticationErrorType.InternalError, "internal_error")
        }
    }
}
