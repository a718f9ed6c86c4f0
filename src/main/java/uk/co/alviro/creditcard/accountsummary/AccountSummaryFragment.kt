/*
 * Drives the account summary screen: it inflates a data-bound layout tied to
 * AccountSummaryViewModelOld, sends taps, swipe-refresh and carousel events to that view model,
 * and reacts to its LiveData streams for transactions, banners, promo state, refresh state and
 * unread content. The binding exists only between onCreateView and onDestroyView, and every
 * requireBinding call depends on that window. setupViewModel's banner observer uses
 * transactionAdapter, which setupUI creates, so setupUI must run before the first banner list is
 * delivered. The pay flow either opens PayBreakdownInterstitialFragment, whose instalment-plan tap
 * comes back through onInstalmentPlanClick, or switches to the pay tab.
 */
package uk.co.alviro.creditcard.accountsummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.AccountSummaryBinding
import drawable.SegmentedProgressDrawable
import host.AccountSummaryHost
import javax.inject.Inject
import permission.AndroidPermissionsProvider
import uk.co.alviro.creditcard.accountsummary.adapter.CarouselBannerAdapter
import uk.co.alviro.creditcard.accountsummary.balance_breakdown.BalanceBreakdownFragment
import uk.co.alviro.creditcard.accountsummary.cashback.CashbackFragment
import uk.co.alviro.creditcard.accountsummary.model.TransactionsUIModel
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInterstitialFragment
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.ui.webview.WebViewBottomSheet
import uk.co.alviro.creditcard.feature_transactions.deprecated.TransactionsAdapter
import uk.co.alviro.creditcard.feature_transactions.deprecated.TransactionsState
import uk.co.alviro.creditcard.feature_transactions.model.TransactionGroupData
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.ui.widgets.carousel.CarouselView

/**
 * Implements the interstitial's click listener so that showDialog can register this fragment on
 * every PayBreakdownInterstitialFragment it opens.
 */
class AccountSummaryFragment : AccountSummaryFragmentBase(), PayBreakdownInterstitialFragment.InstalmentPlanClickListener {

    @Inject
    lateinit var androidPermissionsProvider: AndroidPermissionsProvider

    private var isActive: Boolean = false

    private val viewModel: AccountSummaryViewModelOld by viewModels()
    private val carouselBannerAdapter = CarouselBannerAdapter()
    private lateinit var transactionAdapter: TransactionsAdapter

    /**
     * Registered in a property initializer so the registration happens during construction, before
     * the fragment is created, as the Activity Result API requires; the grant map goes straight to
     * the view model.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        onPermissionsResult(result)
    }
    private var binding: AccountSummaryBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val requireBinding: AccountSummaryBinding
        get() = binding!!

    /**
     * Shows the dialog through a new transaction with no tag. Only the pay interstitial gets this
     * fragment as its instalment-plan listener; other dialogs are shown as they are.
     */
    private fun showDialog(dialog: DialogFragment) {
        dialog.show(parentFragmentManager.beginTransaction(), null)
        if (dialog is PayBreakdownInterstitialFragment) {
            dialog.setInstalmentPlanClickListener(this@AccountSummaryFragment)
        }
    }

    private fun onPermissionsResult(result: Map<String, Boolean>) {
        viewModel.onPermissionsResult(result)
    }

    private fun onShowMoreClick(view: View) {
        viewModel.trackPageClick("ShowMore", null)
        viewModel.openDestination(requireActivity(), AppNavigator.Destination.TAB_TRANSACTIONS)
    }

    /**
     * For example, in the first-cycle state the interstitial opens even if getIsScrolled is false;
     * only when both checks are false does the user go straight to the pay tab.
     */
    private fun onPayClick(view: View) {
        viewModel.trackPageClick("Pay", null)
        if (viewModel.isFirstCycleState() || viewModel.getIsScrolled()) {
            showDialog(PayBreakdownInterstitialFragment())
        } else {
            viewModel.openDestination(requireActivity(), AppNavigator.Destination.TAB_PAY)
        }
    }

    private fun onPayBannerClick(view: View) {
        showDialog(PayBreakdownInterstitialFragment())
    }

    private fun onInfoClick(view: View) {
        viewModel.openDirectDebit(requireContext())
    }

    /**
     * A swipe reloads the summary with refresh = true only while the banner carousel is hidden;
     * otherwise the gesture triggers no reload here.
     */
    private fun onRefresh() {
        if (!viewModel.isCarouselVisible()) {
            viewModel.getAccountSummary(requireContext(), refresh = true)
        }
    }

    private fun onBalanceBreakdownClick(view: View) {
        viewModel.trackPageClick("BalanceBreakdown", null)
        showDialog(BalanceBreakdownFragment())
    }

    private fun onRetryClick(view: View) {
        viewModel.getBannersList()
    }

    private fun onCardClick(view: View) {
        viewModel.openDestination(requireActivity(), AppNavigator.Destination.TAB_CARD)
    }

