/*
 * Names the rewards screen's string and colour ids in three objects; RewardsUrls and RewardsIcons
 * both hold string ids.
 */
package rewardsresources

import uk.co.alviro.creditcard.R

/**
 * String resource ids of the rewards screen.
 */
object RewardsUrls {
    val rewardsTitle = R.string.rewards_title
    val availablePointsLabel = R.string.rewards_available_points
    val expiringPointsLabel = R.string.rewards_expiring_points
    val expiringPointsFormat = R.string.rewards_expiring_points_format
    val noExpiringPoints = R.string.rewards_no_expiring_points
    val voucherValueLabel = R.string.rewards_voucher_value
    val valueUnavailable = R.string.rewards_value_unavailable
    /**
     * The three button labels read the same ids as RewardsIcons' page titles: textButtonLabel
     * matches HOW_TO_CONVERT_POINTS, outlinedButtonLabel matches YOUR_DIGITAL_VOUCHER,
     * secondTextButtonLabel matches HOW_TO_EARN_POINTS.
     */
    val textButtonLabel = R.string.rewards_how_to_convert_points
    val outlinedButtonLabel = R.string.rewards_your_digital_vouchers
    val secondTextButtonLabel = R.string.rewards_how_to_earn_points
}

/**
 * Titles of the rewards information pages, one for each Action.
 */
object RewardsIcons {
    /**
     * Editing one of these texts changes the matching button label in RewardsUrls too.
     */
    val HOW_TO_CONVERT_POINTS = R.string.rewards_how_to_convert_points
    val YOUR_DIGITAL_VOUCHER = R.string.rewards_your_digital_vouchers
    val HOW_TO_EARN_POINTS = R.string.rewards_how_to_earn_points
}

/**
 * Colour resource ids of the rewards screen.
 */
object RewardsColors {
    /**
     * Colour ids for the box background, the divider and two button colours.
     */
    val boxBackgroundColor = R.color.rewards_box_background
    val dividerColor = R.color.rewards_divider
    val colorButton = R.color.rewards_button
    val secondTextButtonColor = R.color.rewards_second_text_button
}
