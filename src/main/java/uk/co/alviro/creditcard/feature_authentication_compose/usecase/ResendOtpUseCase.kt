package uk.co.alviro.creditcard.feature_authentication_compose.usecase

import uk.co.alviro.android.dataclasses.ResendOTPRequestData
import uk.co.alviro.creditcard.core.repo.AuthRepository

class ResendOtpUseCase(
    private val authRepository: AuthRepository
) {
    /**
     * otpType is wrapped as given, and the repository's Boolean is returned unchanged.
     */
    suspend fun execute(otpType: String): Boolean {
        val resendOtpRequestData = ResendOTPRequestData(otpType)
        return authRepository.resendOtp(resendOtpRequestData)
    }
}
