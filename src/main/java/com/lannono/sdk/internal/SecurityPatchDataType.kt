package com.lannono.sdk.internal

import android.os.Build

/**
 * Represents a Security Patch information.
 *
 * @param context A [DataTypeContext] instance passed on creation
 */
internal class SecurityPatchDataType(private val context: DataTypeContext) : SelectionDataType<Any>() {
    /**
     * The SDK level is read from buildInfo rather than directly from Build.VERSION.
     */
    private val buildInfo = ServiceLocator.getInstance().getSdkVersionInfo()

    /**
     * @return Security Patch level. If version is below MARSHMALLOW "N/A" will be returned.
     */
    override fun call(): Any =
        if (buildInfo.value >= Build.VERSION_CODES.M)
            /**
             * SECURITY_PATCH exists only from API 23 (M), so older levels get "N/A".
             */
            Build.VERSION.SECURITY_PATCH
        else
            "N/A"

    /**
     * Delivers the same value as call(), through the callback.
     */
    override fun execute(scheduler: TaskScheduler) {
        scheduler.putValue(
            if (buildInfo.value >= Build.VERSION_CODES.M)
                Build.VERSION.SECURITY_PATCH
            else
                "N/A")
    }

    override fun describe(): String = "securityPatch"
}
