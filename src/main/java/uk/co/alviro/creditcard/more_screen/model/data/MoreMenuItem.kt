package uk.co.alviro.creditcard.more_screen.model.data

import android.content.Context

/**
 * One menu row. Both labels default to off, and a click runs onClickAction with the screen's context.
 */
data class MoreMenuItem(
    val moreType: MoreMenuItemType,
    val title: String,
    val hasNewLabel: Boolean = false,
    val hasBadge: Boolean = false,
    val onClickAction: (Context) -> Unit,
)
