/*
 * Closed set of navigation requests: a screen destination with optional extras and flags, a raw
 * deep-link string, or Undefined.
 */
package app.navigation

import uk.co.alviro.creditcard.navigation.AppNavigator

sealed class NavigationEvent {
    data class Screen(val destination: AppNavigator.Destination, val extras: List<*>? = null, val flags: List<*>? = null,
                      val shouldFinish: Boolean?
    ) : NavigationEvent()
    data class DeepLink(val link: String) : NavigationEvent()
    data object Undefined : NavigationEvent()
}
