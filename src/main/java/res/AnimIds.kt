package res

import uk.co.alviro.creditcard.R

/** Animation ids of the More menu's section screens. */
object AnimIds {
    val hold = R.anim.hold
    val slide_in_from_top = R.anim.slide_in_from_top
    val slide_in_from_bottom = R.anim.slide_in_from_bottom
    val slide_out_to_left = R.anim.slide_out_to_left
}
