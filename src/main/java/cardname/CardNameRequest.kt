package cardname

import uk.co.alviro.android.dataclasses.Option

/**
 * The card and the name option chosen for it; includeTitle asks for the title before the name.
 */
data class CardNameRequest(
    val cardNumber: String,
    val selectedOption: Option,
    val includeTitle: Boolean,
)
