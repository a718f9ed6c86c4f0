package mg

import uk.co.alviro.creditcard.R

/**
 * String ids of the view-based transaction rows.
 */
object StringResources {
    val placeholder_text = R.string.placeholder_text
}
