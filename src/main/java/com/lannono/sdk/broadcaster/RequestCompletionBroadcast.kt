/*
 * Result of a finished request that can be sent inside an intent: Success holds no error or
 * message, and Error holds a CallsignError with an optional message.
 */
package com.lannono.sdk.broadcaster

import com.lannono.sdk.CallsignError
import java.io.Serializable

sealed class RequestCompletionBroadcast(
    val error: CallsignError? = null,
    val message: String? = null
) : Serializable {
    class Success : RequestCompletionBroadcast()
    class Error(error: CallsignError, message: String?) : RequestCompletionBroadcast(error, message)
}
