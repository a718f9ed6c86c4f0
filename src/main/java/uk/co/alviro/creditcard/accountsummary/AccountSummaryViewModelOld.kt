/*
 * Builds the state for an account summary screen from cached card details, the account summary,
 * banner notifications, transactions and instalment eligibility. The result lives in two places:
 * an immutable AccountSummaryState in LiveData, and several mutable UI model objects plus LiveData
 * streams read through the getters. getAccountSummary is the main entry point and runs its loads
 * in a fixed order inside one viewModelScope coroutine, because the banner request needs the
 * credit refund flag from the summary response. After each partial result, updateRefreshState
 * merges the account details, carousel and transactions states into the pull-to-refresh state and
 * the loading flags. A private list of banner positions feeds analytics, and every navigation goes
 * through AppNavigator.
 */
package uk.co.alviro.creditcard.accountsummary

import analytics.Analytics
import android.Manifest
import android.content.Context
import android.graphics.Color
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import permission.AndroidPermissionsProvider
import permission.PermissionsProvider
import permission.RemoteConfig
import accounts.model.AccountSummary
import accounts.model.ActionNotification
import accounts.model.BannerNotification
import accounts.model.CacheAccountDetails
import helpers.Bundler
import helpers.ResourcesHelper
import host.AccountSummaryEvent
import kotlinx.coroutines.launch
import logging.Logger
import metrics.AccountSummaryMetrics
import status.AccountStatus
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.accountsummary.composables.AccountBalanceUIModel
import uk.co.alviro.creditcard.accountsummary.composables.AccountDueUIModel
import uk.co.alviro.creditcard.accountsummary.composables.AccountSummaryState
import uk.co.alviro.creditcard.accountsummary.model.AccountDetailsUIModel
import uk.co.alviro.creditcard.accountsummary.model.CarouselBannerUIModel
import uk.co.alviro.creditcard.accountsummary.model.PullRefreshUIModel
import uk.co.alviro.creditcard.accountsummary.model.TransactionsUIModel
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper
import uk.co.alviro.creditcard.core.ui.psd2_spend_auth.PSD2TransactionPendingUIModel
import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.core.utils.compareDates
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.core.utils.formatDate
import uk.co.alviro.creditcard.core.utils.parseDate
import uk.co.alviro.creditcard.core.utils.parseDateOrDefault
import uk.co.alviro.creditcard.feature_statements.usecases.GetStatementDetailsUseCase
import uk.co.alviro.creditcard.feature_statements.usecases.StatementDatesUseCase
import uk.co.alviro.creditcard.feature_transactions.deprecated.TransactionsDataSourceFactory
import uk.co.alviro.creditcard.feature_transactions.deprecated.TransactionsState
import uk.co.alviro.creditcard.feature_transactions.model.ListItemTransactions
import uk.co.alviro.creditcard.feature_transactions.model.TransactionItemInfo
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.shared_usecases.AppFlagUseCase
import uk.co.alviro.creditcard.shared_usecases.CanShowInstalmentsUseCase
import uk.co.alviro.creditcard.shared_usecases.ClearAccountsUseCase
import uk.co.alviro.creditcard.shared_usecases.FetchByKeyUseCase
import uk.co.alviro.creditcard.shared_usecases.FetchSummaryUseCase
import uk.co.alviro.creditcard.shared_usecases.IsDirectDebitSetupUseCase
import uk.co.alviro.creditcard.shared_usecases.LoadAccountListUseCase
import uk.co.alviro.creditcard.shared_usecases.RefreshAccountsUseCase
import app.statement.usecase.RefreshStatementsUseCase
import app.statement.usecase.StatementDateInfoUseCase
import java.util.Date

/**
 * getTransactionsForOccurrenceUseCase and getStatementDetailsUseCase are plain constructor
 * parameters rather than properties, because they are only handed to the transactions pager below.
 */
