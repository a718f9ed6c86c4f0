/*
 * Defines four singleton screen states, each carrying a fixed string key that identifies its
 * screen.
 */
package uk.co.alviro.creditcard.psd2_spend_auth.navigation

sealed class ScreenState2(val key: String) {
    data object Decision: ScreenState2("decision_screen")
    data object Approved: ScreenState2("approved_screen")
    data object Declined: ScreenState2("declined_screen")
    data object Result: ScreenState2("result_screen")
}
