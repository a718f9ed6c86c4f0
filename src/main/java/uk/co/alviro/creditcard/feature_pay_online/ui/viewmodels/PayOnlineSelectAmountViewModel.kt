/*
 * Drives the screen where the user picks how much to pay online. onScreenShown records a screen
 * view and starts loadPaymentOptions, which gets payment amounts, the direct debit permission and
 * account details, then filters and ranks the amounts into PaymentOption rows held in one Compose
 * State. Private extension functions map between PayOnlineType, PaymentOptionDisplayType and
 * PaymentOptionType and choose each type's label and availability. onEvent rewrites that state for
 * user events and may set a navigation action, which clearError resets to null. The other-amount
 * route reads the balance and minimum payment cached by the last load.
 */
package uk.co.alviro.creditcard.feature_pay_online.ui.viewmodels

import accounts.model.FasterPayment
import payonline.GetPayOnlineAmountsUseCase
import analytics.Analytics
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.payment.option.PaymentEvent
import app.payment.option.PaymentOption
import app.payment.option.PayOnlineUiState.SelectAmountUiState
import app.payment.option.SelectedPaymentOption
import permission.PermissionsProvider
import helpers.ResourcesHelper
import paystrings.PaymentStrings
import uk.co.alviro.creditcard.core.model.data.PayOnlineType
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.DateFormatter
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.feature_pay_online.ui.model.PaymentOptionDisplayType
import uk.co.alviro.creditcard.feature_pay_online.ui.model.PaymentOptionType
import uk.co.alviro.creditcard.shared_usecases.DirectDebitCycle
import uk.co.alviro.creditcard.shared_usecases.DirectDebitCycleUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase

