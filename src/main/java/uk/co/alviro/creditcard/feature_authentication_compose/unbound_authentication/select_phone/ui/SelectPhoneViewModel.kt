/*
 * Holds the state of the phone-selection screen used to request a one-time passcode, and turns
 * user actions into changes of that state. One mutable Compose state is exposed read-only through
 * state, and every method replaces it with a copy of the current value. setContactInfo must run
 * first so the numbers exist. selectLandline, onToggleOption and selectOption then pick a number.
 * confirmPhone sends the request through RequestOTPUseCase and records either a navigation action
 * or an error. The screen reads action and dialog from state and resets them with clearError and
 * clearDialog.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.select_phone.ui

import analytics.Analytics
import helpers.ResourcesHelper
import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.feature_authentication_compose.model.SelectPhoneOptions
import uk.co.alviro.creditcard.feature_authentication_compose.usecase.RequestOTPUseCase
import uk.co.alviro.creditcard.navigation.AppNavigator
import contact.ContactInfo
import selectphone.SelectPhoneAction
import selectphone.SelectPhoneDialog
import selectphone.SelectPhoneState

internal class SelectPhoneViewModel(
    private val analytics: Analytics,
    private val navigator: AppNavigator,
    private val requestOTPUseCase: RequestOTPUseCase,
    private val resourcesHelper: ResourcesHelper,
) : BaseViewModel() {
    private val mutableState = mutableStateOf(SelectPhoneState())
    val state: State<SelectPhoneState> = mutableState

    fun setContactInfo(contactInfo: ContactInfo) {
        analytics.trackScreen("LoginPSD2Auth")

        // Mobile wins whenever a mobile number exists, even if a landline is also present. With no
        // mobile number, the landline view is chosen even when landlineNumber is null. The
        // selection always resets to NONE.
        mutableState.value = state.value.copy(
            contactType = if (contactInfo.mobileNumber != null) {
                SelectPhoneOptions.MOBILE
            } else {
                SelectPhoneOptions.LANDLINE
            },
            mobileNumber = contactInfo.mobileNumber,
            landlineNumber = contactInfo.landlineNumber,
            selectedOption = SelectPhoneOptions.NONE,
        )
    }

    fun selectLandline() {
        mutableState.value = state.value.copy(
            contactType = SelectPhoneOptions.LANDLINE,
            selectedOption = SelectPhoneOptions.NONE,
        )
    }

    fun selectOption(optionSelected: SelectPhoneOptions) {
        mutableState.value = state.value.copy(selectedOption = optionSelected)
    }

    fun confirmPhone() {
        // Skip while a request is already running
        if (state.value.isLoading) return
        viewModelScope.launch {
            try {
                mutableState.value = state.value.copy(isLoading = true)
                // selectedOption is passed as is, so NONE falls into the use case's landline
                // branch. The number below is read from state after the call returns. A null
                // number makes !! throw, and the catch turns that into the error dialog.
                val response = requestOTPUseCase.execute(state.value.selectedOption)
                mutableState.value = state.value.copy(
                    action = SelectPhoneAction.NavigateToOtp(
                        response,
                        if (state.value.selectedOption == SelectPhoneOptions.MOBILE) {
                            state.value.mobileNumber!!
                        } else {
                            state.value.landlineNumber!!
                        },
                    ),
                )
            } catch (exception: Exception) {
                // Unknown errors go to the base class's shared event instead of this screen's
                // dialog.
                if (exception is Unknown) {
                    unknownErrorEvent().value = true
                } else {
                    mutableState.value = state.value.copy(
                        dialog = SelectPhoneDialog.Error(),
                    )
                }
            } finally {
                mutableState.value = state.value.copy(isLoading = false)
            }
        }
    }

    fun clearPending() {
        mutableState.value = state.value.copy(isPending = false)
    }

    /**
     * Leaving the landline view takes two calls. From LANDLINE with isPending false, the first
     * call sets isPending and the second switches to MOBILE with no selection. isPending is left
     * true afterwards.
     */
    fun onToggleOption() {
        // From the landline view with a pending flag, fall back to the mobile view
        if (state.value.contactType == SelectPhoneOptions.LANDLINE && state.value.isPending) {
            mutableState.value = state.value.copy(contactType = SelectPhoneOptions.MOBILE, selectedOption = SelectPhoneOptions.NONE)
        } else {
            mutableState.value = state.value.copy(isPending = true)
        }
    }

    fun openMoreHelp(context: Context) {
        analytics.trackEvent("LoginPSD2Auth", "MoreHelp")
        navigator.navigateTo(context, AppNavigator.Destination.MORE_ACTIVITY)
    }

    fun clearDialog() {
        mutableState.value = state.value.copy(dialog = null)
    }

    fun clearError() {
        mutableState.value = state.value.copy(action = null)
    }

    fun navigateBack() {
        mutableState.value = state.value.copy(action = SelectPhoneAction.NavigateBack)
    }
}
