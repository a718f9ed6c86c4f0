package resources

/**
 * Colour resource ids of links.
 */
object Colors {
    val hyperlink = R.color.hyperlink
}
