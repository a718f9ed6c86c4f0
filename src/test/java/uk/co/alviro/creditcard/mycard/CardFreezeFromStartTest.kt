package uk.co.alviro.creditcard.mycard

import org.junit.Test
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab

/** The main card is frozen and unfrozen from the My Card tab. */
class CardFreezeFromStartTest : MyCardFromStart() {

    @Test
    fun `the main card is frozen, then unfrozen`() {
        val home = myCard()
        awaitText("Card not frozen")
        tap("Freeze_Card_Switch")
        // The tab opened again reads the cards afresh.
        home.selectTab(MainTab.KEY_TAB_MORE)
        home.selectTab(MainTab.KEY_TAB_CARD)
        awaitText("Card frozen")
        tap("Freeze_Card_Switch")
        home.selectTab(MainTab.KEY_TAB_MORE)
        home.selectTab(MainTab.KEY_TAB_CARD)
        awaitText("Card not frozen")
    }
}
