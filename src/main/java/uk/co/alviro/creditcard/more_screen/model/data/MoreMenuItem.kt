package uk.co.alviro.creditcard.more_screen.model.data

import uk.co.alviro.creditcard.more_screen.ui.MoreMenuAction

/**
 * One menu row. Both labels default to off, and a click is reported as a MoreMenuAction.
 */
data class MoreMenuItem(
    val moreType: MoreMenuItemType,
    val title: String,
    val hasNewLabel: Boolean = false,
    val hasBadge: Boolean = false,
    val onClickAction: (MoreMenuAction) -> Unit,
)
