package com.lannono.sdk.internal

import android.app.Activity
import kotlinx.coroutines.Deferred

internal abstract class TransactionHandler : ChallengeHandler {
    /**
     * Fetched once, when each handler is constructed.
     */
    val session = SdkServices.instance().biometricSession()

    /**
     * Handles the challenge using the given activity and configuration.
     *
     * @param activity the activity to run in, if any
     * @param config the configuration for the challenge
     */
    abstract suspend fun handle(
        activity: Activity?,
        config: DecryptConfig
    ): Deferred<*>?

    abstract fun cancel()
}
