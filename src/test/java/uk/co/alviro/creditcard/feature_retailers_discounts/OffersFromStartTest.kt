package uk.co.alviro.creditcard.feature_retailers_discounts

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import org.junit.Test
import testing.FromStart
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalActivity

/** The offers and onboarding jobs from the program's start, as the signed-in customer reaches them. */
class OffersFromStartTest : FromStart() {

    private fun tapText(text: String) {
        awaitText(text, substring = true)
        compose.onAllNodesWithText(text, substring = true).onFirst().performClick()
        compose.waitForIdle()
    }

    /** Signs in, opens the More tab and taps its item [label]. */
    private fun openFromMore(label: String) {
        signIn().selectTab(MainTab.KEY_TAB_MORE)
        awaitText("Inbox")
        // The menu's list by its node: once scrolled, "Inbox" is off the list, which no longer matches a search by it.
        val menu = compose.onAllNodes(hasScrollAction() and hasAnyDescendant(hasText("Inbox"))).onFirst().fetchSemanticsNode().id
        compose.onNode(SemanticsMatcher("the More menu's list") { it.id == menu }).performScrollToNode(hasText(label))
        tapText(label)
    }

    @Test
    fun `the offers open from the More menu and an offer shows its code`() {
        openFromMore("Offers and discounts")
        follow(next() ?: error("the offers open nothing; the screen shows ${texts()}")) { it is RetailersDiscountsActivity }
        tapText("Save 10% on books")
        awaitText("BOOK10", substring = true)
    }

    @Test
    fun `a relaunch after sign-in opens the welcome portal, whose checklist asks the new customer to verify their details`() {
        signIn()
        launch { true }
        follow(next() ?: error("the splash opens nothing")) { it is WelcomePortalActivity }
        awaitText("Hello John", substring = true)
        awaitText("VERIFY", substring = true)
    }
}
