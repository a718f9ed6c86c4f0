/*
 * Checks how NewDayMessagingService routes an incoming push. Each case builds a fresh service
 * through Robolectric and swaps its chat provider, marketing handler and notification manager for
 * reflection proxies. It then delivers a RemoteMessage with the given data and reads the shared
 * calls list. The proxies answer the routing questions and record every other method they receive,
 * so the list shows which collaborator acted and with which string arguments. marketingEnabled is
 * read at call time, so changing it between deliveries changes how the next one is routed.
 */
package uk.co.alviro.creditcard.notifications.service

import chat.ChatProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import support.MarketingPushNotifications
import uk.co.alviro.creditcard.core.NotificationManagerProvider
import java.lang.reflect.Proxy

/** Where a push message goes: marketing, chat, or a plain notification. */
@RunWith(RobolectricTestRunner::class)
class NewDayMessagingServiceTest {

    /**
     * Shared by every receive call in a test, so the test clears it between cases. Each entry is a
     * method name followed by its String arguments in list form, or the bare name when it had
     * none.
     */
    private val calls = mutableListOf<String>()
    private var marketingEnabled = true

    /**
     * Builds a java.lang.reflect.Proxy of interface T, and answer gets the first say. Only when
     * answer returns null does the fallback apply: hashCode gets the identity hash, and anything
     * else is recorded and returns false for primitive boolean methods or null otherwise. For
     * example, showNotification("Payment due", "Pay by Friday") is recorded as
     * "showNotification[Payment due, Pay by Friday]".
     */
    private inline fun <reified T> fake(crossinline answer: (String, List<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            val arguments = args?.toList() ?: emptyList()
            answer(method.name, arguments) ?: when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                else -> { calls += method.name + arguments.filterIsInstance<String>().let { if (it.isEmpty()) "" else it.toString() }; if (method.returnType == Boolean::class.javaPrimitiveType) false else null }
            }
        } as T

    private fun receive(data: Map<String, String>) {
        val service = Robolectric.buildService(NewDayMessagingService::class.java).get()
        // Only data whose string contains conversationId counts as chat. A false answer is
        // non-null, so it is returned as it is and routing questions never appear in calls.
        service.chatProvider = fake { name, args -> if (name == "isChatPayload") (args[0] as String).contains("conversationId") else null }
        service.marketingPushNotifications = fake { name, args ->
            when (name) {
                "isMarketingMessage" -> (args[0] as RemoteMessage).data["source"] == "marketing"
                "isEnabled" -> marketingEnabled
                else -> null
            }
        }
        service.notificationManager = fake()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(data).build())
    }

    @Test
    fun eachMessageGoesWhereItBelongs() {
        receive(mapOf("payload" to """{"conversationId":"c1"}"""))
        assertEquals(listOf("handlePush"), calls)

        calls.clear()
        receive(mapOf("source" to "marketing"))
        assertEquals(listOf("handleMessage"), calls)

        calls.clear()
        // The marketing fake reads this flag on each isEnabled call, so the next marketing message
        // records nothing.
        marketingEnabled = false
        receive(mapOf("source" to "marketing"))
        assertEquals(emptyList<String>(), calls)

        calls.clear()
        receive(mapOf("title" to "Payment due", "message" to "Pay by Friday"))
        assertEquals(listOf("showNotification[Payment due, Pay by Friday]"), calls)
    }
}
