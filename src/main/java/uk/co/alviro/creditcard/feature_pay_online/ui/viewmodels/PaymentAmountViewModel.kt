/*
 * Holds the Compose state for paying a custom amount and updates it in response to UI events.
 * applyArgs seeds the balance, the minimum and the entered amount. Each edit revalidates the
 * amount, sets the error flags and decides whether continuing is allowed. Continuing either shows
 * a warning dialog, when the amount is at or below the minimum, or sets a navigation action that
 * carries an OTHER_AMOUNT option. resetAmount clears that action.
 */
package uk.co.alviro.creditcard.feature_pay_online.ui.viewmodels

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import helpers.ResourcesHelper
import app.payment.option.PayOnlineArgs.PayDifferentAmountArgs
import app.payment.option.PayDifferentAmountEvent
import app.payment.option.PayOnlineUiState.PayDifferentAmountUiState
import app.payment.option.SelectedPaymentOption
import paystrings.PaymentStrings
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.AmountPatterns
import uk.co.alviro.creditcard.feature_pay_online.ui.model.PaymentOptionType

class PaymentAmountViewModel(
    private val resourcesHelper: ResourcesHelper,
) : BaseViewModel() {

    /**
     * Only this class writes the state, and state exposes it to the UI as read-only.
     */
    private val uiState = mutableStateOf(PayDifferentAmountUiState())

    val state: State<PayDifferentAmountUiState> = uiState

    private fun checkAmountAgainstBalance() {
        // Equality is tested before less-than so an amount exactly on the minimum gets its own
        // message. With a minimum of 25.0, an amount of 25.0 shows the on-minimum dialog, 20.0
        // shows the below-minimum dialog and 30.0 navigates directly.
        when {
            uiState.value.otherAmount == uiState.value.minimumAmount -> {
                uiState.value =
                    uiState.value.copy(
                        showMinimumAmountWarningDialog = true,
                        warningDialogBody = resourcesHelper.getString(PaymentStrings.pay_different_amount_on_minimum_message),
                    )
            }
            uiState.value.otherAmount < uiState.value.minimumAmount -> {
                uiState.value =
                    uiState.value.copy(
                        showMinimumAmountWarningDialog = true,
                        warningDialogBody = resourcesHelper.getString(PaymentStrings.pay_different_amount_below_minimum_message),
                    )
            }
            else -> {
                selectOtherAmount()
            }
        }
    }

    private fun onAmountChanged(amount: String) {
        // Input that fails the amount pattern is ignored and leaves the previous state unchanged.
        if (!isValidFormat(amount)) return

        val overBalance: Boolean
        val onMinimum: Boolean
        val belowMinimum: Boolean

        // Amounts below 0.02 are not accepted as a payment
        if (amount.isNotEmpty()) {
            // Over-balance is flagged only when the balance is positive: with a balance of 100.0,
            // an amount of 150 sets it.
            overBalance = uiState.value.currentBalance > 0 && amount.toDouble() > uiState.value.currentBalance
            // Continue is enabled only for amounts from 0.02 up to the current balance, so with a
            // zero balance no amount enables it.
            onMinimum = amount.toDouble() != 0.0 &&
                amount.toDouble() <= uiState.value.currentBalance &&
                amount.toDouble() >= 0.02
            // This flags 0.00 and positive amounts under 0.02, such as 0.01; other forms of zero,
            // such as "0", are not flagged.
            belowMinimum = (amount == "0.00" || amount.toDouble() > 0) && amount.toDouble() < 0.02
        } else {
            // Empty input clears every flag and stores an amount of 0.0.
            overBalance = false
            onMinimum = false
            belowMinimum = false
        }

        uiState.value =
            uiState.value.copy(
                ctaEnabled = onMinimum,
                otherAmount = if (amount.isNotEmpty()) amount.toDouble() else 0.0,
                showCurrentBalanceErrorMessage = overBalance,
                showLessThanMinAmountError = belowMinimum,
            )
    }

    private fun clearError() {
        // Hides the dialog only; the entered amount and the warning text stay.
        uiState.value = uiState.value.copy(
            showMinimumAmountWarningDialog = false,
        )
    }

    private fun isValidFormat(amount: String): Boolean {
        return AmountPatterns.amountRegex().matches(amount)
    }

    private fun selectOtherAmount() {
        // Records a navigation action instead of navigating; it stays in the state until
        // resetAmount clears it.
        uiState.value = uiState.value.copy(
            action = PayDifferentAmountUiState.PayDifferentAmountAction.NavigateToConfirmation(
                option = SelectedPaymentOption(
                    amount = uiState.value.otherAmount,
                    currentBalance = uiState.value.currentBalance,
                    minimalAmount = uiState.value.minimumAmount,
                    type = PaymentOptionType.OTHER_AMOUNT,
                ),
            ),
        )
    }

    /**
     * Any event not listed here falls through to Unit and changes nothing.
     */
    fun onEvent(event: PayDifferentAmountEvent) =
        when (event) {
            is PayDifferentAmountEvent.OnAmountChanged -> onAmountChanged(event.amount)
            PayDifferentAmountEvent.OnWarningDialogDismissed -> clearError()
            // Confirming the warning proceeds with the amount even though it is at or below the
            // minimum.
            PayDifferentAmountEvent.OnWarningDialogOK -> selectOtherAmount()
            PayDifferentAmountEvent.OnContinueClicked -> checkAmountAgainstBalance()
            else -> Unit
        }

    fun resetAmount() {
        uiState.value = uiState.value.copy(action = null)
    }

    // The entered amount starts out at the default minimum amount
    fun applyArgs(args: PayDifferentAmountArgs) {
        // Builds a new state instead of copying, so flags and the action return to their defaults;
        // null args become 0.0.
        uiState.value =
            PayDifferentAmountUiState(
                currentBalance = args.currentBalance ?: 0.0,
                minimumAmount = args.defaultMinAmount ?: 0.0,
                warningDialogBody = "",
                otherAmount = args.defaultMinAmount ?: 0.0,
            )
    }
}
