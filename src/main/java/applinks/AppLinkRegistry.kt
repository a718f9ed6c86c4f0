/*
 * Gathers deep links from four providers into one flat list whose order decides which link a
 * pattern lookup finds first.
 */
package applinks

import app.home.tiles.ApiHosts
import app.home.tiles.HelpRoutes
import app.home.tiles.PaymentsTileProvider
import app.home.tiles.RefundTileProvider
import app.navigation.destination.Deeplink

class AppLinkRegistry(paymentLinks: PaymentsTileProvider, creditRefundLinks: RefundTileProvider) {

    /**
     * Built once at construction by flatten into a new list, so later changes in the providers'
     * lists are not seen.
     */
    val links: List<Deeplink> = listOf(
        ApiHosts.instance.hosts,
        creditRefundLinks.visibleItems(),
        paymentLinks.items,
        HelpRoutes.instance.routes
    ).flatten()

}
