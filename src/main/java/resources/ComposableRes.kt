package resources

import uk.co.alviro.creditcard.R

/** Drawable ids of the bound passcode screen: the header's logo and help icon, the biometrics icon. */
object ComposableRes {
    val header_logo = R.drawable.ic_header_logo
    val ic_get_help = R.drawable.ic_help
    val ic_x_large_fingerprint = R.drawable.ic_biometrics
}
