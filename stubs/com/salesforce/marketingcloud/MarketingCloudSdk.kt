// Stand-in for the Salesforce Marketing Cloud SDK (not served by any registry): the members the app
// calls. The SDK is always ready, and its notification manager keeps whether push is enabled.
package com.salesforce.marketingcloud

class MarketingCloudSdk private constructor() {

    val notificationManager = NotificationManager()

    class NotificationManager {
        var notificationsEnabled = true
            private set

        fun disableNotifications() {
            notificationsEnabled = false
        }
    }

    fun interface WhenReadyListener {
        fun ready(sdk: MarketingCloudSdk)
    }

    companion object {
        private val instance = MarketingCloudSdk()

        @JvmStatic
        fun requestSdk(listener: WhenReadyListener) = listener.ready(instance)
    }
}
