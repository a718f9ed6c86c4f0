package uk.co.alviro.creditcard.feature_inbox

import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.FromStart
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.feature_inbox.ui.InboxActivity
import uk.co.alviro.creditcard.feature_inbox.ui.InboxViewModel

/** The inbox from the program's start, left from a letter by the system's back. */
class InboxBackFromStartTest : FromStart() {

    @Test
    fun `back from an unread letter shows the list with the letter read`() {
        signIn().selectTab(MainTab.KEY_TAB_MORE)
        awaitText("Inbox")
        compose.onAllNodesWithText("Inbox").onFirst().performClick()
        val inbox = follow(next() ?: error("the inbox item opens nothing")) { it is InboxActivity } as InboxActivity
        awaitText("Your new card is on its way")
        compose.onAllNodesWithText("Your new card is on its way").onFirst().performClick()
        awaitText("Your replacement card was sent today.")
        // Opening the letter marks it read on the server; the list reloads on the way back, so that call ends first.
        compose.waitUntil(WAIT_MILLIS) { shadowOf(Looper.getMainLooper()).idle(); standIn.inbox.first { it["documentId"] == "D1" }["isRead"] == true }

        inbox.onBackPressedDispatcher.onBackPressed()
        awaitText("Changes to your terms")
        // The row's unread icon, which names nothing, goes as the list loads again.
        val messages = ViewModelProvider(inbox)[InboxViewModel::class.java].state
        compose.waitUntil(WAIT_MILLIS) { shadowOf(Looper.getMainLooper()).idle(); messages.value?.messages?.firstOrNull { it.id == "D1" }?.read == true }
    }
}
