package uk.co.alviro.creditcard.ui.main.pay

import androidx.annotation.StringRes
import resources.StringResources

/**
 * What the pay tab shows: which of its rows are offered, whether the pay-online explanation is
 * open, and the payment screen the customer asked for ([payMethod], cleared once it opens).
 */
data class PayUiState(
    val showSetUpDirectDebit: Boolean = false,
    val isDirectDebit: Boolean = false,
    val showMakeAPayment: Boolean = false,
    val showPayOnlineComplete: Boolean = false,
    val showPayOnlinePromoBanner: Boolean = false,
    val showInstalmentPlans: Boolean = false,
    val showElvaRa: Boolean = false,
    val showPayByCard: Boolean = false,
    val isInCollections: Boolean = false,
    val showUnifiedPaymentsFlow: Boolean = false,
    @StringRes val unifiedPaymentErrorText: Int = StringResources.payTitle,
    val showInfo: Boolean = false,
    val payMethod: PayMethod? = null,
)
