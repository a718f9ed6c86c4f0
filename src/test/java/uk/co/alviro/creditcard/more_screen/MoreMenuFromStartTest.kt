package uk.co.alviro.creditcard.more_screen

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.FromStart
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.feature_inbox.ui.InboxActivity
import uk.co.alviro.creditcard.rewards.ui.RewardsActivity

/** The More tab from the program's start: the signed-in customer's menu, and the inbox it opens. */
class MoreMenuFromStartTest : FromStart() {

    @Test
    fun `the More tab names the customer and opens the inbox, whose letter opens`() {
        val shell = signIn()
        shell.findViewById<android.view.View>(R.id.navMore).performClick()
        awaitText("John Smith")
        assertEquals(1, compose.onAllNodesWithText("Card ending 5678").fetchSemanticsNodes().size)

        compose.onAllNodesWithText("Inbox").onFirst().performClick()
        follow(next() ?: error("the inbox item opens nothing")) { it is InboxActivity }
        awaitText("Your new card is on its way")
        assertEquals(1, compose.onAllNodesWithText("Changes to your terms").fetchSemanticsNodes().size)
        compose.onAllNodesWithText("Your new card is on its way").onFirst().performClick()
        awaitText("Your replacement card was sent today.")
    }

    @Test
    fun `the More tab opens the customer's rewards`() {
        val shell = signIn()
        shell.findViewById<android.view.View>(R.id.navMore).performClick()
        awaitText("My rewards")
        compose.onAllNodesWithText("My rewards").onFirst().performClick()
        follow(next() ?: error("the rewards item opens nothing")) { it is RewardsActivity }
        awaitText("1240")
    }
}
