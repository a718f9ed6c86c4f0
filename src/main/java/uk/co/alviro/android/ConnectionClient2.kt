/*
 * Declares the calls made to the mobile API, covering sign-in, device binding and passcode
 * step-up, then account data, card payments, OTP, banners and preferences, direct debit, inbox,
 * credit coach and instalment plans. The four members at the top are plain, non-suspending values
 * and checks. Every other member is a suspend function, so it must be called from a coroutine.
 * Each call returns the same APIResponse type, so the signature does not give the payload's shape.
 * The caller learns it from the response classes it parses, such as the InitialResponse envelopes.
 */
package uk.co.alviro.android

import uk.co.alviro.android.dataclasses.creditcoach.CreditCoachPage
import uk.co.alviro.android.dataclasses.creditcoach.CreditCoachUpdateUserRegistrationRequestData
import uk.co.alviro.android.dataclasses.BindDeviceInfo
import uk.co.alviro.android.dataclasses.BiometricFailureData
import uk.co.alviro.android.dataclasses.ChatAuthCodeRequest
import uk.co.alviro.android.dataclasses.CreatePaymentRequest
import uk.co.alviro.android.dataclasses.DeleteSavedCardRequestData
import uk.co.alviro.android.dataclasses.EStatementsDeliveryPreference
import uk.co.alviro.android.dataclasses.MakeCardDefaultRequestData
import uk.co.alviro.android.dataclasses.MarketingPreferencesRequest
import uk.co.alviro.android.dataclasses.NotificationPreferencesUpdateRequest
import uk.co.alviro.android.dataclasses.PasscodeInput
import uk.co.alviro.android.dataclasses.PasscodeOtpInput
import uk.co.alviro.android.dataclasses.PostPaymentRequestData
import uk.co.alviro.android.dataclasses.ResendOTPRequestData
import uk.co.alviro.android.dataclasses.SendOTPRequestData
import uk.co.alviro.android.dataclasses.SetSpendCapRequest
import uk.co.alviro.android.dataclasses.SetUpDirectDebitData
import uk.co.alviro.android.dataclasses.SignInPasscodeTokenInput
import uk.co.alviro.android.dataclasses.SingleWidgetProgressRequest
import uk.co.alviro.android.dataclasses.ValidateDirectDebitData
import uk.co.alviro.android.dataclasses.VerifyPendingAuthorisationTransactionRequest
import uk.co.alviro.auth.APIResponse

/**
 * The mobile REST API as the repositories call it. Each call answers an APIResponse whose data is
 * the parsed payload; a failed call carries the error body in error.
 */
