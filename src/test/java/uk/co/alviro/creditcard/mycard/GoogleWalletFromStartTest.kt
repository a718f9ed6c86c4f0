package uk.co.alviro.creditcard.mycard

import org.junit.Test
import uk.co.alviro.creditcard.gpay.ui.BindingFrameLayout

/** The main card is added to the device's Google Wallet from the My Card tab. */
class GoogleWalletFromStartTest : MyCardFromStart() {

    @Test
    fun `the main card is added to Google Wallet from the My Card tab`() {
        val home = myCard()
        await("Add_To_Wallet_Button")
        // The button is the wallet's own Android view in the screen.
        find(home.window.decorView, BindingFrameLayout::class.java)!!.getChildAt(0).performClick()
        // The wallet's screen takes the card over the app; the tab shows again once it's back, and no longer offers the wallet.
        walletAdds(home, "my-card-token")
        resume(home)
        compose.waitUntil(WAIT_MILLIS) { !shows("Add_To_Wallet_Button") }
    }
}
