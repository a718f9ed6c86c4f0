package support

import com.google.firebase.messaging.RemoteMessage

/**
 * Marketing push messages: the application initialises them at start when they are enabled, the
 * messaging service hands them their token and messages, and the push-notification use case
 * registers the signed-in customer.
 */
interface MarketingPushNotifications {
    val isEnabled: Boolean
    fun initialize()
    fun register(customerNumber: String)
    fun registerToken(token: String)
    fun isMarketingMessage(message: RemoteMessage): Boolean
    fun handleMessage(message: RemoteMessage)
}
