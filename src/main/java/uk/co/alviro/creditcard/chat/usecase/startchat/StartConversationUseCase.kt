/*
 * Launches a chat conversation. It hands the auth key and account summary to the chat engine,
 * cancels notifications and publishes a pending-action state. That state's action resets the
 * loading state and unread count and registers for push.
 */
package uk.co.alviro.creditcard.chat.usecase.startchat

import accounts.model.AccountSummary
import android.app.Activity
import android.content.Context
import chat.ChatProvider
import app.config.BuildConfigInfoProvider
import uk.co.alviro.creditcard.chat.ChatEngine
import uk.co.alviro.creditcard.chat.ChatProviderImpl
import uk.co.alviro.creditcard.core.NotificationManagerProvider

class StartConversationUseCase(
    private val chatEngine: ChatEngine,
    private val notificationManagerProvider: NotificationManagerProvider,
    private val registerForPushUseCase: RegisterForPushUseCase,
    private val buildConfigInfoProvider: BuildConfigInfoProvider
) : StartChatLauncher {
    private fun initNotifications(context: Context) {
        // Passes the application context, not the activity, when cancelling notifications.
        notificationManagerProvider.cancelNotifications(context.applicationContext)
    }

    private fun resetChatState(impl: ChatProviderImpl) {
        impl.getChatStateData().value = ChatProvider.ChatState.Loading(false)
        impl.getUnreadCountData().value = 0
    }

    override fun startChat(
        activity: Activity,
        authKey: String,
        accountDetails: AccountSummary,
        chatProvider: ChatProviderImpl
    ) {
        chatEngine.startChatInActivity(activity, authKey, accountDetails)
        initNotifications(activity)
        // The reset and push registration are deferred. They run only when whoever receives this
        // PendingAction state invokes it, not during startChat itself.
        val state = ChatProvider.ChatState.PendingAction {
            resetChatState(chatProvider)
            registerForPushUseCase.register(authKey, buildConfigInfoProvider.getPushToken())
        }
        chatProvider.setChatState(state)
    }
}
