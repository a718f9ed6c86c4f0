package theme

import resources.Drawables

/** The card art used when the brand's logo has none of its own. */
object DefaultColors {
    val backgroundColor = Drawables.creditCard
}
