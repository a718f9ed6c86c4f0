package res

import uk.co.alviro.creditcard.R

/** Animation ids of the step-up passcode screen's entry and exit. */
object AnimRes {
    val anim_slide_in_from_bottom = R.anim.anim_slide_up_in
    val anim_no_animation = R.anim.anim_none
    val anim_slide_out_to_bottom = R.anim.anim_slide_down_out
}
