package resources

/**
 * Colour resource ids of links and of the Callsign PIN grid.
 */
object Colors {
    val hyperlink = R.color.hyperlink
    val dividerColor = R.color.divider_color
    val pinDigit = R.color.callsign_pin_digit
    val pinPlaceholder = R.color.callsign_pin_placeholder
}
