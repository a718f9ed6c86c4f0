package com.lannono.sdk.internal

import io.reactivex.Single

/*
 * Stand-ins for the Callsign SDK's data-collection parts (vendor code that can't be had) that FeatureFlagsState and
 * the collectors over it name: the sources of the state's device flags and the failure that a collector records as
 * an error value. No file says what the flags check, so each flag reports that it could not be collected.
 */

/** A value that could not be collected; the collectors record it as an error value. */
class DataCollectionException @JvmOverloads constructor(message: String, cause: Throwable? = null) : RuntimeException(message, cause)

/** The source of the state's first flag. */
object FirstFlagSource {
    @JvmStatic
    fun flag(): Single<Boolean> = Single.error(DataCollectionException("first flag has no check"))
}

/** The source of the state's second flag. */
object SecondFlagSource {
    @JvmStatic
    fun flag(): Single<Boolean> = Single.error(DataCollectionException("second flag has no check"))
}

/** The base of the SDK's authenticators, which holds the source of the state's third flag. */
abstract class AuthenticatorBase {
    companion object {
        @JvmStatic
        fun flag(): Single<Boolean> = Single.error(DataCollectionException("authenticator flag has no check"))
    }
}
