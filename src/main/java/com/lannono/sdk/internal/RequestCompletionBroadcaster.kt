package com.lannono.sdk.internal

import android.content.Context
import com.lannono.sdk.broadcaster.CallsignBroadcastReceiver
import com.lannono.sdk.broadcaster.RequestCompletionBroadcast

/**
 * Maps authentication results to completion broadcasts.
 */
internal class RequestCompletionBroadcaster(
    val context: Context,
    val callback: CallsignSettings
) {
    /**
     * Stays null until a caller assigns a receiver class.
     */
    var receiverClass: Class<out CallsignBroadcastReceiver>? = null

    /**
     * Returns an implementation of [RequestCompletionBroadcast] for the given result.
     * A [AuthenticationRequest.Result.Success] becomes a [RequestCompletionBroadcast.Success].
     * Otherwise, the error and developer message are taken from
     * [AuthenticationRequest.Result.Failure.error].
     */
    fun toBroadcast(result: AuthenticationRequest.Result): RequestCompletionBroadcast {
        // With no else branch, this when compiles only if Success and Failure cover every possible
        // result.
        return when (result) {
            is AuthenticationRequest.Result.Success -> {
                RequestCompletionBroadcast.Success()
            }
            is AuthenticationRequest.Result.Failure -> {
                val authError = result.error
                val error = authError.error
                val msg = authError.developerMessage
                // The error and its developer message are passed through without being checked or
                // changed.
                RequestCompletionBroadcast.Error(error, msg)
            }
        }
    }

    companion object {
        val tag: String = RequestCompletionBroadcaster::class.java.simpleName
    }
}
