/*
 * Sends the account, sign-in, payment, notification, credit coach and instalment plan requests
 * through one Retrofit service whose calls yield raw JSON strings, and turns each reply into an
 * APIResponse with call. Request bodies are written by json with a Moshi that handles BigDecimals
 * and Kotlin classes. Sign-in replies pass through keepSession, which installs the returned
 * session so that bearer can put it on later calls, and switchUser clears it again. An OkHttp
 * interceptor adds the app's headers to each request, and an authenticator refreshes the token on
 * a 401 and resends, so callers see the resent reply rather than the first.
 */
package uk.co.alviro.android

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.net.HttpURLConnection
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Interceptor
import retrofit2.Response
import uk.co.alviro.android.dataclasses.InstalmentPlanSummaryWrapper
import uk.co.alviro.android.dataclasses.InstalmentPlanWrapper
import uk.co.alviro.android.dataclasses.InstalmentPlansWrapper
import uk.co.alviro.android.dataclasses.AccountDetailsResponse
import uk.co.alviro.android.dataclasses.ActiveCardListResponse
import uk.co.alviro.android.dataclasses.CardNumberListResponse
import uk.co.alviro.android.dataclasses.creditcoach.CreditCoachCreditSummaryWrapper
import uk.co.alviro.android.dataclasses.creditcoach.CreditCoachPage
import uk.co.alviro.android.dataclasses.creditcoach.CreditCoachRegisterUserWrapper
import uk.co.alviro.android.dataclasses.creditcoach.CreditCoachResponseURLWrapper
import uk.co.alviro.android.dataclasses.creditcoach.CreditCoachStepsWrapper
import uk.co.alviro.android.dataclasses.creditcoach.CreditCoachUpdateUserRegistrationRequestData
import uk.co.alviro.android.dataclasses.creditcoach.CreditCoachUpdateUserRegistrationWrapper
import uk.co.alviro.android.dataclasses.creditcoach.CreditCoachUserConsentWrapper
import uk.co.alviro.android.dataclasses.GetInboxMessagesResponse
import uk.co.alviro.android.dataclasses.MarkMessageAsReadResponseWrapper
import uk.co.alviro.android.dataclasses.AccountFullDetailsResponse
import uk.co.alviro.android.dataclasses.AccountSummaryResponseWrapper
import uk.co.alviro.android.dataclasses.BindDeviceInfo
import uk.co.alviro.android.dataclasses.BindDeviceResponse
import uk.co.alviro.android.dataclasses.BiometricFailureData
import uk.co.alviro.android.dataclasses.BiometricFailureResponse
import uk.co.alviro.android.dataclasses.BiometricInput
import uk.co.alviro.android.dataclasses.CVVResponse
import uk.co.alviro.android.dataclasses.EngagementsResponse
import uk.co.alviro.android.dataclasses.ChatAuthCodeRequest
import uk.co.alviro.android.dataclasses.ChatAuthCodeResponse
import uk.co.alviro.android.dataclasses.DeleteSavedCardRequestData
import uk.co.alviro.android.dataclasses.DeleteSavedCardResponse
import uk.co.alviro.android.dataclasses.DeviceBindingValidateResponse
import uk.co.alviro.android.dataclasses.EStatementsDeliveryPreference
import uk.co.alviro.android.dataclasses.EmailForLoginRequest
import uk.co.alviro.android.dataclasses.GetPayOnlineAmountResponse
import uk.co.alviro.android.dataclasses.CreatePaymentRequest
import uk.co.alviro.android.dataclasses.CreatePaymentResponse
import uk.co.alviro.android.dataclasses.GetPaymentStatusResponse
import uk.co.alviro.android.dataclasses.GetStatementsDeliveryResponse
import uk.co.alviro.android.dataclasses.InitialResponse
import uk.co.alviro.android.dataclasses.MakeCardDefaultRequestData
import uk.co.alviro.android.dataclasses.MakeCardDefaultResponse
import uk.co.alviro.android.dataclasses.MarketingPreferencesRequest
import uk.co.alviro.android.dataclasses.MarketingPreferencesResponseWrapper
import uk.co.alviro.android.dataclasses.NotificationPreferencesUpdateRequest
import uk.co.alviro.android.dataclasses.NotificationPreferencesUpdateResponseWrapper
import uk.co.alviro.android.dataclasses.OtpResponseBody
import uk.co.alviro.android.dataclasses.PasscodeDigitsResponse
import uk.co.alviro.android.dataclasses.PasscodeInput
import uk.co.alviro.android.dataclasses.PasscodeOtpInput
import uk.co.alviro.android.dataclasses.PaymentResponse
import uk.co.alviro.android.dataclasses.PendingAuthorisationTransactionsResponseWrapper
import uk.co.alviro.android.dataclasses.PostPaymentRequestData
import uk.co.alviro.android.dataclasses.RefreshToken
import uk.co.alviro.android.dataclasses.ResendOTPRequestData
import uk.co.alviro.android.dataclasses.ResendOTPResponse
import uk.co.alviro.android.dataclasses.SavedCardsResponse
import uk.co.alviro.android.dataclasses.SendOTPRequestData
import uk.co.alviro.android.dataclasses.SetSpendCapRequest
import uk.co.alviro.android.dataclasses.SetUpDirectDebitData
import uk.co.alviro.android.dataclasses.SetUpDirectDebitResponse
import uk.co.alviro.android.dataclasses.SignInOtpResponse
import uk.co.alviro.android.dataclasses.SignInPasscodeTokenInput
import uk.co.alviro.android.dataclasses.SignInResponse
import uk.co.alviro.android.dataclasses.SingleWidgetProgressRequest
import uk.co.alviro.android.dataclasses.SingleWidgetProgressResponse
import uk.co.alviro.android.dataclasses.SpendingCapResponseWrapper
import uk.co.alviro.android.dataclasses.UpdateStatementsDeliveryRequest
import uk.co.alviro.android.dataclasses.UpdateStatementsDeliveryResponse
import uk.co.alviro.android.dataclasses.UpdateWelcomeScreenRequest
import uk.co.alviro.android.dataclasses.ValidateDirectDebitData
import uk.co.alviro.android.dataclasses.ValidateDirectDebitResponse
import uk.co.alviro.android.dataclasses.VerifyAuthorisationTransactionResponseWrapper
import uk.co.alviro.android.dataclasses.VerifyPendingAuthorisationTransactionRequest
import uk.co.alviro.android.dataclasses.VerifyUsernameResponse
import uk.co.alviro.android.dataclasses.VerifyUsernameResponseData
import uk.co.alviro.android.dataclasses.WelcomePortalProgressResponse
import uk.co.alviro.android.dataclasses.WelcomePortalStatusResponse
import uk.co.alviro.android.dataclasses.creditcoach.CreateDeviceResponse
import uk.co.alviro.android.dataclasses.notifications.BannerResponse
import uk.co.alviro.android.dataclasses.notifications.BannersInterstitialResponse
import uk.co.alviro.android.dataclasses.notifications.DismissNotificationRequest
import uk.co.alviro.android.dataclasses.notifications.DismissNotificationResponse
import uk.co.alviro.android.dataclasses.notifications.InterstitialResponse
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.auth.AuthToken
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRefreshHandler
import uk.co.alviro.auth.TokenStore
import uk.co.alviro.auth.sessionrepository.Session

