package reliefresources

import uk.co.alviro.creditcard.R

/**
 * String resource ids of the interest relief offer.
 */
object StringIds {
    val dismissLabel = R.string.dismiss_label
    val pendingBody = R.string.pending_body
    val pendingNote = R.string.pending_note
    val pendingTitle = R.string.pending_title
}
