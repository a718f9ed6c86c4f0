/*
 * Immutable state for card activation: cards, loading, input validity, activation result and any
 * error.
 */
package uk.co.alviro.creditcard.mycard.composables

data class CardActivationScreenState(
    val cardsList: List<ActivationDisplayCardData> = emptyList(),
    val isLoadingData: Boolean = false,
    val canActivateCardNumber: Boolean = false,
    val hasErrorEnteringCardNumber: Boolean = false,
    val cardsActivated: Boolean = false,
    val error: Exception? = null
)
