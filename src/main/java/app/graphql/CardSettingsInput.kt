package app.graphql

/** The card to activate, by its full number. */
data class CardSettingsInput(val cardNumber: String)
