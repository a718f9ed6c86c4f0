package uk.co.alviro.creditcard.psd2_spend_auth.result

/**
 * Defaults are what the screen shows until updateTransaction runs.
 */
data class ResultUiState(
	val merchantName: String = "",
	val transactionAmount: String = "",
	val itWasMe: Boolean = false,
)
