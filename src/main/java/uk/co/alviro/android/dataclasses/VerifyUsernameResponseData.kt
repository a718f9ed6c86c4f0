/*
 * Holds the parsed body of a username check: token fields, two contact numbers that may be null,
 * and the passcode challenge values with their length.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyUsernameResponseData(
    val accessToken: String,
    val expiresIn: Int,
    val tokenType: String,
    val refreshToken: String,
    val strongCustomerAuthentication: Boolean,
    val mobile: String?,
    val landline: String?,
    val passcodeChallenge: IntArray,
    val passcodeIndexesKey: String,
    val passcodeLength: Int,
    val customerNumber: String
)
