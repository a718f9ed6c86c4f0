/*
 * Successful biometric reply, holding a status string and BiometricData exposed as
 * InitialResponse's data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BiometricResponse(val status: String, override val data: BiometricData) :
    InitialResponse
