package support

import uk.co.alviro.creditcard.R

/** Colour resource ids of the app's dialogs. */
object AuthRepository {
    val negativeButtonColor = R.color.negative_button
}
