/*
 * Pairs a canResend flag with a nullable sessionData string for JSON mapping.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendOTPData(
    val canResend: Boolean,
    val sessionData : String?
) {
}
