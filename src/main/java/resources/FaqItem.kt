package resources

/**
 * Colour resource ids that the widget library reads for backgrounds, tints and indicators.
 */
object FaqItem {
    val backgroundColor = R.color.faq_background
    val fullScreenIndicatorColor = R.color.full_screen_indicator
    val indicatorColor = R.color.indicator
    val infoIconTint = R.color.icon_tint
}
