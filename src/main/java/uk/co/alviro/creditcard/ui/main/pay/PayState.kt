package uk.co.alviro.creditcard.ui.main.pay

/**
 * What the older pay screen ([PayScreen] in PayUI.kt) shows: which of its sections and rows are
 * offered, and whether the pay-online explanation is open. Every flag starts off.
 */
data class PayState(
    val isQuicksilver: Boolean = false,
    val hasNoPaymentAmount: Boolean = false,
    val hasNoBalance: Boolean = false,
    val hasNoAccountStatement: Boolean = false,
    val isPayOnline: Boolean = false,
    val showManageDd: Boolean = false,
    val showCardsVisa: Boolean = false,
    val showOnMobileApplication: Boolean = false,
    val dialogShow: Boolean = false,
)
