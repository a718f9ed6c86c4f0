/*
 * Holds everything the More menu screen draws, as a data class whose defaults describe an
 * unauthenticated screen with no items and the default card image.
 */
package uk.co.alviro.creditcard.more_screen.ui

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import uk.co.alviro.creditcard.more_screen.R
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItem

/**
 * menuItems and isChatItemVisible are mutable holders, so a copy() shares the same list and
 * LiveData instance with the original.
 */
data class MoreMenuUiState(
    val isAuthenticated: Boolean = false,
    val menuItems: MutableList<MoreMenuItem> = mutableListOf(),
    @DrawableRes val cardImageId: Int? = R.drawable.default_card_image,
    val accountName: String = "",
    val accountInfo: String = "",
    val footerText: String = "",
    val dialogToShow: MoreMenuDialog? = null,
    val isChatItemVisible: LiveData<Boolean> = MutableLiveData(false),
    /** Set only by a preview; nothing reads it. */
    val isInAppPlusVisible: Boolean = false,
    val isTilesEnabled: Boolean = false
)
