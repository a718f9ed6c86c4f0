package uk.co.alviro.creditcard.rewards.composables

/**
 * Reordering these constants changes their ordinal values.
 */
enum class Action { HOW_TO_CONVERT_POINTS, YOUR_DIGITAL_VOUCHER, HOW_TO_EARN_POINTS }
