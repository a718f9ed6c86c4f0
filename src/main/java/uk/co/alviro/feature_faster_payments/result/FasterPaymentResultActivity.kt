/*
 * Drives the payment result screen from three streams of FasterPaymentResultViewModel. loading
 * toggles an overlay, viewState swaps in one fragment per state, and navigationEvent leaves the
 * screen. Each navigation branch ends in finish(), either directly or through completeJourney. The
 * collections branches pass a Bundle of url, title and NATIVE_DESTINATION to the navigator.
 */
package uk.co.alviro.feature_faster_payments.result

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import elvara.databinding.FasterPaymentResultBinding
import javax.inject.Inject
import rating.AppRater
import permission.RemoteConfig
import uk.co.alviro.creditcard.core.ui.base.BaseHiltFragment
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.feature_faster_payments.FasterPaymentIds
import uk.co.alviro.feature_faster_payments.FasterPaymentStrings
import uk.co.alviro.feature_faster_payments.fragments.BankPortInFragment
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentFallbackFragment
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentPendingFallbackFragment
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentPendingFragment
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentFailedFragment
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentSuccessFragment
import uk.co.alviro.feature_faster_payments.fragments.TechIssueFragment
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultViewModel.NavigationEvent
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultViewModel.ViewState

/**
 * `FasterPaymentResultActivity` is an activity that displays the result of a faster payment
 * and shows a fragment for each state emitted by the FasterPaymentResultViewModel
 * (bank port-in, success, awaiting authorisation, pending, error, technical issue and fallback).
 *
 * Navigation events from the view model either complete the journey, open the collections
 * payment page or move on to another screen of the app.
 *
 * After a successful payment the `appRater` is triggered when app rating is enabled.
 */
@AndroidEntryPoint
class FasterPaymentResultActivity : FasterPaymentResultActivityBase() {

    /**
     * Used only to build the collections payment URL in openCollectionsPayment.
     */
    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var appRater: AppRater

    /**
     * Scoped to this activity, so a fragment that asks its activity for
     * FasterPaymentResultViewModel, as TechIssueFragment does, gets this same instance and its
     * button clicks feed these observers.
     */
    private val viewModel: FasterPaymentResultViewModel by viewModels()
    /**
     * Set in onCreate and cleared in onDestroy. It is read only through requireBinding.
     */
    private var binding: FasterPaymentResultBinding? = null

