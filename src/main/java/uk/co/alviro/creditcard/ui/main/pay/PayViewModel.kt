/*
 * Holds the pay screen's state in LiveData and turns fetched account data, deep links and user
 * actions into new copies of that state. Construction builds a flag-based initial state and then
 * launches fetchDDStatus, which merges direct-debit, collections and feature-flag results into
 * whatever state is current when it finishes. handleAction swaps in a copy whose payMethod names
 * the next route, and NAVIGATION_DONE clears it back to null. Every update assigns
 * mutableState.value, which LiveData requires on the main thread, and analytics events share the
 * "pay_screen_" prefix.
 */
package uk.co.alviro.creditcard.ui.main.pay

import analytics.Analytics
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import permission.RemoteConfig
import logging.AppLogger
import kotlinx.coroutines.launch
import logging.Logger
import app.config2.FeatureFlagRepository
import resources.StringResources
import uk.co.alviro.creditcard.app.navigation.NewdayAppNavigator
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.shared_usecases.ClearAccountsUseCase
import uk.co.alviro.creditcard.shared_usecases.FetchSummaryUseCase
import uk.co.alviro.creditcard.shared_usecases.FetchWelcomeUseCase
import uk.co.alviro.creditcard.usecase.AccountCheckQueryUseCase

class PayViewModel(
    private val userPermissions: FeatureFlagRepository,
    private val remoteConfig: RemoteConfig,
    private val analytics: Analytics,
    private val welcomePortalWidgetsProgressUseCase: FetchWelcomeUseCase,
    private val getCacheAccountDetails: ClearAccountsUseCase,
    private val isUserInCollectionsUseCase: AccountCheckQueryUseCase,
    private val logger: Logger,
    private val bannersNotificationUseCase: FetchSummaryUseCase,
    private val newdayAppNavigator: NewdayAppNavigator,
) : BaseViewModel() {

    /**
     * Starts non-null and is only ever assigned non-null copies, which the !! in
     * getCurrentStateValue relies on.
     */
    private val mutableState = MutableLiveData(createInitialState())
    private val uiState: LiveData<PayUiState> = mutableState

    /**
     * Runs after mutableState is initialised because it is declared below it, so fetchDDStatus
     * always has a state to copy.
     */
    init {
        fetchDDStatus()
    }

    /**
     * Apply PayByCard logic to an existing state, preserving other fields.
     */
    private fun applyPayByCard(state: PayUiState): PayUiState {
        // Reads isInCollections from the stored state, not a fresh query. Example: native payments
        // on but isInCollections true gives a UrlPayment to "make_a_payment" with the default
        // PAY_BY_CARD destination.
        val payMethod = if (userPermissions.isNativePaymentsEnabled() && !state.isInCollections) {
            PayMethod.NativePayments
        } else {
            PayMethod.UrlPayment(
                url = remoteConfig.getString("make_a_payment"),
                labelRes = StringResources.makeAPayment,
            )
        }
        return state.copy(
            payMethod = payMethod,
        )
    }

    /**
     * Apply PayOnline logic to an existing state, preserving other fields.
     */
    private fun applyPayOnline(state: PayUiState): PayUiState {
        // Collections wins over the compose flag: in collections gives a URL with PAY_ONLINE
        // destination, otherwise the flag picks PayOnline, else ElvaRa.
        val payMethod = if (state.isInCollections) {
            PayMethod.UrlPayment(
                url = remoteConfig.getString("make_a_payment"),
                labelRes = StringResources.makeAPayment,
                nativeDestination = Destination.PAY_ONLINE,
            )
        } else if (userPermissions.isPayOnlineComposeEnabled()) {
            PayMethod.PayOnline
        } else {
            PayMethod.ElvaRa
        }
        return state.copy(
            payMethod = payMethod,
        )
    }

    private fun getCurrentStateValue() = mutableState.value!!

    /**
     * Direct-debit fields hold placeholder values until fetchDDStatus replaces them; the
     * flag-driven fields are read once here and never refreshed.
     */
    private fun createInitialState(): PayUiState {
        return PayUiState(
            showSetUpDirectDebit = true,
            isDirectDebit = false,
            showMakeAPayment = userPermissions.isMakePaymentEnabled(),
            showPayOnlineComplete = userPermissions.isPayOnlineCompleteEnabled(),
            showPayOnlinePromoBanner = userPermissions.isPayOnlinePromoBannerEnabled(),
            showInstalmentPlans = userPermissions.isInstalmentPlansEnabled(),
        )
    }

    private fun isUserInCollections(): Boolean {
        return isUserInCollectionsUseCase(Unit)
    }

    fun getUiState(): LiveData<PayUiState> {
        return this.uiState
    }

    /**
     * Each call launches a separate coroutine.
     */
    fun fetchDDStatus() {
        viewModelScope.launch {
            try {
                val welcomeDetails = welcomePortalWidgetsProgressUseCase(Unit)
                val accountDetails = getCacheAccountDetails(Unit)
                // Missing account details count as not in collections.
                val isUserInCollections = accountDetails?.isInCollections ?: false
                val isPayByCardVisibleOnCC =
                    userPermissions.isPayByCardAllowed() && userPermissions.isPayByCardEnabled()

                // The state is read after both use case calls, so if they suspend, changes made by
                // handleAction meanwhile are kept.
                val currentState = getCurrentStateValue()
                mutableState.value = currentState.copy(
                    showSetUpDirectDebit = !welcomeDetails.isDirectDebit,
                    isDirectDebit = welcomeDetails.isDirectDebit,
                    showElvaRa = userPermissions.isElvaRaEnabled(),
                    showPayByCard = if (userPermissions.isUnifiedPaymentEntryPointEnabled() && !isUserInCollections) false else isPayByCardVisibleOnCC,
                    isInCollections = isUserInCollections,
                    showUnifiedPaymentsFlow = userPermissions.isUnifiedPaymentEntryPointEnabled() && !isUserInCollections,
                    unifiedPaymentErrorText = if (userPermissions.isUnifiedPaymentEntryPointEnabled() && !isUserInCollections) {
                        StringResources.makeAPayment
                    } else {
                        StringResources.payTitle
                    },
                )
            } catch (ex: Exception) {
                logger.logException(ex)
            }
        }
    }

    /**
     * Mapped sections go through handleAction like taps, so they are tracked too; they are called
     * with no context.
     */
    fun handleDeepLink(sectionItem: SectionItem) {
        when (sectionItem.section) {
            SectionItem.Companion.Section.SET_UP_DD -> handleAction(Action.SETUP_DD)
            SectionItem.Companion.Section.BALANCE_TRANSFER -> handleAction(Action.BALANCE_TRANSFER)
            SectionItem.Companion.Section.MONEY_TRANSFER -> handleAction(Action.MONEY_TRANSFER)
            SectionItem.Companion.Section.MANAGE_NATIVE_DD -> handleAction(Action.MANAGE_DD)
            else -> AppLogger.log("Don't know how to handle deeplink ${sectionItem.section} in the pay screen")
        }
    }

    /**
     * Every branch yields the next state and it is assigned once after the when; context is used
     * only by GO_TO_INSTALMENT_PLANS.
     */
    fun handleAction(action: Action, context: Context? = null) {
        val state = getCurrentStateValue()
        mutableState.value = when (action) {
            Action.SETUP_DD -> {
                trackButtonClick("setup_dd_click")
                state.copy(
                    payMethod = PayMethod.UrlPayment(
                        url = remoteConfig.getString("direct_debit"),
                        labelRes = StringResources.setUpDirectDebit,
                    ),
                )
            }

            Action.MANAGE_DD -> {
                trackButtonClick("manage_dd_click")
                state.copy(
                    payMethod = PayMethod.UrlPayment(
                        url = remoteConfig.getString("direct_debit"),
                        labelRes = StringResources.manageDirectDebit,
                    ),
                )
            }

            Action.PAY_ONLINE -> {
                trackButtonClick("pay_online_click")
                applyPayOnline(state)
            }

            Action.PAY_BY_CARD -> {
                trackButtonClick("pay_by_card_click")
                applyPayByCard(state)
            }

            // Closes the info dialog and routes to ElvaRa without logging an event.
            Action.INFO_DIALOG_CONTINUE -> {
                state.copy(showInfo = false, payMethod = PayMethod.ElvaRa)
            }

            Action.MONEY_TRANSFER -> {
                trackButtonClick("money_transfer_click")
                state.copy(
                    payMethod = PayMethod.UrlPayment(
                        url = remoteConfig.getString("money_transfer"),
                        labelRes = StringResources.moneyTransfer,
                    ),
                )
            }

            Action.BALANCE_TRANSFER -> {
                trackButtonClick("balance_transfer_click")
                state.copy(
                    payMethod = PayMethod.UrlPayment(
                        url = remoteConfig.getString("balance_transfer"),
                        labelRes = StringResources.balanceTransfer,
                    ),
                )
            }

            Action.INFO -> {
                trackButtonClick("pay_online_tooltip_click")
                state.copy(showInfo = true)
            }

            Action.INFO_DIALOG_DISMISSED -> {
                state.copy(showInfo = false)
            }

            // Setting payMethod to null ends the route set by an earlier action.
            Action.NAVIGATION_DONE -> {
                state.copy(payMethod = null)
            }

            // Unlike PAY_BY_CARD, collections status is queried fresh through the use case, and no
            // analytics event is logged.
            Action.MAKE_A_PAYMENT -> {
                val payMethod = if (userPermissions.isNativePaymentsEnabled() && !isUserInCollections()) {
                    PayMethod.NativePayments
                } else {
                    PayMethod.UrlPayment(
                        url = remoteConfig.getString("make_a_payment"),
                        labelRes = StringResources.makeAPayment,
                    )
                }
                state.copy(
                    payMethod = payMethod,
                )
            }

            Action.PAY_ONLINE_BANNER -> {
                trackButtonClick("pay_online_MAP_click")
                state.copy(
                    payMethod = PayMethod.ElvaRa,
                )
            }

            Action.GO_TO_INSTALMENT_PLANS -> {
                trackButtonClick("instalment_plan_click")
                // With a null context nothing opens, but the click is still tracked.
                context?.let {
                    newdayAppNavigator.navigateTo(it, AppNavigator.Destination.INSTALMENT_PLAN_ACTIVITY)
                }
                // The unchanged state is still assigned, so observers receive another emission.
                state
            }

            // Sent only by the older pay screen (PayUI.kt), which the pay tab does not show.
            Action.PROMOTIONS_CARD_CLICK, Action.BALANCE_STATEMENT, Action.ACCOUNT_STATEMENT_PAY_ONLINE,
            Action.SHOW_PAY_ONLINE_INFO_SCREEN, Action.MANAGE_DIRECT_DEBIT, Action.CARDS_ON_TAP,
            Action.APPLE_PAY -> state
        }
    }

    /**
     * Example: "setup_dd_click" is logged as "pay_screen_setup_dd_click".
     */
    fun trackButtonClick(button: String) {
        analytics.logEvent("pay_screen_$button")
    }

    fun trackPayOnlineClick() {
        analytics.logEvent("pay_screen_${AnalyticConstants.ButtonNames.FP_PAY_ONLINE}")
    }

    fun trackScreenOpen() {
        analytics.logEvent("pay_screen_open")
    }

    fun updateBannerNotifications() {
        viewModelScope.launch {
            try {
                // Failures are only logged; the pay state is not touched.
                bannersNotificationUseCase(true)
            } catch (ex: Exception) {
                logger.logException(ex)
            }
        }
    }
}
