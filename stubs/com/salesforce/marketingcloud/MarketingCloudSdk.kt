// Stand-in for the Salesforce Marketing Cloud SDK (not served by any registry): the members the app
// calls. The SDK is always ready; its notification manager keeps whether push is enabled, its
// registration whom and which device token marketing messages go to. It sends nothing: a message
// is a marketing one when its data says so ("origin" = "marketing"), and handling one shows nothing.
package com.salesforce.marketingcloud

import com.google.firebase.messaging.RemoteMessage

class MarketingCloudSdk private constructor() {

    val notificationManager = NotificationManager()
    val registrationManager = RegistrationManager()

    class NotificationManager {
        var notificationsEnabled = true
            private set

        fun disableNotifications() {
            notificationsEnabled = false
        }
    }

    class RegistrationManager {
        var contactKey: String? = null
        var pushToken: String? = null
    }

    fun isMarketingPush(message: RemoteMessage): Boolean = message.data["origin"] == "marketing"

    fun handleMessage(message: RemoteMessage): Boolean = isMarketingPush(message)

    fun interface WhenReadyListener {
        fun ready(sdk: MarketingCloudSdk)
    }

    companion object {
        private val instance = MarketingCloudSdk()

        @JvmStatic
        fun requestSdk(listener: WhenReadyListener) = listener.ready(instance)
    }
}
