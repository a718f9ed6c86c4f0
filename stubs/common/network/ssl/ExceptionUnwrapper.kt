// Stand-in for the 3-D Secure vendor SDK's SSL error unwrapping (outside code that can't be had):
// the innermost cause, or null when there is none.
package common.network.ssl

object ExceptionUnwrapper {
    fun unwrap(e: Throwable): Throwable? {
        var cause = e.cause ?: return null
        while (cause.cause != null && cause.cause !== cause) cause = cause.cause!!
        return cause
    }
}
