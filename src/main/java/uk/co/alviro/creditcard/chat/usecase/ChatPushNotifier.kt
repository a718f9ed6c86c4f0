package uk.co.alviro.creditcard.chat.usecase

import android.content.Context
import androidx.lifecycle.MutableLiveData
import chat.ChatProvider.ChatState2
import com.evdedex.messaging.sdk.api.SdkFacade
import com.google.firebase.messaging.RemoteMessage
import permission.RemoteConfig
import uk.co.alviro.creditcard.chat.ChatEngine
import uk.co.alviro.creditcard.core.NotificationManagerProvider

/**
 * Hands a chat push to the chat SDK, which keeps it as unread, and shows it as the app's chat
 * notification (tapping it opens the app on the chat) unless the conversation is open on screen;
 * then refreshes the unread count.
 */
class ChatPushNotifier(private val getUnreadMessageCountUseCase: GetUnreadMessageCountUseCase) {
    fun handlePush(
        context: Context,
        message: RemoteMessage,
        notificationManager: NotificationManagerProvider,
        chatEngine: ChatEngine,
        remoteConfig: RemoteConfig,
        unreadCount: MutableLiveData<Int>
    ) {
        val brandId = remoteConfig.getEnvDetails().chatBrandId
        val chatOnScreen = (chatEngine.state.value as? ChatState2.ChatMessageState)?.dismissed == false
        val push = SdkFacade.handlePushMessage(context, message.data, brandId, false)
        if (push != null && !chatOnScreen) {
            notificationManager.showNotification(context, message.data["title"] ?: "", push.message ?: "",
                NotificationManagerProvider.NotificationType.Chat)
        }
        getUnreadMessageCountUseCase.getUnreadMessageCount(brandId) { unreadCount.postValue(it) }
    }
}
