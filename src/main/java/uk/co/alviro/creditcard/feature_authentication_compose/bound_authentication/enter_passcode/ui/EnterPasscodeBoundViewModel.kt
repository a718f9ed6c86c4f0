/*
 * Drives the bound-device passcode screen. On entry it fetches which passcode digits to ask for,
 * may verify a call sign, and then publishes the digits, biometrics availability and any error
 * through one Compose state object. Passcode and biometric sign-in both run in viewModelScope. On
 * success they bind the device and emit a biometric-prompt event; on failure they map the
 * exception to a BoundErrorType and clear the typed passcode. Each step replaces the state with a
 * copy, so only the named fields change. onScreenEntered must run before a passcode is submitted,
 * because it creates the biometric authenticator and starts the fetch that sets passcodeKey.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.bound_authentication.enter_passcode.ui

import analytics.Analytics
import android.app.Activity
import android.content.Context
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.viewmodel.AppState2
import auth.AnswerPasscodeChallengeRequest
import helpers.Bundler
import helpers.ResourcesHelper
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import permission.FeatureToggles
import permission.RemoteConfig
import resources.StringResource
import support.DeviceBindable
import support.FingerprintCipherManager
import uk.co.alviro.creditcard.core.AccountBlocked
import uk.co.alviro.creditcard.core.AccountLocked
import uk.co.alviro.creditcard.core.AccountNotFound
import uk.co.alviro.creditcard.core.AccountPasscodeLocked
import uk.co.alviro.creditcard.core.AccountPasswordLocked
import uk.co.alviro.creditcard.core.AccountSuspectedFraud
import uk.co.alviro.creditcard.core.AccountSuspended
import uk.co.alviro.creditcard.core.InvalidRequest
import uk.co.alviro.creditcard.core.Unauthorised
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.LogType
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames
import uk.co.alviro.creditcard.core.utils.callsign.CallSignManager
import uk.co.alviro.creditcard.feature_authentication_compose.model.BoundErrorType
import uk.co.alviro.creditcard.feature_authentication_compose.usecase.GetPasscodeDigitsUseCase
import uk.co.alviro.creditcard.feature_authentication_compose.usecase.SignInBiometricUseCase
import uk.co.alviro.creditcard.feature_authentication_compose.usecase.SignInPasscodeUseCase
import uk.co.alviro.creditcard.feature_authentication_compose.utils.AuthResult
import uk.co.alviro.creditcard.feature_authentication_compose.utils.BiometricsAuthenticator
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.shared_usecases.BiometricPromptAvailabilityUseCase
import uk.co.alviro.creditcard.shared_usecases.ClearAppDataUseCase
import uk.co.alviro.creditcard.shared_usecases.EnablePushNotificationsUseCase
import uk.co.alviro.creditcard.shared_usecases.ResetAppAndDisableTogglesUseCase
import uk.co.alviro.creditcard.shared_usecases.ResetAppAndEnableTogglesUseCase
import viewstate.AuthenticationUiState
import viewstate.PasscodeViewState
import viewstate.ViewStateUpdate

/**
 * Each dependency is injected, and the view model keeps no reference to a Context or Activity
 * beyond a single call, apart from the activity held inside the biometrics authenticator.
 */
