package com.lannono.sdk.internal

import com.lannono.sdk.CallsignError

/*
 * Joins for CollectionDetails (the passcode collection's result callback): the SDK error it builds is the stand-in
 * SdkException, under the name and members CollectionDetails calls. No new behaviour of its own.
 */

/** An SdkException under the name CollectionDetails gives it: its code and message. */
class AuthError(error: CallsignError, message: String?) : SdkException(error, message, null, null) {
    /** Builds the error for a code, with its message (as SdkException.Builder does). */
    class Builder(private val error: CallsignError) {
        @JvmField
        var message: String? = null

        fun build(): AuthError = AuthError(error, message)
    }

    companion object {
        /** A data collection that failed, with the collector's message: SdkException.fromFailure. */
        @JvmStatic
        fun fromMessage(message: String?): SdkException = SdkException.fromFailure(message)
    }
}
