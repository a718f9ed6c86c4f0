/*
 * Pairs a status string with failure details, which it exposes as the data property that
 * InitialResponse declares.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BiometricFailureResponse(
        val status: String,
        override val data: BiometricFailureResponseData
) : InitialResponse
