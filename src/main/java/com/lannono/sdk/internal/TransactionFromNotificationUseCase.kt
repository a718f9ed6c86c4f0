/*
 * Turns the Bundle a notification launched with into a request for the runtime context, and
 * reports the outcome to an optional broadcast receiver. execute reads the transaction id, passes
 * it to processRequest, and maps completion to Idle. Errors from reading the id or processing
 * become Failure instead of an error signal. The result is then broadcast as a side effect before
 * the subscriber gets it.
 */
package com.lannono.sdk.internal

import android.content.Intent
import android.os.Bundle

import com.lannono.sdk.CallsignError
import com.lannono.sdk.CallsignException
import com.lannono.sdk.broadcaster.RequestCompletionBroadcast
import com.lannono.sdk.common.domain.bus.ErrorEvent

import io.reactivex.Single

import runtime.RuntimeContext

class TransactionFromNotificationUseCase(private val broadcastData: BroadcastTarget?) {

    private val confidence: BiometricData =
        ServiceLocator.getInstance().getBiometricData()
    private val runtimeContext: RuntimeContext

    init {
        ServiceLocator.getInstance()
        runtimeContext = RuntimeContext.getInstance()
    }

    sealed class Result {
        class Success(@JvmField val value: FlowEvent) : Result()
        class Failure(@JvmField val event: ErrorInfo) : Result()
    }

    sealed class NotificationResult {
        object Idle : NotificationResult()
        class Failure(@JvmField val event: ErrorInfo) : NotificationResult()
    }

    /**
     * fromCallable defers reading the bundle until subscription, so a missing id reaches
     * onErrorReturn instead of throwing at call time.
     */
    fun execute(bundle: Bundle?): Single<NotificationResult> = Single.fromCallable<String> {
        notificationTransactionId(bundle)
    }.flatMapCompletable {
        runtimeContext.processRequest(it)
    }.toSingle<NotificationResult> {
        NotificationResult.Idle
    }.onErrorReturn { e ->
        toResult(e)
    }.doOnSuccess { notificationResult ->
        sendBroadcastFromNotification(notificationResult)
    }

    /**
     * Sends nothing when no target was given; otherwise sends the result as the "data" extra of an
     * explicit intent.
     */
    private fun sendBroadcastFromNotification(notificationResult: NotificationResult) {
        if (broadcastData != null) {
            // Without a receiver class there is nothing to send to
            val receiver = broadcastData.receiver ?: return
            val broadcast: RequestCompletionBroadcast = BroadcastTarget.createBroadcast(notificationResult)
            val intent = Intent(broadcastData.context, receiver)
            intent.putExtra("data", broadcast)
            broadcastData.context.sendBroadcast(intent)
        }
    }

    /**
     * A null bundle, a missing key or a blank value such as "  " all throw IllegalStateException.
     */
    private fun notificationTransactionId(bundle: Bundle?): String {
        bundle?.getString("cs_transaction_id")?.let { notiValue ->
            if (notiValue.isNotBlank()) {
                return notiValue
            }
        }

        throw IllegalStateException("Activity started with Notification bundle but didn't contain Transaction ID")
    }

    /**
     * A CallsignException keeps its own code and message; any other throwable becomes
     * NOTIFICATION_ERROR with its toString text.
     */
    private fun toResult(e: Throwable): NotificationResult {
        val callsignError = if (e is CallsignException) {
            ErrorEvent.create(e.errorCode, e.message)
        } else {
            ErrorEvent.create(CallsignError.NOTIFICATION_ERROR, e.toString())
        }
        return NotificationResult.Failure(callsignError)
    }

}
