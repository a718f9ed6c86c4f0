// Stand-in for the 3-D Secure vendor SDK's protocol error (outside code that can't be had).
package threeds.sdk.core.protocol.exception

class ProtocolErrorException(message: String?) : Exception(message)