class PayOnlineSelectAmountViewModel(
    private val getPayOnlineAmountsUseCase: GetPayOnlineAmountsUseCase,
    private val getAccountFullDetailsUseCase: GetAccountFullDetailsUseCase,
    private val directDebitCycleUseCase: DirectDebitCycleUseCase,
    private val userPermissions: PermissionsProvider,
    private val resourcesHelper: ResourcesHelper,
    private val analytics: Analytics,
) : BaseViewModel() {

    // Backing state for the UI component
    private val uiState = mutableStateOf(SelectAmountUiState())
    /**
     * Read-only view of uiState; every change in this class replaces the whole SelectAmountUiState
     * value instead of mutating it.
     */
    val uiStateFlow: State<SelectAmountUiState> = uiState

    // State for the payment screen
    private var balance: Double = 0.0
    /**
     * Taken from contractualAmount on a successful load. It stays 0.0 until then, as does balance,
     * and both are sent with the other-amount option.
     */
    private var minimumPayment: Double = 0.0
    private var directDebitCycle: DirectDebitCycle = DirectDebitCycle.NO_DD
    /**
     * Chooses the direct-debit-on or direct-debit-off wording in labelFor.
     */
    private var directDebitOn: Boolean = false

    private fun loadPaymentOptions() {
        // Clears any earlier error before the retry, so a failed reload shows the error again and
        // a successful one removes it.
        uiState.value = uiState.value.copy(isLoading = true, error = false)
        viewModelScope.launch {
            try {
                // coroutineScope returns only once the started request has finished
                val payOnlineDeferred = coroutineScope { async { getPayOnlineAmountsUseCase(Unit) } }
                val allowed = userPermissions.isDirectDebitAllowed()
                val accountDeferred = coroutineScope { async { getAccountFullDetailsUseCase.getAccountFullDetails(false) } }
                val account = accountDeferred.await()
                // The cycle comes from the direct debit flag together with the payment due date;
                // only IN_CYCLE and OUT_OF_CYCLE show a banner.
                directDebitCycle = directDebitCycleUseCase.getDirectDebitCycleFromString(account.hasDirectDebit, account.paymentDueDate)
                directDebitOn = account.hasDirectDebit

                val payOnline = payOnlineDeferred.await()

                this@PayOnlineSelectAmountViewModel.balance = payOnline.currentBalance
                this@PayOnlineSelectAmountViewModel.minimumPayment = payOnline.contractualAmount

                val nextDueFormatted = payOnline.nextPaymentDueDate?.let {
                    DateFormatter.format(it, DATE_FORMAT)
                }
                val deltaFormatted = payOnline.deltaAmount.formatCurrency()

                // The type the backend reports is used as the preselected option, but only when
                // direct debit is allowed.
                val paymentType = if (allowed) payOnline.paymentType.toDisplayType() else null

                val options = payOnline.amounts
                    .filter {
                        // STATEMENT and REQUESTED are always kept. BOOSTED is kept only when
                        // isBoostedAboveRequested is set, and CURRENT_BALANCE only when
                        // isCurrentBalanceChanged is set. Null or other types are dropped, so
                        // every surviving row maps to a non-null display type.
                        it.type == PayOnlineType.STATEMENT ||
                            (it.type == PayOnlineType.BOOSTED && payOnline.isBoostedAboveRequested) ||
                            it.type == PayOnlineType.REQUESTED ||
                            (it.type == PayOnlineType.CURRENT_BALANCE && payOnline.isCurrentBalanceChanged)
                    }
                    .map { amount ->
                        val displayType = amount.type?.toDisplayType()
                        // ranking falls back to -1 when there is no display type. A row is marked
                        // selected only when its type equals the preselected paymentType.
                        PaymentOption(
                            amount = amount.amount,
                            displayAmount = amount.amount.formatCurrency(),
                            description = displayType?.descriptionResId?.let { resourcesHelper.getString(it) } ?: "",
                            type = displayType,
                            expandedDescription = displayType.labelFor(directDebitOn, deltaFormatted),
                            ranking = displayType?.rank ?: -1,
                            isSelected = paymentType != null && displayType == paymentType,
                            isEnabled = displayType.isAvailable(payOnline),
                            canShowMoreInfo = displayType.isRequestedOrBoosted(),
                        )
                    }
                    .sortedWith { a, b -> b.ranking.compareTo(a.ranking) }

                val ddOutOfCycle = directDebitCycle == DirectDebitCycle.OUT_OF_CYCLE
                val ddInCycle = directDebitCycle == DirectDebitCycle.IN_CYCLE

                // This builds a fresh state, so error, action and any fields not passed here take
                // their constructor defaults.
                uiState.value = SelectAmountUiState(
                    nextPaymentDueDesc = nextDueFormatted?.let {
                        resourcesHelper.getString(PaymentStrings.nextPaymentDue, it)
                    }.orEmpty(),
                    paymentOptions = options,
                    ctaEnabled = false,
                    otherAmountEnabled = payOnline.hasCurrentBalance,
                    ddOutOfCycleBannerShown = ddOutOfCycle,
                    ddInCycleBannerShown = ddInCycle,
                )

                uiState.value = uiState.value.copy(ctaEnabled = uiState.value.paymentOptions.any { it.isSelected })
            } catch (e: Exception) {
                // Copies the current state, so options from an earlier successful load stay in
                // place under the error.
                uiState.value = uiState.value.copy(error = true)
            } finally {
                // Runs after both success and failure, so the loading flag is always cleared.
                uiState.value = uiState.value.copy(isLoading = false)
            }
        }
    }

    private fun PaymentOptionDisplayType?.isAvailable(payOnline: FasterPayment) = when (this) {
        PaymentOptionDisplayType.STATEMENT -> payOnline.isStatementPayable
        PaymentOptionDisplayType.BOOSTED -> payOnline.isBoostedAboveRequested
        PaymentOptionDisplayType.REQUESTED -> payOnline.isRequestedPaymentCovered
        PaymentOptionDisplayType.CURRENT_BALANCE -> payOnline.isCurrentBalanceDue
        else -> false
    }

    /**
     * The boosted text is built from the formatted deltaAmount. A null type gets an empty label.
     */
    private fun PaymentOptionDisplayType?.labelFor(ddOn: Boolean, deltaAmount: String) = when (this) {
        PaymentOptionDisplayType.STATEMENT -> if (ddOn) {
            resourcesHelper.getString(PaymentStrings.statementDirectDebitOn)
        } else {
            resourcesHelper.getString(PaymentStrings.statementDirectDebitOff)
        }
        PaymentOptionDisplayType.BOOSTED -> resourcesHelper.getString(PaymentStrings.boosted, deltaAmount)
        PaymentOptionDisplayType.REQUESTED -> if (ddOn) {
            resourcesHelper.getString(PaymentStrings.requestedDirectDebitOn)
        } else {
            resourcesHelper.getString(PaymentStrings.requestedDirectDebitOff)
        }
        PaymentOptionDisplayType.CURRENT_BALANCE -> if (ddOn) {
            resourcesHelper.getString(PaymentStrings.currentBalanceDirectDebitOn)
        } else {
            resourcesHelper.getString(PaymentStrings.currentBalanceDirectDebitOff)
        }
        else -> ""
    }

    private fun PaymentOptionDisplayType?.isRequestedOrBoosted() =
        this == PaymentOptionDisplayType.REQUESTED || this == PaymentOptionDisplayType.BOOSTED

    /**
     * Returns null for a null type, and OnCtaClicked then does nothing beyond tracking.
     */
    private fun PaymentOptionDisplayType?.toPaymentOptionType() =
        when (this) {
            PaymentOptionDisplayType.STATEMENT -> PaymentOptionType.STATEMENT
            PaymentOptionDisplayType.BOOSTED -> PaymentOptionType.BOOSTED
            PaymentOptionDisplayType.REQUESTED -> PaymentOptionType.REQUESTED
            PaymentOptionDisplayType.CURRENT_BALANCE -> PaymentOptionType.CURRENT_BALANCE
            else -> null
        }

    /**
     * Any PayOnlineType outside the four listed, and null, maps to null.
     */
    private fun PayOnlineType?.toDisplayType() = when (this) {
        PayOnlineType.STATEMENT -> PaymentOptionDisplayType.STATEMENT
        PayOnlineType.BOOSTED -> PaymentOptionDisplayType.BOOSTED
        PayOnlineType.REQUESTED -> PaymentOptionDisplayType.REQUESTED
        PayOnlineType.CURRENT_BALANCE -> PaymentOptionDisplayType.CURRENT_BALANCE
        else -> null
    }

    // <editor-fold desc="Interactions section">
    fun onEvent(event: PaymentEvent) {
        // Each branch works on the latest uiState value and writes back a modified copy.
        when (event) {
            is PaymentEvent.OnPaymentOptionSelected -> {
                val current = uiState.value
                val updated = current.paymentOptions.map {
                    // Selection goes by type, so the row whose type matches is selected and every
                    // other row is deselected.
                    it.copy(isSelected = it.type == event.option.type)
                }
                // Enables continue no matter what the selected row's isEnabled is.
                uiState.value = current.copy(paymentOptions = updated, ctaEnabled = true)
            }
            is PaymentEvent.OnLearnMoreClicked -> {
                when (event.option.type) {
                    // Only the boosted option's info click is tracked; every other type is
                    // ignored.
                    PaymentOptionDisplayType.BOOSTED -> trackBoostedInfoClicked()
                    else -> Unit
                }
            }
            PaymentEvent.OnCancelErrorClicked -> {
                uiState.value = uiState.value.copy(
                    error = false,
                    action = SelectAmountUiState.SelectAmountAction.ExitScreen,
                )
            }
            is PaymentEvent.OnCtaClicked -> {
                trackContinueClicked()
                // first throws NoSuchElementException if nothing is selected. The click is already
                // tracked by then, and ctaEnabled is true only after a selection.
                val option = uiState.value.paymentOptions.first { it.isSelected }
                option.type.toPaymentOptionType()?.let {
                    val selection = SelectedPaymentOption(
                        amount = option.amount,
                        type = it,
                    )
                    // Turns continue off after setting the navigation action, so the button stays
                    // disabled until a new selection turns it back on.
                    uiState.value = uiState.value.copy(
                        ctaEnabled = false,
                        action = SelectAmountUiState.SelectAmountAction.NavigateWithOption(selection),
                    )
                }
            }
            is PaymentEvent.OnPayDifferentAmountClicked -> {
                // amount is null here; the next screen gets the cached balance and minimum payment
                // instead, which are 0.0 if no load has succeeded.
                uiState.value = uiState.value.copy(
                    action = SelectAmountUiState.SelectAmountAction.NavigateWithOption(
                        SelectedPaymentOption(
                            amount = null,
                            currentBalance = balance,
                            minimalAmount = minimumPayment,
                            type = PaymentOptionType.OTHER_AMOUNT,
                        )
                    )
                )
            }
            // Reloads through the same path as the first load, including the loading flag and the
            // error reset.
            PaymentEvent.OnTryAgainClicked -> loadPaymentOptions()
        }
    }

    fun clearError() {
        // Clears only the pending action; the error flag keeps its value.
        uiState.value = uiState.value.copy(action = null)
    }

    fun onScreenShown() {
        trackScreenViewed()
        // Each call tracks a screen view and reloads everything, replacing the current state.
        loadPaymentOptions()
    }
    // </editor-fold>

    // <editor-fold desc="Analytics section">
    private fun trackScreenViewed() {
        analytics.trackScreen(AnalyticConstants.ScreenNames.FP_SELECT_AMOUNT)
    }

    private fun trackContinueClicked() {
        analytics.trackClick(
            screen = AnalyticConstants.ScreenNames.FP_SELECT_AMOUNT,
            button = AnalyticConstants.ButtonNames.CONTINUE,
        )
    }

    private fun trackBoostedInfoClicked() {
        analytics.trackClick(
            screen = AnalyticConstants.ScreenNames.FP_SELECT_AMOUNT,
            button = AnalyticConstants.ButtonNames.FP_BOOSTED_INFO,
        )
    }
    // </editor-fold>

    companion object {
        /**
         * Pattern for the next due date: two-digit day, two-digit month, four-digit year,
         * separated by slashes.
         */
        private const val DATE_FORMAT = "dd/MM/yyyy"
    }
}
