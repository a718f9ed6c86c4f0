// Stand-in for the 3-D Secure vendor SDK's log categories (outside code that can't be had).
package sdk.internal.core.logging.event

enum class LogCategory { CHALLENGE, NETWORK }
