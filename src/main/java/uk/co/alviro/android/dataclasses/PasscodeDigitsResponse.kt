/*
 * Top-level response pairing a status string with PasscodeDigitsData, which also fulfils
 * InitialResponse's data property.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasscodeDigitsResponse(
    val status: String,
    override val data: PasscodeDigitsData
) : InitialResponse
