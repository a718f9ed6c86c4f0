package uk.co.alviro.creditcard.core.repo

import java.util.HashMap


import model.ChatAuthPayload
import auth.AnswerPasscodeChallengeRequest

import uk.co.alviro.android.dataclasses.PasscodeOtpInput
import uk.co.alviro.android.dataclasses.ResendOTPRequestData
import uk.co.alviro.android.dataclasses.SendOTPRequestData
import uk.co.alviro.creditcard.core.utils.callsign.CallsignMapiRequestParameters

/**
 * isOnline, hasValidSession and clearSessionCache are plain calls; the others suspend. Results
 * arrive as Object, so callers must cast to the expected type.
 */
interface CardAccountRepository {
   suspend fun fetchOffers(): Any?

   suspend fun fetchStatements(): Any?

   suspend fun authenticateWithCallSign(parameters: CallsignMapiRequestParameters): Any?

   /**
    * Takes a raw HashMap with no type parameters, so the key and value types are not checked here.
    */
   suspend fun postFormData(url: String, formData: HashMap<*, *>): Any?

   suspend fun submitCardRequest(request: AnswerPasscodeChallengeRequest): Any?

   suspend fun fetchAccountSummary(): Any?

   suspend fun verifyPasscodeOtp(input: PasscodeOtpInput): Any?

   fun clearSessionCache()

   suspend fun sendOtp(requestData: SendOTPRequestData): Any?

   fun isOnline(): Boolean

   suspend fun submitPaymentMethod(payload: ChatAuthPayload): Any?

   suspend fun logout(): Any?

   suspend fun fetchProfile(): Any?

   /**
    * Same request as submitCardRequest, with call sign parameters added.
    */
   suspend fun submitCardRequestWithCallSign(request: AnswerPasscodeChallengeRequest, parameters: CallsignMapiRequestParameters): Any?

   suspend fun fetchPaymentDue(): Any?

   suspend fun fetchRewards(): Any?

   suspend fun setRewardsOptIn(optIn: Boolean): String

   fun hasValidSession(): Boolean

   suspend fun fetchTransactionDetail(transactionId: String): Any?

   suspend fun resendOtp(requestData: ResendOTPRequestData): Any?
}
