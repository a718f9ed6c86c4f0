/*
 * Holds the merchant name, return URL and whether redirect is offered.
 */
package uk.co.alviro.creditcard.psd2_spend_auth.decisionApproved

data class DecisionApprovedUiState(
    val merchant: String = "",
    val merchantUrl: String = "",
    val merchantRedirectEnabled: Boolean = false,
)
