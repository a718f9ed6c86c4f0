// Stand-in for the chat vendor SDK's push notification handling (outside code that can't be had):
// it keeps each brand's chat pushes until the conversation is opened, and shows the latest as a
// notification when asked to.
package com.evdedex.infra.messaging_ui.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.evdedex.infra.model.PushMessage
import notifications.NotificationOptions

class NotificationController private constructor() {

    private val messages = LinkedHashMap<String, MutableList<PushMessage>>()

    fun addMessageAndDisplayNotification(context: Context, brandId: String, message: PushMessage, show: Boolean, options: NotificationOptions) {
        val count = synchronized(messages) {
            messages.getOrPut(brandId) { mutableListOf() }.add(message)
            messages.getValue(brandId).size
        }
        if (!show) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(options.channelId, options.channelId, NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = NotificationCompat.Builder(context, options.channelId)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentText(message.message)
            .setNumber(count)
            .setAutoCancel(true)
            .build()
        manager.notify(brandId.hashCode(), notification)
    }

    fun count(brandId: String?): Int = synchronized(messages) { messages[brandId]?.size ?: 0 }

    fun clear() = synchronized(messages) { messages.clear() }

    companion object {
        @JvmField
        val instance = NotificationController()
    }
}
