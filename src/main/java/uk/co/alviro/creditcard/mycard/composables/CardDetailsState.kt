package uk.co.alviro.creditcard.mycard.composables

/**
 * The card details screen: the card's number, expiry and art, and its CVV while it is shown (empty
 * when hidden), with the loading and error flags of the CVV request.
 */
data class CardDetailsState(
    val cardNumber: String = "",
    val expiryDate: String = "",
    val imageId: Int = 0,
    val textColor: Int = 0,
    val cvv: String = "",
    val isLoading: Boolean = false,
    val isError: Boolean = false,
)
