/*
 * Turns abstract navigation destinations into concrete screen changes: activity launches, main-tab
 * switches, dialogs, fragment results, web views, external browser or store links and toast
 * messages. navigateTo maps each Destination to a NavigationRoute and hands it to a private helper
 * chosen by the kind of route. navigateToAuthState and navigateForResult each handle their own
 * fixed set of destinations. Where two screens exist for one destination, the choice is read at
 * call time from AppState2 (BIP customer, permission) or from PermissionsProvider feature
 * switches. Destinations a helper does not list are ignored, or logged as errors through Analytics
 * for activity and result launches; nothing is thrown for them.
 */
package uk.co.alviro.creditcard.app.navigation

import acquisition.AcquisitionActivityProvider
import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import permission.PermissionsProvider
import resources.R
import callback.IntentCallback
import app.viewmodel.AppState2
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.core.utils.openExternalBrowser
import uk.co.alviro.creditcard.core.utils.openMarketLink
import uk.co.alviro.creditcard.credit_coach.CreditCoachEligibilityActivity
import uk.co.alviro.creditcard.credit_coach.CreditCoachEntryActivity
import uk.co.alviro.creditcard.credit_coach.CreditCoachInterstitialActivity
import uk.co.alviro.creditcard.library_deeplink.NewDayDeepLinkActivity
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.navigation.AppNavigator.Destination
import uk.co.alviro.creditcard.payments.PaymentsActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.main.pay.PayOnlineDialogFragment
import uk.co.alviro.creditcard.ui.webview.WebViewActivity
import uk.co.alviro.creditcard.utils.interstitials.BipPostLoginManager
import uk.co.alviro.creditcard.utils.interstitials.PostLoginManager

/**
 * Newday implementation of the [AppNavigator] contract.
 *
 * Each [Destination] is routed through [DestinationMapper] to an activity, a fragment action
 * or a web view.
 */
