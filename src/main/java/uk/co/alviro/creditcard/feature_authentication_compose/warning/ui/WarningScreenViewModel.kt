/*
 * Holds the warning screen's state for account status problems and turns button presses into
 * actions that the UI reads from that state. showWarning stores an AccountStatus2, logs the screen
 * view, and then fills in the texts for that status. onWarningActionClicked maps the same status
 * to a WarningAction, and clearDialog or clearUnlockAction later reset or replace it. Every update
 * assigns a copy of the current WarningState, so fields a step does not set keep their earlier
 * values. Until showWarning has run, warning is null, so the tracking and action methods do
 * nothing.
 */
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
import uk.co.alviro.creditcard.model.AppState
import app.warning.AccountStatus2
import app.warning.WarningAction
import app.warning.WarningState
import kotlinx.coroutines.launch
import resources.ResourceType
import resources.StringResource
import permission.RemoteConfig
import analytics.Analytics
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.navigation.AppNavigator

/**
 * Every dependency comes in through the constructor. Only analytics, navigator and resourcesHelper
 * are used by more than one method.
 */
class WarningScreenViewModel(
    private val analytics: Analytics,
    private val navigator: AppNavigator,
    private val appState: AppState,
    private val remoteConfig: RemoteConfig,
    private val resourcesHelper: ResourcesHelper,
    private val bundler: Bundler,
) : BaseViewModel() {

    /**
     * This class is the only writer of the screen state. uiState exposes the same object
     * read-only, so the UI observes each assignment made here.
     */
    private val mutableUiState = mutableStateOf(WarningState())
    val uiState: State<WarningState> = mutableUiState

    fun switchUser() {
        // The switch runs in viewModelScope, so it is cancelled if the ViewModel is cleared, and
        // switchUser returns before the switch finishes.
        viewModelScope.launch {
            appState.switchUser()
        }
    }

    /**
     * Reads the warning from the state rather than from a parameter, so it must run after the
     * warning has been stored, as showWarning does.
     */
    private fun updateWarningText() {
        var customerServicePhoneNumber = resourcesHelper.getString(StringResource.customerServiceNumber)
        // Split the number into groups of 4, 3 and the rest for display
        if (customerServicePhoneNumber.length > 7) {
            // The split takes indices 0–4, 4–7 and 7 to the end. For example, "01234567890"
            // becomes "0123 456 7890". A value of 7 characters or fewer is left without spaces.
            val firstPart = customerServicePhoneNumber.substring(0, 4)
            val secondPart = customerServicePhoneNumber.substring(4, 7)
            val thirdPart = customerServicePhoneNumber.substring(7)
            customerServicePhoneNumber = "$firstPart $secondPart $thirdPart"
        }
        // The when expressions in the tracking methods have no else, so these six cases cover
        // every AccountStatus2. This else is therefore reached only when warning is null. Each
        // branch copies the current state, so any field a branch does not set keeps its previous
        // value.
        when (val status = mutableUiState.value.warning) {
            is AccountStatus2.LoginError.InvalidPasscodeOtp -> {
                // remainingAttempts is passed as the first format argument, and the result of
                // getResourceValue for it is passed as the second. footerText, the phone number
                // and subtitlePart2 are not set here.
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
            // Only the title, subtitle and CTA are set, so any footer or phone number from an
            // earlier warning stays in the state.
            AccountStatus2.LoginError.AccountLocked -> {
                mutableUiState.value = uiState.value.copy(
                    title = resourcesHelper.getString(StringResource.accountLockedTitle),
                    subtitlePart1 = resourcesHelper.getString(StringResource.accountLockedSubtitle),
                    ctaText = resourcesHelper.getString(StringResource.accountLockedCta),
                )
            }
            // NoNumber, OTPResendFailed and Update share the contact layout with the spaced phone
            // number. They differ in title, subtitlePart2 and, for Update, the back arrow.
            AccountStatus2.LoginError.NoNumber -> {
                mutableUiState.value = uiState.value.copy(
                    title = resourcesHelper.getString(StringResource.noNumberTitle),
                    subtitlePart1 = resourcesHelper.getString(StringResource.contactUsSubtitle),
                    footerText = resourcesHelper.getString(StringResource.contactUsFooter),
                    customerServicePhoneNumber = customerServicePhoneNumber,
                    subtitlePart2 = resourcesHelper.getString(StringResource.callUsSubtitle),
                    ctaText = resourcesHelper.getString(StringResource.callUsCta),
                )
            }
            AccountStatus2.LoginError.OTPResendFailed -> {
                mutableUiState.value = uiState.value.copy(
                    title = resourcesHelper.getString(StringResource.otpLimitTitle),
                    subtitlePart1 = resourcesHelper.getString(StringResource.contactUsSubtitle),
                    footerText = resourcesHelper.getString(StringResource.contactUsFooter),
                    customerServicePhoneNumber = customerServicePhoneNumber,
                    subtitlePart2 = resourcesHelper.getString(StringResource.otpLimitSubtitle),
                    ctaText = resourcesHelper.getString(StringResource.callUsCta),
                )
            }
            // Update is the only branch that sets showBackArrow. No branch sets it back to false.
            AccountStatus2.LoginError.Update -> {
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
            // The footer is set here, but the customer service number is not. The dialer for this
            // status uses fraudTeamNumber instead.
            AccountStatus2.FraudStatus.AccountSuspectedFraud -> {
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
     * This when is exhaustive with no else. Adding an AccountStatus2 case fails to compile here,
     * but updateWarningText and onWarningActionClicked would silently ignore it.
     */
    private fun trackWarningAction() {
        // If warning is null, the let block is skipped and nothing is tracked.
        mutableUiState.value.warning?.let {
            val analyticData = when (it) {
                is AccountStatus2.LoginError.InvalidPasscodeOtp -> {
                    // The first element is the screen name, which matches trackWarningScreen. The
                    // second is the action label. Both go to trackAction in that order.
                    Pair("LoginPSD2Wrong", "Review")
                }
                AccountStatus2.LoginError.AccountLocked -> {
                    Pair("LoginPSD2Locked", "Reset")
                }
                AccountStatus2.LoginError.NoNumber -> {
                    Pair("LoginPSD2NoPhone", "Call")
                }
                AccountStatus2.LoginError.OTPResendFailed -> {
                    Pair("LoginPSD2OTPLimit", "Call")
                }
                AccountStatus2.LoginError.Update -> {
                    Pair("LoginPSD2Update", "Call")
                }
                AccountStatus2.FraudStatus.AccountSuspectedFraud -> {
                    Pair("BBAccountSuspectedFraudScreen", "Call")
                }
            }
            analytics.trackAction(analyticData.first, analyticData.second)
        }
    }

    /**
     * Uses the same screen names as trackWarningAction, with "MoreHelp" as the action label for
     * every status.
     */
    private fun trackMoreHelpAction() {
        mutableUiState.value.warning?.let {
            val analyticData = when (it) {
                is AccountStatus2.LoginError.InvalidPasscodeOtp -> {
                    Pair("LoginPSD2Wrong", "MoreHelp")
                }
                AccountStatus2.LoginError.AccountLocked -> {
                    Pair("LoginPSD2Locked", "MoreHelp")
                }
                AccountStatus2.LoginError.NoNumber -> {
                    Pair("LoginPSD2NoPhone", "MoreHelp")
                }
                AccountStatus2.LoginError.OTPResendFailed -> {
                    Pair("LoginPSD2OTPLimit", "MoreHelp")
                }
                AccountStatus2.LoginError.Update -> {
                    Pair("LoginPSD2Update", "MoreHelp")
                }
                AccountStatus2.FraudStatus.AccountSuspectedFraud -> {
                    Pair("BBAccountSuspectedFraudScreen", "MoreHelp")
                }
            }
            analytics.trackAction(analyticData.first, analyticData.second)
        }
    }

    /**
     * Logs only the screen name. It is the same name that trackWarningAction and
     * trackMoreHelpAction send with their actions.
     */
    private fun trackWarningScreen() {
        mutableUiState.value.warning?.let {
            val screenName = when (it) {
                is AccountStatus2.LoginError.InvalidPasscodeOtp -> {
                    "LoginPSD2Wrong"
                }
                AccountStatus2.LoginError.AccountLocked -> {
                    "LoginPSD2Locked"
                }
                AccountStatus2.LoginError.NoNumber -> {
                    "LoginPSD2NoPhone"
                }
                AccountStatus2.LoginError.OTPResendFailed -> {
                    "LoginPSD2OTPLimit"
                }
                AccountStatus2.LoginError.Update -> {
                    "LoginPSD2Update"
                }
                AccountStatus2.FraudStatus.AccountSuspectedFraud -> {
                    "BBAccountSuspectedFraudScreen"
                }
            }
            analytics.trackScreen(screenName)
        }
    }

    /**
     * The warning is stored first because both trackWarningScreen and updateWarningText read it
     * from the state. Fields set earlier, such as action, carry over.
     */
    fun showWarning(warning: AccountStatus2) {
        mutableUiState.value = uiState.value.copy(warning = warning)
        trackWarningScreen()
        updateWarningText()
    }

    fun onWarningActionClicked() {
        // Tracking reads the warning before the action is set. A repeated click logs again and
        // assigns the same action again.
        trackWarningAction()
        when (mutableUiState.value.warning) {
            is AccountStatus2.LoginError.InvalidPasscodeOtp -> {
                mutableUiState.value = uiState.value.copy(
                    action = WarningAction.Continue
                )
            }
            AccountStatus2.LoginError.AccountLocked -> {
                mutableUiState.value = uiState.value.copy(
                    action = WarningAction.Dismiss
                )
            }
            AccountStatus2.FraudStatus.AccountSuspectedFraud -> {
                mutableUiState.value = uiState.value.copy(
                    action = WarningAction.ShowCallDialer(resourcesHelper.getString(StringResource.fraudTeamNumber))
                )
            }
            // The dialer gets the raw customerServiceNumber string, not the spaced version shown
            // on screen.
            AccountStatus2.LoginError.NoNumber,
            AccountStatus2.LoginError.OTPResendFailed,
            AccountStatus2.LoginError.Update,
            -> {
                mutableUiState.value = uiState.value.copy(
                    action = WarningAction.ShowCallDialer(resourcesHelper.getString(StringResource.customerServiceNumber))
                )
            }
            else -> {}
        }
    }

    /**
     * Sets action to null whatever the current warning is.
     */
    fun clearDialog() {
        mutableUiState.value = uiState.value.copy(
            action = null
        )
    }

    /**
     * Only an Update warning is affected, and its action becomes Cancel. For any other warning the
     * state is left unchanged.
     */
    fun clearUnlockAction() {
        if (mutableUiState.value.warning == AccountStatus2.LoginError.Update) {
            mutableUiState.value = uiState.value.copy(
                action = WarningAction.Cancel
            )
        }
    }

    fun showProgress() {
        // Sets showCallPlaceError to true. hideProgress sets it back to false. No other method in
        // this class changes that flag.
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
        // With no warning, nothing is tracked, but navigation still happens.
        trackMoreHelpAction()
        navigator.navigateTo(context, AppNavigator.Destination.MORE_ACTIVITY)
    }

    fun openUnlockAccount(activity: Activity, unlockAccountLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
        val unlockAccountTitle = resourcesHelper.getString(StringResource.unlockAccountTitle)
        // The URL comes from remoteConfig for the "unlock_account" key. The other entries pass the
        // title and three boolean flags under the keys the destination reads.
        val bundle = bundler.toBundle(
            listOf(
                Pair(
                    "url",
                    remoteConfig.buildUrl("unlock_account")
                ),
                Pair("title", unlockAccountTitle),
                Pair("EXTRA_REQUIRES_AUTH", false),
                Pair("EXTRA_IS_ORION_APP", false),
                Pair("EXTRA_SHOULD_LISTEN_CHAT_STATE", true),
            ),
        )
        // The launcher is wrapped as an IntentCallback. Any intent the navigator passes to
        // onIntent is launched through unlockAccountLauncher, so its result is delivered to the
        // caller that created that launcher.
        navigator.navigateForResult(
            activity,
            AppNavigator.Destination.UNLOCK_ACCOUNT,
            bundle,
            UnlockResultListener(unlockAccountLauncher),
        )
    }
}