    /**
     * The page URL is the remote config value under payment_plans, and the page title is left
     * empty.
     */
    private fun showPaymentPlans() {
        WebViewBottomSheet.show(
            parentFragmentManager,
            WebViewBottomSheet.WebPage("", remoteConfig.getString("payment_plans"))
        )
    }

    /**
     * Users who had the needed permissions at start get the in-app instalment plan; all others get
     * the web page in a bottom sheet.
     */
    override fun onInstalmentPlanClick() {
        if (viewModel.hasPermissionsAtStartState()) {
            viewModel.openInstalmentPlan(requireContext())
        } else {
            showPaymentPlans()
        }
    }

    override fun canGoBack(): Boolean = isActive

    /** Its Hilt base injects it, through the fragment component. */
    override fun shouldInject(): Boolean = false

    /**
     * Giving the binding the view model and the view's lifecycle owner lets layout expressions
     * observe LiveData, and stops those updates when the view is destroyed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AccountSummaryBinding.inflate(inflater, container, false).apply {
            viewModel = this@AccountSummaryFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no views once the view is gone; any later
        // requireBinding call throws.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        requestActivityPopup()

        // Skips the pending-transaction check while a summary load or an earlier check is still
        // running, so returning to the screen does not send duplicate requests.
        if (!viewModel.isGettingAccountSummary() && !viewModel.isCheckingPendingTransactionState()) {
            viewModel.checkUserHasPendingTransaction(requireContext())
        }
    }

    override fun onStop() {
        // Pairs with requestActivityPopup in onResume, although the popup is hidden at stop rather
        // than at pause.
        hideActivityPopup()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments survive view recreation, so the cashback dialog opens each time a new view
        // is created while the flag is true.
        if (arguments?.getBoolean(EXTRA_OPENCASHBACK) == true) {
            showDialog(CashbackFragment())
        }
        viewModel.getAccountSummary(requireContext())
    }

    /**
     * Builds the transactions list and the three-colour segmented progress bar, sets the pay
     * banner and card art models, wires every click target, and asks for notification permission
     * only if it has not been granted.
     */
    override fun setupUI() {
        super.setupUI()

        transactionAdapter = TransactionsAdapter(DefaultItemListener(), object : TransactionsAdapter.ItemClickListener {
            override fun onItemClick(transaction: StatementTransaction) {
                viewModel.openTransactionDetail(requireContext(), transaction)
            }
        })
        requireBinding.rvTransactions.layoutManager = LinearLayoutManager(requireContext())
        requireBinding.rvTransactions.adapter = transactionAdapter
        with(requireBinding.progressView) {
            val segmentedProgressDrawable = SegmentedProgressDrawable(
                ContextCompat.getColor(requireContext(), R.color.progress_background),
                ContextCompat.getColor(requireContext(), R.color.progress_foreground),
                ContextCompat.getColor(requireContext(), R.color.progress_highlight)
            )
            progressDrawable = segmentedProgressDrawable
        }
        requireBinding.flBannerContainer.setPayBannerUIModel(viewModel.getAccountDetailsUiState())
        requireBinding.cvCardType.setCardArtUIModel(viewModel.getCardArtUiModel())

        requireBinding.btnShowMore.setOnClickListener { view -> this.onShowMoreClick(view) }
        requireBinding.flBannerContainer.setOnPayClickListener { view -> this.onPayClick(view) }
        requireBinding.flBannerContainer.setOnPayBannerClickListener { view -> this.onPayBannerClick(view) }
        requireBinding.flBannerContainer.setOnInfoClickListener { view -> this.onInfoClick(view) }
        // Only onTransitionCompleted acts; the other callbacks are required by the interface and
        // are left empty.
        requireBinding.layoutMain.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionChange(p0: MotionLayout?, p1: Int, p2: Int, p3: Float) {
                // do nothing
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                // Pull-to-refresh is switched off whenever the header settles in its collapsed
                // state. The refreshed-state observer in setupViewModel also writes isEnabled, so
                // whichever runs last decides.
                requireBinding.swipeRefreshLayout.isEnabled = currentId != R.id.collapsed
            }

            override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) { }

