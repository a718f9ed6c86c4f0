package uk.co.alviro.creditcard.app.navigation

/**
 * How the navigator reaches a destination: by starting an activity, by a fragment of the screen in
 * front, by the faster-payment flow's continue action, or in a web view.
 */
sealed interface NavigationRoute {
    object ActivityRoute : NavigationRoute
    object FragmentRoute : NavigationRoute
    object ContinueRoute : NavigationRoute
    object WebRoute : NavigationRoute
}