open class NewdayAppNavigator(
    private val context: Context,
    private val appState: AppState2,
    private val acquisitionActivityProvider: AcquisitionActivityProvider,
    private val analytics: Analytics,
    private val brandNavigator: BrandNavigator,
    private val postLoginManager: PostLoginManager,
    private val bipPostLoginManager: BipPostLoginManager,
    private val userPermissions: PermissionsProvider
) : AppNavigator {

    /**
     * Always launches NewDayDeepLinkActivity with the parsed url as intent data, so that activity
     * decides where the link leads. The context passed in is used, not the one held by the class.
     */
    override fun openUrl(context: Context, url: String) {
        val intent = Intent(context, NewDayDeepLinkActivity::class.java)
        intent.data = Uri.parse(url)
        context.startActivity(intent)
    }

    /**
     * Only the fragment and continue routes use activity, fragmentManager and fragmentTag. Flags
     * only reach activity launches. The bundle is passed to every route kind except none.
     */
    override fun navigateTo(
        context: Context,
        destination: Destination,
        bundle: Bundle?,
        activity: FragmentActivity?,
        fragmentManager: FragmentManager?,
        flags: List<Int>?,
        fragmentTag: String?
    ) {
        // The route kind picks the helper, and the destination is passed on so the helper can pick
        // its own case. A destination routed to an activity but missing from navigateToActivity
        // ends in an error log. One routed to the fragment, continue or web helpers but not listed
        // there does nothing.
        val route = destination.toRoute()
        when (route) {
            is NavigationRoute.ActivityRoute ->
                navigateToActivity(context, destination, bundle, flags)
            is NavigationRoute.FragmentRoute ->
                dispatchFragmentDestination(activity, fragmentManager, destination, bundle, fragmentTag)
            is NavigationRoute.ContinueRoute ->
                dispatchFragmentNavigation(activity, fragmentManager, destination, bundle)
            is NavigationRoute.WebRoute ->
                openWebView(context, destination, bundle)
            else -> Unit
        }
    }

    override fun navigateToAuthState(
        activity: Activity,
        state: AppNavigator.AuthState,
        successIntent: IntentCallback?
    ) {
        when (state) {
            // Goes through navigateTo, so the splash screen is reached via the route mapping.
            // overridePendingTransition is called right after the launch so the animation applies
            // to that transition, and the activity then finishes with a cancelled result.
            AppNavigator.AuthState.AUTHENTICATION_REQUIRED -> {
                navigateTo(activity, Destination.SPLASH_ACTIVITY)
                activity.overridePendingTransition(R.anim.translate_fade_in, R.anim.trans_elevator_down)
                finishWithCanceled(activity)
            }

            // Same steps and animation as the authentication-required case.
            AppNavigator.AuthState.UNLOCK_ACCOUNT_REQUIRED -> {
                navigateTo(activity, Destination.SPLASH_ACTIVITY)
                activity.overridePendingTransition(R.anim.translate_fade_in, R.anim.trans_elevator_down)
                finishWithCanceled(activity)
            }

            // Unlike the splash cases, this calls navigateToActivity directly and skips the route
            // mapping. It uses the upward elevator animation.
            AppNavigator.AuthState.PASSCODE_REQUIRED -> {
                navigateToActivity(activity, Destination.PASSCODE_ACTIVITY)
                activity.overridePendingTransition(R.anim.fade_in, R.anim.trans_elevator_up)
                finishWithCanceled(activity)
            }
            
            AppNavigator.AuthState.ONBOARDING -> {
                // The onboarding screen opens and this activity finishes only when
                // isOnboardingRequired returns true.
                if (acquisitionActivityProvider.isOnboardingRequired(activity)) {
                    navigateTo(activity, Destination.ONBOARDING_ACTIVITY)
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.trans_elevator_up)
                    finishWithCanceled(activity)
                }
            }
            // Neither navigates nor finishes the current activity. When onboarding is still
            // required it resets the stored onboarding state and asks AppState2 to start
            // onboarding; otherwise nothing happens.
            AppNavigator.AuthState.ONBOARDING_RESET -> {
                if (acquisitionActivityProvider.isOnboardingRequired(activity)) {
                    acquisitionActivityProvider.resetOnboarding(activity)
                    appState.startOnboarding()
                }
            }
            else -> Unit
        }
    }

    /**
     * Builds the intent for a result-returning screen and hands it to successIntent, which does
     * the launch. With a null successIntent nothing is launched and nothing is logged. Bundle
     * extras are copied only for card activation, statements and direct debit; the authentication
     * intent carries none.
     */
    override fun navigateForResult(
        activity: Activity,
        destination: Destination,
        bundle: Bundle?,
        successIntent: IntentCallback?
    ) {
        when (destination) {
            // PASSCODE_ACTIVITY opens ScaAuthenticationActivity here, while navigateToActivity
            // maps the same destination to BoundAuthenticationActivity.
            Destination.PSD2_SPEND_AUTH, Destination.PASSCODE_ACTIVITY -> {
                successIntent?.onIntent(
                    Intent(activity, uk.co.alviro.creditcard.feature_authentication_compose.ui.ScaAuthenticationActivity::class.java)
                )
            }

            Destination.ACTIVATE_CARD_REGISTER_SUCCESS, Destination.CARD_ACTIVATION_ACTIVITY -> {
                successIntent?.onIntent(
                    Intent(activity, uk.co.alviro.creditcard.mycard.ui.CardActivationActivity::class.java)
                        .apply { bundle?.let { putExtras(it) } }
                )
            }

            Destination.E_STATEMENT_ACTIVITY,
            Destination.STATEMENT_PREFERENCES_ACTIVITY -> {
                successIntent?.onIntent(
                    Intent(activity, uk.co.alviro.creditcard.feature_statements.statement_prefs.EStatementComposeActivity::class.java)
                        .apply { bundle?.let { putExtras(it) } }
                )
            }

            Destination.DIRECT_DEBIT_TERMS_CONDITIONS, Destination.DIRECT_DEBIT_ACTIVITY -> {
                successIntent?.onIntent(
                    Intent(activity, uk.co.alviro.creditcard.direct_debit.ui.DirectDebitActivity::class.java)
                        .apply { bundle?.let { putExtras(it) } }
                )
            }

            // The web view starts itself for a result, using successIntent as its launcher. A
            // missing url or title becomes an empty string and each missing flag defaults to
            // false. Nothing starts when successIntent is null.
            Destination.OPEN_BANKING_API_RESULT, Destination.UNLOCK_ACCOUNT -> {
                successIntent?.let {
                    WebViewActivity.startForResult(
                        context = activity,
                        url = bundle?.getString("url", "") ?: "",
                        displayName = bundle?.getString("title") ?: "",
                        authRequired = bundle?.getBoolean("EXTRA_REQUIRES_AUTH") ?: false,
                        isOrionApp = bundle?.getBoolean("EXTRA_IS_ORION_APP") ?: false,
                        listenChatState = bundle?.getBoolean("EXTRA_SHOULD_LISTEN_CHAT_STATE") ?: false,
                        activityLauncher = successIntent
                    )
                }
            }

            else -> {
                // Unlisted destinations are logged as errors instead of thrown, so the caller gets
                // neither a launch nor a callback.
                analytics.log(
                    AnalyticConstants.LogType.ERROR,
                    "No Intent defined for $destination. Did you forget to add it in navigateForResult method?"
                )
            }
        }
    }

    // Falls back to the external browser with the fallback url when the market link can't be opened.
    override fun openMarketLink(url: String, fallbackUrl: String?, flags: List<Int>) {
        // Each flag is added inside the configuring block given to openMarketLink. The same flags
        // go on to the browser fallback. Without a fallback url, the original exception reaches
        // the caller.
        try {
            context.openMarketLink(url) {
                flags.forEach { addFlags(it) }
            }
        } catch (e: Exception) {
            if (fallbackUrl != null) {
                openExternalLink(fallbackUrl, flags)
            } else {
                throw e
            }
        }
    }

    // There is no screen of its own for a message, so it shows as a long toast; the flags only
    // apply to activity launches.
    override fun showMessage(message: String, flags: List<Int>) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Each flag is added inside the configuring block passed to openExternalBrowser.
     */
    override fun openExternalLink(url: String, flags: List<Int>) {
        context.openExternalBrowser(url) {
            flags.forEach { addFlags(it) }
        }
    }

    /**
     * Picks the post-login flow by customer type and passes this navigator along, so the chosen
     * manager can keep navigating through the same routing.
     */
    override suspend fun awaitResult(context: Context) {
        if (appState.isBipCustomer()) {
            bipPostLoginManager.startNextScreenAfterPasscode(context, this)
        } else {
            postLoginManager.startNextScreenAfterPasscode(context, this)
        }
    }

    // ──────────────────────────────────────────────────────────────
    //  Dispatch helpers
    // ──────────────────────────────────────────────────────────────

    open fun navigateToActivity(
        context: Context,
        destination: Destination,
        bundle: Bundle? = null,
        flags: List<Int>? = null
    ) {
        // Builds one intent per destination; null means the destination has no activity here.
        // HOME, MORE and SPEND_AUTH choose between two screens at call time: HOME by whether the
        // customer is BIP, MORE and SPEND_AUTH by feature switches.
        val intent: Intent? = when (destination) {
            Destination.SPLASH_ACTIVITY ->
                Intent(context, uk.co.alviro.creditcard.ui.splash.SplashActivity::class.java)
            // The onboarding intent comes from the acquisition provider rather than a fixed class.
            Destination.ONBOARDING_ACTIVITY ->
                acquisitionActivityProvider.onboardingIntent(context)
            Destination.TOMBSTONE_ACTIVITY ->
                Intent(context, uk.co.alviro.creditcard.feature_start_up.tombstone.TombstoneActivity::class.java)
            Destination.HOME_ACTIVITY ->
                if (appState.isBipCustomer()) {
                    Intent(context, uk.co.alviro.creditcard.bip.OrionServicingActivity::class.java)
                } else {
                    Intent(context, uk.co.alviro.creditcard.ui.main.MainTabsActivity::class.java)
                }
            // faster_payments_available is set from appState.hasPermission(). Bundle extras copied
            // later replace it if they use the same key.
            Destination.PAYMENTS_ACTIVITY ->
                Intent(context, PaymentsActivity::class.java)
                    .putExtra(
                        "faster_payments_available",
                        appState.hasPermission()
                    )
            Destination.PDF_ACTIVITY ->
                Intent(context, uk.co.alviro.creditcard.feature_pdf_viewer.PdfActivity::class.java)
            // FLAG_ACTIVITY_NO_ANIMATION is fixed for these screens, and any caller flags are
            // added on top of it.
            Destination.FASTER_PAYMENT ->
                Intent(context, uk.co.alviro.feature_faster_payments.FasterPaymentActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            Destination.FASTER_PAYMENT_RESULT ->
                Intent(context, uk.co.alviro.feature_faster_payments.result.FasterPaymentResultActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            Destination.PERSONAL_LOAN_ACTIVITY ->
                Intent(context, uk.co.alviro.creditcard.loans.PersonalLoanActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            Destination.RETAILERS_DISCOUNTS_ACTIVITY ->
                Intent(context, uk.co.alviro.creditcard.feature_retailers_discounts.RetailersDiscountsActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            Destination.RETAILERS_DISCOUNTS_INTERSTITIAL_ACTIVITY ->
                Intent(context, uk.co.alviro.creditcard.feature_retailers_discounts.interstitial.RetailersDiscountsInterstitialActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            Destination.INTEREST_RELIEF_ACTIVITY ->
                Intent(context, uk.co.alviro.creditcard.interest_relief.TorroTraActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            Destination.CLOSURE_ACTIVITY ->
                Intent(context, uk.co.alviro.creditcard.feature_start_up.closure.ClosureActivity::class.java)
            Destination.MORE_ACTIVITY -> {
                if (userPermissions.isMoreMenuInComposeEnabled()) {
                    Intent(context, uk.co.alviro.creditcard.more_screen.ui.MoreMenuActivity::class.java)
                } else {
                    Intent(context, uk.co.alviro.creditcard.ui.main.more.MoreActivity::class.java)
                }
            }
            // For this destination, navigateForResult opens ScaAuthenticationActivity instead.
            Destination.PASSCODE_ACTIVITY ->
                Intent(context, uk.co.alviro.creditcard.feature_authentication_compose.ui.BoundAuthenticationActivity::class.java)
            Destination.LOGIN_PSD2_ACTIVITY ->
                Intent(context, uk.co.alviro.creditcard.feature_authentication_compose.ui.UnboundAuthenticationActivity::class.java)
            Destination.MAINTENANCE_ACTIVITY ->
                Intent(context, uk.co.alviro.creditcard.feature_start_up.maintenance.MaintenanceActivity::class.java)
            Destination.INBOX_ACTIVITY ->
                Intent(context, uk.co.alviro.creditcard.feature_inbox.ui.InboxActivity::class.java)
            Destination.CARBON_CALCULATOR_ACTIVITY ->
                Intent(context, uk.co.alviro.creditcard.carbon_calculator.ui.CarbonCalculatorActivity::class.java)
            Destination.CARD_ACTIVATION_ACTIVITY ->
                Intent(context, uk.co.alviro.creditcard.mycard.ui.CardActivationActivity::class.java)
            Destination.REWARDS_SUMMARY_ACTIVITY ->
                Intent(context, uk.co.alviro.creditcard.rewards.ui.RewardsActivity::class.java)
            // The interstitial type comes from the bundle. For example, CREDIT_COACH_LOG_IN true
            // gives "FIRST", while false, a missing key or a null bundle gives "SECOND".
            Destination.CREDIT_COACH_INTERSTITIAL_ACTIVITY -> {
                val fromLogin = bundle?.getBoolean("CREDIT_COACH_LOG_IN") ?: false
                Intent(context, CreditCoachInterstitialActivity::class.java)
                    .putExtra(
                        "INTERSTITIAL_TYPE",
                        if (fromLogin) "FIRST" else "SECOND"
                    )
            }
            Destination.CREDIT_COACH_DEEPLINK ->
                Intent(context, CreditCoachEligibilityActivity::class.java)
            Destination.CREDIT_COACH_DASHBOARD ->
                Intent(context, CreditCoachEntryActivity::class.java)
            Destination.SPEND_AUTH_ACTIVITY ->
                if (userPermissions.isPsd2SpendAuthInComposeEnabled()) {
                    Intent(context, uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthActivity::class.java)
                } else {
                    Intent(context, uk.co.alviro.creditcard.psd2_spend_auth.old.SpendAuthActivity::class.java)
                }
            Destination.LOGOUT_ACTIVITY ->
                Intent(context, uk.co.alviro.creditcard.feature_authentication_compose.ui.LogoutActivity::class.java)
            Destination.WELCOME_PORTAL_ACTIVITY ->
                Intent(context, uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalActivity::class.java)
            Destination.CARD_NAME_OPTIONS_ACTIVITY ->
                Intent(context, uk.co.alviro.creditcard.feature_card_name_options.ObleZaActivity::class.java)
            Destination.INSTALMENT_PLAN_ACTIVITY ->
                Intent(context, uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansActivity::class.java)
            Destination.DIRECT_DEBIT_ACTIVITY ->
                Intent(context, uk.co.alviro.creditcard.direct_debit.ui.DirectDebitActivity::class.java)
            Destination.TRANSACTIONS_ACTIVITY ->
                Intent(context, uk.co.alviro.creditcard.feature_transactions.TransactionsActivity::class.java)
            Destination.CREDIT_REFUND_INTERSTITIAL_ACTIVITY ->
                Intent(context, uk.co.alviro.creditcard.ui.credit_refund_interstitial.CreditRefundInterstitialActivity::class.java)
            Destination.ALERTS_NOTIFICATIONS_ACTIVITY ->
                Intent(context, uk.co.alviro.creditcard.feature_alerts_notifications.ui.AlertsNotificationsActivity::class.java)
            // Opens the open source licenses menu activity from Google Play services.
            Destination.DEV_LIBRARIES ->
                Intent(context, com.google.android.gms.oss.licenses.OssLicensesMenuActivity::class.java)
            else -> null
        }

        // Extras and flags are applied only when an intent exists. Extras are copied after the
        // per-destination extras, so a bundle key equal to one set above replaces it. The credit
        // coach bundle is both read above and copied here, so CREDIT_COACH_LOG_IN also reaches
        // that screen.
        bundle?.let { b -> intent?.let { i -> i.putExtras(b) } }
        flags?.forEach { intent?.addFlags(it) }
        // With no intent, nothing starts and an error naming the destination is logged.
        intent?.let {
            context.startActivity(it)
        } ?: run {
            analytics.log(
                AnalyticConstants.LogType.ERROR,
                "No Intent defined for $destination. Did you forget to add it in navigateToActivity method?"
            )
        }
    }

    /**
     * All five tab destinations share selectMainTab, which checks the destination again. The
     * dialog and chat need a fragment manager, while the tabs need an activity. Chat gets
     * ENGAGEMENT_ATTRIBUTE from the bundle, or null when the bundle or key is missing.
     */
    open fun dispatchFragmentDestination(
        activity: FragmentActivity?,
        fragmentManager: FragmentManager?,
        destination: Destination,
        bundle: Bundle?,
        fragmentTag: String?
    ) {
        when (destination) {
            Destination.TAB_TRANSACTIONS -> selectMainTab(activity, destination)
            Destination.TAB_PAY -> selectMainTab(activity, destination)
            Destination.TAB_CARD -> selectMainTab(activity, destination)
            Destination.TAB_MORE -> selectMainTab(activity, destination)
            Destination.TAB_SHOP -> selectMainTab(activity, destination)
            Destination.FASTER_PAYMENT_INFO -> showPayOnlineDialog(fragmentManager, bundle)
            Destination.UNAUTH_CHAT_FRAGMENT ->
                brandNavigator.openChat(
                    bundle?.getString("ENGAGEMENT_ATTRIBUTE"),
                    fragmentManager,
                    fragmentTag
                )
            else -> Unit
        }
    }

    /**
     * Only FASTER_PAYMENT_CONTINUE is handled; any other continue destination does nothing.
     */
    private fun dispatchFragmentNavigation(
        activity: FragmentActivity?,
        fragmentManager: FragmentManager?,
        destination: Destination,
        bundle: Bundle?
    ) {
        when (destination) {
            Destination.FASTER_PAYMENT_CONTINUE -> continueFasterPayment(activity, fragmentManager, bundle)
            else -> Unit
        }
    }

    private fun openWebView(
        context: Context,
        destination: Destination,
        bundle: Bundle?
    ) {
        // Each case fixes its own auth and web view options. Values read from the bundle fall back
        // to an empty string or false, so a missing url still reaches start as an empty string.
        when (destination) {
            Destination.UNLOCK_ACCOUNT_VIEW ->
                WebViewActivity.start(
                    context = context,
                    url = bundle?.getString("url") ?: "",
                    displayName = bundle?.getString("title") ?: "",
                    authRequired = true,
                    isOrionApp = true,
                    useFirstStepToken = true
                )
            // Reads its url from deep_link rather than url, and always passes an empty title.
            Destination.OPEN_BANKING ->
                WebViewActivity.start(
                    context = context,
                    url = bundle?.getString("deep_link") ?: "",
                    displayName = "",
                    authRequired = true,
                    isAppToApp = true
                )
            // The native destination string is passed through from the bundle, empty when absent.
            Destination.COLLECTIONS_USER_PAYMENT ->
                WebViewActivity.start(
                    context = context,
                    url = bundle?.getString("url") ?: "",
                    displayName = bundle?.getString("title") ?: "",
                    authRequired = true,
                    nativeDestination = bundle?.getString("NATIVE_DESTINATION") ?: ""
                )
            Destination.OPEN_CONTACT_US ->
                WebViewActivity.start(
                    context = context,
                    url = bundle?.getString("url") ?: "",
                    displayName = bundle?.getString("title") ?: "",
                    authRequired = bundle?.getBoolean("EXTRA_REQUIRES_AUTH") ?: false
                )
            Destination.LOGIN_PSD2_RESET_PASSWORD ->
                WebViewActivity.start(
                    context = context,
                    url = bundle?.getString("url") ?: "",
                    displayName = bundle?.getString("title") ?: "",
                    authRequired = false
                )
            Destination.LOGIN_PSD2_RETRIEVE_USERNAME ->
                WebViewActivity.start(
                    context = context,
                    url = bundle?.getString("url") ?: "",
                    displayName = bundle?.getString("title") ?: "",
                    authRequired = false,
                    listenChatState = true
                )
            Destination.LOGIN_PSD2_RESET_PASSCODE -> {
                // Cookies from earlier web sessions are cleared before the web view opens.
                // removeAllCookies gets no callback, so this call does not wait for the removal to
                // complete.
                CookieManager.getInstance().removeAllCookies(null)
                WebViewActivity.start(
                    context = context,
                    url = bundle?.getString("url") ?: "",
                    displayName = bundle?.getString("title") ?: "",
                    authRequired = true,
                    isOrionApp = true,
                    useFirstStepToken = true
                )
            }
            Destination.LOGIN_PSD2_USER_VALIDATED_UNLOCK ->
                WebViewActivity.start(
                    context = context,
                    url = bundle?.getString("url") ?: "",
                    displayName = bundle?.getString("title") ?: "",
                    authRequired = true,
                    isOrionApp = true,
                    useFirstStepToken = true
                )
            // Same options as the validated unlock case except that authRequired is false.
            Destination.LOGIN_PSD2_USER_NOT_VALIDATED_UNLOCK ->
                WebViewActivity.start(
                    context = context,
                    url = bundle?.getString("url") ?: "",
                    displayName = bundle?.getString("title") ?: "",
                    authRequired = false,
                    isOrionApp = true,
                    useFirstStepToken = true
                )
            Destination.PASSCODE_FORGOT_WEB ->
                WebViewActivity.start(
                    context = context,
                    url = bundle?.getString("url") ?: "",
                    displayName = bundle?.getString("title") ?: "",
                    authRequired = bundle?.getBoolean("EXTRA_REQUIRES_AUTH") ?: false,
                    isOrionApp = bundle?.getBoolean("EXTRA_IS_ORION_APP") ?: false
                )
            Destination.PASSCODE_LOCKED ->
                WebViewActivity.start(
                    context = context,
                    url = bundle?.getString("url") ?: "",
                    displayName = bundle?.getString("title") ?: "",
                    authRequired = false,
                    isOrionApp = bundle?.getBoolean("EXTRA_IS_ORION_APP") ?: false
                )
            Destination.PASSCODE_REGISTRATION ->
                WebViewActivity.start(
                    context = context,
                    url = bundle?.getString("url") ?: "",
                    displayName = bundle?.getString("title") ?: "",
                    authRequired = false,
                    listenChatState = true
                )
            // The only passcode web case with no Orion or chat options, and it never requires
            // auth.
            Destination.PASSCODE_URL_UNLOCK ->
                WebViewActivity.start(
                    context = context,
                    url = bundle?.getString("url") ?: "",
                    displayName = bundle?.getString("title") ?: "",
                    authRequired = false
                )
            Destination.PASSCODE_PSD2_WEB ->
                WebViewActivity.start(
                    context = context,
                    url = bundle?.getString("url") ?: "",
                    displayName = bundle?.getString("title") ?: "",
                    authRequired = bundle?.getBoolean("EXTRA_REQUIRES_AUTH") ?: false,
                    isOrionApp = bundle?.getBoolean("EXTRA_IS_ORION_APP") ?: false,
                    listenChatState = bundle?.getBoolean("EXTRA_SHOULD_LISTEN_CHAT_STATE") ?: false
                )
            Destination.INTERNAL_WEBVIEW_ACTIVITY ->
                WebViewActivity.start(
                    context = context,
                    url = bundle?.getString("url") ?: "",
                    displayName = bundle?.getString("title") ?: "",
                    authRequired = bundle?.getBoolean("EXTRA_REQUIRES_AUTH") ?: false
                )
            else -> Unit
        }
    }

    // With BIP enabled and a request key present, the bundle goes back to the caller as a fragment result;
    // otherwise the faster payment screen is opened.
    private fun continueFasterPayment(
        activity: FragmentActivity?,
        fragmentManager: FragmentManager?,
        bundle: Bundle?
    ) {
        // The request key doubles as the result key and stays inside the posted bundle. For
        // example, a bundle with EXTRA_REQUEST_KEY "k" is delivered to listeners of "k". Nothing
        // happens if fragmentManager is null in the BIP case, or if activity is null otherwise.
        if (appState.isBipCustomer() && bundle?.getString("EXTRA_REQUEST_KEY") != null) {
            fragmentManager?.setFragmentResult(
                bundle.getString("EXTRA_REQUEST_KEY").toString(),
                bundle
            )
        } else if (activity != null) {
            navigateToActivity(activity, Destination.FASTER_PAYMENT, bundle)
        }
    }

    /**
     * Tabs switch only when the activity is a MainTabsActivity; any other activity, or null, makes
     * this a no-op. Each tab destination maps to the MainTab key of the same name.
     */
    private fun selectMainTab(activity: FragmentActivity?, destination: Destination) {
        activity?.let { currentActivity ->
            (currentActivity as? MainTabsActivity)?.apply {
                when (destination) {
                    Destination.TAB_TRANSACTIONS -> selectTab(MainTab.KEY_TAB_TRANSACTIONS)
                    Destination.TAB_PAY -> selectTab(MainTab.KEY_TAB_PAY)
                    Destination.TAB_CARD -> selectTab(MainTab.KEY_TAB_CARD)
                    Destination.TAB_MORE -> selectTab(MainTab.KEY_TAB_MORE)
                    Destination.TAB_SHOP -> selectTab(MainTab.KEY_TAB_SHOP)
                    else -> Unit
                }
            }
        }
    }

    /**
     * The dialog receives the bundle as given and is added under a fixed tag. Without a fragment
     * manager nothing shows.
     */
    private fun showPayOnlineDialog(fragmentManager: FragmentManager?, bundle: Bundle?) {
        fragmentManager?.let { PayOnlineDialogFragment.newInstance(bundle).show(it, "PayOnlineWithPayITDialogFragment") }
    }

    /**
     * The result is set before finish so that whatever started this activity for a result sees a
     * cancel.
     */
    private fun finishWithCanceled(activity: Activity) {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
