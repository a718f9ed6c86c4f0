package com.lannono.sdk.internal

import android.content.Context
import com.lannono.sdk.broadcaster.RequestCompletionBroadcast

/**
 * Stand-in for the Callsign SDK's broadcast target of a notification's request (vendor code that can't be had):
 * the context to send from and the app's receiver class, if any; [createBroadcast] turns the notification's result
 * into the completion broadcast (a failure carries its error and message).
 */
class BroadcastTarget(val context: Context, val receiver: Class<*>?) {
    companion object {
        @JvmStatic
        fun createBroadcast(result: TransactionFromNotificationUseCase.NotificationResult): RequestCompletionBroadcast =
            when (result) {
                is TransactionFromNotificationUseCase.NotificationResult.Failure ->
                    RequestCompletionBroadcast.Error(result.event.error, result.event.developerMessage)
                else -> RequestCompletionBroadcast.Success()
            }
    }
}
