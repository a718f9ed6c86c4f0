// Stand-ins for the chat vendor SDK's utilities (outside code that can't be had): only the members this app calls.
package com.evdedex.infra.utils

object TimeUtils {
    fun getCurrentTime(): Long = System.currentTimeMillis()
}

object ExceptionHandlers {
    /** Hands back a handler that passes every uncaught exception on to the one it wraps. */
    @JvmStatic
    fun wrap(handler: Thread.UncaughtExceptionHandler?): Thread.UncaughtExceptionHandler? = handler
}
