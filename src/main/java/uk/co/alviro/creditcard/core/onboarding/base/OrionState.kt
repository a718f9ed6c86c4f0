package uk.co.alviro.creditcard.core.onboarding.base

/**
 * The screens of the servicing shell (bip.OrionServicingActivity). A state with a back state is
 * pushed over the one below it; the others are roots that clear the stack.
 */
enum class OrionState(private val backState: Boolean) {
    EMPTY_STATE(false),
    ACCOUNT_SUMMARY(false),
    TRANSACTIONS(false),
    STATEMENTS(false),
    ADDED_TO_GPAY(false),
    VIEW_CARD(true),
    SPENDING_CAP(true),
    ADJUST_SPENDING_CAP(true),
    TIPS(true),
    TIP_DETAIL(true),
    HELP_AND_SUPPORT(true),
    INBOX(true),
    WEBVIEW(true),
    PREFERENCE_NOTIFICATIONS(true),
    APP_VERSION(true),
    SHOW_EVENT_LOGS(true),
    FEATURE_TOGGLES(true),
    CREDIT_COACH_INTERSTITIAL(true),
    CREDIT_COACH_DASHBOARD(true),
    CREDIT_COACH_DEEPLINK(true);

    fun hasBackState(): Boolean = backState
}
