// Stand-in for the 3-D Secure vendor SDK's error (outside code that can't be had).
package threeds.sdk.core.data.exception

import com.garvatro.threeds.domain.model.AuthenticationErrorType

open class SdkException(
    val code: String,
    message: String?,
    val type: AuthenticationErrorType = AuthenticationErrorType.InternalError
) : Exception(message)
