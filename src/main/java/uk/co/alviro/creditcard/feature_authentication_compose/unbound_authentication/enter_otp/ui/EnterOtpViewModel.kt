/*
 * Runs the one-time-code sign-in screen and keeps everything it shows in one Compose state object
 * that each action replaces with a changed copy. applySavedState must run first, because it stores
 * the session data, resend flag and code positions that both submitting and resending depend on.
 * Submitting builds a request, signs in, then runs the post-login steps and reports either a
 * Success action or an error. Resending swaps in fresh session data from the server. The remaining
 * methods start navigation, chat, unlock and biometric follow-ups.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_otp.ui

import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.viewmodel.AppState2
import helpers.Bundler
import helpers.ResourcesHelper
import callback.IntentCallback
import kotlinx.coroutines.launch
import otp.EnterOtpAction
import otp.EnterOtpError
import otp.EnterOtpUiState
import otpdetails.OtpDetails
import permission.FeatureToggles
import permission.PermissionsProvider
import permission.RemoteConfig
import resources.StringResource
import auth.otp.PasscodeOtpInput as PasscodeOtpInput2
import support.DeviceBindable
import support.FingerprintCipherManager
import uk.co.alviro.creditcard.core.AccountBlocked
import uk.co.alviro.creditcard.core.AccountLocked
import uk.co.alviro.creditcard.core.AccountPasscodeLocked
import uk.co.alviro.creditcard.core.AccountSuspectedFraud
import uk.co.alviro.creditcard.core.AccountSuspended
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.InvalidRequest
import uk.co.alviro.creditcard.core.repo.WalletCardHandler
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.feature_authentication_compose.usecase.ResendOtpUseCase
import uk.co.alviro.creditcard.feature_authentication_compose.usecase.SignInPasscodeOtpUseCase
import uk.co.alviro.creditcard.feature_authentication_compose.utils.pairKeysWithChars
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.play_integrity.usecase.VerifyIntegrityUseCase
import uk.co.alviro.creditcard.shared_usecases.BiometricPromptAvailabilityUseCase
import uk.co.alviro.creditcard.shared_usecases.ClearAppDataUseCase
import uk.co.alviro.creditcard.shared_usecases.EnablePushNotificationsUseCase
import uk.co.alviro.creditcard.shared_usecases.ResetAppAndEnableTogglesUseCase

class EnterOtpViewModel(
    private val analytics: Analytics,
    private val appState: AppState2,
    private val navigator: AppNavigator,
    private val signInPasscodeOtpUseCase: SignInPasscodeOtpUseCase,
    private val enablePushNotificationsUseCase: EnablePushNotificationsUseCase,
    private val canShowBiometricPromptUseCase: BiometricPromptAvailabilityUseCase,
    private val reSendOTPUseCase: ResendOtpUseCase,
    private val storeBoundTokenWhenBioEnabledUseCase: ResetAppAndEnableTogglesUseCase,
    private val incrementBioCancelCountUseCase: ClearAppDataUseCase,
    private val verifyIntegrityUseCase: VerifyIntegrityUseCase,
    private val resourcesHelper: ResourcesHelper,
    private val googlePayManager: WalletCardHandler,
    private val deviceBinder: DeviceBindable,
    private val permissions: PermissionsProvider,
    private val featureToggles: FeatureToggles,
    private val bundler: Bundler,
    private val remoteConfig: RemoteConfig,
    private val biometricComponent: FingerprintCipherManager,
) : BaseViewModel() {

    /**
     * Every write replaces the whole value through copy, so fields not named in the copy keep
     * their previous value.
     */
    private val _uiState = mutableStateOf(EnterOtpUiState())
    /**
     * Read-only view of the same state for the UI, so only this class can change it.
     */
    val uiStateSnapshot: State<EnterOtpUiState> = _uiState
    /**
     * Set only by applySavedState and used only when building the sign-in request.
     */
    private var otpPositions = emptyArray<Int>()
    private var otpLabel = ""
    private var otpDigits: String? = null

    /**
     * Starts false, so resend reports an error until applySavedState or a successful resend sets
     * it.
     */
    private var canResend: Boolean = false
    /**
     * Needed by both sign-in and resend, and a null value makes either show a server error.
     */
    private var sessionData: String? = null

    /**
     * The steps run in order and stop at the first exception. On success the Success action
     * carries whether to offer biometrics, and loading is left set. Because failures are caught
     * here, submitOtp's catch never sees them.
     */
    private suspend fun onSuccessfulLogin() {
        try {
            appState.onSuccessfulLogin()
            enablePushNotificationsUseCase.execute(false)
            deviceBinder.bindDevice()
            verifyIntegrityUseCase.execute(Unit)
            googlePayManager.requestWalletPermission()
            val biometricsAvailable = canUseBiometrics()
            _uiState.value = _uiState.value.copy(
                action = EnterOtpAction.Success(biometricsAvailable)
            )
        } catch (e: Exception) {
            _uiState.value = _uiState.value.copy(loading = false, error = e.toErrorState())
            // Connection failures keep the typed code so the user can retry it, while every other
            // error clears it.
            if (e !is Connection) {
                clearOtpInput()
            }
        }
    }

    private fun resendOtp() {
        viewModelScope.launch {
            try {
                // Sets loading before the null check, so both branches below must reset it.
                _uiState.value = uiStateSnapshot.value.copy(loading = true)
                getSessionData()?.let {
                    val otpDetails = reSendOTPUseCase.execute(it)
                    setCanResend(otpDetails.canResend)
                    setSessionData(otpDetails.sessionData)
                    // A fresh resend replaces the session data, so the next submission is paired
                    // with the newly sent code.
                    _uiState.value = uiStateSnapshot.value.copy(loading = false, action = EnterOtpAction.IdleAction)
                } ?: run {
                    _uiState.value = uiStateSnapshot.value.copy(loading = false, error = EnterOtpError.ServerError)
                }
            } catch (e: Exception) {
                _uiState.value = uiStateSnapshot.value.copy(loading = false, error = e.toErrorState())
            }
        }
    }

    private fun clearOtpInput() {
        _uiState.value = _uiState.value.copy(otpValue = "")
    }

    /**
     * The limit is strict: 3 attempts with unauthenticated chat enabled returns true, while 2
     * attempts, or chat disabled, returns false.
     */
    private fun isAttemptsExceeded(attempts: Int): Boolean = attempts > 2 && permissions.isUnauthenticatedChatEnabled()

    private fun canUseBiometrics(): Boolean {
        // True only when the device can show the prompt and biometrics are not yet enabled, so
        // users who already have them are not asked again.
        return canShowBiometricPromptUseCase.isBiometricPromptAvailable(Unit) && !featureToggles.isBiometricsEnabled()
    }

    private fun buildSignInRequest(): PasscodeOtpInput2? {
        val code = _uiState.value.otpValue
        // Positions are paired only when both the digits and the label are non-empty, and
        // otherwise an empty list is sent.
        val positions = otpDigits.takeIf { !it.isNullOrEmpty() && otpLabel.isNotEmpty() }
            ?.pairKeysWithChars(otpPositions)
            ?: emptyList()
        // Session data is the only required part, so a blank code or missing positions still
        // produce a request.
        val sessionData = sessionData ?: return null
        return PasscodeOtpInput2(positions, otpLabel, sessionData, code)
    }

    private fun Exception.toErrorState(): EnterOtpError {
        // Only InvalidRequest keeps data from the exception, its remaining attempts, using 0 when
        // absent. Any other exception type becomes ServerError.
        return when (this) {
            is InvalidRequest -> EnterOtpError.InvalidRequest(this.remainingAttempts ?: 0)
            is AccountBlocked -> EnterOtpError.GenericError2
            is AccountSuspectedFraud -> EnterOtpError.NetworkError
            is AccountSuspended -> EnterOtpError.TimeoutError
            is AccountLocked -> EnterOtpError.ExpiredOtpError
            is AccountPasscodeLocked -> EnterOtpError.LockedOutError
            else -> EnterOtpError.ServerError
        }
    }

    /**
     * Only stores the value and button state without validation. The caller decides whether the
     * CTA is enabled.
     */
    fun updateOtp(value: String, ctaEnabled: Boolean) {
        _uiState.value = uiStateSnapshot.value.copy(otpValue = value, ctaEnabled = ctaEnabled)
    }

    fun openChatSupport(context: Context) {
        analytics.trackEvent("LoginPSD2OTP", "UnauthenticatedChatWrongOTPPasscode")
        val extras = bundler.toBundle(
            listOf("extra_chat_engagement_attribute" to resourcesHelper.getString(StringResource.CHAT_ENGAGEMENT_ATTRIBUTE))
        )
        navigator.navigateTo(context, AppNavigator.Destination.MORE_ACTIVITY, extras)
    }

    fun submitOtp() {
        // Ignores taps while a request is running, so one code is never submitted twice at the
        // same time.
        if (uiStateSnapshot.value.loading) {
            return
        }
        analytics.trackEvent("LoginPSD2OTP", "Continue")
        viewModelScope.launch {
            try {
                _uiState.value = uiStateSnapshot.value.copy(loading = true)
                // Without session data no request is built, a server error is shown and the
                // coroutine ends here without calling the sign-in use case.
                val request = buildSignInRequest() ?: run {
                    _uiState.value = uiStateSnapshot.value.copy(loading = false, error = EnterOtpError.ServerError)
                    return@launch
                }
                signInPasscodeOtpUseCase.execute(request)
                onSuccessfulLogin()
            } catch (e: Exception) {
                // Any sign-in failure clears the typed code as well as showing the mapped error.
                _uiState.value = uiStateSnapshot.value.copy(otpValue = "", loading = false, error = e.toErrorState())
            }
        }
    }

    fun onBiometricCancelled(context: Context) {
        // Runs clearAppData before waiting for navigation, so it happens whether or not an
        // Activity gets finished.
        incrementBioCancelCountUseCase.clearAppData(Unit)
        navigateToNextScreenAfterPasscode(context)
    }

    fun onResendClicked() {
        analytics.trackEvent("LoginPSD2OTP", "Resend")
        // The flag comes from the server's OTP details, either the saved ones or the last resend
        // response.
        if (canResend) {
            // Clears the old code before requesting a new one, so a stale entry is not submitted
            // against new session data.
            clearOtpInput()
            resendOtp()
        } else {
            _uiState.value = uiStateSnapshot.value.copy(error = EnterOtpError.UnknownError)
        }
    }

    fun onOtpEntered(message: String?) {
        // Takes the first six-digit code found in the message
        val code = message?.let { Regex("(\\d{6})").find(it)?.value }.orEmpty()
        _uiState.value = uiStateSnapshot.value.copy(otpValue = code)
        submitOtp()
    }

    fun setCanResend(value: Boolean) {
        canResend = value
    }

    fun setSessionData(value: String?) {
        sessionData = value
    }

    fun getSessionData(): String? = sessionData

    fun switchUser() {
        // Launched because switchUser suspends, and it is tied to the view model's lifetime.
        viewModelScope.launch {
            appState.switchUser()
        }
    }

    /**
     * The navigator returns the Intent through the callback rather than starting it, and the
     * Compose launcher starts it so its result returns to the screen that owns the launcher.
     */
    fun openUnlockAccount(activity: Activity, unlockAccountLauncher: ManagedActivityResultLauncher<Intent, *>) {
        val title = resourcesHelper.getString(StringResource.UNLOCK_ACCOUNT_TITLE)
        val unlockBundle = bundler.toBundle(
            listOf(
                "url" to remoteConfig.buildUrl("unlock_account"),
                "title" to title,
                "EXTRA_REQUIRES_AUTH" to false,
                "EXTRA_IS_ORION_APP" to false,
                "EXTRA_SHOULD_LISTEN_CHAT_STATE" to true
            )
        )

        navigator.navigateForResult(
            activity,
            AppNavigator.Destination.UNLOCK_ACCOUNT,
            unlockBundle,
            object : IntentCallback {
                override fun onIntent(intent: Intent) {
                    unlockAccountLauncher.launch(intent)
                }
            }
        )
    }

    /**
     * Suspends until the navigator reports its result, then finishes the screen. A non-Activity
     * context is not finished.
     */
    fun navigateToNextScreenAfterPasscode(context: Context) {
        viewModelScope.launch {
            navigator.awaitResult(context)
            (context as? Activity)?.finish()
        }
    }

    /**
     * Clears only the pending action, such as Success, so it is not handled again. The loading
     * flag is left unchanged.
     */
    fun clearLoading() {
        _uiState.value = uiStateSnapshot.value.copy(action = null)
    }


    fun logError(error: Exception) {
        // The message is built from a string resource with the exception's message filled in,
        // which may be null.
        analytics.logError(error, resourcesHelper.getString(StringResource.ERROR_MESSAGE, error.message))
    }

    fun openContactUs(context: Context) {
        val extras = bundler.toBundle(
            listOf(
                "url" to remoteConfig.buildUrl("contact_us"),
                "title" to resourcesHelper.getString(StringResource.CONTACT_US_TITLE),
                "EXTRA_REQUIRES_AUTH" to false
            )
        )
        navigator.navigateTo(context, AppNavigator.Destination.OPEN_CONTACT_US, extras)
    }

    /**
     * Creates the key before storing state and navigating, so the next screen can rely on it.
     */
    fun onBiometricAccepted(context: Context) {
        biometricComponent.createKey()
        storeBoundTokenWhenBioEnabledUseCase.resetAppAndEnableToggles(Unit)
        navigateToNextScreenAfterPasscode(context)
    }

    fun applySavedState(otpDetails: OtpDetails?) {
        analytics.trackScreen("LoginPSD2OTP")
        // With null details only the screen view is tracked, and the state keeps its defaults.
        otpDetails?.let {
            setCanResend(it.canResend)
            setSessionData(it.sessionData)
            otpPositions = it.otpPositions
            otpLabel = it.otpLabel
            otpDigits = it.otpDigits
            // A leading space is added for the UI, for example "1234" becomes " 1234".
            val phoneLastDigits = " ${it.phoneLastDigits}"
            val showNeedHelp = isAttemptsExceeded(it.attempts)
            _uiState.value = _uiState.value.copy(
                phoneLastDigits = phoneLastDigits,
                showNeedHelp = showNeedHelp,
                biometricsMessage = resourcesHelper.getString(StringResource.OTP_SENT_TO, resourcesHelper.getString(StringResource.PHONE_ENDING)),
            )
        }
    }

    fun dismissDialog() {
        // Clears only the error, so the typed code and any pending action stay as they were.
        _uiState.value = _uiState.value.copy(error = null)
    }

    fun onMoreHelp(context: Context) {
        // Unlike openChatSupport, opens the same destination with no extras.
        analytics.trackEvent("LoginPSD2OTP", "MoreHelp")
        navigator.navigateTo(context, AppNavigator.Destination.MORE_ACTIVITY)
    }

}
