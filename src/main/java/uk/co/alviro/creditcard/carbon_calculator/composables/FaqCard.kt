package uk.co.alviro.creditcard.carbon_calculator.composables

/** A collapsible FAQ card: its title and the lines shown when it is expanded. */
data class Card(
    val title: String,
    val faqItems: List<FaqItem>,
)

/** One line of a FAQ card; cards nest under it, and a footer ends the card. */
data class FaqItem(
    val content: String,
    val isBulleted: Boolean = false,
    val cards: List<Card>? = null,
    val footer: String? = null,
)
