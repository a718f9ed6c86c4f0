package resources

/**
 * Colour resource ids of links.
 */
object Colors {
    val hyperlink = R.color.hyperlink
    val dividerColor = R.color.divider_color
}
