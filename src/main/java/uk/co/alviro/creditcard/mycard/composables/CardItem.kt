package uk.co.alviro.creditcard.mycard.composables

import android.graphics.Color
import resources.Drawables
import uk.co.alviro.android.dataclasses.NameOptions

/**
 * One card of the My Card pager: its number, role and state, the expiry and text shown on its
 * art, the name options offered for it (the main card's only) and the art's colours. isLoading is
 * set while a freeze or unfreeze of the card is under way.
 */
data class CardItem(
    val cardNumber: String,
    val isPrimary: Boolean,
    val isActive: Boolean,
    val isFrozen: Boolean,
    val canShowCardDetails: Boolean,
    val expiryDate: String,
    val cardText: String,
    val nameOptions: NameOptions? = null,
    val textColor: Int = Color.BLACK,
    val backgroundColor: Int = Drawables.creditCard,
    val cardImage: Int = Drawables.creditCard,
    val hasAdditionalCardHolders: Boolean = false,
) {
    var isLoading: Boolean = false

    val isNameOptionsAvailable: Boolean
        get() = nameOptions != null
}
