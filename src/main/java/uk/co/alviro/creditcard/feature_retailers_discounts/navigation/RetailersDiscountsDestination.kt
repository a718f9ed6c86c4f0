/*
 * Sealed set of routes for the discounts feature; each internal object carries its route string
 * and can be named only inside this module.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts.navigation

sealed class RetailersDiscountsDestination(val route: String) {
    internal data object RetailersDiscountsHomeScreen :
        RetailersDiscountsDestination("retailers_discounts_home_screen")

    internal data object RetailersDiscountsDetailsScreen :
        RetailersDiscountsDestination("retailers_discounts_details_screen")
}
