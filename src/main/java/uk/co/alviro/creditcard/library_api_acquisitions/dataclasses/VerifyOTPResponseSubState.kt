/*
 * Finer detail that accompanies a verification state; each constant is read from and written as
 * its @Json name.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.Json

internal enum class VerifyOTPResponseSubState {
    @Json(name = "failureRetry")
    FAILURE_RETRY,

    @Json(name = "failureRetryRestart")
    FAILURE_RETRY_RESTART,

    @Json(name = "failureDecline")
    FAILURE_DECLINE,

    /**
     * Lets an empty subState string decode to a constant instead of being rejected as an unknown
     * name.
     */
    @Json(name = "")
    EMPTY
}
