package uk.co.alviro.creditcard.feature_welcome_portal

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import org.junit.Test
import testing.FromStart
import uk.co.alviro.creditcard.gpay.ui.BindingFrameLayout

/** The welcome portal's checklist from the program's start, down to its wallet step: the main card is added to Google Wallet. */
class WelcomePortalWalletFromStartTest : FromStart() {

    @Test
    fun `the welcome portal's wallet step adds the main card to Google Wallet`() {
        standIn.features["dev_welcome_portal_wallet_load"] = true
        signIn()
        // A relaunch after sign-in opens the welcome portal.
        launch { true }
        val portal = follow(next() ?: error("the splash opens nothing")) { it is WelcomePortalActivity }
        tap(hasText("Verify", ignoreCase = true))
        // The wallet step is the checklist's last, below its fold: scrolled to, as a user does.
        awaitText("Direct debit title")
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Wallet card not added"))
        // The button is the wallet's own Android view in the checklist.
        find(portal.window.decorView, BindingFrameLayout::class.java)!!.getChildAt(0).performClick()
        // The wallet's screen takes the card over the portal; back in the portal, the step is ticked off.
        walletAdds(portal, "portal-card-token")
        resume(portal)
        awaitText("Wallet card added")
    }
}
