package uk.co.alviro.creditcard.core.repo

import analytics.Analytics
import clients.GraphQLClientProvider
import dispatch.Dispatchers
import events.EventLogger
import kotlinx.coroutines.T_2
import kotlinx.coroutines.withContext
import logging.Logger2
import app.mapper.ApiResponseMapper
import model.AnswerPasscodeChallengeRequest
import model.BrandConfig
import model.ChatAuthPayload
import permission.PermissionsProvider
import queries.ChatAuthCodeQuery
import support.ApiErrorMapper
import uk.co.alviro.android.ConnectionClient2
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
import uk.co.alviro.creditcard.core.utils.callsign.CallSignRequestParameters
import uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionConnectionClient2

class AuthRepositoryImp(
    private val connectionClient: ConnectionClient2,
    private val acquisitionConnectionClient: AcquisitionConnectionClient2,
    private val bffRestConnectionClient: BffRestApi,
    private val modelMapper: ApiResponseMapper,
    private val database: AppDatabase,
    exceptionManager: ApiErrorMapper,
    newDayAnalytics: Analytics,
    eventLogger: EventLogger,
    private val logger: Logger2,
    dispatchers: Dispatchers,
    private val userPermissions: PermissionsProvider,
    private val graphQLClientProvider: GraphQLClientProvider,
    private val brandConfig: BrandConfig
) : Repository(exceptionManager, newDayAnalytics, eventLogger, logger, dispatchers), AuthRepository {
    /**
     * Maps through passcodeDigits, the same mapper as getPasscodeDigits, so both return the same
     * model type.
     */
    override suspend fun getPasscodeChallengeStepUp() = executeRequest(
        request = { connectionClient.getPasscodeChallengeStepUp() },
        mapper = { modelMapper.passcodeDigits(it) }
    )

    override suspend fun getPasscodeDigits() = executeRequest(
        request = { connectionClient.getPasscodeDigits() },
        mapper = { modelMapper.passcodeDigits(it) }
    )

    /**
     * The FCM token is read before clearUserData runs, so switchUser receives the value held
     * before local data was cleared. A server failure in switchUser is only logged, so logout
     * still finishes locally.
     */
    suspend fun logOutOrion() {
        val fcmToken = database.getFcmToken()
        database.clearUserData()

        withContext(T_2.b()) {
            switchUser(fcmToken)
        }
    }

    /**
     * Exceptions are logged and swallowed. Callers cannot tell whether the server call succeeded.
     */
    suspend fun switchUser(fcmToken: String) {
        try {
            connectionClient.switchUser(fcmToken)
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    override suspend fun deviceBindingValidate() = executeRequest(
        request = { connectionClient.deviceBindingValidate() },
        mapper = { deviceBindingValidateMapper(it) }
    )

    override suspend fun validateUsernameForLogin(username: String) = executeRequest(
        request = { connectionClient.validateUsernameForLogin(username) },
        mapper = { modelMapper.verifyUsername(it, brandConfig) }
    )

    override suspend fun createDeviceForBiometric() = executeRequest(
        request = { connectionClient.createDeviceForBiometric() },
        mapper = { createDeviceForBiometricMapper(it) }
    )

    override fun isOnline(): Boolean = connectionClient.isOnline()

    override suspend fun setRewardsOptIn(rewardsOptIn: Boolean) = connectionClient.setRewardsOptIn(rewardsOptIn)

    // GraphQL is used only when both permissions allow it; otherwise the REST endpoint is called.
    override suspend fun getChatAuthCode(chatAuthPayload: ChatAuthPayload): String =
        if (userPermissions.isGraphQLEnabled()) {
            if (userPermissions.isGraphQLChatEnabled()) {
                // Returns an empty string rather than throwing when the response has any errors or
                // any field on the path to the code is null.
                graphQLClientProvider.client().query(ChatAuthCodeQuery())
                    .takeIf { it.errors().isEmpty() }?.data()?.chatAuthCode()?.code()
                    .orEmpty()
            } else {
                // REST path taken when GraphQL is on but GraphQL chat is off. It matches the
                // fallback below, with chatAuthCodeSetup passed ahead of the request.
                executeRequest(
                    { chatAuthCodeSetup() },
                    {
                        connectionClient.getChatAuthCode(
                            ChatAuthCodeRequest(chatAuthPayload.clientId(), chatAuthPayload.codeVerifier())
                        )
                    },
                    { chatAuthCodeMapper(it) }
                ) as String
            }
        } else {
            executeRequest(
                { chatAuthCodeSetup() },
                {
                    connectionClient.getChatAuthCode(
                        ChatAuthCodeRequest(chatAuthPayload.clientId(), chatAuthPayload.codeVerifier())
                    )
                },
                { chatAuthCodeMapper(it) }
            ) as String
        }

    override suspend fun resetData() {
        // Unlike logOutOrion, local user data is kept. Only the server-side switch runs, with the
        // stored FCM token.
        switchUser(getFcmToken())
    }

    override suspend fun createDeviceForPasscode() = executeRequest(
        request = { connectionClient.createDeviceForPasscode() },
        mapper = { createDeviceForPasscodeMapper(it) }
    )

    override suspend fun requestOTP(sendOTPRequestData: SendOTPRequestData) =
        executeRequest(
            request = { connectionClient.requestOTP(sendOTPRequestData) }, mapper = { sendOtpMapper(it) })

    override suspend fun resendOTP(resendOTPRequestData: ResendOTPRequestData) = executeRequest(
        request = { connectionClient.resendOTP(resendOTPRequestData) }, mapper = { resendOtpMapper(it) }
    )

    /**
     * Password and mobile are read from userDetails inside the request lambda, so they reflect the
     * values at the time the request runs, not when this method is called.
     */
    override suspend fun answerPasscodeChallengeStepUp(payload: AnswerPasscodeChallengeRequest) =
        executeRequest(
            request = {
                connectionClient.answerPasscodeChallengeStepUp(
                    PasscodeInput(
                        cardNumber = payload.cardNumber(),
                        passcode = payload.passcode(),
                        password = connectionClient.userDetails().password(),
                        mobile = connectionClient.userDetails().mobile(),
                    )
                )
            },
            mapper = { answerPasscodeChallengeStepUpMapper(it) }
        )

    /**
     * Each map entry becomes one BindDevicePair. HashMap iteration order is unspecified, so pair
     * order is too. An empty map sends an empty list.
     */
    override suspend fun bindDevice(deviceName: String, deviceInfo: HashMap<String, String>) =
        executeRequest(
            request = {
                connectionClient.bindDevice(BindDeviceInfo(
                    deviceName = deviceName,
                    bindRequestData = deviceInfo.map {
                        BindDevicePair(
                            identifierId = it.key,
                            value = it.value
                        )
                    }
                ))
            },
            mapper = { bindDeviceMapper(it) }
        )

    /**
     * The FCM token is read from the database on every attempt, inside the request, rather than
     * cached in this class.
     */
    override suspend fun signInPasscode(
        payload: AnswerPasscodeChallengeRequest,
        callsignParams: CallSignRequestParameters
    ) = executeRequest(
        request = {
            val input = SignInPasscodeTokenInput(
                cardNumber = payload.cardNumber(),
                passcode = payload.passcode(),
                password = connectionClient.userDetails().password(),
                mobile = connectionClient.userDetails().mobile(),
                sessionId = callsignParams.sessionId(),
                verificationText = callsignParams.verificationText(),
                image = callsignParams.image(),
                token = callsignParams.token()
            )
            connectionClient.signInPasscode(getFcmToken(), input)
        },
        mapper = { signInPasscodeMapper(it) }
    )

    /**
     * Only the acquisition and BFF REST sessions are cleared here. The session held by
     * connectionClient is left as is.
     */
    override fun clearSessionCache() {
        acquisitionConnectionClient.clearSession()
        bffRestConnectionClient.clearSession()
    }

    override suspend fun signInUsingPasscodeAndOtp(passcodeOtpInput: PasscodeOtpInput) = executeRequest(
        request = { connectionClient.signInUsingPasscodeAndOtp(getFcmToken(), passcodeOtpInput) },
        mapper = { signInUsingPasscodeAndOtpMapper(it) }
    )

    override fun hasValidSession(): Boolean = connectionClient.hasValidSession()

    override suspend fun refreshToken() = executeRequest(
        request = { connectionClient.refreshToken() },
        mapper = { refreshTokenMapper(it) }
    )

    override suspend fun signInBiometric(
        callsignParams: CallSignRequestParameters
    ) = executeRequest(
        request = {
            connectionClient.signInBiometric(
                getFcmToken(),
                callsignParams.sessionId(),
                callsignParams.verificationText(),
                callsignParams.image(),
                callsignParams.token()
            )
        },
        mapper = { signInBiometricMapper(it) }
    )

    /**
     * Only the mobile number from the current user details is sent. The step-up variant below
     * sends the same payload and uses the same mapper.
     */
    override suspend fun updateBiometricFailure() = executeRequest(
        request = {
            connectionClient.updateBiometricFailure(
                BiometricFailureData(mobile = connectionClient.userDetails().mobile())
            )
        },
        mapper = { modelMapper.biometricFailure(it) }
    )

    override suspend fun updateBiometricFailureStepUp() = executeRequest(
        request = {
            connectionClient.updateBiometricFailureStepUp(
                BiometricFailureData(mobile = connectionClient.userDetails().mobile())
            )
        },
        mapper = { modelMapper.biometricFailure(it) }
    )

    /**
     * Reads the stored token fresh on each call. No value is kept in memory here.
     */
    private suspend fun getFcmToken() = database.getFcmToken()

}
