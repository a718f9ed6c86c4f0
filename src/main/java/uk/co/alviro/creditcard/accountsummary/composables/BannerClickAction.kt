/*
 * Binds a banner notification to a shared click handler as a no-argument lambda that reports that
 * banner's id and action link.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import accounts.model.ActionNotification
import accounts.model.BannerNotification

internal class BannerClickAction(
    private val onBannerClick: (String, ActionNotification) -> Unit,
    private val notification: BannerNotification
) : () -> Unit {
    override fun invoke() {
        onBannerClick(notification.bannerId, notification.actionLink)
    }
}
