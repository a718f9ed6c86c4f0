package resources

import uk.co.alviro.creditcard.R

/**
 * Drawable ids of the closure and maintenance screens and the spending cap tabs.
 */
object DrawableResources {
    val ARROW = R.drawable.arrow
    val BRAND_LOGO = R.drawable.brand_logo
    val DEFAULT_LOGO = R.drawable.default_logo
    val ERROR_CIRCLE = R.drawable.error_circle
    val ERROR_CIRCLE_HEIGHT_SPEC = R.drawable.error_circle_height_spec
    val freezeCapTabIcon = R.drawable.freeze_cap_tab_icon
    val warningCapTabIcon = R.drawable.warning_cap_tab_icon
}
