/*
 * Wraps the remote client calls for sign-in, passcode challenges, OTP, device binding, biometric
 * failure reporting and chat codes, and exposes them through the AuthRepository contract. Most
 * operations hand a fetch lambda and a mapping lambda to the inherited runAsync, which runs the
 * call and turns the raw response into a typed result. Where only success matters, that result is
 * a plain true. Sign-in and user-switch requests get the FCM token, which is read from the local
 * database each time it is needed. Chat codes come from GraphQL or REST depending on two
 * permission flags, and session clearing touches only the acquisition and BFF clients.
 */
package uk.co.alviro.creditcard.core.repo

import analytics.Analytics
import brand.BrandConfig
import helpers.Dispatchers
import events.EventLogger
import kotlinx.coroutines.Dispatchers as CoroutineDispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import app.mapper.ApiResponseMapper
import auth.AnswerPasscodeChallengeRequest
import model.ChatAuthPayload
import permission.PermissionsProvider
import queries.ChatAuthCodeQuery
import support.ApiErrorMapper
import uk.co.alviro.android.ConnectionClient2
import uk.co.alviro.android.dataclasses.ChatAuthCodeData
import uk.co.alviro.android.dataclasses.BindDeviceResponseData
import uk.co.alviro.android.dataclasses.PasscodeDigit
import uk.co.alviro.android.dataclasses.SendOTPData
import uk.co.alviro.android.dataclasses.BindDeviceInfo
import uk.co.alviro.android.dataclasses.BindDevicePair
import uk.co.alviro.android.dataclasses.BiometricFailureData
import uk.co.alviro.android.dataclasses.ChatAuthCodeRequest
import uk.co.alviro.android.dataclasses.PasscodeInput
import uk.co.alviro.android.dataclasses.PasscodeOtpInput
import uk.co.alviro.android.dataclasses.ResendOTPRequestData
import uk.co.alviro.android.dataclasses.SendOTPRequestData
import uk.co.alviro.android.dataclasses.SignInPasscodeTokenInput
import uk.co.alviro.bff_rest.BffRestApi
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase
import uk.co.alviro.creditcard.core.utils.callsign.CallsignMapiRequestParameters
import uk.co.alviro.graphql.GraphQLClientProvider
import uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionConnectionClient2

/**
 * The analytics, event logger, error mapper and dispatchers are passed only to the Repository
 * base; logger is both passed on and kept for switchUser's error logging.
 */
