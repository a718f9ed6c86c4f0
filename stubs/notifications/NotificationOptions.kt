// Stand-in for the chat vendor SDK's notification settings (outside code that can't be had).
package notifications

object NotificationOptions {
    const val channelId = "chat_messages"
}