class AccountSummaryViewModelOld(
    private val resourcesHelper: ResourcesHelper,
    private val getUnStatementedTransactionsUseCase: RefreshStatementsUseCase,
    private val getStatementDatesUseCase: StatementDatesUseCase,
    getTransactionsForOccurrenceUseCase: StatementDateInfoUseCase,
    getStatementDetailsUseCase: GetStatementDetailsUseCase,
    private val getAccountDetailsUseCase: RefreshAccountsUseCase,
    private val accountSummaryBannerAnimationUseCase: AppFlagUseCase,
    private val getBannersNotificationUseCase: FetchSummaryUseCase,
    private val dismissNotificationUseCase: FetchByKeyUseCase,
    private val isDirectDebitSetupUseCase: IsDirectDebitSetupUseCase,
    private val pendingAuthorisationTransactionsUseCase: LoadAccountListUseCase,
    private val permissionsProvider: PermissionsProvider,
    private val analytics: Analytics,
    private val getCacheAccountDetailsUseCase: ClearAccountsUseCase,
    private val brandLogoMapper: BrandLogoMapper,
    private val canShowInstalmentsUseCase: CanShowInstalmentsUseCase,
    private val logger: Logger,
    private val navigator: AppNavigator,
    private val remoteConfig: RemoteConfig,
    private val androidPermissionsProvider: AndroidPermissionsProvider,
    private val bundler: Bundler,
) : BaseViewModel() {

    companion object {
        /**
         * Page size given to LivePagedListBuilder, so the pager is asked for one item per page.
         */
        private const val PAGE_SIZE = 1
        /**
         * Pattern for the server's date strings (nextPaymentDate, directDebitCollectionDate):
         * year-month-day, a literal T, then 24-hour time to the second.
         */
        private const val API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
        /**
         * Display pattern for the due date: two-digit day, full month name, four-digit year.
         */
        private const val DATE_FORMAT = "dd MMMM yyyy"

        /**
         * The five page values that trackPageClick recognises. Any other value sends no click
         * event.
         */
        private const val PAGE_CLICKED_PARAM = "clicked"
        private const val CLOSED_PAGE_VALUE = "closed"
        private const val CLICK_SHOW_MORE = "ShowMore"
        private const val CLICK_PAY = "Pay"
        private const val CLICK_BREAKDOWN = "BalanceBreakdown"
    }

    /**
     * Set from recommendedExtraPayment on each summary response and read back only by
     * isFirstCycleState.
     */
    private var hasOverdueBalance = false
    /**
     * Last result of canShowInstalmentsUseCase. It stays false until checkUserHasPromoPlans
     * succeeds, and getIsScrolled returns it.
     */
    private var canShowInstalments = false
    /**
     * True from the start of getAccountSummary until its coroutine reaches the end.
     * isGettingAccountSummary exposes it.
     */
    private var isFetchingAccountSummary = false
    /**
     * Stops getAccountSummary from launching a second pending-transaction check while one is still
     * running.
     */
    private var isCheckingPendingTransaction = false
    /**
     * Balance as a whole percentage of the credit limit. It reaches accountDetailsUiModel only
     * when updateRepaymentProgress is called.
     */
    private var repaymentProgress = 0

    /**
     * Starts non-null, and every later write copies the current value, so the `?.copy` updates
     * below always have a state to work on. permissionsGranted is seeded from the native
     * instalment plans flag.
     */
    private val accountSummaryState =
        MutableLiveData(AccountSummaryState(permissionsGranted = permissionsProvider.isNativeInstalmentPlansEnabled()))
    private val accountSummary: LiveData<AccountSummaryState> = accountSummaryState

    /**
     * Written by the transactions pager, which receives it cast to MutableLiveData, and by
     * handleStatementTransactions, which puts banner lists into it.
     */
    private val transactionsState = MutableLiveData<TransactionsState>()
    private val transactions: LiveData<TransactionsState> = transactionsState

    /**
     * Recomputed at the end of every updateRefreshState call and exposed through getPromoState.
     */
    private val isRefreshingState = MutableLiveData<Boolean>(false)
    private val isRefreshing: LiveData<Boolean> = isRefreshingState

    /**
     * Holds whether the carousel failed to load. getRefreshedState exposes it.
     */
    private val showCarouselState = MutableLiveData<Boolean>()
    private val showCarousel: LiveData<Boolean> = showCarouselState

    /**
     * Primary and secondary status from each successful summary response, set with postValue.
     */
    private val bannerState = MutableLiveData<AccountStatus>()
    private val bannerStateData: LiveData<AccountStatus> = bannerState

    /** The summary's unread statements and letters, which the host shows as tab badges. */
    private val unreadContentState = MutableLiveData<AccountSummaryEvent>()
    val modelLiveData: LiveData<AccountSummaryEvent> = unreadContentState

    /**
     * Read only once, to take the hasPermissionsAtStart snapshot.
     */
    private val permissionsGrantedState = MutableLiveData(permissionsProvider.isNativeInstalmentPlansEnabled())

    /**
     * getAccountSummary calls invalidate on this factory after a pull refresh that did not end in
     * an error, so the paged list reloads from the statement use cases.
     */
    private val transactionsPager = TransactionsDataSourceFactory(
        transactions as MutableLiveData<TransactionsState>,
        viewModelScope,
        true,
        resourcesHelper,
        getUnStatementedTransactionsUseCase,
        getStatementDatesUseCase,
        getTransactionsForOccurrenceUseCase,
        getStatementDetailsUseCase
    )
    /**
     * The flag is read once, at construction. With unstatemented transactions enabled, this is an
     * empty LiveData that nothing here sets, and transactions reach the screen through
     * transactionsList in the summary state instead.
     */
    private val pagedTransactions: LiveData<PagedList<ListItemTransactions>> =
        if (permissionsProvider.isUnstatementedTransactionsEnabled()) {
            MutableLiveData()
        } else {
            LivePagedListBuilder(transactionsPager, PAGE_SIZE).build()
        }

    /**
     * Receives copies of the summary values through its setters in handleAccountSummaryResponse.
     * getAccountDetailsUiState exposes it.
     */
    private val accountDetailsState = AccountSummaryMetrics()
    private val cardArtUiModel = CardArtUIModel(brandLogoMapper = brandLogoMapper)
    private val accountDetailsUiModel = AccountDetailsUIModel()
    private val transactionsUiModel = TransactionsUIModel()
    private val carouselBannerUiModel = CarouselBannerUIModel()
    private val pullRefreshUiModel = PullRefreshUIModel()

    /**
     * Banner ids, titles and carousel positions used only for analytics. setBanners rebuilds it
     * and removeBanner shrinks and renumbers it.
     */
    private var banners: MutableList<BannerView> = mutableListOf()

    init {
        // The screen view is logged once per ViewModel instance, at construction, not each time
        // the screen is shown.
        analytics.trackScreen("AccountSummary")
    }

    /**
     * Initialisers and init blocks run in declaration order, so permissionsGrantedState already
     * holds its value here. Later changes do not affect this snapshot.
     */
    private val hasPermissionsAtStart = permissionsGrantedState.value == true

    /**
     * Combines the account details, carousel and transactions sub-states into one pull-to-refresh
     * state. It is called after each part finishes or fails, with the failure passed as throwable.
     * A Connection failure during a pull refresh maps to NO_CONNECTION, and other failures map to
     * ERROR unless one of the rules below applies.
     */
    private fun updateRefreshState(throwable: Throwable? = null) {
        when {
            // While a pull refresh is running, the result depends on the reported failure and on
            // which parts are still refreshing.
            pullRefreshUiModel.isRefreshing() -> {
                when {
                    throwable == null -> {
                        // Success only completes the refresh once all three parts have stopped
                        // refreshing. Earlier successes leave the state unchanged.
                        if (!accountDetailsUiModel.isRefreshing() && !carouselBannerUiModel.isRefreshing() && !transactionsUiModel.isRefreshing) {
                            pullRefreshUiModel.setState(PullRefreshUIModel.State.REFRESHED)
                        }
                    }
                    throwable is Connection -> {
                        pullRefreshUiModel.setState(PullRefreshUIModel.State.NO_CONNECTION)
                    }
                    // Account details failed while the carousel and transactions are still
                    // refreshing, so the spinner stays up for their results instead of switching
                    // to ERROR.
                    accountDetailsUiModel.isError() && transactionsUiModel.isRefreshing && carouselBannerUiModel.isRefreshing() -> {
                        pullRefreshUiModel.setState(PullRefreshUIModel.State.REFRESHING)
                    }
                    else -> {
                        pullRefreshUiModel.setState(PullRefreshUIModel.State.ERROR)
                    }
                }
            }
            // Outside a pull refresh, errors are only surfaced once no part is pending. A
            // carousel-only error changes nothing here and is reported through showCarouselState
            // instead.
            !accountDetailsUiModel.isPending() && !carouselBannerUiModel.isPending() && !transactionsUiModel.isPending() -> {
                when {
                    accountDetailsUiModel.isError() && carouselBannerUiModel.isError() && transactionsUiModel.isError -> {
                        pullRefreshUiModel.setState(PullRefreshUIModel.State.API_ERROR)
                        transactionsUiModel.setState(TransactionsUIModel.State.ERROR)
                    }
                    accountDetailsUiModel.isError() || transactionsUiModel.isError -> {
                        if (accountDetailsUiModel.isError()) {
                            pullRefreshUiModel.setState(PullRefreshUIModel.State.API_ERROR)
                        }
                        if (transactionsUiModel.isError) {
                            transactionsUiModel.setState(TransactionsUIModel.State.ERROR)
                        }
                    }
                }
            }
        }
        // The carousel LiveData carries the error flag, so observers get true when banners failed
        // to load.
        showCarouselState.value = carouselBannerUiModel.isError()
        // True only when each part has either loaded or failed. For transactions, an empty state
        // or loading also counts. For example, loaded details, a failed carousel and loading
        // transactions give true.
        isRefreshingState.value =
            (accountDetailsUiModel.isLoaded() || accountDetailsUiModel.isError()) &&
            (carouselBannerUiModel.isLoaded() || carouselBannerUiModel.isError()) &&
            (transactionsUiModel.isEmptyState || transactionsUiModel.isError || transactionsUiModel.isLoading)

        // isLoading is derived, not stored. With isRefreshing false, no error and hasNoStatements
        // false it becomes true, and any one of those conditions makes it false.
        accountSummaryState.value = accountSummaryState.value?.let { state ->
            state.copy(
                isLoading = !state.isRefreshing && state.error == null && !state.hasNoStatements,
            )
        }
    }

    /**
     * Lets the transactions view report its own state, then reruns the merge so the
     * pull-to-refresh state reflects it.
     */
    fun setTransactionsStateAndUpdate(
        state: TransactionsUIModel.State,
        throwable: Throwable? = null,
    ) {
        transactionsUiModel.setState(state)
        updateRefreshState(throwable)
    }

    /**
     * Fetches unstatemented transactions, orders them, wraps each in TransactionItemInfo and
     * stores them grouped under day headers. Any failure is stored as the screen error and ends
     * the refresh flag.
     */
    private suspend fun loadUnStatementedTransactions() {
        val state = accountSummary.value
        // Skipped when there is no state yet.
        if (state == null) return

        try {
            val result = getUnStatementedTransactionsUseCase(Unit)
            // Pending transactions come first, then the others newest first, so the grouped map
            // below keeps that order.
            val sorted = result.sortedWith(TransactionDateComparator())
            val data = sorted.map { TransactionItemInfo(it) }
            accountSummaryState.value = accountSummaryState.value?.copy(
                transactionsList = groupTransactionsByDate(data),
            )
        } catch (e: Exception) {
            accountSummaryState.value = accountSummaryState.value?.copy(
                hasError = true,
                error = e,
                isRefreshing = false,
            )
        }
    }

    /**
     * Applies one summary response to both the immutable state and the legacy models, then reruns
     * the refresh merge. hasBanner is the direct debit setup result, which also decides which date
     * resolveDate uses.
     */
    private suspend fun handleAccountSummaryResponse(
        summary: AccountSummary,
        hasBanner: Boolean,
        directDebitCollectionDate: Date?,
    ) {
        val nextStatementDate = resolveDate(
            hasBanner,
            summary.nextPaymentDate,
            directDebitCollectionDate
        )

        accountSummaryState.value = accountSummaryState.value?.let { state ->
            val accountBalance = AccountBalanceUIModel(
                availableToSpend = formatCurrency(summary.availableToSpend),
                currentBalance = formatCurrency(summary.currentBalance),
                creditLimit = formatCurrency(summary.creditLimit),
                balancePercentage = if (summary.creditLimit == 0.0) 0f else (summary.currentBalance / summary.creditLimit).toFloat(),
                hasNoBalanceDue = summary.currentBalance <= 0.0,
            )
            // A balance of zero or below hides the banner outright. The other rules are shared
            // with shouldHideBanner.
            val hideBanner = shouldHideBannerWithRefresh(
                summary,
                hasBanner,
                directDebitCollectionDate,
                summary.currentBalance <= 0.0
            )
            val paymentRequested = formatCurrency(summary.paymentRequested)
            // An unresolved date shows as an empty due date rather than failing.
            val dueDate = nextStatementDate?.formatDate(DATE_FORMAT) ?: ""
            // Only checked when a direct debit banner applies. isInFirstCycle may call the
            // statement dates use case.
            val isFirstCycle = if (hasBanner) isInFirstCycle(nextStatementDate, summary) else false
            // The first argument is true when no direct debit is set up.
            val accountDue = AccountDueUIModel(!hasBanner, paymentRequested, dueDate, isFirstCycle)
            state.copy(
                hasBanner = hasBanner,
                hideBanner = hideBanner,
                hasMarketing = isFirstCycleWithoutStatement(summary, hasBanner),
                accountSummary = accountDue,
                accountBalance = accountBalance,
                hasOverdueBalance = summary.recommendedExtraPayment > 0.0,
            )
        }

        // Marked loaded before the refresh merge at the end of this method, so that merge already
        // sees the account details as complete.
        accountDetailsUiModel.setState(AccountDetailsUIModel.State.LOADED)
        if (summary.isOverLimit == true) {
            cardArtUiModel.setState(CardArtUIModel.State.ARREARS_OVERLIMIT)
        }
        // Over-limit accounts get arrears card art in both the legacy card art model and the
        // state's card art style.
        if (summary.isOverLimit == true) {
            accountSummaryState.value = accountSummaryState.value?.let { state ->
                state.copy(
                    cardArtStyle = state.cardArtStyle.copy(
                        backgroundResource = R.drawable.instalments_card_art_background,
                        borderResource = R.drawable.card_art_arrears_border,
                        showBorder = true,
                        isArrearsOverlimit = true,
                    ),
                )
            }
        }
        hasOverdueBalance = summary.recommendedExtraPayment > 0.0
        // Mirrors the formatted values into the legacy details model that getAccountDetailsUiModel
        // hands out.
        accountDetailsUiModel.run {
            availableToSpend = formatCurrency(summary.availableToSpend)
            currentBalance = formatCurrency(summary.currentBalance)
            creditLimit = formatCurrency(summary.creditLimit)
            hasNoBalanceDue = summary.currentBalance <= 0.0
        }
        accountDetailsState.setLoading(hasBanner)
        accountDetailsState.setHasBalance(!hasBanner)
        accountDetailsState.setPaymentDue(formatCurrency(summary.paymentRequested))
        accountDetailsState.setDate(nextStatementDate?.formatDate(DATE_FORMAT))
        accountDetailsState.setMarketing(isFirstCycleWithoutStatement(summary, hasBanner))
        // Unlike the state's isFirstCycle above, this value is computed even when hasBanner is
        // false.
        accountDetailsState.setFirstCycle(isInFirstCycle(nextStatementDate, summary))
        // Receives accountDetailsUiModel after it has been set to LOADED, so its error and loading
        // checks reflect that state.
        accountDetailsState.setHideBanner(
            shouldHideBanner(summary, hasBanner, directDebitCollectionDate, accountDetailsUiModel)
        )

        // Truncated to an Int. A balance of 250 against a limit of 1000 gives 25, 1200 against
        // 1000 gives 120, and a zero limit gives 0.
        repaymentProgress = if (summary.creditLimit == 0.0) {
            0
        } else {
            (summary.currentBalance / summary.creditLimit * 100).toInt()
        }
        updateRefreshState()
    }

    /**
     * Sends one banner list to three places: the transactions LiveData, the analytics position
     * list and the summary state.
     */
    private fun handleStatementTransactions(
        bannerList: List<BannerNotification>?,
    ) {
        transactionsState.value = TransactionsState.Banners(bannerList)
        carouselBannerUiModel.setState(CarouselBannerUIModel.State.LOADED)
        setBanners(bannerList)
        updateRefreshState()
        // A null list leaves the banners already in the state unchanged.
        bannerList?.let {
            accountSummaryState.value = accountSummaryState.value?.copy(
                banners = it
            )
        }
    }

    /**
     * Missing cached details leave an empty logo string, and the card art still switches to
     * ACTIVE.
     */
    private fun updateCardArt(accountDetails: CacheAccountDetails?) {
        cardArtUiModel.logo = accountDetails?.logo ?: ""
        cardArtUiModel.setState(CardArtUIModel.State.ACTIVE)
        accountSummaryState.value = accountSummaryState.value?.let { state ->
            val logoResources = brandLogoMapper.getLogoResources(accountDetails?.logo ?: "")
            state.copy(
                cardArtStyle = state.cardArtStyle.copy(
                    logoPair = Pair(accountDetails?.org ?: "", accountDetails?.logo ?: ""),
                    logoResource = logoResources.first ?: Color.BLACK,
                    logoBackgroundResource = logoResources.second ?: R.drawable.instalments_card_art_background,
                ),
            )
        }
    }

    /**
     * groupBy keeps keys in the order they first appear. After the comparator's sort, the pending
     * group comes first, then days from newest to oldest.
     */
    private fun groupTransactionsByDate(txns: List<TransactionItemInfo>): Map<String, List<TransactionItemInfo>> {
        return txns.groupBy { transaction ->
            when (transaction.statementTransaction.category) {
                TransactionCategory.PENDING ->
                    resourcesHelper.getString(R.string.transactions_header_pending)

                else -> when (compareDates(
                    parseDateOrDefault(
                        transaction.statementTransaction.date
                    ), Date()
                )) {
                    // A compareDates result of 0 against the current time gives the "today"
                    // header, and 1 gives "yesterday".
                    0 -> resourcesHelper.getString(R.string.transactions_header_today)
                    1 -> resourcesHelper.getString(R.string.transactions_header_yesterday)
                    else -> transaction.statementTransaction.dateWithDayMonth
                }
            }
        }
    }

    /**
     * Sends an acceptance or refusal event for the push notification permission result.
     */
    private fun trackPushPermission(granted: Boolean) {
        val event = if (granted) {
            "globaldevice_push_acceptance"
        } else {
            "globaldevice_push_refusal"
        }
        analytics.trackEvent(event)
    }

    /**
     * A null list keeps the previous positions. Otherwise the list is rebuilt so each banner's
     * position equals its index. For three banners, the positions are 0, 1 and 2.
     */
    fun setBanners(bannerList: List<BannerNotification>?) {
        if (bannerList == null) return
        banners.clear()

        for (i in bannerList.indices) {
            banners.add(
                BannerView(
                    bannerList[i].bannerId,
                    bannerList[i].title ?: "",
                    i
                )
            )
        }

        // With one banner nothing can be scrolled to, so its view event is sent here. For longer
        // lists, callers report positions through trackBannerViewed.
        if (bannerList.size == 1) {
            trackBannerViewed(0)
        }
    }

    /**
     * Decides whether the payment banner is hidden, using the legacy details model's state. The
     * banner is hidden while that model is loading or in error, before the statement date, or when
     * a direct debit is not set up and nothing at all is owed.
     */
    suspend fun shouldHideBanner(
        summary: AccountSummary,
        hasBanner: Boolean,
        directDebitCollectionDate: Date?,
        accountDetailsUiModel: AccountDetailsUIModel
    ): Boolean {
        val nextStatementDate = resolveDate(
            hasBanner,
            summary.nextPaymentDate,
            directDebitCollectionDate
        )

        // Hidden while the statement date is still ahead or no statement exists yet
        val isBeforeStatement = if (hasBanner) {
            if (nextStatementDate != null) {
                // The check is true when compareDates of the current time against the resolved
                // date gives -1.
                compareDates(Date(), nextStatementDate) == -1
            } else {
                // With no resolved date, the banner is hidden unless the account is in its first
                // cycle.
                !isInFirstCycle(nextStatementDate, summary)
            }
        } else {
            false
        }

        // Exact zero comparisons: any non-zero amount, including a negative one, counts as
        // something due.
        val hasNoAmountDue = summary.amountDue == 0.0
        val hasNoExtraPaymentNorInstalments =
            summary.recommendedExtraPayment == 0.0 && summary.hasNoInstalmentBalance
        return accountDetailsUiModel.isError() ||
                accountDetailsUiModel.isLoading() ||
                isBeforeStatement ||
                (hasNoAmountDue && hasNoExtraPaymentNorInstalments && !hasBanner)
    }

    /**
     * Same date and amount rules as shouldHideBanner. The legacy model's loading and error checks
     * are replaced by the caller's hasNoBalanceDue flag.
     */
    suspend fun shouldHideBannerWithRefresh(
        summary: AccountSummary,
        hasBanner: Boolean,
        directDebitCollectionDate: Date?,
        hasNoBalanceDue: Boolean
    ): Boolean {
        val nextStatementDate = resolveDate(
            hasBanner,
            summary.nextPaymentDate,
            directDebitCollectionDate
        )
        val isBeforeStatement = if (hasBanner) {
            if (nextStatementDate != null) {
                compareDates(Date(), nextStatementDate) == -1
            } else {
                !isInFirstCycle(nextStatementDate, summary)
            }
        } else {
            false
        }

        val hasNoAmountDue = summary.amountDue == 0.0
        val hasNoExtraPaymentNorInstalments =
            summary.recommendedExtraPayment == 0.0 && summary.hasNoInstalmentBalance
        // For example, a balance of 0 hides the banner regardless of the dates, and so does a
        // future statement date when a direct debit is set up.
        return hasNoBalanceDue ||
                isBeforeStatement ||
                (hasNoAmountDue && hasNoExtraPaymentNorInstalments && !hasBanner)
    }

    /**
     * Inserts the credit refund banner at the front of the list, but only when the summary
     * reported a credit refund and the feature flag is on.
     */
    fun addCreditRefundBanner(
        banners: MutableList<BannerNotification>,
        refreshAccount: Boolean,
    ) {
        if (refreshAccount && permissionsProvider.isCreditRefundBannerEnabled()) {
            val bannerId = "credit_refund_banner"
            // The action's link is built from the remote config base URL.
            val endpoint = "${remoteConfig.getBaseUrl()}/credit-refund-information"
            val action = ActionNotification(0, bannerId, endpoint)
            banners.add(
                0,
                BannerNotification(
                    bannerId,
                    resourcesHelper.getString(R.string.credit_refund_title),
                    resourcesHelper.getString(R.string.credit_refund_message),
                    false,
                    1,
                    action,
                ),
            )
        }
    }

    /**
     * Applies the percentage computed by the last summary response. It has no effect until
     * handleAccountSummaryResponse has run at least once.
     */
    fun updateRepaymentProgress() {
        accountDetailsUiModel.balancePercentage = repaymentProgress
    }

    /**
     * Also inserts at index 0. getBannersAndAddExtraBanners calls this after
     * addCreditRefundBanner, so the final order is emergency, credit refund, then the fetched
     * banners.
     */
    fun addEmergencyBanner(banners: MutableList<BannerNotification>) {
        if (permissionsProvider.isEmergencyBannerEnabled()) {
            banners.add(
                0,
                BannerNotification(
                    "emergency_banner",
                    resourcesHelper.getString(R.string.emergency_banner_title),
                    resourcesHelper.getString(R.string.emergency_banner_description),
                    false,
                    1,
                    null,
                ),
            )
        }
    }

    fun openDirectDebit(context: Context) {
        val uri = remoteConfig.buildUrl("direct_debit")
        navigator.openUrl(context, uri)
    }

    fun isBannerAnimated() = accountSummaryBannerAnimationUseCase.isAppFlagEnabled()

    /**
     * True when there is no parsable next payment date, the statement balance is above zero and no
     * direct debit is set up.
     */
    fun isFirstCycleWithoutStatement(
        accountDetails: AccountSummary,
        hasBanner: Boolean,
    ): Boolean = accountDetails.nextPaymentDate?.parseDate(API_DATE_FORMAT) == null &&
            accountDetails.statementBalance > 0.0 &&
            !hasBanner

    fun openInstalmentPlan(context: Context) {
        navigator.navigateTo(context, AppNavigator.Destination.INSTALMENT_PLAN_ACTIVITY)
    }

    /**
     * Launches its own coroutine and returns at once. The flag is set only when PSD2 spend
     * authorisation is enabled, and the finally block clears it in every case.
     */
    fun checkUserHasPendingTransaction(context: Context) {
        viewModelScope.launch {
            try {
                if (permissionsProvider.isPsd2AuthSpendEnabled()) {
                    setCheckingPendingTransaction(true)
                    val pendingTransaction = pendingAuthorisationTransactionsUseCase.loadAccountList(Unit)
                    // With no pending transaction, nothing happens and the user stays on the
                    // summary.
                    if (pendingTransaction != null) {
                        val model = PSD2TransactionPendingUIModel(
                            pendingTransaction.id,
                            pendingTransaction.cardLastDigits,
                            pendingTransaction.merchantName,
                            pendingTransaction.transactionValue,
                            pendingTransaction.transactionValueAsInteger,
                            pendingTransaction.transactionCurrency,
                            pendingTransaction.transactionDate,
                            cardArtUiModel,
                            pendingTransaction.threeDSRequestorAppUrl ?: "",
                        )
                        // The built model is passed to the spend authorisation screen under the
                        // "SPEND_AUTH_MODEL" key.
                        navigator.navigateTo(
                            context,
                            AppNavigator.Destination.SPEND_AUTH_ACTIVITY,
                            bundler.toBundle(listOf("SPEND_AUTH_MODEL" to model)),
                        )
                    }
                }
            } catch (e: Exception) {
                // A failure is only logged, and the summary load carries on.
                analytics.log(AnalyticConstants.LogType.ERROR, "Unable to check for pending transactions")
            } finally {
                setCheckingPendingTransaction(false)
            }
        }
    }

    /**
     * A failure keeps the previous canShowInstalments value and only logs the exception.
     */
    suspend fun checkUserHasPromoPlans() {
        try {
            canShowInstalments = canShowInstalmentsUseCase.execute(Unit)
            accountSummaryState.value = accountSummaryState.value?.copy(canShowInstalments = canShowInstalments)
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * Out-of-range positions are ignored, so a stale carousel index after a removal cannot throw.
     */
    fun trackBannerViewed(position: Int) {
        if (position >= 0 && position < banners.size) {
            val banner = banners[position]
            analytics.logEvent(
                "AccountSummaryBannerViewed",
                bundleOf(
                    "BannerID" to banner.bannerId,
                    "BannerTitle" to banner.title,
                    "BannerPositionInList" to banner.position.toString()
                ),
            )
        }
    }

    /**
     * The banner is dropped locally only when the dismiss call reports success. Failures and
     * exceptions leave both banner lists unchanged.
     */
    fun dismissBanner(bannerId: String) {
        viewModelScope.launch {
            try {
                if (dismissNotificationUseCase.fetchByKey(bannerId).isSuccessful) {
                    removeBanner(bannerId)
                    accountSummaryState.value = accountSummaryState.value?.let { state ->
                        state.copy(
                            banners = state.banners.filter {
                                it.bannerId != bannerId
                            },
                        )
                    }
                }
            } catch (e: Exception) {
                logger.logException(e)
            }
        }
    }

    /**
     * Returns null when the feature flag is off or the collection date is missing, and then
     * resolveDate falls back to nextPaymentDate.
     */
    fun getDirectDebitDate(accountDetails: AccountSummary): Date? {
        return if (permissionsProvider.isDirectDebitDeprecatePaymentDueDateEnabled()) {
            accountDetails.directDebitCollectionDate?.parseDate(API_DATE_FORMAT)
        } else null
    }

    fun getAccountDetailsUiModel(): AccountDetailsUIModel = accountDetailsUiModel

    /**
     * Loads the whole screen in order: cached card art, refresh markers, the pending-transaction
     * check, the summary, banners, the transaction reload, instalment eligibility and the final
     * flags. Each stage catches its own failure, so later stages still run after an earlier one
     * fails.
     */
    fun getAccountSummary(
        context: Context,
        refresh: Boolean = false,
    ) {
        isFetchingAccountSummary = true
        viewModelScope.launch {
            try {
                // A cache failure marks the card art as an error, and the rest of the load
                // continues.
                val accountDetails = getCacheAccountDetailsUseCase.clearAccounts(Unit)
                updateCardArt(accountDetails)
            } catch (e: Exception) {
                cardArtUiModel.setState(CardArtUIModel.State.ERROR)
                accountSummaryState.value = accountSummaryState.value?.copy(
                    hasError = true,
                    error = e,
                    isRefreshing = false,
                )
            }
            // On a pull refresh, all three parts are set to refreshing before any request, so
            // updateRefreshState waits until each one reports.
            if (refresh) {
                pullRefreshUiModel.setState(PullRefreshUIModel.State.REFRESHING)
                carouselBannerUiModel.setState(CarouselBannerUIModel.State.REFRESHING)
                transactionsUiModel.setState(TransactionsUIModel.State.REFRESHING)
                accountDetailsUiModel.setState(AccountDetailsUIModel.State.REFRESHING)
                accountSummaryState.value = accountSummaryState.value?.copy(
                    isRefreshing = true,
                )
            }
            // Runs in a separate coroutine, so the summary request does not wait for it.
            if (!isCheckingPendingTransactionState()) {
                checkUserHasPendingTransaction(context)
            }
            // Stays false if the summary request fails, so the banner request then runs without
            // the credit refund banner.
            var hasCreditRefund = false
            try {
                val accountSummary = getAccountDetailsUseCase.refreshAccounts(refresh)
                val directDebitDate = getDirectDebitDate(accountSummary)
                val hasBanner = isDirectDebitSetupUseCase.isDirectDebitSetup(true)
                hasCreditRefund = accountSummary.hasCreditRefund
                // The legacy models and the state are filled first. The status, unread badges and
                // account status are set only when this succeeds.
                handleAccountSummaryResponse(
                    accountSummary,
                    hasBanner,
                    directDebitDate,
                )
                bannerState.postValue(AccountStatus(accountSummary.primaryStatus, accountSummary.secondaryStatus))
                unreadContentState.postValue(AccountSummaryEvent(accountSummary.hasUnreadStatements, accountSummary.hasUnreadLetters))
                accountSummaryState.value = accountSummaryState.value?.copy(
                    accountStatus = AccountStatus(accountSummary.primaryStatus, accountSummary.secondaryStatus),
                )
            } catch (e: Exception) {
                accountDetailsUiModel.setState(AccountDetailsUIModel.State.ERROR)
                updateRefreshState(e)
                accountSummaryState.value = accountSummaryState.value?.copy(
                    hasError = true,
                    error = e,
                    isRefreshing = false,
                )
            }

            // Runs even when the summary failed. Banner failures set the carousel error without
            // storing the exception in the state.
            try {
                val bannerList = getBannersAndAddExtraBanners(
                    isInitialized = refresh,
                    refreshAccount = hasCreditRefund,
                )
                handleStatementTransactions(bannerList)
            } catch (e: Throwable) {
                carouselBannerUiModel.setState(CarouselBannerUIModel.State.ERROR)
                updateRefreshState(e)
                accountSummaryState.value = accountSummaryState.value?.copy(
                    hasError = true,
                    isRefreshing = false,
                )
            }

            // Reloads paged transactions only when a pull refresh did not end in an error state.
            if (refresh && !pullRefreshUiModel.isError()) {
                transactionsPager.invalidate()
            }
            if (permissionsProvider.isUnstatementedTransactionsEnabled()) {
                loadUnStatementedTransactions()
            }
            checkUserHasPromoPlans()
            // Final pass: isLoading follows the refresh flag and the error as they stand before
            // isRefreshing is cleared.
            accountSummaryState.value = accountSummaryState.value?.let { state ->
                state.copy(
                    isLoading = !state.isRefreshing && state.error == null,
                    isRefreshing = false,
                )
            }
            isFetchingAccountSummary = false
        }
    }

    /**
     * Fetches banners, then adds the local banners at the front.
     */
    suspend fun getBannersAndAddExtraBanners(
        isInitialized: Boolean,
        refreshAccount: Boolean,
    ): MutableList<BannerNotification> = getBannersNotificationUseCase.fetchSummary(isInitialized)
        .toMutableList().apply {
            addCreditRefundBanner(this, refreshAccount)
            addEmergencyBanner(this)
        }

    /**
     * Reloads only the carousel, without a credit refund banner and with isInitialized false.
     * Failures go through the refresh merge like any other part.
     */
    fun getBannersList() {
        viewModelScope.launch {
            carouselBannerUiModel.setState(CarouselBannerUIModel.State.REFRESHING)
            try {
                val bannerList = getBannersAndAddExtraBanners(
                    isInitialized = false,
                    refreshAccount = false,
                )
                handleStatementTransactions(bannerList)
            } catch (ex: Throwable) {
                carouselBannerUiModel.setState(CarouselBannerUIModel.State.ERROR)
                updateRefreshState(ex)
            }
        }
    }

    /** The summary screen's state, for the Compose summary. */
    fun getAccountSummaryState(): LiveData<AccountSummaryState> = accountSummary

    fun getCardArtUiModel(): CardArtUIModel = cardArtUiModel

    fun getCarouselBannerUiModel(): CarouselBannerUIModel = carouselBannerUiModel

    /**
     * Returns the carousel error flag LiveData.
     */
    fun getRefreshedState(): LiveData<Boolean> = showCarousel

    /**
     * Returns the instalments eligibility flag.
     */
    fun getIsScrolled(): Boolean = canShowInstalments

    fun getBannerLiveData(): LiveData<PagedList<ListItemTransactions>> = pagedTransactions

    fun getAccountDetailsUiState() = accountDetailsState

    fun getPullRefreshState(): PullRefreshUIModel = pullRefreshUiModel

    fun getTransactionsState(): TransactionsUIModel = transactionsUiModel

    fun getBannerStateLiveData(): LiveData<AccountStatus> = bannerStateData

    fun getTransactionsLiveData(): LiveData<TransactionsState> = transactions

    /**
     * A null action or an empty deep link does nothing.
     */
    fun handleBannerAction(context: Context, action: ActionNotification?) {
        action?.takeIf { it.deepLink.isNotEmpty() }?.let {
            navigator.openUrl(context, it.deepLink)
        }
    }

    fun showNoTransactions() {
        setTransactionsStateAndUpdate(TransactionsUIModel.State.NO_TRANSACTIONS)
    }

    /**
     * Returns the carousel's error state.
     */
    fun isCarouselVisible(): Boolean = carouselBannerUiModel.isError()

    /**
     * A failed lookup is counted as having no statements, so it returns true.
     */
    suspend fun hasNoStatements(): Boolean = try {
        getStatementDatesUseCase.getStatementDates(Unit).first.isEmpty()
    } catch (e: Exception) {
        true
    }

    fun isCheckingPendingTransactionState() = isCheckingPendingTransaction

    /**
     * Returns whether the last summary had a recommended extra payment above zero.
     */
    fun isFirstCycleState(): Boolean = hasOverdueBalance

    fun getPromoState(): LiveData<Boolean> = isRefreshing

    /**
     * The && chain short-circuits, so the statement dates use case is only called when both dates
     * are missing.
     */
    suspend fun isInFirstCycle(
        nextStatementDate: Date?,
        summary: AccountSummary,
    ): Boolean = nextStatementDate == null &&
            summary.lastStatementDate == null &&
            hasNoStatements()

    fun hasPermissionsAtStartState(): Boolean = hasPermissionsAtStart

    fun isGettingAccountSummary(): Boolean = isFetchingAccountSummary

    fun openDestination(activity: FragmentActivity, destination: AppNavigator.Destination) {
        navigator.navigateTo(activity, destination, activity = activity)
    }

    /**
     * Only the POST_NOTIFICATIONS entry is tracked. Other permissions in the result map are
     * ignored.
     */
    fun onPermissionsResult(permissions: Map<String, Boolean>) {
        permissions.forEach {
            if (it.key == Manifest.permission.POST_NOTIFICATIONS)
                trackPushPermission(it.value)
        }
    }

    fun openTransactionDetail(
        context: Context,
        statementTransaction: StatementTransaction,
    ) {
        navigator.navigateTo(
            context,
            AppNavigator.Destination.TRANSACTIONS_ACTIVITY,
            bundleOf(
                "arg_statement_transaction_detail" to statementTransaction,
            ),
        )
    }

    /**
     * Unknown ids do nothing. After a removal, positions are renumbered from 0. Removing the
     * middle of three banners leaves positions 0 and 1.
     */
    fun removeBanner(bannerID: String) {
        banners.find { it.bannerId == bannerID }?.let {
            banners.remove(it)
            for (i in 0 until banners.size) {
                banners[i].position = i
            }
        }
    }

    // Uses the direct debit collection date only when direct debit is set up and the feature is enabled
    fun resolveDate(hasBanner: Boolean, nextPaymentDate: String?, directDebitCollectionDate: Date?): Date? =
        if (!hasBanner || !permissionsProvider.isDirectDebitDeprecatePaymentDueDateEnabled()) {
            // Without a direct debit, or with the flag off, the parsed nextPaymentDate is used.
            // Otherwise the collection date is returned as given, even when it is null.
            nextPaymentDate?.parseDate(API_DATE_FORMAT)
        } else {
            directDebitCollectionDate
        }

    /** Clears the error that the summary screen's dialog shows, once the dialog is dismissed. */
    fun dismissError() {
        accountSummaryState.value = accountSummaryState.value?.copy(hasError = false, error = null)
    }

    /**
     * Persisted through the app flag use case in a coroutine, so the call returns before the
     * write.
     */
    fun setAccountSummaryBannerAnimatedInSession(animated: Boolean) {
        viewModelScope.launch {
            accountSummaryBannerAnimationUseCase.setAppFlag(animated)
        }
    }

    fun setAccountSummaryBannerScrolled(scrolled: Boolean) {
        viewModelScope.launch {
            accountSummaryBannerAnimationUseCase.setAppOption(scrolled)
        }
    }

    /**
     * Builds the click name. Closed and clicked values are prefixed with the card name: "Gold"
     * with "closed" gives "Gold_closed", and a null card name gives "null_closed". ShowMore, Pay
     * and BalanceBreakdown are sent as they are.
     */
    fun trackPageClick(
        page: String,
        cardName: String?,
    ) {
        val name =
            when (page) {
                CLOSED_PAGE_VALUE -> cardName + "_" + page
                CLICK_SHOW_MORE -> page
                CLICK_PAY -> page
                CLICK_BREAKDOWN -> page
                PAGE_CLICKED_PARAM -> cardName + "_" + page
                else -> null
            }
        name?.let {
            analytics.trackClick("AS", name)
        }
    }

    fun setCheckingPendingTransaction(isChecking: Boolean) {
        isCheckingPendingTransaction = isChecking
    }

    /**
     * Puts pending transactions before all others, then sorts the rest newest first.
     */
    private class TransactionDateComparator : Comparator<StatementTransaction> {
        override fun compare(oldTransaction: StatementTransaction, newTransaction: StatementTransaction) = when {
            // A negative result puts the first argument first, so the non-pending first argument
            // sorts after the pending second one.
            newTransaction.category == TransactionCategory.PENDING && oldTransaction.category != TransactionCategory.PENDING -> 1
            oldTransaction.category == TransactionCategory.PENDING && newTransaction.category != TransactionCategory.PENDING -> -1
            else -> parseDateOrDefault(newTransaction.date).compareTo(parseDateOrDefault(oldTransaction.date))
        }
    }
}
