// Stand-ins for the 3-D Secure vendor SDK's internal errors (outside code that can't be had).
package sdk.internal.core.domain.error

open class SdkException(val code: String, message: String?, cause: Throwable? = null) : Exception(message, cause)

class WrappedSdkException(code: String, message: String?, cause: Throwable? = null) : SdkException(code, message, cause)

class SdkParseException(val code: String, message: String?) : Exception(message)
