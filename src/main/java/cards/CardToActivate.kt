package cards

/** A card of the account as the activation screen lists it: its number, whether it is the main card, and its art. */
data class CardToActivate(val cardNumber: String, val isPrimary: Boolean, val imageId: Int)

/** The account's cards awaiting activation, with the brand logo their art is drawn with. */
data class CardsToActivate(val logo: String?, val cards: List<CardToActivate>?)
