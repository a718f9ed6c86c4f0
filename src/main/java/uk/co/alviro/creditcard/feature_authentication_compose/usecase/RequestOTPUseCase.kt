/*
 * Sends an OTP request for the chosen phone type through the card account repository and
 * repackages the reply's canResend flag and session data as a RequestOTPResponse. Only MOBILE maps
 * to the mobile type; every other option, NONE included, requests a landline.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.usecase

import auth.otp.RequestOTPResponse
import uk.co.alviro.android.dataclasses.PhoneType
import uk.co.alviro.android.dataclasses.SendOTPRequestData
import uk.co.alviro.creditcard.core.repo.CardAccountRepository
import uk.co.alviro.creditcard.feature_authentication_compose.model.SelectPhoneOptions

class RequestOTPUseCase(
    private val authRepository: CardAccountRepository,
) {
    suspend fun execute(
        options: SelectPhoneOptions,
    ): RequestOTPResponse = authRepository.sendOtp(
        SendOTPRequestData(
            when (options) {
                SelectPhoneOptions.MOBILE -> PhoneType.mobile
                else -> PhoneType.landline
            },
        ),
    ).let {
        RequestOTPResponse(it.canResend, it.sessionData)
    }
}
