/*
 * Holds the fixed route strings for the statements screens' two destinations.
 */
package uk.co.alviro.creditcard.feature_statements.navigation

sealed class NavRoute(val route: String) {
    object StatementErrorRoute : NavRoute("statement_error_screen")
    object StatementDetailsRoute : NavRoute("statement_details_screen")
}
