package uk.co.alviro.creditcard.more_screen

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.FromStart
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.feature_inbox.ui.InboxActivity
import uk.co.alviro.creditcard.feature_inbox.ui.InboxViewModel
import uk.co.alviro.creditcard.loans.PersonalLoanActivity
import uk.co.alviro.creditcard.rewards.ui.RewardsActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.webview.WebViewActivity

/** The More tab from the program's start: the signed-in customer's menu, and the inbox it opens. */
class MoreMenuFromStartTest : FromStart() {

    @Test
    fun `the More tab names the customer and opens the inbox, whose letter opens with its attachment and is then read`() {
        val shell = signIn()
        shell.findViewById<android.view.View>(R.id.navMore).performClick()
        awaitText("John Smith")
        // The header names the customer's card by its last digits (the account number ends 5678).
        assertEquals(1, compose.onAllNodesWithText("Card ending 1234").fetchSemanticsNodes().size)

        compose.onAllNodesWithText("Inbox").onFirst().performClick()
        val inbox = follow(next() ?: error("the inbox item opens nothing")) { it is InboxActivity } as InboxActivity
        awaitText("Your new card is on its way")
        assertEquals(1, compose.onAllNodesWithText("Changes to your terms").fetchSemanticsNodes().size)
        compose.onAllNodesWithText("Your new card is on its way").onFirst().performClick()
        awaitText("Your replacement card was sent today.")

        // Its attachment opens as a PDF; back on the list (the toolbar's back), the letter is read (the row's unread icon, which names nothing, goes).
        compose.onAllNodesWithText("Open PDF", ignoreCase = true).onFirst().performClick()
        assertEquals("D1", next()?.getStringExtra("EXTRA_DOCUMENT_ID"))
        // Opening the letter marks it read on the server; the list reloads on the way back, so that call ends first.
        compose.waitUntil(WAIT_MILLIS) { shadowOf(Looper.getMainLooper()).idle(); standIn.inbox.first { it["documentId"] == "D1" }["isRead"] == true }
        tap("Back button")
        val messages = ViewModelProvider(inbox)[InboxViewModel::class.java].state
        compose.waitUntil(WAIT_MILLIS) { shadowOf(Looper.getMainLooper()).idle(); messages.value?.messages?.firstOrNull { it.id == "D1" }?.read == true }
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

    @Test
    fun `the More tab offers a personal loan, which tells the customer without an offer so`() {
        val shell = signIn()
        shell.findViewById<android.view.View>(R.id.navMore).performClick()
        awaitText("Inbox")
        val menu = compose.onAllNodes(hasScrollAction() and hasAnyDescendant(hasText("Inbox"))).onFirst().fetchSemanticsNode().id
        compose.onNode(SemanticsMatcher("the More menu's list") { it.id == menu }).performScrollToNode(hasText("Personal loans"))
        compose.onAllNodesWithText("Personal loans").onFirst().performClick()
        follow(next() ?: error("the personal loans item opens nothing")) { it is PersonalLoanActivity }
        // Its check of the customer's eligibility: the stand-in's customer has no offer.
        compose.waitUntil(WAIT_MILLIS) { compose.onAllNodesWithText("Continue", ignoreCase = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Continue", ignoreCase = true).onFirst().performClick()
        awaitText("You're not eligible for a personal loan")
    }

    @Test
    fun `a link into a More section opens the More tab on that section`() {
        standIn.features["dev_key_trusted_retailers"] = true
        signIn()
        // The manifest hands a mobilelink: link to the deep-link screen, which opens home on the link's tab and section.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("mobilelink://messages-and-settings/trusted-retailers"))
        val screen = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo
        follow(link.setClassName(screen.packageName, screen.name)) { it is MainTabsActivity }
        val page = next() ?: error("the link's section opens nothing")
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertTrue(page.getStringExtra("URL")!!.contains("/messages-and-settings/trusted-retailers"))
    }
}
