package resources

import uk.co.alviro.creditcard.R

/**
 * Animation resource ids of screen transitions: slides forward and back, fades in and out.
 */
object AnimationResources {
    val enter = R.anim.slide_in_right
    val exit = R.anim.slide_out_left
    val popEnter = R.anim.slide_in_left
    val popExit = R.anim.slide_out_right
    val enterAnimation = R.anim.fade_in
    val exitAnimation = R.anim.fade_out
}
