package uk.co.alviro.creditcard.feature_authentication_compose.usecase

import uk.co.alviro.android.dataclasses.ResendOTPRequestData
import uk.co.alviro.android.dataclasses.SendOTPData
import uk.co.alviro.creditcard.core.repo.AuthRepository

class ResendOtpUseCase(
    private val authRepository: AuthRepository
) {
    /**
     * otpType is wrapped as given; the new code's details (can it be resent again, its session) come back.
     */
    suspend fun execute(otpType: String): SendOTPData {
        val resendOtpRequestData = ResendOTPRequestData(otpType)
        return authRepository.resendOtp(resendOtpRequestData)
    }
}
