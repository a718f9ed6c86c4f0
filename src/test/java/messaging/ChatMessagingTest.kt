/*
 * Runs the chat SDK's messaging code under Robolectric against one controller holding an open
 * dialog, d1. A message stored while offline goes out under d1 once the dialog syncs. Agent event
 * notifications update the dialog and the typing indicator. The session set-up chain runs its
 * steps before a text is sent, and stored quick replies keep the highest sequence.
 */
package messaging

import app.commands.InitAmsSessionChain
import app.commands.SendTextCommand
import com.evdedex.api.response.model.g_2
import com.evdedex.api.response.types.DialogState
import com.evdedex.infra.d_2
import com.evdedex.messaging.SocketTaskType
import com.evdedex.messaging.model.MessagingChatMessage
import com.sun.net.httpserver.HttpServer
import database.TableDatabase
import java.net.InetSocketAddress
import messaging.callbacks.Dialog2
import messaging.callbacks.QuickRepliesHolder
import messaging.events.MessagingEventNotificationHandler
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import requests.ChatEvent
import sdk.ChatController
import settings.Configuration
import socket.SocketManager
import testing.settle

/** The chat SDK's messaging internals over the engine stand-ins: dialog sync and offline messages, event notifications, quick replies. */
@RunWith(RobolectricTestRunner::class)
class ChatMessagingTest {

    private val controller = ChatController().apply { activeBrandId = "brand" }

    /**
     * The context must be set before anything reads Configuration; JUnit builds a new instance for
     * each test, so each test starts from this one open dialog.
     */
    init {
        Configuration.context = RuntimeEnvironment.getApplication()
        controller.dialogsCache.putDialog(Dialog2("brand", "brand").apply {
            dialogId = "d1"; conversationId = "c1"; state = DialogState.OPEN
        })
    }

    @Test
    fun messagesWrittenOfflineAreSentOnceTheActiveDialogHasSynced() {
        // Stored with OFFLINE_DIALOG as its dialog and in the OFFLINE state; the test expects it
        // sent under d1.
        TableDatabase("messages").insert(MessagingChatMessage("e1", "brand", "OFFLINE_DIALOG", "Hi there", 1000L,
            MessagingChatMessage.MessageType.CONSUMER, MessagingChatMessage.MessageState.OFFLINE).toValues())
        // Port 0 takes any free port; the server answers every path with an empty JSON array, and
        // the 2 in the headers is that body's length.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(200, 2); it.responseBody.use { body -> body.write("[]".toByteArray()) } }
            start()
        }
        try {
            controller.accounts.setConnection("brand", "http://127.0.0.1:${server.address.port}", "consumer")
            // Asks for d1's update; the offline send follows the sync, so settle waits until e1
            // appears among the sent events.
            controller.requestDialogUpdate("brand", "d1", null)
            settle { SocketManager.getInstance().sent().any { (it as? ChatEvent)?.eventId == "e1" } }
        } finally {
            // Stopped even when settle gives up.
            server.stop(0)
        }
        val sent = SocketManager.getInstance().sent().filterIsInstance<ChatEvent>().single { it.eventId == "e1" }
        // The offline message went out readdressed to the synced dialog.
        assertEquals("d1" to "Hi there", sent.dialogId to sent.message)
    }

    @Test
    fun anAgentsEventsAreFiledInTheDialogAndDriveTheTypingIndicator() {
        controller.accounts.setConnection("brand", "http://127.0.0.1:1", "consumer")
        // Wraps the given changes into one notification body and returns the handler's answer.
        fun notify(vararg changes: String) = MessagingEventNotificationHandler(controller)
            .onMessage(JSONObject("""{"body":{"changes":[${changes.joinToString()}]}}"""))
        assertTrue(notify("""{"dialogId":"d1","originatorId":"agent","sequence":3,"event":{"type":"ContentEvent","message":"Hello"}}""",
            """{"dialogId":"d1","originatorId":"agent","sequence":4,"event":{"type":"ChatStateEvent","chatState":"COMPOSING"}}"""))
        assertTrue(controller.typingIndicator.isAgentTyping)
        // Two changes arrived in one notification, and the dialog keeps the higher sequence, 4.
        assertEquals(4, controller.dialogs.getActiveDialog()!!.lastServerSequence)

        notify("""{"dialogId":"d1","originatorId":"consumer","sequence":5,"event":{"type":"ChatStateEvent","chatState":"ACTIVE"}}""")
        // A consumer's state change leaves the agent's typing flag as it was.
        assertTrue(controller.typingIndicator.isAgentTyping)
        notify("""{"dialogId":"d1","originatorId":"agent","sequence":6,"event":{"type":"AcceptStatusEvent"}}""")
        // An accept event from the agent clears the typing flag.
        assertFalse(controller.typingIndicator.isAgentTyping)
    }

    @Test
    fun theSessionSetUpRunsItsStepsInTurnBeforeATextCommandPublishesItsMessage() {
        controller.accounts.setConnection("brand", "http://127.0.0.1:1", "consumer")
        // A marker that differs from null, because a null value is what the chain reports on
        // success.
        var result: Any? = "waiting"
        InitAmsSessionChain(controller, "brand", object : d_2<Any, Exception> {
            override fun onSuccess(value: Any?) { result = value }
            override fun onError(error: Exception?) { result = error }
        }).execute()
        settle { result != "waiting" }
        assertNull(result)
        // The steps ran in declaration order: the first seven SocketTaskType entries.
        assertEquals(SocketTaskType.entries.take(7), controller.sessionSteps.toList())

        SendTextCommand(controller, "e2", "brand", "d1", null, g_2("Hello")).execute()
        val sent = SocketManager.getInstance().sent().filterIsInstance<ChatEvent>().single { it.eventId == "e2" }
        assertEquals("d1" to "Hello", sent.dialogId to sent.message)
    }

    @Test
    fun storedQuickRepliesAreNotReplacedByOlderOnes() {
        QuickRepliesHolder("brand", """{"replies":["Yes"]}""", 1L, "agent", 7, true).persist()
        QuickRepliesHolder("brand", """{"replies":["No"]}""", 2L, "agent", 5, true).persist()
        // The replies at sequence 5 are older than the stored 7, so they are ignored.
        assertEquals(7, QuickRepliesHolder.load("brand").sequence)
        QuickRepliesHolder("brand", """{"replies":["Maybe"]}""", 3L, "agent", 8, false).persist()
        val stored = QuickRepliesHolder.load("brand")
        // A newer sequence, 8, replaces the stored replies and their show flag, false included.
        assertEquals("""{"replies":["Maybe"]}""" to false, stored.quickReplies to stored.isShow)
    }
}