    override fun isBackNavigationAllowed(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FasterPaymentResultBinding.inflate(layoutInflater)
        setContentView(requireBinding().root)

        observeViewModel()
        // Called last. The observer callbacks use requireBinding, so the binding and observers
        // must be in place before the check can start emitting.
        viewModel.startPaymentCheck()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    /**
     * Throws NullPointerException if used before onCreate inflates the layout or after onDestroy.
     */
    private fun requireBinding() = binding!!

    private fun observeViewModel() {
        // The overlay and the indicator share one flag, so they are always shown or hidden
        // together.
        viewModel.loading.observe(this) { isLoading ->
            requireBinding().loadingOverlay.isVisible = isLoading
            requireBinding().loadingIndicator.isVisible = isLoading
        }

        // Each state replaces the fragment currently in the container. Every branch except
        // FallbackState also tracks a screen name.
        viewModel.viewState.observe(this) { state ->
            when (state) {
                is ViewState.BankPortInState -> {
                    analytics.trackScreen(ScreenNames.FP_BANK_PORT_IN)
                    showFragment(createBankPortInFragment())
                }

                is ViewState.PaymentSuccessState -> {
                    analytics.trackScreen(ScreenNames.FP_PAYMENT_SUCCESS)
                    showFragment(createPaymentSuccessFragment())
                    // The rating prompt is offered only for the success state, and only when this
                    // permission is on.
                    if (userPermissions.isPayOnlineAppRatingEnabled()) {
                        appRater.showIfEligible(this)
                    }
                }

                is ViewState.AwaitingAuthState -> {
                    analytics.trackScreen(ScreenNames.PAY_ONLINE_AWAITING_AUTH)
                    // Awaiting authorisation reuses FPPaymentPendingFallbackFragment and tracks a
                    // pay-online screen name rather than an FP one.
                    showFragment(createAwaitingAuthFragment())
                }

                is ViewState.PaymentPendingState -> {
                    analytics.trackScreen(ScreenNames.FP_PAYMENT_PENDING)
                    showFragment(createPaymentPendingFragment())
                }

                is ViewState.PaymentErrorState -> {
                    analytics.trackScreen(ScreenNames.FP_PAYMENT_ERROR)
                    showFragment(createPaymentErrorFragment())
                }

                is ViewState.TechIssueState -> {
                    analytics.trackScreen(ScreenNames.FP_TECH_ISSUE)
                    showFragment(createTechIssueFragment())
                }

                is ViewState.FallbackState -> {
                    showFragment(createFallbackFragment())
                }
            }
        }

        viewModel.navigationEvent.observe(this) { event ->
            when (event) {
                is NavigationEvent.JourneyCompleted -> {
                    // An empty url marks the journey as finished, and completeJourney then logs it
                    // as completed.
                    completeJourney("")
                }

                is NavigationEvent.TryAgain -> {
                    // Users in collections go to the collections payment page with PAY_ONLINE as
                    // native destination. Other users go straight to the faster payment screen.
                    if (event.isUserInCollections) {
                        openCollectionsPayment(FasterPaymentResultViewModel.Destination.PAY_ONLINE.toString())
                    } else {
                        navigator.navigateTo(this, AppNavigator.Destination.FASTER_PAYMENT)
                    }
                    // Runs after navigation in both branches, so this result screen is closed once
                    // the next screen has been requested.
                    finish()
                }

                is NavigationEvent.PayByCard -> {
                    if (event.isUserInCollections) {
                        // Same split as TryAgain: collections users get PAY_BY_CARD as native
                        // destination, and others open the payments activity.
                        openCollectionsPayment(FasterPaymentResultViewModel.Destination.PAY_BY_CARD.toString())
                    } else {
                        navigator.navigateTo(this, AppNavigator.Destination.PAYMENTS_ACTIVITY)
                    }
                    finish()
                }

                is NavigationEvent.PaymentsAndTransfersNavigation -> {
                    // Same exit as JourneyCompleted, but the path is passed as url, so the log
                    // reads "payment journey continues to payments-and-transfers".
                    completeJourney("payments-and-transfers")
                }
            }
        }
    }

    private fun createPaymentSuccessFragment(): BaseHiltFragment = FPPaymentSuccessFragment()

    private fun createBankPortInFragment(): BaseHiltFragment = BankPortInFragment()
    private fun createAwaitingAuthFragment(): BaseHiltFragment = FPPaymentPendingFallbackFragment()
    private fun createFallbackFragment(): BaseHiltFragment = FPPaymentFallbackFragment()
    private fun createPaymentPendingFragment(): BaseHiltFragment = FPPaymentPendingFragment()
    private fun createPaymentErrorFragment(): BaseHiltFragment = FPPaymentFailedFragment()
    private fun createTechIssueFragment(): BaseHiltFragment = TechIssueFragment()

    private fun showFragment(fragment: BaseHiltFragment) {
        // Zero animation resources make the swap instant. replace drops whatever fragment is in
        // the container, and no back-stack entry is added, so earlier states cannot be returned
        // to.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(0, 0, 0, 0)
            .replace(FasterPaymentIds.fragmentContainerViewId, fragment)
            .commit()
    }

    private fun completeJourney(url: String) {
        navigator.openUrl(this, url)
        // For example, completeJourney("") logs "payment journey is completed", while any
        // non-empty url logs "payment journey continues to" followed by that url.
        logger.log("payment journey ${if (url.isEmpty()) "is completed" else "continues to $url"}")
        // Finishing here means every caller of completeJourney leaves this activity after the url
        // is opened.
        finish()
    }

    private fun openCollectionsPayment(nativeDestination: String) {
        val bundle = Bundle().apply {
            // The page URL is built by remoteConfig from "make_a_payment".
            putString("url", remoteConfig.buildUrl("make_a_payment"))
            putString("title", getString(FasterPaymentStrings.fasterPayment))
            // Carries the toString() of PAY_ONLINE or PAY_BY_CARD, chosen by the event that led
            // here.
            putString("NATIVE_DESTINATION", nativeDestination)
        }

        // Does not finish the activity itself. The TryAgain and PayByCard branches call finish()
        // after this returns.
        navigator.navigateTo(this, AppNavigator.Destination.COLLECTIONS_USER_PAYMENT, bundle)
    }
}
