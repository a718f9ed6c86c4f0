package resources

import uk.co.alviro.creditcard.R

/**
 * String resource ids of the spend-authorisation dialogs.
 */
object DialogResourceIds {
    val titleResId = R.string.dialog_title
    val messageResId = R.string.dialog_message
}
