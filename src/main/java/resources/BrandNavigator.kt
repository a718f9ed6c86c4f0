package resources

/**
 * The brand's card colour (packed ARGB) and the drawable ids of the brand's icons.
 */
object BrandNavigator {
    val a: Int = 0xFF0000A6.toInt()
}