interface ConnectionClient2 {
    /**
     * These four do not suspend, so they can be read without a coroutine, for example to decide
     * whether a network call is worth making at all.
     */
    fun isOnline(): Boolean
    fun hasValidSession(): Boolean
    fun authorizationHeader(): String
    val deviceId: String
    suspend fun validateUsernameForLogin(username: String): APIResponse
    /**
     * All three sign-in routes take fcmToken first. After it comes a passcode token input, a
     * passcode-plus-OTP input or, for biometrics, a set of optional identifiers.
     */
    suspend fun signInPasscode(fcmToken: String, input: SignInPasscodeTokenInput): APIResponse
    suspend fun signInUsingPasscodeAndOtp(fcmToken: String, input: PasscodeOtpInput): APIResponse
    /**
     * Every identifier after fcmToken is nullable, so a biometric sign-in can be made without a
     * session id, device transaction id, scoring transaction id or journey id.
     */
    suspend fun signInBiometric(fcmToken: String, sessionId: String?, deviceTransactionId: String?, bbScoringTransactionId: String?, journeyId: String?): APIResponse
    /**
     * Takes no arguments, so whatever token it renews must already be held by the implementing
     * client.
     */
    suspend fun refreshToken(): APIResponse
    suspend fun switchUser(fcmToken: String): APIResponse
    suspend fun getPasscodeDigits(): APIResponse
    suspend fun getPasscodeChallengeStepUp(): APIResponse
    /**
     * Takes only the answer, as a PasscodeInput, so the challenge from getPasscodeChallengeStepUp
     * is not passed back in.
     */
    suspend fun answerPasscodeChallengeStepUp(input: PasscodeInput): APIResponse
    suspend fun createDeviceForPasscode(): APIResponse
    suspend fun createDeviceForBiometric(): APIResponse
    /**
     * Both failure reports take the same BiometricFailureData. Here the two differ only by name,
     * plain or step-up.
     */
    suspend fun updateBiometricFailure(data: BiometricFailureData): APIResponse
    suspend fun updateBiometricFailureStepUp(data: BiometricFailureData): APIResponse
    suspend fun bindDevice(info: BindDeviceInfo): APIResponse
    suspend fun deviceBindingValidate(): APIResponse
    suspend fun getChatAuthCode(request: ChatAuthCodeRequest): APIResponse
    suspend fun getAccountSummary(): APIResponse
    suspend fun getAccountDetails(): APIResponse
    suspend fun getAccountFullDetails(): APIResponse
    suspend fun getCvv(): APIResponse
    suspend fun setSpendCap(request: SetSpendCapRequest): APIResponse
    suspend fun getPaymentsAmounts(): APIResponse
    suspend fun createFasterPayment(request: CreatePaymentRequest): APIResponse
    /**
     * Looks a payment up by its id string; CreatePaymentResponse is the envelope declared for the
     * creation call above.
     */
    suspend fun getFasterPaymentStatus(paymentId: String): APIResponse
    suspend fun getSavedCards(): APIResponse
    suspend fun makePayment(data: PostPaymentRequestData): APIResponse
    /**
     * data is typed Any, so no payload type is checked at compile time. sessionId and
     * idempotencyKey match the fields carried by GetSessionRequestData.
     */
    suspend fun putPaymentSession(sessionId: String, idempotencyKey: String, data: Any): APIResponse
    suspend fun makeCardDefault(data: MakeCardDefaultRequestData): APIResponse
    suspend fun deleteSavedCard(data: DeleteSavedCardRequestData): APIResponse
    /**
     * Sending and resending take different request types; a resend carries only an otpType string.
     */
    suspend fun requestOTP(data: SendOTPRequestData): APIResponse
    suspend fun resendOTP(data: ResendOTPRequestData): APIResponse
    suspend fun getBanners(): APIResponse
    suspend fun getEngagements(): APIResponse
    suspend fun getInterstitial(): APIResponse
    suspend fun getBannersInterstitial(): APIResponse
    suspend fun dismissNotification(id: String): APIResponse
    suspend fun getMarketingPreferences(request: MarketingPreferencesRequest): APIResponse
    suspend fun updateNotificationPreferences(request: NotificationPreferencesUpdateRequest): APIResponse
    suspend fun getStatementDeliveryPref(): APIResponse
    suspend fun updateStatementDeliveryPref(option: EStatementsDeliveryPreference): APIResponse
    suspend fun getWelcomeStatus(): APIResponse
    suspend fun updateWelcomeStatus(status: Boolean): APIResponse
    suspend fun getWidgetsProgress(): APIResponse
    suspend fun updateWidgetProgress(widget: SingleWidgetProgressRequest): APIResponse
    suspend fun getPendingAuthorisationTransactions(): APIResponse
    /**
     * The request pairs one transaction id with an ApprovalStatus, so each call settles a single
     * pending transaction.
     */
    suspend fun verifyPendingAuthorisationTransaction(request: VerifyPendingAuthorisationTransactionRequest): APIResponse
    suspend fun validateDirectDebit(data: ValidateDirectDebitData): APIResponse
    suspend fun setUpDirectDebit(data: SetUpDirectDebitData): APIResponse
    suspend fun getInboxMessages(): APIResponse
    suspend fun markMessageAsRead(documentId: String): APIResponse
    suspend fun getActiveCards(): APIResponse
    suspend fun getCardNumbers(): APIResponse
    suspend fun getCreditCoachConsent(): APIResponse
    suspend fun registerCreditCoachUser(): APIResponse
    suspend fun updateCreditCoachRegistration(data: CreditCoachUpdateUserRegistrationRequestData): APIResponse
    suspend fun unregisterCreditCoachUser(): APIResponse
    suspend fun getCreditCoachSummary(): APIResponse
    suspend fun getCreditViewUrl(page: CreditCoachPage): APIResponse
    suspend fun getCreditCoachSteps(): APIResponse
    /**
     * eventType is a free-form string, so a misspelt event name is not caught at compile time.
     */
    suspend fun sendCreditCoachEvent(eventType: String): APIResponse
    /**
     * These three calls match InstalmentPlansWrapper, InstalmentPlanSummaryWrapper and, for the
     * cancel, InstalmentPlanWrapper.
     */
    suspend fun getInstalmentPlans(): APIResponse
    suspend fun getInstalmentPlanSummary(): APIResponse
    suspend fun cancelInstalmentPlan(planId: String): APIResponse
}
