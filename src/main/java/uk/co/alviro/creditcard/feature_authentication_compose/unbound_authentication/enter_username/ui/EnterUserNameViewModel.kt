/*
 * Runs the username-entry screen by keeping one Compose state object that every method replaces
 * with a modified copy, so the UI sees each change. Typing goes through onUsernameChanged, and
 * onContinue guards against empty or in-flight input before calling loginUser. loginUser runs the
 * verification use case in viewModelScope and writes either a verification result or a mapped
 * ErrorType into state. The remaining handlers log analytics events and pass navigation to
 * AppNavigator with URL and title arguments built from remote config and string resources.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_username.ui

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import uk.co.alviro.creditcard.model.AppState

import helpers.Bundler
import helpers.ResourcesHelper

import analytics.Analytics
import callback.IntentCallback

import permission.RemoteConfig

import java.util.Locale

import kotlinx.coroutines.launch

import resources.StringResource

import uk.co.alviro.android.dataclasses.VerifyUsernameResponseData
import uk.co.alviro.creditcard.core.AccountBlocked
import uk.co.alviro.creditcard.core.AccountLocked
import uk.co.alviro.creditcard.core.AccountNotFound
import uk.co.alviro.creditcard.core.AccountPasscodeLocked
import uk.co.alviro.creditcard.core.AccountPasswordLocked
import uk.co.alviro.creditcard.core.AccountSuspectedFraud
import uk.co.alviro.creditcard.core.AccountSuspended
import uk.co.alviro.creditcard.core.InvalidRequest
import uk.co.alviro.creditcard.core.UserDeregistered
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_username.model.ErrorType
import uk.co.alviro.creditcard.feature_authentication_compose.usecase.StringRequestUseCase
import uk.co.alviro.creditcard.navigation.AppNavigator

import state.EnterUsernameState
import state.UsernameVerificationResult
import contact.ContactInfo
import account.PasscodeChallenge
import account.UserDetails

class EnterUserNameViewModel(
    private val analytics: Analytics,
    private val resourcesHelper: ResourcesHelper,
    private val verifyUsernameUseCase: StringRequestUseCase,
    private val remoteConfig: RemoteConfig,
    private val appStateProvider: AppState,
    private val navigator: AppNavigator,
    private val bundler: Bundler
) : BaseViewModel() {

    /**
     * Only this class writes the backing state, and the public `state` exposes it read-only;
     * because every update uses copy, fields that a method does not name keep their values.
     */
    private val _state = mutableStateOf(EnterUsernameState.initial)
    val state: State<EnterUsernameState> = _state

    private fun loginUser(username: String) {
        viewModelScope.launch {
            // Setting isLoading before the request makes onContinue ignore repeated taps while
            // verification is in progress.
            _state.value = _state.value.copy(isLoading = true)
            try {
                // Only the request uses the trimmed name; state and UserDetails keep the raw
                // input, so " bob " is sent as "bob" but stored as " bob ".
                val response: VerifyUsernameResponseData = verifyUsernameUseCase.execute(username.trim())

                // The result is Available when at least one contact number is non-empty; for
                // example, mobile null with landline "" gives NotApplicable.
                val verificationResult = if (!response.mobile.isNullOrEmpty() ||
                    response.landline.isNullOrEmpty().not()
                ) {
                    UsernameVerificationResult.Available(
                        UserDetails(
                            username,
                            ContactInfo(response.mobile, response.landline)
                        ),
                        PasscodeChallenge(
                            response.passcodeChallenge,
                            response.passcodeIndexesKey,
                            response.passcodeLength,
                            response.customerNumber
                        )
                    )
                } else {
                    UsernameVerificationResult.NotApplicable
                }

                // Success re-enables continue and sets the result, but errorType is not touched
                // here.
                _state.value = _state.value.copy(
                    username = username,
                    isLoading = false,
                    enableContinue = true,
                    usernameVerificationResult = verificationResult
                )
            } catch (exception: Exception) {
                // Suspected fraud does not become an ErrorType: it sets its own result and
                // disables continue, and username and errorType stay as they were.
                if (exception is AccountSuspectedFraud)
                    _state.value = _state.value.copy(
                        isLoading = false,
                        enableContinue = false,
                        usernameVerificationResult = UsernameVerificationResult.AccountSuspectedFraud
                    )
                else {
                    // For every other failure, continue stays enabled except after InvalidRequest,
                    // so the user must edit the name (which re-enables it through
                    // onUsernameChanged) before retrying.
                    val errorState = _state.value.copy(
                        isLoading = false,
                        username = username,
                        errorType = exception.toErrorType(),
                        enableContinue = exception !is InvalidRequest
                    )
                    _state.value = errorState
                }
            }
        }
    }

    /**
     * Each branch is tried in order and the first matching type wins; any exception not listed
     * becomes GENERIC_ERROR.
     */
    private fun Exception.toErrorType() = when (this) {
        is InvalidRequest -> ErrorType.INVALID_REQUEST
        is AccountLocked -> ErrorType.ACCOUNT_LOCKED
        is AccountBlocked -> ErrorType.ACCOUNT_BLOCKED
        is AccountNotFound -> ErrorType.ACCOUNT_NOT_FOUND
        is AccountSuspended -> ErrorType.ACCOUNT_SUSPENDED
        is AccountPasswordLocked -> ErrorType.ACCOUNT_PASSWORD_LOCKED
        is AccountPasscodeLocked -> ErrorType.ACCOUNT_PASSCODE_LOCKED
        is UserDeregistered -> ErrorType.USER_DEREGISTERED
        else -> ErrorType.GENERIC_ERROR
    }

    /**
     * Clearing only the verification result leaves the username, texts and error as they are.
     */
    fun resetState() {
        _state.value = _state.value.copy(
            usernameVerificationResult = null
        )
    }

    fun openContactUs(context: Context) {
        // Bundler turns these key/value pairs into the bundle the contact-us destination reads,
        // and the false flag opens it without authentication.
        val arg = listOf(
            "url" to remoteConfig.buildUrl("contact_us"),
            "title" to resourcesHelper.getString(StringResource.contact_us_title),
            "EXTRA_REQUIRES_AUTH" to false
        )
        navigator.navigateTo(
            context,
            AppNavigator.Destination.OPEN_CONTACT_US,
            bundler.toBundle(args = arg)
        )
    }

    fun showUsernameScreen() {
        // Records the screen view, then fills the screen texts from string resources while keeping
        // any username or error already in state.
        analytics.trackScreen("LoginPSD2Username")
        val newState = _state.value.copy(
            title = resourcesHelper.getString(StringResource.username_title),
            description = resourcesHelper.getString(StringResource.username_description),
            usernameHeader = resourcesHelper.getString(StringResource.username_header),
            forgottenLabel = resourcesHelper.getString(StringResource.forgot_username),
            hint = resourcesHelper.getString(StringResource.username_hint)

        )
        _state.value = newState
    }

    fun clearErrors() {
        // Removes only the error, and leaves enableContinue as it was.
        _state.value = _state.value.copy(
            errorType = null

        )
    }

    fun onForgotUsername(context: Context) {
        // Builds its bundle with bundleOf and reads the title through the passed context, while
        // other handlers use bundler and resourcesHelper.
        analytics.trackEvent("LoginPSD2Username", "Forgot")
        navigator.navigateTo(
            context,
            AppNavigator.Destination.LOGIN_PSD2_RETRIEVE_USERNAME, bundleOf(
                "url" to remoteConfig.buildUrl("retrieve_username"),
                "title" to context.getString(StringResource.forgot_username)
            )
        )
    }

    fun onMoreHelp(context: Context) {
        analytics.trackEvent("LoginPSD2Username", "MoreHelp")
        navigator.navigateTo(context, AppNavigator.Destination.MORE_ACTIVITY)
    }

    fun onSignup(context: Context) {
        analytics.trackEvent("LoginPSD2Username", "Signup")
        // Each literal is lowercased with Locale.UK, so a branch matches only if getLowercaseBrand
        // returns lowercase text; for example, "newpay" shows the NewPay message, and an unknown
        // brand opens passcode registration.
        when (remoteConfig.getLowercaseBrand()) {
            "NewPay".lowercase(Locale.UK) -> navigator.showMessage(
                message = remoteConfig.getNewPayMessage(),
                flags = listOf(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            "payplus".lowercase(Locale.UK) -> navigator.showMessage(
                message = remoteConfig.getPayPlusMessage(),
                flags = listOf(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            "Personal".lowercase(Locale.UK) -> navigator.showMessage(
                message = remoteConfig.getPersonalMessage(),
                flags = listOf(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            else -> navigator.navigateTo(
                context,
                AppNavigator.Destination.PASSCODE_REGISTRATION, bundleOf(
                    "url" to remoteConfig.buildUrl("register"),
                    "title" to context.getString(StringResource.register_title)
                )
            )
        }
    }

    fun onResetPassword(context: Context) {
        // This handler logs no analytics event, unlike the other navigation handlers.
        navigator.navigateTo(
            context,
            AppNavigator.Destination.LOGIN_PSD2_RESET_PASSWORD,

            bundler.toBundle(
                listOf(
                    "url" to remoteConfig.buildUrl("reset_password"),
                    "title" to resourcesHelper.getString(StringResource.reset_password_title)
                )
            )
        )
    }


    fun onUsernameChanged(text: String) {
        // Continue is enabled whenever the text is non-empty, so clearing the field to "" disables
        // it, and any error is cleared as the user types.
        _state.value = _state.value.copy(
            username = text,
            enableContinue = text.isNotEmpty(),
            errorType = null
        )
    }

    fun onContinue() {
        // A single snapshot is read so that the guard and the username passed on come from the
        // same state.
        val elements = _state.value

        //If the app is verifying currently or there is no valid username entered
        if (elements.isLoading || elements.username.isEmpty()) return

        val username = elements.username
        analytics.trackEvent("LoginPSD2Username", "Continue")

        loginUser(username = username)
    }

    fun switchUser() {
        // The switch is suspending, so it runs in viewModelScope; this method does not change the
        // screen state.
        viewModelScope.launch {
            appStateProvider.switchUser()
        }
    }

    /**
     * The navigator builds the unlock intent and hands it to the callback, which starts it through
     * the Compose launcher so the result goes to that launcher's handler.
     */
    fun unlockAccount(activity: Activity, unlockAccountLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
        val title = resourcesHelper.getString(StringResource.unlock_account_title)

        // The flags open the page without authentication, mark it as a non-Orion app and ask it to
        // listen to chat state.
        val bundle = bundler.toBundle(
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
            AppNavigator.Destination.UNLOCK_ACCOUNT, bundle,
            UnlockAccountCallback(unlockAccountLauncher)
        )
    }

    /**
     * Adapts the navigator's IntentCallback to a Compose result launcher by launching whatever
     * intent it receives.
     */
    class UnlockAccountCallback(private val unlockAccountLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>) :
        IntentCallback {
        override fun onIntent(intent: Intent) {
            unlockAccountLauncher.launch(intent)
        }
    }
}
