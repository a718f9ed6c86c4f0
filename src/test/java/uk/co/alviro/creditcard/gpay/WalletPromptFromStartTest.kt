package uk.co.alviro.creditcard.gpay

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.FromStart
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.core.repo.GoogleWalletStandIn
import uk.co.alviro.creditcard.feature_authentication_compose.BoundSignInFromStartTest.Companion.BOUND
import uk.co.alviro.creditcard.gpay.ui.WalletLoadInterstitialActivity

/** After a sign-in with nothing else to show first, the app offers to add the main card to Google Wallet, and adds it. */
class WalletPromptFromStartTest : FromStart() {

    @Test
    fun `after a sign-in with nothing else to show first, the wallet prompt offers the card and adds it`() {
        logOut(signIn())
        nothingElseFirst()
        launch()
        enterPasscode(BOUND)
        tap(declineBiometricsButton(BOUND))
        val prompt = follow(next() ?: error("the passcode leads nowhere; the screen shows ${texts()}")) { it is WalletLoadInterstitialActivity }
        assertEquals("Add Sample Credit to Google Wallet", prompt.findViewById<TextView>(R.id.title_text).text.toString())
        // The wallet's screen takes the card and hands back its token; the prompt then says the card was added.
        prompt.findViewById<View>(R.id.add_to_google_pay_button).performClick()
        walletAdds(prompt, "prompt-card-token")
        assertEquals(View.VISIBLE, prompt.findViewById<View>(R.id.added_card_layout).visibility)
        assertEquals(View.GONE, prompt.findViewById<View>(R.id.add_card_layout).visibility)
        assertTrue(GoogleWalletStandIn.holdsToken("prompt-card-token"))
    }
}
