package res

import uk.co.alviro.creditcard.R

/** Drawable ids of the signed-out screen. */
object ResourceIds {
    val generic_icon_successful_logout_96 = R.drawable.generic_icon_successful_logout_96
    val x_keyfacts_alignbottom = R.drawable.x_keyfacts_alignbottom
}
