/*
 * A row model holding an optional SectionItem, text, a badge flag and an Int type that defaults to
 * 1.
 */
package accounts.model

import uk.co.alviro.creditcard.model.data.SectionItem

data class ListItem(
    val data: SectionItem? = null,
    val text : String = "",
    val type: Int = 1,
    val shouldShowBadge : Boolean = false
    ) {
    companion object
}
