/*
 * Request body carrying passcode digits, the indexes key, device id and brand; clientId and
 * clientSecret have fixed defaults unless given.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasscodeInput(
    val passcodeDetails: List<PasscodeDigit>,
    val passcodeIndexesKey: String,
    val deviceId: String,
    val brand: String,
    val clientId: String = "CLIENT_ID",
    val clientSecret: String = "CLIENT_SECRET",
)
