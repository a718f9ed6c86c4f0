/*
 * Holds the Compose state for a passcode entry screen and turns user actions into analytics
 * events, navigation or a user switch. Every state change replaces the whole EnterPasscodeState
 * with a copy that alters only the named fields. resetPasscode sets up the expected length and
 * which fields are enabled, and onInputChanged and updatePasscode then change the text and flags.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_passcode.ui

import analytics.Analytics
import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.viewmodel.AppState2
import kotlinx.coroutines.launch
import app.passcode2.EnterPasscodeState
import permission.RemoteConfig
import resources.StringResource
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.navigation.AppNavigator
import helpers.Bundler
import helpers.ResourcesHelper

class EnterPasscodeViewModel(
    private val analytics: Analytics,
    private val navigator: AppNavigator,
    private val appState: AppState2,
    private val remoteConfig: RemoteConfig,
    private val resourcesHelper: ResourcesHelper,
    private val bundler: Bundler
) : BaseViewModel() {

    /**
     * Only this class writes the state; the UI reads it through passcodeState.
     */
    private val mutablePasscodeState = mutableStateOf(EnterPasscodeState())
    val passcodeState: State<EnterPasscodeState> = mutablePasscodeState

    fun onForgotPasscodeClicked(context: Context) {
        analytics.trackEvent("LoginPSD2Passcode", "Forgot")
        // The web screen receives the URL built from the remote config key, a localised title and
        // a flag set to true.
        val extraInfo = bundler.toBundle(
            listOf(
                Pair("url", remoteConfig.buildUrl("reset_passcode_mastercard")),
                Pair("title", resourcesHelper.getString(StringResource.resetPasscodeTitle)),
                Pair("EXTRA_SHOULD_LISTEN_CHAT_STATE", true)
            )
        )
        navigator.navigateTo(
            context = context,
            destination = AppNavigator.Destination.PASSCODE_PSD2_WEB,
            bundle = extraInfo
        )
    }

    fun onMoreHelpClicked(context: Context) {
        analytics.trackEvent("LoginPSD2Passcode", "MoreHelp")
        navigator.navigateTo(
            context = context,
            destination = AppNavigator.Destination.MORE_ACTIVITY
        )
    }

    /**
     * Leaves isCTAEnabled unchanged, unlike onInputChanged.
     */
    fun updatePasscode(value: String, isLoading: Boolean) {
        mutablePasscodeState.value = passcodeState.value.copy(
            passcodeValue = value,
            isLoading = isLoading
        )
    }

    /** The field's text, and whether every asked-for digit is in, which enables the call to action. */
    fun onInputChanged(value: String, isComplete: Boolean) {
        mutablePasscodeState.value = passcodeState.value.copy(passcodeValue = value, isCTAEnabled = isComplete)
    }

    fun resetPasscode(
        requiredIndexes: IntArray,
        passcodeLength: Int
    ) {
        analytics.trackScreen("LoginPSD2Passcode")
        // Clears the text but keeps isLoading and isCTAEnabled as they were; for example,
        // requiredIndexes intArrayOf(0, 2, 5) becomes the array [0, 2, 5] of enabled fields.
        mutablePasscodeState.value = passcodeState.value.copy(
            passcodeValue = "",
            passcodeLength = passcodeLength,
            enabledFieldsArray = requiredIndexes.toTypedArray()
        )
    }

    fun onSwitchUserClicked() {
        analytics.trackEvent("LoginPSD2Passcode", "Switch")
        // The user switch runs in viewModelScope, so it does not block the click handler and is
        // tied to this ViewModel's lifetime.
        viewModelScope.launch {
            appState.switchUser()
        }
    }
}
