package uk.co.alviro.creditcard.more_screen

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasTestTag
import com.evdedex.infra.messaging_ui.ConversationActivity
import monitoring.MonitoringManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.FromStart
import testing.settle
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.ui.main.MainTabsActivity

/** The More menu's chat entry from the program's start: shown while the customer's conversation is open, it opens it again. */
class MoreMenuChatFromStartTest : FromStart() {

    @After
    fun unpublish() = MonitoringManager.unpublishAll()

    @Test
    fun `with a conversation open the More menu offers the chat, which opens it`() {
        MonitoringManager.publish("sec://examplecards", 11, 22, "ctx")
        signIn().selectTab(MainTab.KEY_TAB_MORE)
        awaitText("John Smith")
        assertEquals(false, shows("more_chat_item"))

        // A chat link on the app's pages starts the conversation and goes home.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("mobilelink://chat"))
        val screen = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo
        val home = follow(link.setClassName(screen.packageName, screen.name)) { it is MainTabsActivity } as MainTabsActivity
        assertTrue(conversationStarts())

        // The first home shell, still signed in, stays below with its More menu, which offers the chat too: this one's is tapped.
        home.selectTab(MainTab.KEY_TAB_MORE)
        tap(hasTestTag("more_chat_item") and SemanticsMatcher("on the link's home shell") { (it.root as? ViewRootForTest)?.view?.rootView === home.window.decorView })
        assertTrue(conversationStarts())
    }

    /** The conversation among the screens started since (the link's hand-over may start others, in any order, under load). */
    private fun conversationStarts(): Boolean {
        var opened = false
        settle { opened = opened || generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.any { it.component?.className == ConversationActivity::class.java.name }; opened }
        return opened
    }
}
