package resources

import uk.co.alviro.creditcard.R

/**
 * Icons of the direct-debit banners on the pay-online screen.
 */
object BannerIcons {
    val outOfCycleIcon = R.drawable.ic_info
    val inCycleIcon = R.drawable.ic_info
}
