/*
 * Moshi generates this class's adapter; JSON may omit clientId and clientSecret, which then take
 * the defaults shown, and the last four identifiers are nullable.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasscodeOtpInput(val passcodeDetails: List<PasscodeDigit>,
    val passcodeIndexesKey: String,
    val sessionData: String,
    val otp: String,
    val deviceInfo: List<DeviceInfoPair>,
    val description: String,
    val clientId: String = "CLIENT_ID",
    val clientSecret: String = "CLIENT_SECRET",
    val deviceTransactionId: String?,
    val bbScoringTransactionId: String?,
    val sessionId: String?,
    val journeyId: String?,
    )
