/*
 * Converts an incoming passcode-and-OTP input into the repository's PasscodeOtpInput, adding
 * device details and call-sign request parameters. It then verifies that input and fetches the
 * profile, returning true only when both repository calls return true.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.usecase

import auth.otp.PasscodeOtpInput as PasscodeOtpInput2
import support.DeviceBindable
import uk.co.alviro.android.dataclasses.PasscodeDigit
import uk.co.alviro.android.dataclasses.PasscodeOtpInput
import uk.co.alviro.creditcard.core.repo.AuthRepository
import uk.co.alviro.creditcard.core.utils.callsign.CallSignManager

// SignInPasscodeOtpUseCase: Handles OTP-based passcode verification
class SignInPasscodeOtpUseCase(
    private val authRepository: AuthRepository,
    private val deviceBinder: DeviceBindable,
    private val callSignManager: CallSignManager
) {
    suspend fun execute(passcodeOtpInput: PasscodeOtpInput2): Boolean {
        val deviceInfo = deviceBinder.getDeviceInfo()
        // The value comes from the first device-info entry keyed "description"; when no entry has
        // that key, "unknown" is sent instead.
        val deviceDescription =
            deviceInfo.find { it.key == "description" }?.value ?: "unknown"

        // The transaction, scoring, session and journey ids copied below all come from this single
        // set of parameters.
        val requestParameters = callSignManager.buildRequestParameters(true)

        val domainPasscodeInput = PasscodeOtpInput(
            passcodeDetails = passcodeOtpInput.passcodeDigits.map {
                PasscodeDigit(it.position, it.value)
            },
            passcodeIndexesKey = passcodeOtpInput.passcodeIndexesKey,
            sessionData = passcodeOtpInput.sessionData,
            otp = passcodeOtpInput.otp,
            deviceInfo = deviceInfo,
            description = deviceDescription,
            deviceTransactionId = requestParameters.deviceTransactionId,
            bbScoringTransactionId = requestParameters.bbScoringTransactionId,
            sessionId = requestParameters.sessionId,
            journeyId = requestParameters.journeyId
        )

        val otpVerified = authRepository.verifyPasscodeOtp(domainPasscodeInput)
        // This is called whatever the verification result, since both values are read before the
        // && combines them.
        val profileFetched = authRepository.fetchProfile()

        return otpVerified && profileFetched
    }
}
