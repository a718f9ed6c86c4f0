package resources

import uk.co.alviro.creditcard.R

/**
 * Colour resource ids of input fields.
 */
object ColorResources {
    val inputFocused = R.color.input_focused
}
