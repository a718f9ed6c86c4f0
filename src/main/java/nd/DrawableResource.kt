package nd

import uk.co.alviro.creditcard.R

/** Drawable ids of the username screen's header. */
object DrawableResource {
    val LOGO = R.drawable.brand_logo
    val HELP_ICON = R.drawable.ic_help
}