/**
 * The mobile REST client. It calls the API at serverUrl (a base URL ending in "/") through
 * ApiFactory's service, keeps the signed-in session, hands its access token to the TokenContainer
 * and its refresh token to the TokenStore, and refreshes the token when the server answers 401.
 * overrideMap holds extra headers sent with every call.
 */
class ConnectionClient(
    private val context: Context,
    private val tokenContainer: TokenContainer,
    serverUrl: String,
    private val versionName: String,
    private val versionCode: Int,
    private val brand: String,
    overrideMap: Map<String, String>?,
    private val tokenStore: TokenStore
) : ConnectionClient2, TokenRefreshHandler {

    // Amounts (the card payment's Amount) are BigDecimals, which Moshi reads and writes as plain numbers only through an adapter.
    private val moshi: Moshi = Moshi.Builder().add(BigDecimal::class.java, object : JsonAdapter<BigDecimal>() {
        // Reads the value with nextString, which also accepts a JSON number token, so the digits
        // go straight into BigDecimal and never pass through a double.
        override fun fromJson(reader: JsonReader): BigDecimal = BigDecimal(reader.nextString())
        // Writes the value as a JSON number; nullSafe below deals with null, so value is not null
        // when this runs.
        override fun toJson(writer: JsonWriter, value: BigDecimal?) { writer.value(value) }
    }.nullSafe()).add(KotlinJsonAdapterFactory()).build()

    /**
     * Volatile because the session is replaced on sign-in and cleared by switchUser from
     * coroutines, while the authenticator reads it on OkHttp's own thread.
     */
    @Volatile
    private var session: Session? = null

    /**
     * header sets rather than adds, so a header already on the request is replaced; overrideMap
     * entries are applied last and so win over the four app headers when a name matches.
     */
    private val headers = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply {
            header("X-App-Brand", brand)
            header("X-App-Platform", "Android")
            header("X-App-Version", versionName)
            header("X-App-Build", versionCode.toString())
            overrideMap?.forEach { (name, value) -> header(name, value) }
        }.build())
    }

    // On a 401 the token is refreshed once, and the call is sent again with the new token; a passcode or one-time
    // code check is not: its 401 is a refused credential, and sending it again would cost another attempt.
    private val refreshOn401 = Authenticator { _, response ->
        if (response.priorResponse != null || response.request.header("Authorization") == null) return@Authenticator null
        // Compares only the URL's last path segment with the three check endpoints; returning null
        // makes OkHttp hand the 401 response itself to the call.
        if (response.request.url.pathSegments.last() in setOf("signinbytokenpasscode", "signinbypasscodeotptoken", "answerpasscodechallengestepup")) return@Authenticator null
        // Reaching here means this is the first 401 for a request that carried a token, since a
        // resent request has a priorResponse and stops above. This blocks OkHttp's thread until
        // the refresh finishes; refreshToken goes through keepSession, so on success bearer
        // already returns the new token when the resent request's header is built, and on failure
        // null passes the 401 through.
        val refreshed = runBlocking { refreshToken() }
        if (!refreshed.isSuccessful) null
        else response.request.newBuilder().header("Authorization", bearer()).build()
    }

    /**
     * Must come after refreshOn401 and headers, because property initialisers run top to bottom
     * and the service needs both.
     */
    private val api: ApiFactory.ApiService = ApiFactory.createApiService(serverUrl, refreshOn401, listOf(headers))

    /**
     * Read from Settings.Secure on every access; "unknown" is sent when the platform gives null.
     * Sent in the username, biometric, device creation and binding validation bodies.
     */
    override val deviceId: String
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown"

    /**
     * Empty when no session is held, for example before validateUsernameForLogin succeeds or after
     * switchUser; otherwise the session's own header value.
     */
    private fun bearer(): String = session?.authorizationHeader() ?: ""

    /**
     * Maps are written through Moshi's built-in Map adapter rather than their runtime class,
     * because mapOf returns JDK map classes that Moshi's class adapters refuse; any other body
     * uses its own class's adapter.
     */
    private fun json(body: Any): String = moshi.adapter<Any>(if (body is Map<*, *>) Map::class.java else body.javaClass).toJson(body)

    /**
     * Sends one call and reads its body as outputClass. With unwrap, data is the payload that the
     * InitialResponse envelope carries.
     */
    private suspend fun call(outputClass: Class<*>, unwrap: Boolean = true, request: suspend () -> Response<String>): APIResponse {
        // The request runs outside the try below, so an exception it throws, such as a network
        // failure, reaches the caller instead of becoming an error response.
        val response = request()
        // Starts as unsuccessful with the raw body, the URL of the request actually sent (the
        // resent one after a refresh) and the reply headers; the steps below only fill in error,
        // data and isSuccessful.
        val result = APIResponse(response.code(), response.body(), false, null, response.raw().request.url, null, response.headers())
        // Any code outside 2xx, including a 401 the authenticator passed through, returns here
        // with the error body's text as error and data left null.
        if (!response.isSuccessful) {
            result.error = response.errorBody()?.string()
            return result
        }
        val body = result.body
        // An empty 2xx body counts as success only for 204: a 204 gives isSuccessful true with
        // data null, while a 200 with no body fails with the message below.
        if (body.isNullOrEmpty()) {
            result.isSuccessful = response.code() == HttpURLConnection.HTTP_NO_CONTENT
            if (!result.isSuccessful) result.error = "No response body received"
            return result
        }
        try {
            // The whole body is read as outputClass; with unwrap the cast needs outputClass to be
            // an InitialResponse, and if it is not, the ClassCastException is caught below like
            // any parse failure.
            val parsed = moshi.adapter<Any>(outputClass).fromJson(body)
            result.data = if (unwrap) (parsed as InitialResponse).data else parsed
            result.isSuccessful = true
        } catch (ex: Exception) {
            // A failure here leaves isSuccessful false and data null, with a message such as
            // "Unable to parse JSON response for class SignInResponse: " followed by the
            // exception's text.
            result.error = "Unable to parse JSON response for class ${outputClass.simpleName}: ${ex.localizedMessage}"
        }
        return result
    }

    /**
     * The session is initialised before bearer can see it, and the refresh token is saved only
     * when the session has one, so a refresh token stored earlier stays when a reply brings none.
     */
    private fun startSession(newSession: Session) {
        newSession.initialise()
        session = newSession
        tokenContainer.token = AuthToken(newSession.getAccessToken())
        newSession.getRefreshToken()?.let { tokenStore.saveRefreshToken(it) }
    }

    /**
     * Installs a session from the three payload kinds that carry tokens and ignores any other
     * payload; a failed response has null data, so the current session stays. Returns the same
     * response so calls can chain it.
     */
    private fun APIResponse.keepSession(): APIResponse = apply {
        when (val payload = data) {
            is Session -> startSession(payload)
            is OtpResponseBody -> startSession(payload.boundToken)
            is VerifyUsernameResponseData -> startSession(
                Session(payload.accessToken, payload.tokenType, payload.expiresIn, payload.refreshToken)
            )
        }
    }

    /**
     * False when the connectivity service is missing or reports no connected active network.
     */
    override fun isOnline(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /**
     * False both when there is no session (null does not equal false) and when the session has
     * expired.
     */
    override fun hasValidSession(): Boolean = session?.isExpired() == false

    override fun authorizationHeader(): String = bearer()

    /**
     * The refresh result is dropped; its effect shows afterwards through hasValidSession and the
     * token container.
     */
    override suspend fun refresh() {
        refreshToken()
    }

    /**
     * Sends the username with this device's id and its Android release, model and build display; a
     * successful reply's tokens become the session that the following sign-in steps send as
     * bearer.
     */
    override suspend fun validateUsernameForLogin(username: String) = call(VerifyUsernameResponse::class.java) {
        api.verifyUsername(json(EmailForLoginRequest(username, deviceId, "Android", Build.VERSION.RELEASE, Build.MODEL, Build.DISPLAY)))
    }.keepSession()

    /**
     * The bearer here is the session from the username step, and fcmToken goes to the service as
     * its own argument; a 401 on this endpoint is never refreshed.
     */
    override suspend fun signInPasscode(fcmToken: String, input: SignInPasscodeTokenInput) =
        call(SignInResponse::class.java) { api.signInByTokenPasscode(bearer(), fcmToken, json(input)) }.keepSession()

    override suspend fun signInUsingPasscodeAndOtp(fcmToken: String, input: PasscodeOtpInput) =
        call(SignInOtpResponse::class.java) { api.signInByPasscodeOtpToken(bearer(), fcmToken, json(input)) }.keepSession()

    override suspend fun signInBiometric(
        fcmToken: String,
        sessionId: String?,
        deviceTransactionId: String?,
        bbScoringTransactionId: String?,
        journeyId: String?
    ) = call(SignInResponse::class.java) {
        // deviceId and brand come from this client; the other ids are passed through as given and
        // may be null.
        api.signInBiometric(bearer(), fcmToken, json(BiometricInput(deviceId, brand, deviceTransactionId, bbScoringTransactionId, sessionId, journeyId)))
    }.keepSession()

    /**
     * Prefers the stored refresh token to the session's, so a token saved in an earlier run works
     * before any session exists; with neither, a 401 response is returned without any network
     * call.
     */
    override suspend fun refreshToken(): APIResponse {
        val token = tokenStore.getRefreshToken() ?: session?.getRefreshToken()
            ?: return APIResponse(HttpURLConnection.HTTP_UNAUTHORIZED, null, false, "No refresh token")
        // On success keepSession replaces the session, updates the token container and saves any
        // new refresh token.
        return call(SignInResponse::class.java) { api.refreshToken(json(RefreshToken(token))) }.keepSession()
    }

    /**
     * The logout reply is kept whole as a generic value, without unwrapping; the session, the
     * token container's token and the stored refresh token are cleared once the reply arrives,
     * whether it succeeded or not.
     */
    override suspend fun switchUser(fcmToken: String): APIResponse =
        call(Any::class.java, unwrap = false) { api.logout(bearer(), fcmToken, json(mapOf("credentialType" to "switchUser"))) }.also {
            session = null
            tokenContainer.token = AuthToken("")
            tokenStore.saveRefreshToken(null)
        }

    /**
     * Asks which passcode digits to enter, under the current session; neither passcode-digit call
     * changes the session.
     */
    override suspend fun getPasscodeDigits() = call(PasscodeDigitsResponse::class.java) { api.getPasscodeDigits(bearer()) }

    override suspend fun getPasscodeChallengeStepUp() =
        call(PasscodeDigitsResponse::class.java) { api.getPasscodeChallengeStepUp(bearer()) }

    /**
     * Like the sign-in calls, a successful answer replaces the session; a 401 on this endpoint is
     * never refreshed.
     */
    override suspend fun answerPasscodeChallengeStepUp(input: PasscodeInput) =
        call(SignInResponse::class.java) { api.answerPasscodeChallengeStepUp(bearer(), json(input)) }.keepSession()

    override suspend fun createDeviceForPasscode() = createDevice("PASSCODE")

    override suspend fun createDeviceForBiometric() = createDevice("BIOMETRIC")

    /**
     * Shared by both device creation calls; the body is a two-entry map, for example deviceId set
     * to this device's id and type set to "PASSCODE".
     */
    private suspend fun createDevice(type: String) = call(CreateDeviceResponse::class.java) {
        api.createDevice(bearer(), json(mapOf("deviceId" to deviceId, "type" to type)))
    }

    /**
     * Both biometric failure replies are read without unwrapping, so data is the whole
     * BiometricFailureResponse.
     */
    override suspend fun updateBiometricFailure(data: BiometricFailureData) =
        call(BiometricFailureResponse::class.java, unwrap = false) { api.updateBiometricFailure(bearer(), json(data)) }

    override suspend fun updateBiometricFailureStepUp(data: BiometricFailureData) =
        call(BiometricFailureResponse::class.java, unwrap = false) { api.updateBiometricFailureStepUp(bearer(), json(data)) }

    /**
     * Binding and its validation leave the session untouched; validation sends only this device's
     * id as a one-entry map.
     */
    override suspend fun bindDevice(info: BindDeviceInfo) =
        call(BindDeviceResponse::class.java) { api.generateDeviceBinding(bearer(), json(info)) }

    override suspend fun deviceBindingValidate() = call(DeviceBindingValidateResponse::class.java) {
        api.validateDeviceBinding(bearer(), json(mapOf("deviceId" to deviceId)))
    }

    override suspend fun getChatAuthCode(request: ChatAuthCodeRequest) =
        call(ChatAuthCodeResponse::class.java) { api.requestAuthorizationCode(bearer(), json(request)) }

    /**
     * The account reads carry only the bearer and return the envelope's payload.
     */
    override suspend fun getAccountSummary() =
        call(AccountSummaryResponseWrapper::class.java) { api.getAccountSummaryDetailed(bearer()) }

    override suspend fun getAccountDetails() = call(AccountDetailsResponse::class.java) { api.getAccountDetails(bearer()) }

    override suspend fun getAccountFullDetails() =
        call(AccountFullDetailsResponse::class.java) { api.getFullAccountDetails(bearer()) }

    /**
     * The CVV comes back as the payload of its envelope, like the other account reads.
     */
    override suspend fun getCvv() = call(CVVResponse::class.java) { api.getCvv(bearer()) }

    override suspend fun setSpendCap(request: SetSpendCapRequest) =
        call(SpendingCapResponseWrapper::class.java) { api.setSpendCap(bearer(), json(request)) }

    override suspend fun getPaymentsAmounts() =
        call(GetPayOnlineAmountResponse::class.java) { api.getFasterPaymentAmounts(bearer()) }

    /**
     * The payment is created from the request as json writes it, with its BigDecimal amounts going
     * through the adapter above; its status is then read by paymentId.
     */
    override suspend fun createFasterPayment(request: CreatePaymentRequest) =
        call(CreatePaymentResponse::class.java) { api.createFasterPayment(bearer(), json(request)) }

    override suspend fun getFasterPaymentStatus(paymentId: String) =
        call(GetPaymentStatusResponse::class.java) { api.getFasterPaymentStatus(bearer(), paymentId) }

    /**
     * Saved cards are read whole, not unwrapped from an envelope.
     */
    override suspend fun getSavedCards() = call(SavedCardsResponse::class.java, unwrap = false) { api.getSavedCards(bearer()) }

    override suspend fun makePayment(data: PostPaymentRequestData) =
        call(PaymentResponse::class.java) { api.makePayment(bearer(), json(data)) }

    /**
     * The payment session id and idempotency key go to the service as their own arguments; data
     * may be any object json can write.
     */
    override suspend fun putPaymentSession(sessionId: String, idempotencyKey: String, data: Any) =
        call(PaymentResponse::class.java) { api.updatePaymentSession(bearer(), sessionId, idempotencyKey, json(data)) }

    override suspend fun makeCardDefault(data: MakeCardDefaultRequestData) =
        call(MakeCardDefaultResponse::class.java) { api.makeCardDefault(bearer(), json(data)) }

    override suspend fun deleteSavedCard(data: DeleteSavedCardRequestData) =
        call(DeleteSavedCardResponse::class.java) { api.deleteSavedCard(bearer(), json(data)) }

    /**
     * Sending and resending a one-time code both read a ResendOTPResponse and leave the session
     * alone.
     */
    override suspend fun requestOTP(data: SendOTPRequestData) =
        call(ResendOTPResponse::class.java) { api.sendOtp(bearer(), json(data)) }

    override suspend fun resendOTP(data: ResendOTPRequestData) =
        call(ResendOTPResponse::class.java) { api.resendOtp(bearer(), json(data)) }

    override suspend fun getEngagements() = call(EngagementsResponse::class.java) { api.getEngagements(bearer()) }

    override suspend fun getBanners() = call(BannerResponse::class.java) { api.getBannerNotifications(bearer()) }

    override suspend fun getInterstitial() =
        call(InterstitialResponse::class.java) { api.getInterstitialNotifications(bearer()) }

    override suspend fun getBannersInterstitial() =
        call(BannersInterstitialResponse::class.java) { api.getInterstitialAndBannerNotifications(bearer()) }

    /**
     * Only the notification's id is sent, wrapped in a DismissNotificationRequest.
     */
    override suspend fun dismissNotification(id: String) =
        call(DismissNotificationResponse::class.java) { api.dismissNotification(bearer(), json(DismissNotificationRequest(id))) }

    override suspend fun getMarketingPreferences(request: MarketingPreferencesRequest) =
        call(MarketingPreferencesResponseWrapper::class.java) { api.getMarketingPreference(bearer(), json(request)) }

    /**
     * The update goes through the service's marketing preference endpoint.
     */
    override suspend fun updateNotificationPreferences(request: NotificationPreferencesUpdateRequest) =
        call(NotificationPreferencesUpdateResponseWrapper::class.java) { api.updateMarketingPreference(bearer(), json(request)) }

    override suspend fun getStatementDeliveryPref() =
        call(GetStatementsDeliveryResponse::class.java) { api.getStatementDeliveryPref(bearer()) }

    /**
     * The chosen delivery option is wrapped in an UpdateStatementsDeliveryRequest before writing.
     */
    override suspend fun updateStatementDeliveryPref(option: EStatementsDeliveryPreference) =
        call(UpdateStatementsDeliveryResponse::class.java) {
            api.updateStatementDeliveryPref(bearer(), json(UpdateStatementsDeliveryRequest(option)))
        }

    override suspend fun getWelcomeStatus() =
        call(WelcomePortalStatusResponse::class.java) { api.checkWelcomeScreenStatus(bearer()) }

    /**
     * The update reply is read with the same status type as getWelcomeStatus.
     */
    override suspend fun updateWelcomeStatus(status: Boolean) = call(WelcomePortalStatusResponse::class.java) {
        api.updateWelcomeScreenStatus(bearer(), json(UpdateWelcomeScreenRequest(status)))
    }

    override suspend fun getWidgetsProgress() =
        call(WelcomePortalProgressResponse::class.java) { api.getWelcomeWidgetsProgress(bearer()) }

    override suspend fun updateWidgetProgress(widget: SingleWidgetProgressRequest) =
        call(SingleWidgetProgressResponse::class.java) { api.updateSingleWidgetProgress(bearer(), json(widget)) }

    override suspend fun getPendingAuthorisationTransactions() =
        call(PendingAuthorisationTransactionsResponseWrapper::class.java) { api.getTransactionAuthorisations(bearer()) }

    /**
     * The customer's decision on a pending authorisation is sent as the request's JSON.
     */
    override suspend fun verifyPendingAuthorisationTransaction(request: VerifyPendingAuthorisationTransactionRequest) =
        call(VerifyAuthorisationTransactionResponseWrapper::class.java) {
            api.updateTransactionAuthorisations(bearer(), json(request))
        }

    override suspend fun validateDirectDebit(data: ValidateDirectDebitData) =
        call(ValidateDirectDebitResponse::class.java) { api.validateBankDetails(bearer(), json(data)) }

    /**
     * Validation of the bank details and the direct debit set-up are two separate calls, each with
     * its own reply type.
     */
    override suspend fun setUpDirectDebit(data: SetUpDirectDebitData) =
        call(SetUpDirectDebitResponse::class.java) { api.updateDirectDebit(bearer(), json(data)) }

    override suspend fun getInboxMessages() =
        call(GetInboxMessagesResponse::class.java) { api.getInboxMessages(bearer()) }

    /**
     * documentId goes to the service as its own argument, with no JSON body built here.
     */
    override suspend fun markMessageAsRead(documentId: String) =
        call(MarkMessageAsReadResponseWrapper::class.java) { api.markMessageAsRead(bearer(), documentId) }

    // The card mappers read the whole envelope.
    override suspend fun getActiveCards() =
        call(ActiveCardListResponse::class.java, unwrap = false) { api.getCards(bearer()) }

    /**
     * Card numbers are also read whole, for the card mappers.
     */
    override suspend fun getCardNumbers() =
        call(CardNumberListResponse::class.java, unwrap = false) { api.getCardsNumbers(bearer()) }

    override suspend fun getCreditCoachConsent() =
        call(CreditCoachUserConsentWrapper::class.java) { api.getCreditHistoryUser(bearer()) }

    override suspend fun registerCreditCoachUser() =
        call(CreditCoachRegisterUserWrapper::class.java) { api.registerCreditHistoryUser(bearer()) }

    override suspend fun updateCreditCoachRegistration(data: CreditCoachUpdateUserRegistrationRequestData) =
        call(CreditCoachUpdateUserRegistrationWrapper::class.java) { api.updateCreditHistoryUser(bearer(), json(data)) }

    /**
     * Unregistering reads the same wrapper type as registration.
     */
    override suspend fun unregisterCreditCoachUser() =
        call(CreditCoachRegisterUserWrapper::class.java) { api.unregisterCreditHistoryUser(bearer()) }

    // The summary mapper reads the whole envelope.
    override suspend fun getCreditCoachSummary() =
        call(CreditCoachCreditSummaryWrapper::class.java, unwrap = false) { api.getCreditSummary(bearer()) }

    /**
     * The page is written by its own toJson rather than by json.
     */
    override suspend fun getCreditViewUrl(page: CreditCoachPage) =
        call(CreditCoachResponseURLWrapper::class.java) { api.getCreditViewUrl(bearer(), page.toJson()) }

    override suspend fun getCreditCoachSteps() =
        call(CreditCoachStepsWrapper::class.java) { api.getCreditCoachSteps(bearer()) }

    /**
     * The event type is sent as a one-entry map, read back with the registration wrapper.
     */
    override suspend fun sendCreditCoachEvent(eventType: String) =
        call(CreditCoachRegisterUserWrapper::class.java) { api.sendCreditCoachEvent(bearer(), json(mapOf("eventType" to eventType))) }

    override suspend fun getInstalmentPlans() =
        call(InstalmentPlansWrapper::class.java) { api.getInstalmentPlans(bearer()) }

    override suspend fun getInstalmentPlanSummary() =
        call(InstalmentPlanSummaryWrapper::class.java) { api.getInstalmentPlanSummary(bearer()) }

    /**
     * planId goes to the service as its own argument with no JSON built here; the reply's payload
     * is the updated plan wrapper.
     */
    override suspend fun cancelInstalmentPlan(planId: String) =
        call(InstalmentPlanWrapper::class.java) { api.cancelInstalmentPlan(bearer(), planId) }
}
