/*
 * Immutable state for two payment screens. Every field has a default, so a no-argument constructor
 * gives the initial state. A nullable action field carries a pending navigation or exit.
 */
package app.payment.option

sealed class PayOnlineUiState {
    /**
     * By default the screen is loading, the continue button is disabled and other-amount entry is
     * enabled.
     */
    data class SelectAmountUiState(
        val isLoading: Boolean = true,
        val error: Boolean = false,
        val nextPaymentDueDesc: String = "",
        val paymentOptions: List<PaymentOption> = listOf(),
        val ctaEnabled: Boolean = false,
        val otherAmountEnabled: Boolean = true,
        val ddOutOfCycleBannerShown: Boolean = false,
        val ddInCycleBannerShown: Boolean = false,
        val action: SelectAmountAction? = null
    ): PayOnlineUiState() {
        /**
         * A null action means nothing is pending; NavigateWithOption passes the chosen option
         * onward.
         */
        sealed class SelectAmountAction {
            data object ExitScreen: SelectAmountAction()
            data class NavigateWithOption(val option: SelectedPaymentOption): SelectAmountAction()
        }
    }

    /**
     * Amounts default to 0.0, and every error, warning, dialog and button flag starts false.
     */
    data class PayDifferentAmountUiState(
        val action: PayDifferentAmountAction? = null,
        val ctaEnabled: Boolean = false,
        val currentBalance: Double = 0.0,
        val currentBalanceShown: Boolean = false,
        val minimumAmount: Double = 0.0,
        val otherAmount: Double = 0.0,
        val showCurrentBalanceErrorMessage: Boolean = false,
        val showLessThanMinAmountError: Boolean = false,
        val showMinimumAmountWarningDialog: Boolean = false,
        val warningDialogBody: String = ""
    ): PayOnlineUiState() {
        sealed class PayDifferentAmountAction {
            data class NavigateToConfirmation(val option: SelectedPaymentOption): PayDifferentAmountAction()
        }
    }
}
