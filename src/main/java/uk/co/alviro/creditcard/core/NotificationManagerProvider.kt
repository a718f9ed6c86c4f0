/*
 * Declares the notification contract: creating a channel, showing and cancelling notifications,
 * and handling incoming payloads.
 */
package uk.co.alviro.creditcard.core

import android.content.Context
import android.os.Bundle

interface NotificationManagerProvider {

    val channelId: String
    fun cancelNotifications(activity: Context)
    fun isNotificationEnabled(): Boolean
    fun onMessageReceived(payload: Bundle)
    fun showNotification(activity: Context, title: String, body: String, type: NotificationType)
    fun createChannel(context: Context)

    /**
     * Each constant carries a fixed string tag; for example, Chat is "type_chat".
     */
    enum class NotificationType(val type: String) {
        Chat("type_chat"),
        Generic("type_generic")
    }
}
