package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.config.BuildConfigInfoProvider
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.core.NotificationManagerProvider
import uk.co.alviro.creditcard.core.NotificationManagerProvider.NotificationType
import uk.co.alviro.creditcard.core.utils.IntentFactory

/**
 * Shows the app's push notifications on one channel. Tapping one opens the app (IntentFactory)
 * with the notification's type as an extra; the splash hands the extras back (onMessageReceived),
 * and channelId then names that type until the notifications are cancelled.
 */
class NotificationManagerProviderImpl(
    private val buildConfigInfoProvider: BuildConfigInfoProvider,
    private val intentFactory: IntentFactory
) : NotificationManagerProvider {

    /**
     * The type of the notification the app was opened from; empty when it was not. The graph builds a provider for
     * each screen that asks (the splash saves it, home reads it), so it is kept for the process.
     */
    override var channelId: String
        get() = openedFrom
        private set(value) {
            openedFrom = value
        }

    override fun isNotificationEnabled(): Boolean = channelId.isNotEmpty()

    override fun onMessageReceived(payload: Bundle) {
        channelId = payload.getString(EXTRA_TYPE) ?: ""
    }

    override fun cancelNotifications(activity: Context) {
        NotificationManagerCompat.from(activity).cancelAll()
        channelId = ""
    }

    override fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL, buildConfigInfoProvider.appName(), NotificationManager.IMPORTANCE_HIGH)
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
    }

    override fun showNotification(activity: Context, title: String, body: String, type: NotificationType) {
        val manager = NotificationManagerCompat.from(activity)
        if (!manager.areNotificationsEnabled()) return
        val intent = intentFactory.createIntent(activity).putExtra(EXTRA_TYPE, type.type)
        val tap = PendingIntent.getActivity(activity, type.ordinal, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(activity, CHANNEL)
            .setSmallIcon(R.drawable.brand_logo)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setContentIntent(tap)
            .build()
        manager.notify(type.ordinal, notification)
    }

    private companion object {
        @Volatile
        var openedFrom = ""
        const val CHANNEL = "notifications"
        const val EXTRA_TYPE = "type"
    }
}
