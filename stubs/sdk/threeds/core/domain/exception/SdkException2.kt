// Stand-in for the 3-D Secure vendor SDK's set-up error (outside code that can't be had).
package sdk.threeds.core.domain.exception

class SdkException2(val code: String, message: String?) : Exception(message)
