package uk.co.alviro.creditcard.psd2_spend_auth

import android.content.Context
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.mycard.MyCardFromStart

/**
 * The pending spend declined as not the customer's, on the Compose decision screens (the device's
 * own feature toggle turns them on; the server's flags leave the older screens on).
 */
class DeclinedSpendFromStartTest : MyCardFromStart() {

    @Test
    fun `a pending spend is declined as not the customer's on the Compose decision screens`() {
        val home = signIn()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("${app.packageName}.featureToggles", Context.MODE_PRIVATE).edit()
            .putBoolean("prod_psd2_spend_auth_in_compose", true).commit()
        home.selectTab(MainTab.KEY_TAB_CARD)
        // The spend shows the card's art, once the cards are read.
        awaitText("Card not frozen")
        follow(next(spend = true)!!) { it is SpendAuthActivity }
        tap("DecisionScreen_DeclineButton")
        tap("DecisionDeclined_WasNotMeButton")
        awaitText("Declined")
    }
}
