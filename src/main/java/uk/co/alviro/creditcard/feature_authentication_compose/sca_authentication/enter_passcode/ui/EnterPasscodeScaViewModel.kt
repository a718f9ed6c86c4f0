/*
 * Runs a step-up passcode screen where the user either types selected digits of their passcode or
 * signs in with biometrics, and publishes everything through one Compose state. onScreenEntered
 * must run first. It connects the biometric prompt to handleBiometricAuthResult and fetches a
 * challenge, whose digit positions and passcodeKey are kept for the later answer. Both a passcode
 * submission and a successful biometric prompt end in clearSession, which sets a Success action
 * that the screen consumes and then clears with clearTransientState. Failures go through
 * handleError, which either hands locked accounts to AppState or maps the exception to a
 * BoundErrorType that the screen shows.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.sca_authentication.enter_passcode.ui

import auth.AnswerPasscodeChallengeRequest
import analytics.Analytics
import helpers.Bundler
import helpers.ResourcesHelper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import uk.co.alviro.creditcard.model.AppState
import app.passcode.EnterPasscodeScaUiState
import app.passcode.PasscodeAction
import kotlinx.coroutines.launch
import resources.StringResource
import permission.FeatureToggles
import permission.RemoteConfig
import support.FingerprintCipherManager
import uk.co.alviro.creditcard.core.AccountBlocked
import uk.co.alviro.creditcard.core.AccountLocked
import uk.co.alviro.creditcard.core.AccountNotFound
import uk.co.alviro.creditcard.core.AccountPasscodeLocked
import uk.co.alviro.creditcard.core.AccountPasswordLocked
import uk.co.alviro.creditcard.core.AccountSuspended
import uk.co.alviro.creditcard.core.InvalidRequest
import uk.co.alviro.creditcard.core.Unauthorised
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames
import uk.co.alviro.creditcard.feature_authentication_compose.model.BoundErrorType
import uk.co.alviro.creditcard.feature_authentication_compose.usecase.AnswerPasscodeChallengeStepUpUseCase
import uk.co.alviro.creditcard.feature_authentication_compose.usecase.GetPasscodeChallengeStepUpUseCase
import uk.co.alviro.creditcard.feature_authentication_compose.usecase.SignInBiometricUseCase
import uk.co.alviro.creditcard.feature_authentication_compose.utils.AuthResult
import uk.co.alviro.creditcard.feature_authentication_compose.utils.BiometricsAuthenticator
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.navigation.AppNavigator.Destination
import uk.co.alviro.creditcard.shared_usecases.ResetAppAndDisableTogglesUseCase
import android.content.Context

/**
 * Use cases do the network work, AppState owns session changes, and navigation goes through
 * AppNavigator with bundles built by Bundler from remote-config URLs and string resources.
 */
