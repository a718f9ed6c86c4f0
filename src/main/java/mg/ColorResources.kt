package mg

import uk.co.alviro.creditcard.R

/**
 * Colour ids of the view-based transaction rows.
 */
object ColorResources {
    val text_default = R.color.text_default
    val text_description = R.color.text_description
    val text_value_with_description = R.color.text_value_with_description
    val text_group_title = R.color.text_group_title
}
