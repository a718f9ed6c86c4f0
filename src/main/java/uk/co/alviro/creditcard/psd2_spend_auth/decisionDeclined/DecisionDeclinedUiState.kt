/*
 * Holds the declined screen's merchant, formatted amount, button-loading flag and validation-error
 * flag.
 */
package uk.co.alviro.creditcard.psd2_spend_auth.decisionDeclined

data class DecisionDeclinedUiState(
    val merchantName: String = "",
    val transactionAmount: String = "",
    val ctaLoading: Boolean = false,
    val errorOnValidate: Boolean = false,
)
