/*
 * Holds the welcome portal's drawable resource ids as Int values. The object only names ids and
 * loads no image.
 */
package uk.co.alviro.creditcard.feature_welcome_portal

import uk.co.alviro.creditcard.R

/** Drawable resource ids of the welcome portal screens. */
object DrawableIds {
    /**
     * Kept alphabetical, like the other id objects.
     */
    val brandLogo = R.drawable.wp_brand_logo
    val brandLogoOverlay = R.drawable.wp_brand_logo_overlay
    val cardInWallet = R.drawable.wp_card_in_wallet
    val cardNotInWallet = R.drawable.wp_card_not_in_wallet
    val logo = R.drawable.wp_logo
    val stepArrowIcon = R.drawable.wp_step_arrow_icon
    val stepCompleteIcon = R.drawable.wp_step_complete_icon
    val stepPendingIcon = R.drawable.wp_step_pending_icon
    val successIcon = R.drawable.wp_success_icon
}
