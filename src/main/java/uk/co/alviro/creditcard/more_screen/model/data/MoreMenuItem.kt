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
) {
    /** The previews' names: the tile's name is the title, the new label [hasNewLabel]. */
    constructor(
        moreType: MoreMenuItemType,
        tileName: String,
        isNewLabelVisible: Boolean = false,
        onClickAction: (Context) -> Unit,
    ) : this(moreType, tileName, isNewLabelVisible, false, onClickAction)
}
