/*
 * Builds a fresh list of TorroTra deep links on each call. It holds the interest-relief link only
 * while the user's permissions enable TorroTra, and is otherwise empty.
 */
package app.navigation.torrotra

import app.navigation.destination.Deeplink
import permission.PermissionsProvider
import uk.co.alviro.creditcard.navigation.AppNavigator

class TorroTraDeepLinks(private val userPermissions: PermissionsProvider) {

    private val torroTraDeepLink =
        Deeplink(
            "interest-relief",
            AppNavigator.Destination.INTEREST_RELIEF_ACTIVITY
        )

    fun getDeepLinks(): List<Deeplink> {
        val deepLinks = mutableListOf<Deeplink>()

        if (userPermissions.isTorroTraEnabled()) {
            deepLinks.add(torroTraDeepLink)
        }
        return deepLinks.toList()
    }
}
