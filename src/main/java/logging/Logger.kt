package logging

import android.util.Log
import android.webkit.WebResourceRequest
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

    /** A value the later reports carry, such as the page a web view loads. */
    fun setCustomKey(key: String, value: String) {
        Log.d(TAG, "$key = $value")
    }

    /** A web page's request failed to load; [requests] are the page's earlier requests, when they are logged. */
    fun logWebResourceError(entryPointUrl: String, request: WebResourceRequest?, errorCode: Int, requests: List<String>) {
        Log.e(TAG, "Web error $errorCode at ${request?.url} (from $entryPointUrl) after $requests")
    }

    /** A web page's request got an HTTP error status. */
    fun logHttpError(entryPointUrl: String, request: WebResourceRequest?, statusCode: Int, requests: List<String>) {
        Log.e(TAG, "HTTP $statusCode at ${request?.url} (from $entryPointUrl) after $requests")
    }

    /** A failed 3-D Secure check of a card payment, and the attempt it failed at. */
    fun recordCheckoutError(errorType: String, errorCode: String, isTimeout: Boolean, attempt: Int) {
        Log.e(TAG, "checkout error $errorType code $errorCode timeout=$isTimeout attempt=$attempt")
    }

    private companion object {
        const val TAG = "App"
    }
}
