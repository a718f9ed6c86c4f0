/*
 * Holds the optional count of remaining attempts carried in a biometric failure reply.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BiometricFailureResponseData(
    val remainingAttempts: Int?
)
