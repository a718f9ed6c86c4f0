/*
 * Models a navigation route; Screen is its only variant.
 */
package app.navigation.destination

import uk.co.alviro.creditcard.navigation.AppNavigator

sealed class Route2 {
    /**
     * Extras and flags default to null, not to empty lists.
     */
    data class Screen(
        val destination: AppNavigator.Destination,
        val extras: List<Pair<String, Any?>>? = null,
        val flags: List<Int>? = null,
    ) : Route2()
}
