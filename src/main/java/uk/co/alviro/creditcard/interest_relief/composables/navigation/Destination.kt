/*
 * Each screen is a singleton object carrying a fixed route string, so navigation compares and
 * targets these exact values; every route shares the "torrotra_" prefix.
 */
package uk.co.alviro.creditcard.interest_relief.composables.navigation

/**
 * The screens of the interest relief flow and their navigation routes.
 */
sealed class Destination(val route: String) {
    data object BrandNavigator : Destination("torrotra_status")
    data object DetailsScreen : Destination("torrotra_details")
    data object TermsAndConditions : Destination("torrotra_terms")
    data object OptInFailure : Destination("torrotra_opt_in_failure")
    data object Success : Destination("torrotra_success")
    data object InvalidOffer : Destination("torrotra_invalid_offer")
    data object ActiveOffer : Destination("torrotra_active_offer")
}
