package uk.co.alviro.creditcard.chat.unauthenticated

import android.content.Context
import android.view.View
import androidx.compose.ui.test.hasTestTag
import androidx.startup.InitializationProvider
import com.evdedex.infra.auth.LPAuthenticationType
import monitoring.MonitoringManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import testing.FromStart
import testing.settle
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.chat.conversationInSheet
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
        val home = signIn()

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
        chat.performClick()

        // The sheet over the More screen holds the chat SDK's conversation, opened without a sign-in.
        val screen = more.supportFragmentManager.fragments.single()
        val params = conversationInSheet(screen.childFragmentManager, "MoreFragment")
        assertEquals(LPAuthenticationType.UN_AUTH, params.authType)
        assertTrue(params.authKey == null)
    }
}
