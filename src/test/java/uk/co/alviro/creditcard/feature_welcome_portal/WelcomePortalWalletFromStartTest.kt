package uk.co.alviro.creditcard.feature_welcome_portal

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.FromStart
import testing.settle
import uk.co.alviro.creditcard.feature_statements.statement_prefs.EStatementComposeActivity
import uk.co.alviro.creditcard.gpay.ui.BindingFrameLayout

/**
 * The welcome portal's checklist from the program's start: its statements step switches the customer's paper statements
 * to digital ones, and its wallet step adds the main card to Google Wallet.
 */
class WelcomePortalWalletFromStartTest : FromStart() {

    @Test
    fun `the welcome portal's statements step saves digital statements and its wallet step adds the main card to Google Wallet`() {
        standIn.features["dev_welcome_portal_wallet_load"] = true
        standIn.customer["statementDelivery"] = "paper"
        signIn()
        // A relaunch after sign-in opens the welcome portal.
        launch { true }
        val portal = follow(next() ?: error("the splash opens nothing")) { it is WelcomePortalActivity }
        tap(hasText("Verify", ignoreCase = true))
        // The statements step opens the preferences; digital saved, their result comes back to the portal, whose step says so.
        tap(hasText("E statements title"))
        val asked = next() ?: error("the statements step opens nothing")
        val prefs = follow(asked) { it is EStatementComposeActivity }
        tap("rb_DIGITAL")
        tap(hasText("Save", ignoreCase = true))
        settle { prefs.isFinishing }
        shadowOf(portal).receiveResult(asked, shadowOf(prefs).resultCode, shadowOf(prefs).resultIntent)
        awaitText("E statements selected")
        assertEquals("eStatement", standIn.customer["statementDelivery"])
        // The wallet step is the checklist's last, below its fold: scrolled to, as a user does, once the checklist that
        // the result reloads stands (the finished preferences' screen is still in the tree: the list is the portal's).
        awaitText("Direct debit title")
        val list = hasScrollAction() and hasAnyDescendant(hasText("Direct debit title"))
        settle { runCatching { compose.onNode(list).performScrollToNode(hasText("Wallet card not added")) }.isSuccess }
        // The button is the wallet's own Android view in the checklist.
        find(portal.window.decorView, BindingFrameLayout::class.java)!!.getChildAt(0).performClick()
        // The wallet's screen takes the card over the portal; back in the portal, the step is ticked off.
        walletAdds(portal, "portal-card-token")
        resume(portal)
        awaitText("Wallet card added")
    }
}
