/*
 * Offers one credit refund deep link, to its own interstitial activity, gated by the refund banner
 * permission.
 */
package app.home.tiles

import app.navigation.destination.Deeplink
import permission.PermissionsProvider
import uk.co.alviro.creditcard.navigation.AppNavigator

class RefundTileProvider(private val userPermissions: PermissionsProvider) {

    private val refundItem = run {
        Deeplink(
            pattern = "credit-refund-information",
            destination = AppNavigator.Destination.CREDIT_REFUND_INTERSTITIAL_ACTIVITY,
        )
    }

    /**
     * Checks the permission on each call, so the result can change between calls.
     */
    fun visibleItems(): List<Deeplink> = if (userPermissions.isCreditRefundBannerEnabled()) {
        listOf(refundItem)
    } else {
        emptyList()
    }
}
