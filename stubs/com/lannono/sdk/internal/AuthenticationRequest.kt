package com.lannono.sdk.internal

/**
 * Stand-in for the Callsign SDK's authentication request (vendor code that can't be had): how a request ends, as
 * RequestCompletionBroadcaster turns it into the broadcast the app receives.
 */
class AuthenticationRequest private constructor() {

    sealed class Result {
        class Success : Result()

        class Failure(val error: SdkException) : Result()
    }
}
