/*
 * Registration result holding only a required success flag.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditCoachRegisterUserResponse(
    val success: Boolean
)