class AuthRepositoryImp(
    private val connectionClient: ConnectionClient2,
    private val acquisitionConnectionClient: AcquisitionConnectionClient2,
    private val bffRestConnectionClient: BffRestApi,
    private val modelMapper: ApiResponseMapper,
    private val database: AppDatabase,
    exceptionManager: ApiErrorMapper,
    newDayAnalytics: Analytics,
    eventLogger: EventLogger,
    private val logger: Logger,
    dispatchers: Dispatchers,
    private val userPermissions: PermissionsProvider,
    private val graphQLClientProvider: GraphQLClientProvider,
    private val brandConfig: BrandConfig
) : Repository(exceptionManager, newDayAnalytics, eventLogger, logger, dispatchers), AuthRepository {
    /**
     * Fetches the passcode step-up challenge and maps it with the same passcodeDigits mapper that
     * fetchPaymentDue uses for its own endpoint.
     */
    override suspend fun fetchAccountSummary() = runAsync(
        getData = { connectionClient.getPasscodeChallengeStepUp() },
        onSuccess = { modelMapper.passcodeDigits(it) }
    )

    override suspend fun fetchPaymentDue() = runAsync(
        getData = { connectionClient.getPasscodeDigits() },
        onSuccess = { modelMapper.passcodeDigits(it) }
    )

    suspend fun logOutOrion() {
        // The token is read before clearUserData runs, so switchUser gets the value stored before
        // clearing, whatever that call removes.
        val fcmToken = database.getFcmToken()
        database.clearUserData()

        // The user switch request runs on the IO dispatcher, after local data has already been
        // cleared.
        withContext(CoroutineDispatchers.IO) {
            switchUser(fcmToken)
        }
    }

    suspend fun switchUser(fcmToken: String) {
        // Failures are logged and swallowed, so callers such as logOutOrion and fetchOffers finish
        // normally even if the server call throws.
        try {
            connectionClient.switchUser(fcmToken)
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * The response data is cast straight to Boolean; data of any other type makes the cast throw a
     * ClassCastException inside the mapping step.
     */
    override suspend fun fetchStatements() = runAsync(
        getData = { connectionClient.deviceBindingValidate() },
        onSuccess = { it.data as Boolean }
    )

    /**
     * The brand config is handed to the mapper along with the username check response.
     */
    override suspend fun fetchTransactionDetail(username: String) = runAsync(
        getData = { connectionClient.validateUsernameForLogin(username) },
        onSuccess = { modelMapper.verifyUsername(it, brandConfig) }
    )

    /**
     * Success yields true; the response body is not read.
     */
    override suspend fun fetchRewards() = runAsync(
        getData = { connectionClient.createDeviceForBiometric() },
        onSuccess = { true }
    )

    override fun isOnline(): Boolean = connectionClient.isOnline()

    override suspend fun setRewardsOptIn(rewardsOptIn: Boolean) = connectionClient.authorizationHeader()

    // GraphQL is used only when both permissions allow it; otherwise the REST endpoint is called.
    override suspend fun getChatAuthCode(chatAuthPayload: ChatAuthPayload): String =
        if (userPermissions.isGraphqlEnabled()) {
            if (userPermissions.isChatGraphEnabled()) {
                // Any GraphQL error, a data object of another type, or a missing chatAuthCode or
                // code turns into an empty string rather than an exception.
                graphQLClientProvider.getClient().query(ChatAuthCodeQuery())
                    .takeIf { it.errors.isEmpty() }?.let { it.data as? ChatAuthCodeQuery.Data }?.chatAuthCode?.code
                    .orEmpty()
            } else {
                // REST path taken when GraphQL is on but GraphQL chat is off. It matches the
                // fallback below, with no cached code ahead of the request.
                runAsync(
                    { null },
                    {
                        connectionClient.getChatAuthCode(
                            ChatAuthCodeRequest(chatAuthPayload.clientId(), chatAuthPayload.codeVerifier())
                        )
                    },
                    { (it.data as ChatAuthCodeData).code }
                )
            }
        } else {
            runAsync(
                { null },
                {
                    connectionClient.getChatAuthCode(
                        ChatAuthCodeRequest(chatAuthPayload.clientId(), chatAuthPayload.codeVerifier())
                    )
                },
                { (it.data as ChatAuthCodeData).code }
            )
        }

    /**
     * Sends the stored FCM token to the user switch endpoint; errors are only logged by
     * switchUser.
     */
    override suspend fun fetchOffers() {
        switchUser(getFcmToken())
    }

    override suspend fun fetchProfile() = runAsync(
        getData = { connectionClient.createDeviceForPasscode() },
        onSuccess = { true }
    )

    /**
     * The OTP response data is cast to SendOTPData; resendOtp below maps its response the same
     * way.
     */
    override suspend fun sendOtp(sendOTPRequestData: SendOTPRequestData) =
        runAsync(
            getData = { connectionClient.requestOTP(sendOTPRequestData) }, onSuccess = { it.data as SendOTPData })

    override suspend fun resendOtp(resendOTPRequestData: ResendOTPRequestData) = runAsync(
        getData = { connectionClient.resendOTP(resendOTPRequestData) }, onSuccess = { it.data as SendOTPData }
    )

    /**
     * The digits asked for go with their 1-based positions, under the challenge's key.
     */
    override suspend fun submitCardRequest(payload: AnswerPasscodeChallengeRequest) =
        runAsync(
            getData = {
                connectionClient.answerPasscodeChallengeStepUp(
                    PasscodeInput(
                        passcodeDetails = payload.passcodeDetails(),
                        passcodeIndexesKey = payload.passcodeKey.orEmpty(),
                        deviceId = connectionClient.deviceId,
                        brand = brandConfig.getBrandName(),
                    )
                )
            },
            onSuccess = { true }
        )

    /**
     * Each map entry becomes one key/value pair; a HashMap has no fixed iteration order, so the
     * order of pairs in the request is not fixed either.
     */
    override suspend fun postFormData(deviceName: String, deviceInfo: HashMap<String, String>) =
        runAsync(
            getData = {
                connectionClient.bindDevice(BindDeviceInfo(
                    description = deviceName,
                    deviceInfo = deviceInfo.map {
                        BindDevicePair(
                            key = it.key,
                            value = it.value
                        )
                    }
                ))
            },
            onSuccess = { it.data as BindDeviceResponseData }
        )

    /**
     * Like submitCardRequest, but signs in with the stored FCM token and adds the four callsign
     * identifiers from callsignParams to the passcode input.
     */
    override suspend fun submitCardRequestWithCallSign(
        payload: AnswerPasscodeChallengeRequest,
        callsignParams: CallsignMapiRequestParameters
    ) = runAsync(
        getData = {
            val input = SignInPasscodeTokenInput(
                passcodeDetails = payload.passcodeDetails(),
                passcodeIndexesKey = payload.passcodeKey.orEmpty(),
                deviceId = connectionClient.deviceId,
                brand = brandConfig.getBrandName(),
                deviceTransactionId = callsignParams.deviceTransactionId,
                bbScoringTransactionId = callsignParams.bbScoringTransactionId,
                sessionId = callsignParams.sessionId,
                journeyId = callsignParams.journeyId
            )
            connectionClient.signInPasscode(getFcmToken(), input)
        },
        onSuccess = { true }
    )

    /**
     * Only the acquisition and BFF REST clients are cleared; connectionClient's session is left as
     * it is.
     */
    override fun clearSessionCache() {
        acquisitionConnectionClient.clearSession()
        bffRestConnectionClient.clearSession()
    }

    /**
     * Signs in with passcode and OTP, sending the FCM token read from the database at call time.
     */
    override suspend fun verifyPasscodeOtp(passcodeOtpInput: PasscodeOtpInput) = runAsync(
        getData = { connectionClient.signInUsingPasscodeAndOtp(getFcmToken(), passcodeOtpInput) },
        onSuccess = { true }
    )

    override fun hasValidSession(): Boolean = connectionClient.hasValidSession()

    /**
     * Calls refreshToken on the connection client and reports true once it succeeds.
     */
    override suspend fun logout() = runAsync(
        getData = { connectionClient.refreshToken() },
        onSuccess = { true }
    )

    /**
     * Biometric sign-in sends the stored FCM token with the session, device transaction, scoring
     * transaction and journey identifiers, in that argument order.
     */
    override suspend fun authenticateWithCallSign(
        callsignParams: CallsignMapiRequestParameters
    ) = runAsync(
        getData = {
            connectionClient.signInBiometric(
                getFcmToken(),
                callsignParams.sessionId,
                callsignParams.deviceTransactionId,
                callsignParams.bbScoringTransactionId,
                callsignParams.journeyId
            )
        },
        onSuccess = { true }
    )

    /**
     * Only the brand is sent. The step-up variant below
     * sends the same payload and uses the same mapper.
     */
    suspend fun updateBiometricFailure() = runAsync(
        getData = {
            connectionClient.updateBiometricFailure(BiometricFailureData(brand = brandConfig.getBrandName()))
        },
        onSuccess = { modelMapper.biometricFailure(it) }
    )

    suspend fun updateBiometricFailureStepUp() = runAsync(
        getData = {
            connectionClient.updateBiometricFailureStepUp(BiometricFailureData(brand = brandConfig.getBrandName()))
        },
        onSuccess = { modelMapper.biometricFailure(it) }
    )

    /**
     * The token is not cached; each caller gets whatever the database holds at that moment.
     */
    private suspend fun getFcmToken() = database.getFcmToken()

    /**
     * zip pairs positions and digits by index and stops at the shorter list; positions 0, 3 and 5
     * with digits 7, 2 and 9 become (1, 7), (4, 2) and (6, 9).
     */
    private fun AnswerPasscodeChallengeRequest.passcodeDetails() =
        visiblePasscodeLetters.zip(passcode) { position, digit -> PasscodeDigit(position + 1, digit) }

}
