/*
 * Declares the sign-in, session and account calls that AuthRepository inherits. The chat use cases
 * shown here use only getChatAuthCode, in GetAuthKeyUseCase when a chat opens and in
 * RefreshTokenAndReconnectUseCase after a token expires.
 */
package uk.co.alviro.creditcard.core.repo

import java.util.HashMap


import app.auth.AuthResult
import model.ChatAuthPayload
import auth.AnswerPasscodeChallengeRequest

import uk.co.alviro.android.dataclasses.BindDeviceResponseData
import uk.co.alviro.android.dataclasses.PasscodeOtpInput
import uk.co.alviro.android.dataclasses.ResendOTPRequestData
import uk.co.alviro.android.dataclasses.SendOTPData
import uk.co.alviro.android.dataclasses.SendOTPRequestData
import uk.co.alviro.android.dataclasses.VerifyUsernameResponseData
import uk.co.alviro.creditcard.core.utils.callsign.CallsignMapiRequestParameters

/**
 * isOnline, hasValidSession and clearSessionCache are plain calls; the others suspend.
 */
interface CardAccountRepository {
   suspend fun fetchOffers()

   suspend fun fetchStatements(): Boolean

   suspend fun authenticateWithCallSign(parameters: CallsignMapiRequestParameters): Boolean

   suspend fun postFormData(deviceName: String, deviceInfo: HashMap<String, String>): BindDeviceResponseData

   suspend fun submitCardRequest(request: AnswerPasscodeChallengeRequest): Boolean

   suspend fun fetchAccountSummary(): AuthResult

   suspend fun verifyPasscodeOtp(input: PasscodeOtpInput): Boolean

   fun clearSessionCache()

   suspend fun sendOtp(requestData: SendOTPRequestData): SendOTPData

   fun isOnline(): Boolean

   /**
    * Callers pass the chat brand id from the remote config and a fresh
    * ChatAuthPayload.newCodeVerifier(). The returned string is the auth key that AuthParamsFactory
    * turns into chat auth params. Both callers treat a thrown exception as failure: one logs it,
    * the other sets an Error state.
    */
   suspend fun getChatAuthCode(payload: ChatAuthPayload): String

   suspend fun logout(): Boolean

   suspend fun fetchProfile(): Boolean

   /**
    * Same request as submitCardRequest, with call sign parameters added.
    */
   suspend fun submitCardRequestWithCallSign(request: AnswerPasscodeChallengeRequest, parameters: CallsignMapiRequestParameters): Boolean

   suspend fun fetchPaymentDue(): AuthResult

   suspend fun fetchRewards(): Boolean

   suspend fun setRewardsOptIn(optIn: Boolean): String

   fun hasValidSession(): Boolean

   suspend fun fetchTransactionDetail(username: String): VerifyUsernameResponseData

   suspend fun resendOtp(requestData: ResendOTPRequestData): SendOTPData
}
