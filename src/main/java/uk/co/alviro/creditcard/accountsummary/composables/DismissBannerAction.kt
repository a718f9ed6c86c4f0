/*
 * Binds a banner notification to a dismiss handler as a no-argument lambda that passes that
 * banner's id.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import accounts.model.BannerNotification

internal class DismissBannerAction(
    private val onDismissBannerNotification: (String) -> Unit,
    private val notification: BannerNotification
) : () -> Unit {
    override fun invoke() {
        onDismissBannerNotification(notification.bannerId)
    }
}
