package uk.co.alviro.creditcard.chat

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.evdedex.infra.messaging_ui.ConversationActivity
import com.google.firebase.messaging.RemoteMessage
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
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalActivity
import uk.co.alviro.creditcard.notifications.service.NewDayMessagingService
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity

/** The chat jobs from the program's start, after signing in as jsmith through the real screens. */
class ChatFromStartTest : FromStart() {

    @After
    fun unpublish() = MonitoringManager.unpublishAll()

    @Test
    fun `a chat push is the app's chat notification, and tapping it opens the signed-in chat`() {
        // The chat server has a campaign for the app's signed-in section.
        MonitoringManager.publish("sec://examplecards", 11, 22, "ctx")
        val home = signIn()

        // The push reaches the manifest's messaging service, which the app's graph injects.
        val service = Robolectric.buildService(NewDayMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf("payload" to
            """{"conversationId":"c1","backendService":"chat","message":"Hello"}""")).build())
        val shown = shadowOf(home.getSystemService(NotificationManager::class.java))
        settle { shown.allNotifications.isNotEmpty() }
        val notification = shown.allNotifications.single()
        assertEquals("Hello", notification.extras.getString("android.text"))

        // Tapping it opens the app at the splash, which goes on home (through the welcome portal, which a bound device's
        // launch shows: its details verified, then continue); home starts the signed-in chat.
        generateSequence { started().nextStartedActivity }.count() // what home started before (e.g. a permission's request)
        val screen = follow(shadowOf(notification.contentIntent).savedIntent) { it !is SplashActivity }
        if (screen is WelcomePortalActivity) {
            // Buttons show their caption in capitals.
            tap(hasText(screen.getString(R.string.stage_one_verify_details_button_caption_verify), ignoreCase = true))
            tap(hasText(screen.getString(R.string.wp_continue_button), ignoreCase = true))
            follow(next()!!) { it is MainTabsActivity }
        }
        assertTrue(opened(ConversationActivity::class.java.name))
    }

    @Test
    fun `a chat link on the app's pages opens the signed-in chat from the link's screen`() {
        MonitoringManager.publish("sec://examplecards", 11, 22, "ctx")
        signIn()
        generateSequence { started().nextStartedActivity }.count()

        // The manifest hands a mobilelink: link to the deep-link screen, which starts the chat (startAuthenticatedChat).
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("mobilelink://chat"))
        val screen = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo
        follow(link.setClassName(screen.packageName, screen.name)) { true }
        assertTrue(opened(ConversationActivity::class.java.name))
    }

    /** Whether the app starts the screen [name] among those it starts next (an interstitial may come first). */
    private fun opened(name: String): Boolean {
        var found = false
        settle { found = found || generateSequence { started().nextStartedActivity }.any { it.component?.className == name }; found }
        return found
    }

    private fun started() = shadowOf(RuntimeEnvironment.getApplication())
}
