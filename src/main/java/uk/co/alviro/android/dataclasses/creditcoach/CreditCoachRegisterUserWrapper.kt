/*
 * Outer reply for user registration: a status string plus the registration result as its
 * InitialResponse data.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.JsonClass

import uk.co.alviro.android.dataclasses.InitialResponse

@JsonClass(generateAdapter = true)
data class CreditCoachRegisterUserWrapper(
    val status: String,
    override val data: CreditCoachRegisterUserResponse
): InitialResponse