internal class EnterPasscodeBoundViewModel(
    private val getDigitsUseCase: GetPasscodeDigitsUseCase,
    private val signInPasscodeUseCase: SignInPasscodeUseCase,
    private val signInBiometricUseCase: SignInBiometricUseCase,
    private val incrementBioCancelCountUseCase: ClearAppDataUseCase,
    private val resetBioStateUseCase: ResetAppAndDisableTogglesUseCase,
    private val appState: AppState2,
    private val featureToggles: FeatureToggles,
    private val deviceBinder: DeviceBindable,
    private val analytics: Analytics,
    private val storeBoundTokenWhenBioEnabledUseCase: ResetAppAndEnableTogglesUseCase,
    private val enablePushNotificationsUseCase: EnablePushNotificationsUseCase,
    private val canShowBiometricPromptUseCase: BiometricPromptAvailabilityUseCase,
    private val remoteConfig: RemoteConfig,
    private val navigator: AppNavigator,
    private val resourcesHelper: ResourcesHelper,
    private val bundler: Bundler,
    private val biometricComponent: FingerprintCipherManager,
    private val callSignManager: CallSignManager,
) : BaseViewModel() {

    // Store the passcode key from the initial request
    lateinit var passcodeKey: String

    // Internal biometrics authenticator for prompt lifecycle management
    private var biometricsAuthenticator: BiometricsAuthenticator? = null

    // Flag to track call sign preparation status
    var callSignPrepared: Boolean = false

    /**
     * Holds the focus flag last reported by onPasscodeChanged, so that readyToLogin can work out
     * showHint the same way when the digits arrive later.
     */
    private var passcodeFocused = false

    // View state management using Compose State
    val mutableViewState: MutableState<PasscodeViewState> = mutableStateOf(PasscodeViewState())
    /**
     * Read-only view of the same state object, so anything the UI reads here reflects every copy
     * written to mutableViewState.
     */
    val viewState: State<PasscodeViewState> = mutableViewState

    /**
     * Routes prompt results reported by the authenticator's callback. A failed attempt is only
     * tracked as a submission, and a cancel leaves the state unchanged.
     */
    private fun handleBiometricAuthResult(result: AuthResult) {
        when (result) {
            is AuthResult.Error -> handleBiometricError(result)
            is AuthResult.Cancelled -> { /* No action required - user cancelled */ }
            is AuthResult.Failed -> trackBiometricsSubmitted()
            is AuthResult.Success -> handleBiometricSuccess()
        }
    }

    /**
     * Opens the passcode-locked screen with the remote-config URL for "reset_passcode" and a
     * localized title. Both forgot-passcode handlers share this.
     */
    private fun navigateToPasscodeLocked(context: Context) {
        val bundle = bundler.toBundle(
            listOf(
                "url" to remoteConfig.buildUrl("reset_passcode"),
                "title" to resourcesHelper.getString(StringResource.resetPasscodeTitle),
            ),
        )
        navigator.navigateTo(context, AppNavigator.Destination.PASSCODE_LOCKED, bundle)
    }

    /**
     * Clears the typed passcode and the loading flag so the user can try again, and stores the
     * mapped error type. For example, AccountPasscodeLocked becomes ACCOUNT_PASSCODE_LOCKED.
     */
    private fun handleSignInError(e: Exception) {
        mutableViewState.value = mutableViewState.value.copy(
            isLoading = false,
            passcode = "",
            errorType = toBoundErrorType(e),
        )
        // After a passcode or password lock, the biometrics toggle is switched off and the
        // biometrics button is hidden, so the user can't keep trying fingerprint sign-in.
        if (e is AccountPasscodeLocked || e is AccountPasswordLocked) {
            featureToggles.setBiometrics(false)
            mutableViewState.value = mutableViewState.value.copy(
                showBiometrics = false,
            )
        }
    }

    /**
     * Runs only after a sign-in has succeeded. If marking the login or enabling push throws, the
     * failure goes through the same error path as a rejected sign-in.
     */
    private suspend fun onSignInSuccess() {
        try {
            appState.onSuccessfulLogin()
            enablePushNotificationsUseCase.execute(false)
            // The event carries whether to offer biometrics setup, and resetState later sets event
            // back to null.
            mutableViewState.value = mutableViewState.value.copy(
                event = ViewStateUpdate.BiometricPrompt(shouldShowBiometricPrompt()),
            )
        } catch (e: Exception) {
            handleSignInError(e)
        }
    }

    /**
     * Reads the call sign from the digits response and passes it to the call sign manager. Both
     * the result callback and the catch mark callSignPrepared and go on to readyToLogin, so the
     * screen leaves loading whether verification works or not.
     */
    private suspend fun prepareCallSign(passcodeResponse: Deferred<AuthenticationUiState>) {
        // Prepare the call sign, then continue to login whatever the outcome
        analytics.logEvent("BBCallSignSDK_Called")
        try {
            val callSign = passcodeResponse.await().callSign
            callSignManager.verifyCallSign(callSign) { result ->
                analytics.logEvent(if (result) "BBCallSignSDK_Success" else "BBCallSignSDK_Error")
                analytics.log(LogType.INFO, "prepareForBound: $result", "EnterPasscodeBoundViewModel")
                callSignPrepared = true
                // The callback is not suspending, so readyToLogin is launched in viewModelScope
                // from inside it.
                viewModelScope.launch { readyToLogin(passcodeResponse) }
            }
        } catch (e: Exception) {
            callSignPrepared = true
            readyToLogin(passcodeResponse)
        }
    }

    /**
     * Finishes loading the screen. If biometrics are usable but the stored key has been
     * invalidated, the biometric state is reset first and BIOMETRICS_CHANGED is shown.
     */
    private suspend fun readyToLogin(passcodeResponse: Deferred<AuthenticationUiState>) {

        var biometricsChanged = false
        if (canUseBiometrics() && biometricComponent.isKeyInvalidated()) {
            biometricsChanged = true
            resetBioStateUseCase.resetAppAndDisableToggles(Unit)
        }
        val response = passcodeResponse.await()
        // Kept for the next passcode request, which must echo the key issued with these digits.
        passcodeKey = response.passcodeKey

        // showBiometrics calls canUseBiometrics again after any reset above, so it reflects the
        // toggles as they stand after that reset.
        mutableViewState.value = mutableViewState.value.copy(
            isLoading = false,
            passcodeLength = response.digitsCount,
            passcodeDigits = response.digits.toTypedArray(),
            showBiometrics = canUseBiometrics(),
            errorType = if (biometricsChanged) BoundErrorType.BIOMETRICS_CHANGED else null,
            showHint = passcodeFocused && isCallSignPending(),
        )
    }

    /**
     * Both conditions must hold: the biometrics toggle is on and the device can use a fingerprint.
     */
    private fun canUseBiometrics() = featureToggles.isBiometricsEnabled() && biometricComponent.canUseFingerprint()

    /**
     * True only when the prompt is available and biometrics are not yet enabled, so a user who
     * already has biometrics on is not asked again.
     */
    private fun shouldShowBiometricPrompt() = canShowBiometricPromptUseCase.isBiometricPromptAvailable(Unit) && !featureToggles.isBiometricsEnabled()

    // Public API for Compose UI
    fun isCallSignPending() = callSignPrepared || !callSignManager.isEnabled()

    /**
     * Runs on the main dispatcher and waits for the navigator's result. It then finishes the
     * context only if that context is an Activity; for any other Context it returns without
     * finishing.
     */
    fun navigateToNextScreen(context: Context) {
        viewModelScope.launch(Dispatchers.Main) {
            navigator
                .awaitResult(context)
                .also {
                    if (context !is Activity) return@launch
                    context.finish()
                }
        }
    }

    fun resetState() {
        mutableViewState.value = mutableViewState.value.copy(
            event = null,
        )
    }

    /**
     * Every error code logs the event, but only the two lockout codes change the state. A
     * temporary lockout shows an error and keeps the button, while a permanent lockout hides the
     * button without setting an error.
     */
    fun handleBiometricError(result: AuthResult.Error) {
        // Biometrics Unsuccessful event is logged on any biometric error
        analytics.logEvent("Biometrics_Unsuccessful")
        when (result.code) {
            BiometricPrompt.ERROR_LOCKOUT -> {
                mutableViewState.value = mutableViewState.value.copy(
                    errorType = BoundErrorType.BIOMETRICS_LOCKOUT_TEMPORARY,
                )
            }
            BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                // Hide biometrics after a permanent lockout
                mutableViewState.value = mutableViewState.value.copy(
                    showBiometrics = false,
                )
            }
        }
    }

    fun trackBiometricsSubmitted() {
        // Track - even if unsuccessful, biometrics are attempted
        analytics.trackButtonClick(
            ScreenNames.PASSCODE_SCREEN,
            ButtonNames.PASSCODE_SUBMIT_BIOMETRICS,
        )
    }

    /**
     * Dismisses the prompt before signing in, so it doesn't stay on screen while the request runs.
     */
    fun handleBiometricSuccess() {
        analytics.logEvent("Biometrics_Successful")
        // Track button click event
        analytics.trackButtonClick(
            ScreenNames.PASSCODE_SCREEN,
            ButtonNames.PASSCODE_SUBMIT_BIOMETRICS,
        )

        // Cancel biometric prompt
        biometricsAuthenticator?.cancelAuthentication()

        // Proceed with biometric sign-in
        signInWithBiometrics()
    }

    /**
     * Opens contact us with EXTRA_REQUIRES_AUTH set to false, since the user is not yet signed in
     * on this screen.
     */
    fun openContactUs(context: Context) {
        val bundle = bundler.toBundle(
            listOf(
                "url" to remoteConfig.buildUrl("contact_us"),
                "title" to resourcesHelper.getString(StringResource.contactUsTitle),
                "EXTRA_REQUIRES_AUTH" to false,
            ),
        )

        navigator.navigateTo(context, AppNavigator.Destination.OPEN_CONTACT_US, bundle)
    }

    /**
     * Runs the enable-toggles use case before navigating away.
     */
    fun onStoreTokenAndContinue(context: Context) {
        storeBoundTokenWhenBioEnabledUseCase.resetAppAndEnableToggles(Unit)
        navigateToNextScreen(context)
    }

    fun clearErrorState() {
        mutableViewState.value = mutableViewState.value.copy(
            errorType = null,
        )
    }

    fun onForgotPasscodeClicked(context: Context) {
        // Track button click event
        analytics.trackButtonClick(
            ScreenNames.PASSCODE_SCREEN,
            ButtonNames.FORGOT_PASSCODE,
        )
        navigateToPasscodeLocked(context)
    }

    fun onPasscodeHelpClicked(context: Context) {
        // Track button click event
        analytics.trackButtonClick(
            ScreenNames.PASSCODE_SCREEN,
            ButtonNames.PASSCODE_HELP,
        )
        navigator.navigateTo(context, AppNavigator.Destination.MORE_ACTIVITY)
    }

    /**
     * Records the focus flag and shows the hint only while the field is focused and
     * isCallSignPending is true.
     */
    fun onPasscodeChanged(value: String, focused: Boolean) {
        this.passcodeFocused = focused
        mutableViewState.value = mutableViewState.value.copy(
            passcode = value,
            showHint = focused && isCallSignPending(),
        )
        // Clear an invalid request error once the user types
        if (mutableViewState.value.errorType == BoundErrorType.INVALID_REQUEST && value.isNotEmpty()) {
            // Only INVALID_REQUEST is cleared by typing, and only on non-empty input. For example,
            // typing "4" clears it, but deleting back to "" keeps it; other error types stay until
            // cleared elsewhere.
            clearErrorState()
        }
    }

    /**
     * Ignores taps while a request is in flight or when the digits array is empty. If
     * passcodeDigits is null, the null check yields null, which is not true, so submission still
     * goes ahead.
     */
    fun onPasscodeSubmitted() {
        // Prevent multiple submissions if already loading
        if (mutableViewState.value.isLoading || mutableViewState.value.passcodeDigits?.isEmpty() == true) return

        viewModelScope.launch {
            // Set loading state
            mutableViewState.value = mutableViewState.value.copy(
                isLoading = true,
            )

            // Build the request for domain layer
            val request = AnswerPasscodeChallengeRequest(
                visiblePasscodeLetters = mutableViewState.value.passcodeDigits?.toList() ?: emptyList(),
                passcode = try {
                    // Each character is parsed as one digit, so "123" becomes [1, 2, 3]. Any
                    // non-digit, as in "12a", throws and the whole passcode is sent as an empty
                    // array.
                    mutableViewState.value.passcode?.map { it.toString().toInt() }?.toTypedArray() ?: emptyArray()
                } catch (_: Exception) {
                    emptyArray()
                },
                passcodeKey = passcodeKey,
            )

            try {
                // Call use case
                val isSuccess = signInPasscodeUseCase.execute(request)
                // A false result is turned into a plain Exception, which toBoundErrorType maps to
                // GENERIC_ERROR.
                if (!isSuccess) {
                    handleSignInError(Exception("Sign in failed"))
                    return@launch
                }
                // Success - handle navigation through view state
                analytics.logEvent("Passcode_Successful")

                // The device is bound only after the passcode has been accepted, and before the
                // bound token is stored or onSignInSuccess runs.
                deviceBinder.bindDevice()

                if (featureToggles.isBiometricsEnabled()) {
                    storeBoundTokenWhenBioEnabledUseCase.resetAppAndEnableToggles(Unit)
                }
                onSignInSuccess()
            } catch (e: Exception) {
                analytics.logEvent("Passcode_Unsuccessful")

                // Error - handle through view state
                handleSignInError(e)
            }
        }
    }

    /**
     * Runs the clear-app-data use case and then leaves the screen through the same navigation as
     * the other exits.
     */
    fun onBiometricCancelled(context: Context) {
        incrementBioCancelCountUseCase.clearAppData(Unit)
        navigateToNextScreen(context)
    }

    fun onForgotPasscodeTapped(context: Context) {
        analytics.trackButtonClick(
            ScreenNames.PASSCODE_SCREEN,
            ButtonNames.FORGOT_PASSCODE,
        )
        // Tracks the same button name as onForgotPasscodeClicked and opens the same screen.
        navigateToPasscodeLocked(context)
    }

    /**
     * Retrying runs the whole fetch again. The call sign step is skipped if it has already been
     * marked prepared.
     */
    fun onRetryClicked() {
        fetchPasscodeDigits()
    }

    fun onScreenEntered(activity: FragmentActivity?) {
        // Track screen view
        analytics.trackScreen(ScreenNames.PASSCODE_SCREEN)

        // Set up internal biometrics authenticator
        if (activity != null) {
            // Without an activity no authenticator is created, and the later startAuthentication
            // and cancelAuthentication calls do nothing.
            biometricsAuthenticator = BiometricsAuthenticator(
                activity = activity,
                component = biometricComponent,
                callback = { result -> handleBiometricAuthResult(result) },
            )
        }
        // Puts the screen into loading with an empty passcode until readyToLogin or the fetch's
        // error path clears isLoading.
        mutableViewState.value = mutableViewState.value.copy(
            isLoading = true,
            passcode = "",
            message = resourcesHelper.getString(StringResource.screenSubtitleFormat, resourcesHelper.getString(StringResource.passcodeSubtitle)),
        )
        // Initialize the screen and fetch passcode digits
        fetchPasscodeDigits()
    }

    fun onSwitchUserClicked() {
        viewModelScope.launch {
            // Track button click event
            analytics.trackButtonClick(
                ScreenNames.PASSCODE_SCREEN,
                ButtonNames.PASSCODE_SWITCH_USER,
            )
            switchUser()
        }
    }

    fun onUnlockAccountClicked(context: Context) {
        val bundle = bundler.toBundle(
            listOf(
                "url" to remoteConfig.buildUrl("unlock_account"),
                "title" to resourcesHelper.getString(StringResource.unlockAccountTitle),
            ),
        )
        navigator.navigateTo(context, AppNavigator.Destination.PASSCODE_URL_UNLOCK, bundle)
    }

    /**
     * A click is tracked only when the prompt is reported as not visible. Authentication is
     * started in both cases.
     */
    fun onBiometricPromptVisibilityChanged(visible: Boolean) {
        if (!visible) {
            analytics.trackButtonClick(
                ScreenNames.PASSCODE_SCREEN,
                ButtonNames.PASSCODE_SHOW_BIOMETRICS,
            )
        }
        biometricsAuthenticator?.startAuthentication()
    }

    /**
     * Shares the isLoading guard with passcode submission, so a biometric sign-in can't start
     * while a passcode request is pending. The reverse also holds.
     */
    fun signInWithBiometrics() {
        // Prevent multiple submissions if already loading
        if (mutableViewState.value.isLoading) return

        viewModelScope.launch {
            try {
                // Set loading state
                mutableViewState.value = mutableViewState.value.copy(
                    isLoading = true,
                )

                // Call use case
                signInBiometricUseCase.execute(Unit)
                // The device is bound only after the biometric use case returns without throwing.
                deviceBinder.bindDevice()
                onSignInSuccess()
            } catch (e: Exception) {
                // Error - handle through view state
                handleSignInError(e)
            }
        }
    }

    suspend fun switchUser() {
        appState.switchUser()
    }

    // Error handling
    fun toBoundErrorType(error: Exception): BoundErrorType {
        // The first matching branch wins, and any exception not listed, including Unauthorised or
        // the plain Exception from a rejected passcode, becomes GENERIC_ERROR.
        return when (error) {
            is InvalidRequest -> BoundErrorType.INVALID_REQUEST
            is AccountLocked -> BoundErrorType.ACCOUNT_LOCKED
            is AccountBlocked -> BoundErrorType.ACCOUNT_BLOCKED
            is AccountNotFound -> BoundErrorType.ACCOUNT_NOT_FOUND
            is AccountPasswordLocked -> BoundErrorType.ACCOUNT_PASSWORD_LOCKED
            is AccountPasscodeLocked -> BoundErrorType.ACCOUNT_PASSCODE_LOCKED
            is AccountSuspended -> BoundErrorType.ACCOUNT_SUSPENDED
            is AccountSuspectedFraud -> BoundErrorType.ACCOUNT_SUSPECTED_FRAUD
            else -> BoundErrorType.GENERIC_ERROR
        }
    }

    /**
     * Entry point for loading the digits, called on screen entry and on retry.
     */
    fun fetchPasscodeDigits() {
        viewModelScope.launch {
            try {
                // Get the passcode response
                val passcodeResponse = coroutineScope {
                    async {
                        getDigitsUseCase.execute(Unit)
                    }
                }
                // Call sign verification runs only while the manager is enabled and it hasn't
                // already been prepared. Otherwise the flag is set straight away and loading
                // finishes directly.
                if (callSignManager.isEnabled() && !callSignPrepared) {
                    prepareCallSign(passcodeResponse)
                } else {
                    callSignPrepared = true
                    readyToLogin(passcodeResponse)
                }
            } catch (e: Exception) {
                // Handle error through view state
                if (e is Unauthorised) {
                    // An Unauthorised response switches the user instead of showing an error.
                    // Other failures clear loading and show the mapped error.
                    switchUser()
                } else {
                    mutableViewState.value = mutableViewState.value.copy(
                        isLoading = false,
                        passcode = "",
                        errorType = toBoundErrorType(e),
                    )
                }
            }
        }
    }
}
