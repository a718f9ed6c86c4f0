package resources

import uk.co.alviro.creditcard.R

/**
 * Illustrations and point icons of the interest relief screens.
 */
object ImageIds {
    val activeOfferImage = R.drawable.ic_success
    val firstPointIcon = R.drawable.ic_info
    val secondPointIcon = R.drawable.ic_info
}
