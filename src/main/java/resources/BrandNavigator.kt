package resources

/**
 * The brand's card colour (packed ARGB) and the drawable ids of the brand's icons.
 */
object BrandNavigator {
    val a: Int = 0xFF0000A6.toInt()
    val biometricsDialogIcon = R.drawable.ic_biometrics
    val loadingIcon = R.drawable.ic_loading
    val chevronIcon = R.drawable.ic_chevron_right
}
