/*
 * Declares the app's navigation contract. Callers name a screen or action from Destination and
 * pass optional extras such as a Bundle, host activity, fragment manager, intent flags or fragment
 * tag, and an implementation decides how to reach it. AuthState values go to navigateToAuthState,
 * and both it and navigateForResult accept an optional IntentCallback. Store links, external
 * links, plain URLs and messages each have their own method. The only method with a body is
 * navigateToDeepLink, which builds a mobilelink: VIEW intent limited to the app's own package.
 */
package uk.co.alviro.creditcard.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import callback.IntentCallback

interface AppNavigator {

    /**
     * Every argument after destination defaults to null, so Kotlin callers can pass only the ones
     * they need; what each Destination reads from them is left to the implementation.
     */
    fun navigateTo(
        context: Context,
        destination: Destination,
        bundle: Bundle? = null,
        activity: FragmentActivity? = null,
        fragmentManager: FragmentManager? = null,
        flags: List<Int>? = null,
        fragmentTag: String? = null
    )

    /**
     * Opens the store page at [url], or [fallbackUrl] in the browser when the store cannot open
     * it. [flags] are added to the launch intent.
     */
    fun openMarketLink(url: String, fallbackUrl: String?, flags: List<Int>)
    /**
     * Unlike openMarketLink there is no fallback URL, and flags is not nullable, so pass an empty
     * list when no flags are wanted.
     */
    fun openExternalLink(url: String, flags: List<Int>)

    /**
     * Mixes activities, tabs, fragments, web flows and plain actions such as FINISH and
     * OPEN_CONTACT_US; each value is only a key, and what it opens is decided by the
     * implementation.
     */
    enum class Destination {
        SPLASH_ACTIVITY,
        ONBOARDING_ACTIVITY,
        TOMBSTONE_ACTIVITY,
        HOME_ACTIVITY,
        PAYMENTS_ACTIVITY,
        EVENT_LOG_ACTIVITY,
        FEATURE_TOGGLES,
        PDF_ACTIVITY,
        INBOX_ACTIVITY,
        FASTER_PAYMENT,
        FASTER_PAYMENT_RESULT,
        COLLECTIONS_USER_PAYMENT,
        FASTER_PAYMENT_INFO,
        FASTER_PAYMENT_CONTINUE,
        MAINTENANCE_ACTIVITY,
        PERSONAL_LOAN_ACTIVITY,
        REWARDS_SUMMARY_ACTIVITY,
        INTEREST_RELIEF_ACTIVITY,
        CLOSURE_ACTIVITY,
        MORE_ACTIVITY,
        PASSCODE_ACTIVITY,
        LOGIN_PSD2_ACTIVITY,
        INSTALMENT_PLAN_ACTIVITY,
        UNAUTH_CHAT_FRAGMENT,
        TAB_TRANSACTIONS,
        TAB_PAY,
        TAB_CARD,
        TAB_SHOP,
        TAB_MORE,
        PASSCODE_PSD2_WEB,
        UNLOCK_ACCOUNT,
        CREDIT_COACH_INTERSTITIAL_ACTIVITY,
        CARBON_CALCULATOR_ACTIVITY,
        INTERNAL_WEBVIEW_ACTIVITY,
        OPEN_CONTACT_US,
        PASSCODE_FORGOT_WEB,
        SPEND_AUTH_ACTIVITY,
        UNLOCK_ACCOUNT_VIEW,
        PASSCODE_REGISTRATION,
        PASSCODE_URL_UNLOCK,
        PASSCODE_LOCKED,
        LOGIN_PSD2_USER_VALIDATED_UNLOCK,
        LOGIN_PSD2_USER_NOT_VALIDATED_UNLOCK,
        LOGIN_PSD2_RESET_PASSWORD,
        LOGIN_PSD2_RETRIEVE_USERNAME,
        LOGIN_PSD2_RESET_PASSCODE,
        FINISH,
        LOGOUT_ACTIVITY,
        E_STATEMENT_ACTIVITY,
        DIRECT_DEBIT_ACTIVITY,
        CARD_ACTIVATION_ACTIVITY,
        CREDIT_COACH_DASHBOARD,
        WELCOME_PORTAL_ACTIVITY,
        CARD_NAME_OPTIONS_ACTIVITY,
        CREDIT_COACH_DEEPLINK,
        TRANSACTIONS_ACTIVITY,
        CREDIT_REFUND_INTERSTITIAL_ACTIVITY,
        RETAILERS_DISCOUNTS_ACTIVITY,
        RETAILERS_DISCOUNTS_INTERSTITIAL_ACTIVITY,
        ALERTS_NOTIFICATIONS_ACTIVITY,
        OPEN_BANKING,
        DEV_LIBRARIES,
        ENVIRONMENT_SETTINGS,
        DEVELOPMENT_UI,
        PSD2_SPEND_AUTH,
        ACTIVATE_CARD_REGISTER_SUCCESS,
        STATEMENT_PREFERENCES_ACTIVITY,
        DIRECT_DEBIT_TERMS_CONDITIONS,
        OPEN_BANKING_API_RESULT
    }

    /**
     * Passed to navigateToAuthState to say which sign-in or onboarding step an activity should be
     * sent to.
     */
    enum class AuthState {
        AUTHENTICATION_REQUIRED,
        UNLOCK_ACCOUNT_REQUIRED,
        PASSCODE_REQUIRED,
        AUTHENTICATED,
        ONBOARDING,
        ONBOARDING_RESET,
        REQUIRES_ACTIVATION_WITH_GPAY,
    }

    /**
     * result is nullable, so callers that need no callback can pass null.
     */
    fun navigateToAuthState(
        activity: Activity,
        authStatus: AuthState,
        result: IntentCallback?
    )

    /**
     * Opens the screen that follows a sign-in. Suspending, so it must be called from a coroutine.
     */
    suspend fun awaitResult(context: Context)

    /**
     * Follows the same optional-argument pattern as navigateTo, but needs an Activity rather than
     * a Context and has no flags or fragment arguments.
     */
    fun navigateForResult(
        activity: Activity,
        destination: Destination,
        bundle: Bundle? = null,
        intentCallback: IntentCallback? = null
    )

    /**
     * Takes a Context, unlike openExternalLink, and has no flags parameter.
     */
    fun openUrl(context: Context, url: String)

    /** Opens the app's own deep link [link] (a path such as "payments-and-transfers/make-a-payment") through its mobilelink: handler. */
    fun navigateToDeepLink(context: Context, link: String) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("mobilelink://$link")).setPackage(context.packageName))

    /** Shows [message] on its own screen, started with [flags]. */
    fun showMessage(message: String, flags: List<Int>)
}