class EnterPasscodeScaViewModel(
    private val getPasscodeChallengeStepUpUseCase: GetPasscodeChallengeStepUpUseCase,
    private val answerPasscodeChallengeStepUpUseCase: AnswerPasscodeChallengeStepUpUseCase,
    private val signInBiometricUseCase: SignInBiometricUseCase,
    private val resetBioStateUseCase: ResetAppAndDisableTogglesUseCase,
    private val appState: AppState,
    private val biometricComponent: FingerprintCipherManager,
    private val featureToggles: FeatureToggles,
    private val remoteConfig: RemoteConfig,
    private val resourcesHelper: ResourcesHelper,
    private val analytics: Analytics,
    private val bundler: Bundler,
    private val navigator: AppNavigator,
) : BaseViewModel() {

    /**
     * Replaced by each loaded challenge and sent back with the answer. Because it is lateinit,
     * reading it before the first challenge has loaded throws, so submission depends on
     * loadPasscodeDigits having succeeded.
     */
    lateinit var passcodeKey: String
    /**
     * Stays null when onScreenEntered gets a null activity. Every use goes through ?., so the
     * biometric calls are then skipped.
     */
    private var biometricsAuthenticator: BiometricsAuthenticator? = null

    /**
     * Kept private so that only this class writes state, while the screen observes the read-only
     * uiState view below.
     */
    private val mutableUiState: MutableState<EnterPasscodeScaUiState> = mutableStateOf(EnterPasscodeScaUiState())
    val uiState: State<EnterPasscodeScaUiState> = mutableUiState

    fun onScreenEntered(activity: FragmentActivity?) {
        analytics.trackScreen(ScreenNames.PASSCODE_SCREEN)
        // The authenticator reports back through handleBiometricAuthResult, which ties prompt
        // outcomes to this class's state.
        activity?.let {
            biometricsAuthenticator = BiometricsAuthenticator(it, biometricComponent, ::handleBiometricAuthResult)
        }
        loadPasscodeDigits()
    }

    /**
     * Clears the typed value, the digit positions, the error and the key before fetching a new
     * challenge, so the next answer pairs new positions with a new key.
     */
    fun resetPasscodeEntry() {
        mutableUiState.value = mutableUiState.value.copy(
            passcodeValue = "",
            enabledFieldsArray = emptyArray(),
            error = null
        )
        passcodeKey = ""
        loadPasscodeDigits()
    }

    fun onShowBiometrics() {
        analytics.trackButton(ScreenNames.PASSCODE_SCREEN, ButtonNames.PASSCODE_SHOW_BIOMETRICS)
        biometricsAuthenticator?.startAuthentication()
    }

    /**
     * The contact page is opened with EXTRA_REQUIRES_AUTH set to false, unlike the unlock and
     * reset pages, which pass only url and title.
     */
    fun openContactUs(context: Context) {
        val bundle = bundler.toBundle(
            listOf(
                "url" to remoteConfig.buildUrl("contact_us"),
                "title" to resourcesHelper.getString(StringResource.contactUsTitle),
                "EXTRA_REQUIRES_AUTH" to false
            )
        )
        navigator.navigateTo(context, Destination.OPEN_CONTACT_US, bundle)
    }

    fun onForgotPasscode(context: Context) {
        analytics.trackButton(ScreenNames.PASSCODE_SCREEN, ButtonNames.FORGOT_PASSCODE)
        openResetPasscode(context)
    }

    fun openUnlockAccount(context: Context) {
        val bundle = bundler.toBundle(
            listOf(
                "url" to remoteConfig.buildUrl("unlock_account"),
                "title" to resourcesHelper.getString(StringResource.unlockAccountTitle)
            )
        )
        navigator.navigateTo(context, Destination.PASSCODE_URL_UNLOCK, bundle)
    }

    /**
     * isCTAEnabled follows isKeyEvent, so a change that does not come from a key event turns the
     * button off. Only an INVALID_REQUEST error is cleared by typing: after that error, typing "4"
     * clears it, a change back to "" keeps it, and other errors stay until clearError is called.
     */
    fun onPasscodeChanged(value: String, isKeyEvent: Boolean) {
        mutableUiState.value = mutableUiState.value.copy(
            passcodeValue = value,
            isCTAEnabled = isKeyEvent
        )
        if (mutableUiState.value.error == BoundErrorType.INVALID_REQUEST && value.isNotEmpty()) {
            clearError()
        }
    }

    fun onPasscodeSubmitted() {
        // Ignores submits while a load or submit is running. The flag is set inside the coroutine,
        // so it guards only once that coroutine has started.
        if (mutableUiState.value.isLoading) return

        viewModelScope.launch {
            mutableUiState.value = mutableUiState.value.copy(isLoading = true)

            // Each character becomes one Int. A single non-digit, as in "1a", makes the whole
            // array empty rather than partial, and that empty answer is still sent.
            val passcodeDigits = try {
                mutableUiState.value.passcodeValue.map { it.toString().toInt() }.toTypedArray()
            } catch (e: Exception) {
                arrayOf<Int>()
            }

            // The positions, digits and key must all come from the same loaded challenge.
            // loadPasscodeDigits replaces enabledFieldsArray and passcodeKey together.
            val request = AnswerPasscodeChallengeRequest(
                visiblePasscodeLetters = mutableUiState.value.enabledFieldsArray.toList(),
                passcode = passcodeDigits,
                passcodeKey = passcodeKey
            )

            // A false result is routed to handleError with a plain Exception, which maps to
            // GENERIC_ERROR. Only a thrown exception logs Passcode_Unsuccessful before it is
            // mapped.
            try {
                if (answerPasscodeChallengeStepUpUseCase.execute(request)) {
                    analytics.trackEvent("Passcode_Successful")
                    clearSession()
                } else {
                    handleError(Exception("Step up failed"))
                }
            } catch (e: Exception) {
                analytics.trackEvent("Passcode_Unsuccessful")
                handleError(e)
            }
        }
    }

    /**
     * Shares the isLoading guard with onPasscodeSubmitted, so a biometric sign-in and a passcode
     * submit cannot run at the same time once the flag is set.
     */
    fun signInWithBiometrics() {
        if (mutableUiState.value.isLoading) return
        viewModelScope.launch {
            try {
                mutableUiState.value = mutableUiState.value.copy(isLoading = true)
                signInBiometricUseCase.execute(Unit)
                clearSession()
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }

    /**
     * Each call marks the state as loading and fetches a new challenge. On success it replaces the
     * length, the positions and the key together.
     */
    private fun loadPasscodeDigits() {
        viewModelScope.launch {
            mutableUiState.value = mutableUiState.value.copy(isLoading = true)

            try {
                val response = getPasscodeChallengeStepUpUseCase.execute(Unit)
                // Both the feature toggle and device support must allow biometrics. The value is
                // cleared below if the biometric key was invalidated.
                var biometricsEnabled = featureToggles.isBiometricsEnabled() && biometricComponent.canUseFingerprint()
                // Set when the stored biometric key has been invalidated. In that case the screen
                // shows BIOMETRICS_CHANGED instead of the prompt.
                var isLocked = false

                if (biometricsEnabled) {
                    // An invalidated key triggers resetAppAndDisableToggles and hides biometrics,
                    // so the prompt is never started with that key.
                    if (biometricComponent.isKeyInvalidated()) {
                        resetBioStateUseCase.resetAppAndDisableToggles(Unit)
                        isLocked = true
                        biometricsEnabled = false
                    }
                }

                mutableUiState.value = mutableUiState.value.copy(
                    passcodeLength = response.passcodeLength,
                    enabledFieldsArray = response.passcodeDigits.toTypedArray(),
                    isLoading = false,
                    biometricsEnabled = biometricsEnabled,
                    error = if (isLocked) BoundErrorType.BIOMETRICS_CHANGED else null
                )
                // Taken from the same response as enabledFieldsArray, so the key always matches
                // the positions that are shown.
                passcodeKey = response.passcodeKey

                // The prompt opens by itself only when biometrics are still enabled after the
                // invalidation check. onShowBiometrics lets the user open it again later.
                if (biometricsEnabled) {
                    biometricsAuthenticator?.startAuthentication()
                }
            } catch (e: Exception) {
                // An Unauthorised response switches the user instead of showing an error. Any
                // other failure shows GENERIC_ERROR and clears the typed passcode.
                if (e is Unauthorised) {
                    switchUser()
                } else {
                    mutableUiState.value = mutableUiState.value.copy(
                        isLoading = false,
                        error = BoundErrorType.GENERIC_ERROR,
                        passcodeValue = ""
                    )
                }
            }
        }
    }

    /**
     * A Failed attempt is only tracked, and a Cancelled prompt changes nothing. Only Error and
     * Success change state.
     */
    private fun handleBiometricAuthResult(result: AuthResult) {
        when (result) {
            is AuthResult.Failed -> trackBiometricsSubmit()
            is AuthResult.Error -> handleBiometricError(result)
            is AuthResult.Success -> onBiometricsSuccess()
            is AuthResult.Cancelled -> { /* No op */ }
        }
    }

    /**
     * The session is cleared before Success is emitted, so the screen reacts only after AppState
     * has been updated.
     */
    private fun clearSession() {
        appState.clearSession()
        mutableUiState.value = mutableUiState.value.copy(action = PasscodeAction.Success)
    }

    /**
     * Launched as its own coroutine so the synchronous catch block in loadPasscodeDigits can start
     * it.
     */
    private fun switchUser() {
        viewModelScope.launch {
            appState.switchUser()
        }
    }

    /**
     * Always turns off loading and clears the typed passcode first. Passcode, password and account
     * locks go to onAccountLockedOnStepUp without setting an on-screen error. Other exceptions map
     * to an error: AccountSuspended gives ACCOUNT_SUSPENDED, and Exception("Step up failed") gives
     * GENERIC_ERROR.
     */
    private suspend fun handleError(e: Exception) {
        mutableUiState.value = mutableUiState.value.copy(
            isLoading = false,
            passcodeValue = ""
        )

        when (e) {
            is AccountPasscodeLocked, is AccountPasswordLocked, is AccountLocked -> {
                appState.onAccountLockedOnStepUp()
            }
            else -> {
                val errorType = when (e) {
                    is InvalidRequest -> BoundErrorType.INVALID_REQUEST
                    is AccountBlocked -> BoundErrorType.ACCOUNT_BLOCKED
                    is AccountNotFound -> BoundErrorType.ACCOUNT_NOT_FOUND
                    is AccountSuspended -> BoundErrorType.ACCOUNT_SUSPENDED
                    else -> BoundErrorType.GENERIC_ERROR
                }
                mutableUiState.value = mutableUiState.value.copy(error = errorType)
            }
        }
    }

    /**
     * Reached from onForgotPasscode and opens the reset page under the PASSCODE_LOCKED
     * destination.
     */
    private fun openResetPasscode(context: Context) {
        val bundle = bundler.toBundle(
            listOf(
                "url" to remoteConfig.buildUrl("reset_passcode"),
                "title" to resourcesHelper.getString(StringResource.resetPasscodeTitle)
            )
        )
        navigator.navigateTo(context, Destination.PASSCODE_LOCKED, bundle)
    }

    /**
     * The screen calls this after acting on a one-shot action such as Success, so the same action
     * is not handled a second time.
     */
    fun clearTransientState() {
        mutableUiState.value = mutableUiState.value.copy(action = null)
    }

    fun clearError() {
        mutableUiState.value = mutableUiState.value.copy(error = null)
    }

    fun trackBiometricsSubmit() {
        analytics.trackButton(ScreenNames.PASSCODE_SCREEN, ButtonNames.PASSCODE_SUBMIT_BIOMETRICS)
    }

    /**
     * Cancels the prompt before starting the sign-in, which then runs under the same isLoading
     * guard as a passcode submit.
     */
    fun onBiometricsSuccess() {
        analytics.trackEvent("Biometrics_Successful")
        analytics.trackButton(ScreenNames.PASSCODE_SCREEN, ButtonNames.PASSCODE_SUBMIT_BIOMETRICS)
        biometricsAuthenticator?.cancelAuthentication()
        signInWithBiometrics()
    }

    fun handleBiometricError(result: AuthResult.Error) {
        analytics.trackEvent("Biometrics_Unsuccessful")
        // Error codes reported by the biometric prompt
        when (result.code) {
            7 -> {
                mutableUiState.value = mutableUiState.value.copy(error = BoundErrorType.BIOMETRICS_LOCKOUT_TEMPORARY)
            }
            9 -> {
                mutableUiState.value = mutableUiState.value.copy(biometricsEnabled = false)
            }
        }
    }
}
