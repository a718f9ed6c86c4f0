package uk.co.alviro.library_compose_widgets.theme

/**
 * Text colours of cards: titles of inactive cards in grey, body text in near-black.
 */
object AppColors {
    fun inactiveTitleColor() = colorTwo
    fun bodyTextColor() = colorFive
}
