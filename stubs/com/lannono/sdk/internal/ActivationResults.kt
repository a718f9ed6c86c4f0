package com.lannono.sdk.internal

import io.reactivex.subjects.SingleSubject

/*
 * Stand-ins for the Callsign SDK's activation-result parts (vendor code that can't be had) that
 * AccountActivationResultHandler names: the handler base whose subject carries the result, the subscriber-id
 * callback, the error reporter with its error, and the biometric data it clears.
 */
abstract class TransactionResultHandler<T> {
    val resultSubject: SingleSubject<T> = SingleSubject.create()

    abstract fun onResult(result: T)
}

fun interface SubscriberIdCallback {
    fun onSubscriberId(subscriberId: String)
}

fun interface ErrorReporter {
    fun report(error: ReportedError)

    companion object {
        /** Reports to the SDK's log the error that a screen ends on. */
        @JvmStatic
        fun report(error: com.lannono.sdk.CallsignError, cause: Throwable) {
            InternalLogger.getInstance().error("Callsign", "$error: ${cause.message}")
        }
    }
}

class ReportedError(val code: Int, val message: String)

object BiometricHelper {
    /** Whether the biometric data has been cleared. */
    @Volatile
    var cleared = false
        private set

    @JvmStatic
    fun clearData() {
        cleared = true
    }

    /** Starts over after the SDK's stored records could not be read: the data counts as cleared. */
    @JvmStatic
    fun reset() = clearData()
}
