/*
 * Holds device details for biometric calls, with deviceId and brand required and four other
 * identifiers nullable.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BiometricInput(
val deviceId: String,
val brand: String,
val deviceTransactionId: String?,
val bbScoringTransactionId: String?,
val sessionId: String?,
val journeyId: String?

)