            override fun onTransitionTrigger(p0: MotionLayout?, p1: Int, p2: Boolean, p3: Float) { }
        })
        requireBinding.swipeRefreshLayout.setOnRefreshListener { this.onRefresh() }
        requireBinding.tvBalance.setOnClickListener { view -> this.onBalanceBreakdownClick(view) }
        requireBinding.errorView.btnRetry.setOnClickListener { view -> this.onRetryClick(view) }
        requireBinding.cvCardType.setOnClickListener { view -> this.onCardClick(view) }
        androidPermissionsProvider.requestIfNotGranted(requireContext(), permissionLauncher, "android.permission.POST_NOTIFICATIONS")
    }

    override fun setupViewModel() {
        // The list from getBannerLiveData is what feeds the transactions RecyclerView adapter.
        viewModel.getBannerLiveData().observe(viewLifecycleOwner) { items -> transactionAdapter.submitList(items) }
        viewModel.getTransactionsLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                // Loading changes nothing; NoTransactions, HasTransactions and Error are passed
                // back to the view model, which updates the transactions UI state.
                TransactionsState.Loading -> Unit
                TransactionsState.NoTransactions -> viewModel.showNoTransactions()
                TransactionsState.HasTransactions -> {
                    viewModel.setTransactionsStateAndUpdate(TransactionsUIModel.State.LOADED)
                }
                is TransactionsState.Error -> {
                    viewModel.setTransactionsStateAndUpdate(TransactionsUIModel.State.ERROR, state.throwable)
                }
                is TransactionsState.Banners -> {
                    // Each Banners emission replaces the carousel items and binds the adapter and
                    // scroll listener again.
                    carouselBannerAdapter.updateItems(state.items)
                    requireBinding.carouselBanner.bindAdapter(carouselBannerAdapter)
                    requireBinding.carouselBanner.setOnItemScrolledListener(CarouselScrollListener(this))
                    // When isBannerAnimated is true, the carousel scrolls once over 300 ms and the
                    // session is marked as having shown the animation.
                    if (viewModel.isBannerAnimated()) {
                        requireBinding.carouselBanner.scheduleScroll(duration = 300)
                        viewModel.setAccountSummaryBannerAnimatedInSession(true)
                    }
                }
            }
        }
        // Each click or dismissal is first tracked with the banner id, tagged "clicked" or
        // "closed", and then handled by its action link or by dismissing that banner.
        carouselBannerAdapter.clicks.observe(viewLifecycleOwner) { event ->
            when (event) {
                is CarouselBannerAdapter.CarouselEvent.ItemClicked -> {
                    viewModel.trackPageClick("clicked", event.data.bannerId)
                    viewModel.handleBannerAction(requireContext(), event.data.actionLink)
                }
                is CarouselBannerAdapter.CarouselEvent.ItemDismissed -> {
                    viewModel.trackPageClick("closed", event.data.bannerId)
                    viewModel.dismissBanner(event.data.bannerId)
                }
            }
        }
        // A null value throws because of the non-null assertion, and false does nothing. On true,
        // a screen opened from login clears the host's flag and plays the enter-from-login
        // animation, and repayment progress is updated in either case.
        viewModel.getPromoState().observe(viewLifecycleOwner) { shouldShowPromoBanner ->
            if (shouldShowPromoBanner!!) {
                if (arguments?.getBoolean(EXTRA_IS_OPENING_FROM_LOG_IN) == true) {
                    val activity = (activity as? AccountSummaryHost)
                    activity?.onFlagChanged(false)
                    view?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.enter_from_login))
                }
                viewModel.updateRepaymentProgress()
            }
        }

        // While the refreshed state is true, the swipe gesture is disabled.
        viewModel.getRefreshedState().observe(viewLifecycleOwner) { refreshedState ->
            requireBinding.swipeRefreshLayout.isEnabled = !refreshedState
        }
        // The unread-content value reaches the activity only if it implements AccountSummaryHost;
        // a null value throws.
        viewModel.modelLiveData.observe(viewLifecycleOwner) { event ->
            (activity as? AccountSummaryHost)?.onUnreadContentChanged(event!!)
        }
    }

    fun getIsBottomSheet(): Boolean = false

    /**
     * Transaction group taps are accepted and ignored.
     */
    class DefaultItemListener : TransactionsAdapter.GroupClickListener {
        override fun onClick(data: TransactionGroupData) {
        }
    }

    /**
     * As a nested class it can reach the fragment's private viewModel. It reports each banner
     * position viewed and marks the banner as scrolled once scrolling goes idle.
     */
    private class CarouselScrollListener(private val fragment: AccountSummaryFragment) : CarouselView.OnItemScrolledListener {

        override fun onItemScrolled(position: Int) {
            fragment.viewModel.trackBannerViewed(position)
        }

        override fun onScrollIdle() {
            fragment.viewModel.setAccountSummaryBannerScrolled(true)
        }
    }

    companion object {
        private const val EXTRA_OPENCASHBACK = "openCashback"
        private const val EXTRA_IS_OPENING_FROM_LOG_IN = "is_opening_from_log_in"

        /**
         * Both flags are stored as arguments and read back later: openCashback in onViewCreated,
         * and isOpeningFromLogIn when the promo state turns true.
         */
        fun newInstance(openCashback: Boolean, isOpeningFromLogIn: Boolean): AccountSummaryFragment {
            return AccountSummaryFragment().also {
                it.arguments = Bundle().apply {
                    putBoolean(EXTRA_OPENCASHBACK, openCashback)
                    putBoolean(EXTRA_IS_OPENING_FROM_LOG_IN, isOpeningFromLogIn)
                }
            }
        }
    }
}
