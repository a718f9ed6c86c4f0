package uk.co.alviro.creditcard.accountsummary.composables

import accounts.model.BannerNotification
import java.util.Date
import status.AccountStatus
import uk.co.alviro.creditcard.core.utils.formatDate
import uk.co.alviro.creditcard.feature_transactions.model.TransactionItemInfo

/** The balance card's figures: [AccountDetailsData] under the name the summary gives them. */
typealias AccountBalanceUIModel = AccountDetailsData

/**
 * The pay banner's figures: whether the Pay button shows (no direct debit is set up), the amount
 * requested and the date it is due, both formatted, and whether the account is in its first cycle.
 */
data class AccountDueUIModel(
    val showPayButton: Boolean = true,
    val amountDue: String = "",
    val dueDate: String = "",
    val isFirstCycle: Boolean = false,
) {
    /** Whether the due date (in the summary's "dd MMMM yyyy") is today. */
    val isDueToday: Boolean get() = dueDate.isNotEmpty() && dueDate == Date().formatDate("dd MMMM yyyy")
}

/** How the card art is drawn: the brand's logo and colours, and the arrears border when over limit. */
data class CardArtStyle(
    val logoPair: Pair<String, String> = Pair("", ""),
    val logoResource: Int = 0,
    val logoBackgroundResource: Int = 0,
    val backgroundResource: Int = 0,
    val borderResource: Int = 0,
    val showBorder: Boolean = false,
    val isArrearsOverlimit: Boolean = false,
)

/**
 * The account summary screen's state, as its view model builds it: the balance and the amount due,
 * the recent transactions grouped under their date headers, the banners, the card art, and the
 * loading, refreshing and error flags.
 */
data class AccountSummaryState(
    val permissionsGranted: Boolean = false,
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val hasError: Boolean = false,
    val error: Throwable? = null,
    val hasNoStatements: Boolean = false,
    val accountBalance: AccountBalanceUIModel = AccountBalanceUIModel(),
    val accountSummary: AccountDueUIModel = AccountDueUIModel(),
    val hasBanner: Boolean = false,
    val hideBanner: Boolean = true,
    val hasMarketing: Boolean = false,
    val hasOverdueBalance: Boolean = false,
    val canShowInstalments: Boolean = false,
    val accountStatus: AccountStatus? = null,
    val cardArtStyle: CardArtStyle = CardArtStyle(),
    val banners: List<BannerNotification> = emptyList(),
    val transactionsList: Map<String, List<TransactionItemInfo>> = emptyMap(),
    /** Set when the summary opens on the cashback screen (the tab's "openCashback" argument). */
    val isCashbackPending: Boolean = false,
) {
    // The names the summary's composables read them under.
    val recentTransactions get() = transactionsList
    val hidePaymentBanner get() = hideBanner
    val hidePayButton get() = !accountSummary.showPayButton
    val notifications get() = banners
}
