/*
 * Gathers the welcome portal's colour resource ids in one object, so screens refer to AppColors
 * entries rather than to R directly. Each entry is an Int id that the caller resolves to a colour.
 */
package uk.co.alviro.creditcard.feature_welcome_portal

import uk.co.alviro.creditcard.R

/** Colour resource ids of the welcome portal screens. */
object AppColors {
    /**
     * Entries are kept in alphabetical order of name, and a new one goes in its place there.
     */
    val background = R.color.wp_background
    val brandLogoBackground = R.color.wp_brand_logo_background
    val buttonBackground = R.color.wp_button_background
    val buttonContent = R.color.wp_button_content
    val cardSubtitleText = R.color.wp_card_subtitle_text
    val cardTitleText = R.color.wp_card_title_text
    val greetingSubtitleText = R.color.wp_greeting_subtitle_text
    val greetingText = R.color.wp_greeting_text
    val textColor = R.color.wp_text_color
    val textPrimary = R.color.wp_text_primary
    val textSecondary = R.color.wp_text_secondary
    val walletCardDescription = R.color.wp_wallet_card_description
    val walletCardTitle = R.color.wp_wallet_card_title
}
