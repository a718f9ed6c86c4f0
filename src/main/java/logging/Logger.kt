package logging

import android.util.Log
import javax.inject.Inject

/**
 * The app's logger for view models and repositories: messages and caught errors go to logcat.
 */
open class Logger @Inject constructor() {

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun error(e: Throwable) {
        Log.e(TAG, e.message, e)
    }

    fun logError(e: Throwable) {
        Log.e(TAG, e.message, e)
    }

    /** A failure met while handling [eventName]; [extra] names where it was handled. */
    fun logError(eventName: String, message: String, extra: String) {
        Log.e(TAG, "$eventName: $message ($extra)")
    }

    fun logException(e: Throwable) {
        Log.w(TAG, e.message, e)
    }

    private companion object {
        const val TAG = "App"
    }
}
