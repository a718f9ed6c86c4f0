package uk.co.alviro.creditcard.chat

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.startup.InitializationProvider
import com.evdedex.infra.auth.LPAuthenticationType
import com.evdedex.infra.messaging_ui.ConversationActivity
import com.google.firebase.messaging.RemoteMessage
import monitoring.MonitoringManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.FromStart
import testing.settle
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.feature_authentication_compose.ui.UnboundAuthenticationActivity
import uk.co.alviro.creditcard.notifications.service.NewDayMessagingService
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity
import uk.co.alviro.creditcard.ui.webview.WebViewActivity

/** The sign-in pages' chat item from the program's start: a conversation left open when the session ran out, its unread count on the item's icon. */
class WebPageChatFromStartTest : FromStart() {

    @After
    fun unpublish() = MonitoringManager.unpublishAll()

    @Test
    fun `a page of the sign-in shows the unread chat, and its chat item opens the chat without a sign-in`() {
        // The customer will be away for longer than the sign-in lasts: here it lasts no time at all.
        standIn.sessionSeconds = 0
        MonitoringManager.publish("sec://examplecards", 11, 22, "ctx")
        // A phone starts the process lifecycle through the manifest's provider; Robolectric creates providers only on use.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "uk.co.alviro.creditcard.androidx-startup")
        signIn()

        // A chat link opens the signed-in conversation and goes home; a chat push arrives for it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("mobilelink://chat"))
        val screen = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo
        val home = follow(link.setClassName(screen.packageName, screen.name)) { it is MainTabsActivity }
        var opened = false
        settle { opened = opened || generateSequence { app().nextStartedActivity }.any { it.component?.className == ConversationActivity::class.java.name }; opened }
        Robolectric.buildService(NewDayMessagingService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("app@fcm")
            .setData(mapOf("payload" to """{"conversationId":"c1","backendService":"chat","message":"Hello"}""")).build())

        // Back from the background with the session run out, the app asks for the username again; its "forgotten" page opens.
        background(home) {}
        assertEquals(UnboundAuthenticationActivity::class.java, follow(next() ?: error("home asks no sign-in")) { it !is SplashActivity }.javaClass)
        tap("bop.authentication.enter_username.forgot_username")
        val page = follow(next() ?: error("the forgotten username opens nothing")) { true } as WebViewActivity

        // The page's chat item shows the unread message; its tap opens the chat sheet over the page.
        val item = { page.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_chat) }
        settle { item().isVisible && shadowOf(item().icon).createdFromResId == R.drawable.ic_new_messages }
        assertEquals(true, item().isVisible)
        assertEquals(R.drawable.ic_new_messages, shadowOf(item().icon).createdFromResId)
        page.findViewById<View>(R.id.menu_chat).performClick()
        val params = conversationInSheet(page.supportFragmentManager, "WebViewActivity")
        assertEquals(LPAuthenticationType.UN_AUTH, params.authType)
    }

    private fun app() = shadowOf(RuntimeEnvironment.getApplication())
}
