package logging

import android.util.Log

/**
 * Tagged logging to logcat, for the app and the bundled SDKs. Values that may hold customer data
 * pass through [mask] before they are logged.
 */
object AppLogger {

    /** The same logger, as Java callers and older code reach it. */
    @JvmField
    val instance: AppLogger = this

    @JvmField
    val logger: AppLogger = this

    @JvmField
    val logWriter: LogWriter = LogWriter(null)

    private const val TAG = "App"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun info(tag: String, flowTag: Any, message: String) {
        Log.i(tag, "[$flowTag] $message")
    }

    @JvmStatic
    @JvmOverloads
    fun warn(tag: String, message: String, e: Throwable? = null) {
        Log.w(tag, message, e)
    }

    @JvmStatic
    @JvmOverloads
    fun error(tag: String, code: Enum<*>, message: String, e: Throwable? = null) {
        Log.e(tag, "${code.name}: $message", e)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun error(tag: String, message: String, e: Throwable?) {
        Log.e(tag, message, e)
    }

    @JvmStatic
    fun logException(e: Throwable) {
        Log.e(TAG, e.message, e)
    }

    @JvmStatic
    fun errorWithCause(tag: String, code: Enum<*>, message: String, e: Throwable) {
        error(tag, code, message, e)
    }

    @JvmStatic
    fun severe(tag: String, code: Enum<*>, message: String, e: Throwable) {
        Log.wtf(tag, "${code.name}: $message", e)
    }

    /** Hides a value's content in the log, keeping only its length. */
    @JvmStatic
    fun mask(value: Any?): String = if (value == null) "null" else "*".repeat(value.toString().length)

    /** Writes under one tag, or the app's when none is given. */
    class LogWriter(private val tag: String?) {
        private val name get() = tag ?: TAG

        fun tag(tag: String) = LogWriter(tag)

        fun verbose(message: String?) { Log.v(name, message.orEmpty()) }
        fun debug(message: String?) { Log.d(name, message.orEmpty()) }
        fun info(message: String?) { Log.i(name, message.orEmpty()) }
        fun warn(message: String?) { Log.w(name, message.orEmpty()) }
        fun error(message: String?) { Log.e(name, message.orEmpty()) }
        fun exception(e: Throwable, tag: String?) { Log.e(tag ?: name, e.message, e) }
    }
}
