package uk.co.alviro.creditcard.chat.unauthenticated

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.test.hasTestTag
import androidx.startup.InitializationProvider
import com.evdedex.infra.messaging_ui.ConversationActivity
import com.evdedex.infra.auth.LPAuthenticationType
import monitoring.MonitoringManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.FromStart
import testing.settle
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.chat.conversationInSheet
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.main.more.MoreActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity

/** The chat for a customer who is not signed in, from the program's start: a session lapsed in the background, the sign-in screen's help offers it. */
class UnAuthenticatedChatFromStartTest : FromStart() {

    @After
    fun unpublish() = MonitoringManager.unpublishAll()

    @Test
    fun `after the session lapses the sign-in help's chat opens a conversation without a signed-in session`() {
        standIn.features["dev_more_menu_in_compose"] = false
        MonitoringManager.publish("sec://examplecards", 11, 22, "ctx")
        // A phone starts the process lifecycle through the manifest's provider; Robolectric creates providers only on use.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "uk.co.alviro.creditcard.androidx-startup")
        signIn()

        // The signed-in chat (a chat link on the app's pages) initialises the chat engine, finds the campaign and opens the conversation.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("mobilelink://chat"))
        val opener = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo
        val home = follow(link.setClassName(opener.packageName, opener.name)) { it is MainTabsActivity }
        var opened = false
        settle { opened = opened || generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.any { it.component?.className == ConversationActivity::class.java.name }; opened }

        // Five minutes in the background: the session lapses, and home asks to sign in again.
        background(home) {
            val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test_prefs", Context.MODE_PRIVATE)
            prefs.edit().putLong("backgroundTimestamp", prefs.getLong("backgroundTimestamp", -1) - 300).commit()
        }
        follow(next() ?: error("home asks no sign-in")) { it !is SplashActivity }
        tap(hasTestTag("header_right_icon_1"))
        val more = follow(next() ?: error("help opens nothing")) { it is MoreActivity } as MoreActivity

        val chat = more.findViewById<View>(R.id.unauthChatButton)
        settle { chat.isShown }
        assertTrue(chat.isShown)
        chat.performClick()

        // The sheet over the More screen holds the chat SDK's conversation, opened without a sign-in.
        val screen = more.supportFragmentManager.fragments.single()
        val params = conversationInSheet(screen.childFragmentManager, "MoreFragment")
        assertEquals(LPAuthenticationType.UN_AUTH, params.authType)
        assertTrue(params.authKey == null)
    }
}
