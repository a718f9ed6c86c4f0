package cardart

import uk.co.alviro.creditcard.R

/** The card art shown until the card's own art is known. */
object DefaultCardImage {
    val id = R.drawable.card_art_placeholder
}
