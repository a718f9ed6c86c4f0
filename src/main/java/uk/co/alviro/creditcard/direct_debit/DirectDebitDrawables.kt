package uk.co.alviro.creditcard.direct_debit

import uk.co.alviro.creditcard.R

/**
 * Drawable ids of the direct debit screens.
 */
object DirectDebitDrawables {
    val guaranteeIcon = R.drawable.ic_info
    val guaranteeLogo = R.drawable.ic_brand_main_service
    val successIcon = R.drawable.ic_success
    val successImage = R.drawable.ic_success
}
