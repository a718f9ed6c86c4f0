/*
 * Assigns each AppNavigator.Destination one of four route kinds (ActivityRoute, FragmentRoute,
 * WebRoute or ContinueRoute) through a single when expression. The mapping takes no data from the
 * destination and only picks the kind, so callers decide how to open a destination from its route.
 * Because the when has no else branch, the compiler needs a branch for every Destination value,
 * and a new destination will not build until it is mapped here.
 */
package uk.co.alviro.creditcard.app.navigation

import uk.co.alviro.creditcard.navigation.AppNavigator

/**
 * Maps a [AppNavigator.Destination] to its [NavigationRoute].
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
fun AppNavigator.Destination.toRoute(): NavigationRoute = when (this) {

    // Activity destinations
    AppNavigator.Destination.SPLASH_ACTIVITY ->
        NavigationRoute.ActivityRoute
    // There is one branch per destination even though most give ActivityRoute. A destination here
    // can change kind by editing only its own line, while the grouped result-activity branch below
    // must be split first.
    AppNavigator.Destination.ONBOARDING_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.TOMBSTONE_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.HOME_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.PAYMENTS_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.EVENT_LOG_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.FEATURE_TOGGLES ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.PDF_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.FASTER_PAYMENT ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.FASTER_PAYMENT_RESULT ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.MAINTENANCE_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.INBOX_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.PERSONAL_LOAN_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.INTEREST_RELIEF_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.CLOSURE_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.MORE_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.PASSCODE_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.REWARDS_SUMMARY_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.LOGIN_PSD2_ACTIVITY ->
        NavigationRoute.ActivityRoute
    // FINISH gets the same ActivityRoute as the screens around it, so code that switches on the
    // route handles it like any of those activities.
    AppNavigator.Destination.FINISH ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.LOGOUT_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.E_STATEMENT_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.DIRECT_DEBIT_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.CARD_ACTIVATION_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.CREDIT_COACH_DASHBOARD ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.WELCOME_PORTAL_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.CARD_NAME_OPTIONS_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.INSTALMENT_PLAN_ACTIVITY ->
        NavigationRoute.ActivityRoute
    // A deep-link destination still yields ActivityRoute, exactly as CREDIT_COACH_DASHBOARD does
    // above.
    AppNavigator.Destination.CREDIT_COACH_DEEPLINK ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.TRANSACTIONS_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.CREDIT_REFUND_INTERSTITIAL_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.RETAILERS_DISCOUNTS_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.RETAILERS_DISCOUNTS_INTERSTITIAL_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.ALERTS_NOTIFICATIONS_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.CREDIT_COACH_INTERSTITIAL_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.CARBON_CALCULATOR_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.SPEND_AUTH_ACTIVITY ->
        NavigationRoute.ActivityRoute
    AppNavigator.Destination.DEV_LIBRARIES ->
        NavigationRoute.ActivityRoute
    // This is the only destination in the activity group that maps to WebRoute; the kind follows
    // this table, not the suffix of the name.
    AppNavigator.Destination.INTERNAL_WEBVIEW_ACTIVITY ->
        NavigationRoute.WebRoute

    // Activities opened for a result (navigateForResult)
    AppNavigator.Destination.PSD2_SPEND_AUTH,
    AppNavigator.Destination.ACTIVATE_CARD_REGISTER_SUCCESS,
    AppNavigator.Destination.STATEMENT_PREFERENCES_ACTIVITY,
    AppNavigator.Destination.DIRECT_DEBIT_TERMS_CONDITIONS,
    AppNavigator.Destination.OPEN_BANKING_API_RESULT ->
        NavigationRoute.ActivityRoute

    // Fragment destinations
    AppNavigator.Destination.TAB_TRANSACTIONS ->
        NavigationRoute.FragmentRoute
    // All five TAB_ destinations give FragmentRoute, as do the chat, environment settings and
    // development UI screens below.
    AppNavigator.Destination.TAB_PAY ->
        NavigationRoute.FragmentRoute
    AppNavigator.Destination.TAB_CARD ->
        NavigationRoute.FragmentRoute
    AppNavigator.Destination.TAB_SHOP ->
        NavigationRoute.FragmentRoute
    AppNavigator.Destination.TAB_MORE ->
        NavigationRoute.FragmentRoute
    AppNavigator.Destination.UNAUTH_CHAT_FRAGMENT ->
        NavigationRoute.FragmentRoute
    AppNavigator.Destination.ENVIRONMENT_SETTINGS ->
        NavigationRoute.FragmentRoute
    AppNavigator.Destination.DEVELOPMENT_UI ->
        NavigationRoute.FragmentRoute

    // Faster payment flow
    AppNavigator.Destination.FASTER_PAYMENT_INFO ->
        NavigationRoute.FragmentRoute
    // This is the only destination that maps to ContinueRoute. FASTER_PAYMENT and
    // FASTER_PAYMENT_RESULT are ActivityRoute and FASTER_PAYMENT_INFO is FragmentRoute, so one
    // payment flow spans three route kinds.
    AppNavigator.Destination.FASTER_PAYMENT_CONTINUE ->
        NavigationRoute.ContinueRoute

    // Collections
    AppNavigator.Destination.COLLECTIONS_USER_PAYMENT ->
        NavigationRoute.WebRoute

    // Open banking
    AppNavigator.Destination.OPEN_BANKING ->
        NavigationRoute.WebRoute

    // Passcode / PSD2 web flows
    AppNavigator.Destination.PASSCODE_PSD2_WEB ->
        NavigationRoute.WebRoute
    // Every passcode and PSD2 web flow gives WebRoute, while PASSCODE_ACTIVITY and
    // LOGIN_PSD2_ACTIVITY above stay ActivityRoute. The web variant and the native screen of a
    // feature are separate destinations with different kinds.
    AppNavigator.Destination.PASSCODE_FORGOT_WEB ->
        NavigationRoute.WebRoute
    AppNavigator.Destination.PASSCODE_REGISTRATION ->
        NavigationRoute.WebRoute
    AppNavigator.Destination.PASSCODE_URL_UNLOCK ->
        NavigationRoute.WebRoute
    AppNavigator.Destination.PASSCODE_LOCKED ->
        NavigationRoute.WebRoute
    AppNavigator.Destination.LOGIN_PSD2_USER_VALIDATED_UNLOCK ->
        NavigationRoute.WebRoute
    AppNavigator.Destination.LOGIN_PSD2_USER_NOT_VALIDATED_UNLOCK ->
        NavigationRoute.WebRoute
    AppNavigator.Destination.LOGIN_PSD2_RESET_PASSWORD ->
        NavigationRoute.WebRoute
    AppNavigator.Destination.LOGIN_PSD2_RETRIEVE_USERNAME ->
        NavigationRoute.WebRoute
    // The reset-passcode flow is a WebRoute like the other LOGIN_PSD2_ entries, unlike
    // LOGIN_PSD2_ACTIVITY.
    AppNavigator.Destination.LOGIN_PSD2_RESET_PASSCODE ->
        NavigationRoute.WebRoute

    // Unlock account / contact us
    AppNavigator.Destination.UNLOCK_ACCOUNT ->
        NavigationRoute.WebRoute
    // UNLOCK_ACCOUNT and UNLOCK_ACCOUNT_VIEW are distinct destinations with the same route; this
    // mapping does not tell them apart.
    AppNavigator.Destination.UNLOCK_ACCOUNT_VIEW ->
        NavigationRoute.WebRoute
    // Contact us also opens as a WebRoute, like the collections and open banking destinations
    // above.
    AppNavigator.Destination.OPEN_CONTACT_US ->
        NavigationRoute.WebRoute
}
