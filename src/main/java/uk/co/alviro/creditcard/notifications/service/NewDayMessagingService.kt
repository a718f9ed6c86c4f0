/*
 * Receives Firebase Cloud Messaging tokens and messages and hands them to injected handlers. A new
 * token is registered for marketing pushes only when that feature is enabled. Each incoming
 * message is logged with its data map and then dispatched in a fixed order. Marketing messages
 * come first and are dropped when marketing is disabled. Chat payloads come next. Anything else is
 * shown as a generic notification.
 */
package uk.co.alviro.creditcard.notifications.service

import chat.ChatProvider
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import javax.inject.Inject
import support.MarketingPushNotifications
import logging.AppLogger
import uk.co.alviro.creditcard.core.NotificationManagerProvider

class NewDayMessagingService : FirebaseMessagingService() {

    @Inject lateinit var chatProvider: ChatProvider
    @Inject lateinit var notificationManager: NotificationManagerProvider
    @Inject lateinit var marketingPushNotifications: MarketingPushNotifications

    override fun onCreate() {
        // Injection must come before super.onCreate and any callback, because the lateinit fields
        // throw if they are read before assignment.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        AppLogger.logger.log("******** FCM token received ***********")
        if (marketingPushNotifications.isEnabled) {
            marketingPushNotifications.registerToken(token)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        AppLogger.logger.log("*** Message received ***")
        AppLogger.logger.log("data is ${message.data}")
        if (marketingPushNotifications.isMarketingMessage(message)) {
            if (marketingPushNotifications.isEnabled) {
                marketingPushNotifications.handleMessage(message)
            }
        } else if (chatProvider.isChatPayload(message.data["payload"] ?: "")) {
            chatProvider.handlePush(applicationContext, message)
        } else {
            // Missing title or message keys become empty text.
            notificationManager.showNotification(
                applicationContext,
                message.data["title"] ?: "",
                message.data["message"] ?: "",
                NotificationManagerProvider.NotificationType.Generic
            )
        }
    }
}
