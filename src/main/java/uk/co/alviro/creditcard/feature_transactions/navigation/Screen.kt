/*
 * Sealed set of transaction-feature destinations, each a singleton object carrying the fixed route
 * string used for navigation.
 */
package uk.co.alviro.creditcard.feature_transactions.navigation

sealed class Screen(val route: String) {
    object DisputeScreen : Screen("transaction_dispute_screen")

    object ErrorScreen : Screen("transaction_error_screen")

    object DetailsScreen : Screen("transaction_details_screen")
}
