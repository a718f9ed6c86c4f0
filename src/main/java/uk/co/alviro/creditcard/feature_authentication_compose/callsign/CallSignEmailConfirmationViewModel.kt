/*
 * Keeps the state of a call-sign email confirmation screen in one Compose state object and records
 * analytics for each user event. onEnterScreen sets loading and submits the customer number. The
 * submit callback or a thrown exception clears loading and marks loading complete.
 * onContinueClicked sets a navigation action for the UI to handle, and the UI then resets it
 * through clearAction. onEmailChanged enables the call to action only for text that matches the
 * email pattern.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.callsign

import analytics.Analytics
import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.util.PatternsCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.LogType
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames
import uk.co.alviro.creditcard.core.utils.callsign.CallSignManager
import uk.co.alviro.creditcard.feature_authentication_compose.callsign.model.CallSignEmailConfirmationState
import uk.co.alviro.creditcard.navigation.AppNavigator

class CallSignEmailConfirmationViewModel(
    private val analytics: Analytics,
    private val navigator: AppNavigator,
    private val callSignManager: CallSignManager
) : BaseViewModel() {

    private val mutableState = mutableStateOf(CallSignEmailConfirmationState())
    /**
     * Read-only view of the state. Every update replaces the whole value with a copy, so observers
     * see a new object.
     */
    val state: State<CallSignEmailConfirmationState> = mutableState

    private fun navigateToNextScreen(){
        mutableState.value = mutableState.value.copy(
            action = CallSignEmailConfirmationState.Action.NavigateToNextScreen
        )
    }

    /**
     * Called once the UI has handled an action so it is not handled again. It also clears any
     * loading left by onContinueClicked.
     */
    fun clearAction() {
        mutableState.value = mutableState.value.copy(
            isLoading = false,
            action = null,
        )
    }

    /**
     * Only the outcome of the wipe is tracked. This method does not change state or navigate.
     */
    fun onBackPressed() {
        callSignManager.wipeData2(
            onSuccess = { analytics.trackEvent("BBCallSignSDK_Success") },
            onError = { analytics.trackEvent("BBCallSignSDK_Error") }
        )
    }

    fun onContinueClicked(isAlreadyEnrolled: Boolean) {
        // Not enrolled: sets loading, tracks the click, registers a listener, then navigates.
        // isLoading stays true until clearAction.
        if (!isAlreadyEnrolled) {
            viewModelScope.launch {
                mutableState.value = mutableState.value.copy(
                    isLoading = true,
                )

                analytics.trackButtonClick(ScreenNames.BEHAVIOURAL_BIOMETRICS, ButtonNames.CONTINUE)

                try {
                    // The listener only records analytics. Navigation does not wait for it.
                    callSignManager.setStateListener { isSuccess ->
                        if (isSuccess) analytics.trackEvent("BBCallSignSDK_Success")
                        else analytics.trackEvent("BBCallSignSDK_Error")
                    }
                } catch (_: Exception) { }
                finally {
                    // Runs whether or not registering the listener throws, so the user always
                    // moves on.
                    navigateToNextScreen()
                }
            }
        } else {
            // Already enrolled: navigates at once, with no loading and no analytics.
            navigateToNextScreen()
        }
    }

    fun onEmailEntryClicked() {
        analytics.trackEvent("BBEmailEntryScreen_EmailEntryClicked")
    }

    fun onEnterScreen(customerNumber: String) {
        analytics.trackEvent("BBCallSignSDK_Called")

        analytics.trackScreen(ScreenNames.BEHAVIOURAL_BIOMETRICS)

        mutableState.value = mutableState.value.copy(
            isLoading = true,
        )

        // Both the callback and the catch set the same state, so loading ends whether submission
        // succeeds or throws.
        try {
            callSignManager.submitCallSign(customerNumber) {
                analytics.log(LogType.INFO, "prepareForUnbound: $it", "CallSignEmailConfirmationViewModel")
                mutableState.value = mutableState.value.copy(
                    isLoading = false,
                    callSignLoadingCompleted = true,
                )
            }
        } catch (e: Exception) {
            mutableState.value = mutableState.value.copy(
                isLoading = false,
                callSignLoadingCompleted = true,
            )
        }
    }

    fun onMoreHelpClicked(context: Context) {
        analytics.trackButtonClick(ScreenNames.BEHAVIOURAL_BIOMETRICS, ButtonNames.MORE_HELP)

        navigator.navigateTo(context, AppNavigator.Destination.MORE_ACTIVITY)
    }

    fun onEmailChanged(email: String) {
        // The text is always stored, even when it is invalid. Empty input fails the match and
        // disables the call to action.
        val isEmailValid = PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()

        mutableState.value = mutableState.value.copy(
            email = email,
            ctaEnabled = isEmailValid,
        )
    }
}
