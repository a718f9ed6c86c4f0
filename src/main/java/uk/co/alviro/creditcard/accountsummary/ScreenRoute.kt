/*
 * Defines a closed set of screen routes, each a singleton holding its route string, so a `when`
 * over ScreenRoute can cover every case exhaustively.
 */
package uk.co.alviro.creditcard.accountsummary

sealed class ScreenRoute(val route: String) {
    object AccountSummaryRoute : ScreenRoute("account_summary")
    object BalanceBreakdownRoute : ScreenRoute("balance_breakdown")
    object PayBreakdownScreenRoute : ScreenRoute("pay_breakdown_screen")
    object PayBreakdownInterstitialRoute : ScreenRoute("pay_breakdown_interstitial")
    object ContractualMinimumPaymentRoute: ScreenRoute("contractual_minimum_payment")
    object CashbackRoute: ScreenRoute("cashback")
}
