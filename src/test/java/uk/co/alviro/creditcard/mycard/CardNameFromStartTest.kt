package uk.co.alviro.creditcard.mycard

import org.junit.Test
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaActivity

/** The name on the main card is changed from the My Card tab, and the change succeeds. */
class CardNameFromStartTest : MyCardFromStart() {

    @Test
    fun `the name on the main card is changed from the My Card tab`() {
        myCard()
        tapRow("Oble za")
        follow(next()!!) { it is ObleZaActivity }
        awaitText("Edit card name")
        tap("confirmButton")
        tap("confirmNameButton")
        awaitText("Success")
    }
}
