package uk.co.alviro.creditcard.feature_authentication_compose.warning.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import helpers.Bundler
import helpers.ResourcesHelper
import state.AppState
import warning.AccountStatus
import app.warning.WarningAction
import app.warning.WarningState
import kotlinx.coroutines.launch
import resources.ResourceType
import resources.StringResource
import permission.RemoteConfig
import analytics.Analytics
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.navigation.AppNavigator

class WarningScreenViewModel(
    private val analytics: Analytics,
    private val navigator: AppNavigator,
    private val appState: AppState,
    private val remoteConfig: RemoteConfig,
    private val resourcesHelper: ResourcesHelper,
    private val bundler: Bundler,
) : BaseViewModel() {

    /**
     * Only this class writes the state; the UI reads it through the read-only uiState below.
     */
    private val mutableUiState = mutableStateOf(WarningState())
    val uiState: State<WarningState> = mutableUiState

    /**
     * Runs in viewModelScope, so the switch is cancelled if the ViewModel is cleared first.
     */
    fun switchUser() {
        viewModelScope.launch {
            appState.switchUser()
        }
    }

    private fun updateWarningText() {
        // Numbers of seven characters or fewer are shown unchanged. For example, "08001234567"
        // becomes "0800 123 4567". The ungrouped number is still used for the dialer.
        var customerServicePhoneNumber = resourcesHelper.getString(StringResource.customerServiceNumber)
        // Split the number into groups of 4, 3 and the rest for display
        if (customerServicePhoneNumber.length > 7) {
            val firstPart = customerServicePhoneNumber.substring(0, 4)
            val secondPart = customerServicePhoneNumber.substring(4, 7)
            val thirdPart = customerServicePhoneNumber.substring(7)
            customerServicePhoneNumber = "$firstPart $secondPart $thirdPart"
        }
        // The when expressions in the tracking methods have no else, so these six cases cover
        // every AccountStatus. This else is therefore reached only when warning is null. Each
        // branch copies the current state, so any field a branch does not set keeps its previous
        // value.
        when (val status = mutableUiState.value.warning) {
            is AccountStatus.LoginError.InvalidPasscodeOtp -> {
                // The attempt count goes in twice: once as a format argument and once through
                // getResourceValue.
                mutableUiState.value = uiState.value.copy(
                    title = resourcesHelper.getString(StringResource.invalidPasscodeTitle),
                    subtitlePart1 = resourcesHelper.getString(StringResource.invalidPasscodeSubtitle),
                    warningText = resourcesHelper.getFormattedString(
                        formatId = StringResource.remainingAttemptsText,
                        status.remainingAttempts,
                        resourcesHelper.getResourceValue(
                            ResourceType.STRING,
                            status.remainingAttempts
                        ),
                    ),
                    ctaText = resourcesHelper.getString(StringResource.invalidPasscodeCta),
                )
            }
            AccountStatus.LoginError.AccountLocked2 -> {
                mutableUiState.value = uiState.value.copy(
                    title = resourcesHelper.getString(StringResource.accountLockedTitle),
                    subtitlePart1 = resourcesHelper.getString(StringResource.accountLockedSubtitle),
                    ctaText = resourcesHelper.getString(StringResource.accountLockedCta),
                )
            }
            AccountStatus.LoginError.NoNumber -> {
                mutableUiState.value = uiState.value.copy(
                    title = resourcesHelper.getString(StringResource.noNumberTitle),
                    subtitlePart1 = resourcesHelper.getString(StringResource.contactUsSubtitle),
                    footerText = resourcesHelper.getString(StringResource.contactUsFooter),
                    customerServicePhoneNumber = customerServicePhoneNumber,
                    subtitlePart2 = resourcesHelper.getString(StringResource.callUsSubtitle),
                    ctaText = resourcesHelper.getString(StringResource.callUsCta),
                )
            }
            AccountStatus.LoginError.OtpResendFailed -> {
                mutableUiState.value = uiState.value.copy(
                    title = resourcesHelper.getString(StringResource.otpLimitTitle),
                    subtitlePart1 = resourcesHelper.getString(StringResource.contactUsSubtitle),
                    footerText = resourcesHelper.getString(StringResource.contactUsFooter),
                    customerServicePhoneNumber = customerServicePhoneNumber,
                    subtitlePart2 = resourcesHelper.getString(StringResource.otpLimitSubtitle),
                    ctaText = resourcesHelper.getString(StringResource.callUsCta),
                )
            }
            AccountStatus.LoginError.Update -> {
                mutableUiState.value = uiState.value.copy(
                    title = resourcesHelper.getString(StringResource.updateDetailsTitle),
                    subtitlePart1 = resourcesHelper.getString(StringResource.contactUsSubtitle),
                    footerText = resourcesHelper.getString(StringResource.contactUsFooter),
                    customerServicePhoneNumber = customerServicePhoneNumber,
                    subtitlePart2 = resourcesHelper.getString(StringResource.callUsSubtitle),
                    ctaText = resourcesHelper.getString(StringResource.callUsCta),
                    showBackArrow = true,
                )
            }
            AccountStatus.FraudStatus.SuspectedFraud -> {
                mutableUiState.value = uiState.value.copy(
                    title = resourcesHelper.getString(StringResource.suspectedFraudTitle),
                    subtitlePart1 = resourcesHelper.getString(StringResource.suspectedFraudSubtitle),
                    footerText = resourcesHelper.getString(StringResource.suspectedFraudFooter),
                    ctaText = resourcesHelper.getString(StringResource.callUsCta),
                )
            }
            else -> {}
        }
    }

    /**
     * This when is exhaustive with no else. Adding an AccountStatus case fails to compile here,
     * but updateWarningText and onWarningActionClicked would silently ignore it.
     */
    private fun trackWarningAction() {
        mutableUiState.value.warning?.let {
            val analyticData = when (it) {
                is AccountStatus.LoginError.InvalidPasscodeOtp -> {
                    Pair("LoginPSD2Wrong", "Review")
                }
                AccountStatus.LoginError.AccountLocked2 -> {
                    Pair("LoginPSD2Locked", "Reset")
                }
                AccountStatus.LoginError.NoNumber -> {
                    Pair("LoginPSD2NoPhone", "Call")
                }
                AccountStatus.LoginError.OtpResendFailed -> {
                    Pair("LoginPSD2OTPLimit", "Call")
                }
                AccountStatus.LoginError.Update -> {
                    Pair("LoginPSD2Update", "Call")
                }
                AccountStatus.FraudStatus.SuspectedFraud -> {
                    Pair("BBAccountSuspectedFraudScreen", "Call")
                }
            }
            // The first element matches the screen name that trackWarningScreen sends for the same
            // warning.
            analytics.trackAction(analyticData.first, analyticData.second)
        }
    }

    private fun trackMoreHelpAction() {
        mutableUiState.value.warning?.let {
            val analyticData = when (it) {
                is AccountStatus.LoginError.InvalidPasscodeOtp -> {
                    Pair("LoginPSD2Wrong", "MoreHelp")
                }
                AccountStatus.LoginError.AccountLocked2 -> {
                    Pair("LoginPSD2Locked", "MoreHelp")
                }
                AccountStatus.LoginError.NoNumber -> {
                    Pair("LoginPSD2NoPhone", "MoreHelp")
                }
                AccountStatus.LoginError.OtpResendFailed -> {
                    Pair("LoginPSD2OTPLimit", "MoreHelp")
                }
                AccountStatus.LoginError.Update -> {
                    Pair("LoginPSD2Update", "MoreHelp")
                }
                AccountStatus.FraudStatus.SuspectedFraud -> {
                    Pair("BBAccountSuspectedFraudScreen", "MoreHelp")
                }
            }
            analytics.trackAction(analyticData.first, analyticData.second)
        }
    }

    private fun trackWarningScreen() {
        mutableUiState.value.warning?.let {
            val screenName = when (it) {
                is AccountStatus.LoginError.InvalidPasscodeOtp -> {
                    "LoginPSD2Wrong"
                }
                AccountStatus.LoginError.AccountLocked2 -> {
                    "LoginPSD2Locked"
                }
                AccountStatus.LoginError.NoNumber -> {
                    "LoginPSD2NoPhone"
                }
                AccountStatus.LoginError.OtpResendFailed -> {
                    "LoginPSD2OTPLimit"
                }
                AccountStatus.LoginError.Update -> {
                    "LoginPSD2Update"
                }
                AccountStatus.FraudStatus.SuspectedFraud -> {
                    "BBAccountSuspectedFraudScreen"
                }
            }
            analytics.trackScreen(screenName)
        }
    }

    /**
     * The warning must be stored first, because both calls below read it back from the state.
     */
    fun showWarning(warning: AccountStatus) {
        mutableUiState.value = uiState.value.copy(warning = warning)
        trackWarningScreen()
        updateWarningText()
    }

    fun onWarningActionClicked() {
        // Tracking reads the warning before the action is set. The action stays set until
        // clearDialog or clearUnlockAction replaces it.
        trackWarningAction()
        when (mutableUiState.value.warning) {
            is AccountStatus.LoginError.InvalidPasscodeOtp -> {
                mutableUiState.value = uiState.value.copy(
                    action = WarningAction.Continue
                )
            }
            AccountStatus.LoginError.AccountLocked2 -> {
                mutableUiState.value = uiState.value.copy(
                    action = WarningAction.Dismiss
                )
            }
            // Suspected fraud dials a separate team number rather than the customer service
            // number.
            AccountStatus.FraudStatus.SuspectedFraud -> {
                mutableUiState.value = uiState.value.copy(
                    action = WarningAction.ShowCallDialer(resourcesHelper.getString(StringResource.fraudTeamNumber))
                )
            }
            // The dialer gets the raw resource string, not the spaced display form built in
            // updateWarningText.
            AccountStatus.LoginError.NoNumber,
            AccountStatus.LoginError.OtpResendFailed,
            AccountStatus.LoginError.Update,
            -> {
                mutableUiState.value = uiState.value.copy(
                    action = WarningAction.ShowCallDialer(resourcesHelper.getString(StringResource.customerServiceNumber))
                )
            }
            else -> {}
        }
    }

    fun clearDialog() {
        mutableUiState.value = uiState.value.copy(
            action = null
        )
    }

    fun clearUnlockAction() {
        // Only the Update warning gets a Cancel action; for any other warning this does nothing.
        if (mutableUiState.value.warning == AccountStatus.LoginError.Update) {
            mutableUiState.value = uiState.value.copy(
                action = WarningAction.Cancel
            )
        }
    }

    fun showProgress() {
        mutableUiState.value = uiState.value.copy(
            showCallPlaceError = true
        )
    }

    fun hideProgress() {
        mutableUiState.value = uiState.value.copy(
            showCallPlaceError = false
        )
    }

    fun openMoreHelp(context: Context) {
        trackMoreHelpAction()
        navigator.navigateTo(context, AppNavigator.Destination.MORE_ACTIVITY)
    }

    /**
     * The unlock screen's result comes back through UnlockResultListener. That listener relaunches
     * it on the given Compose launcher, so the caller handles it in its own result callback.
     */
    fun openUnlockAccount(activity: Activity, unlockAccountLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
        val unlockAccountTitle = resourcesHelper.getString(StringResource.unlockAccountTitle)
        // The key names must match what the UNLOCK_ACCOUNT destination reads. The URL comes from
        // remote config under "unlock_account".
        val bundle = bundler.createBundle(
            listOf(
                Pair(
                    "url",
                    remoteConfig.getUrl("unlock_account")
                ),
                Pair("title", unlockAccountTitle),
                Pair("EXTRA_REQUIRES_AUTH", false),
                Pair("EXTRA_IS_ORION_APP", false),
                Pair("EXTRA_SHOULD_LISTEN_CHAT_STATE", true),
            ),
        )
        navigator.navigateForResult(
            activity,
            AppNavigator.Destination.UNLOCK_ACCOUNT,
            bundle,
            UnlockResultListener(unlockAccountLauncher),
        )
    }
}
