package chat

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.messaging.RemoteMessage

/**
 * The app's chat entry: screens start and observe chat through it, push messages reach it, and
 * the chat engine beneath it talks to the chat SDK.
 */
interface ChatProvider {

    /** What a screen shows while a chat starts. */
    sealed class ChatState {
        data class Loading(val hasFocus: Boolean) : ChatState() {
            val isLoading: Boolean get() = hasFocus
        }

        data class Error(val error: Throwable) : ChatState()

        /** Runs on the screen just before the conversation begins. */
        class PendingAction(val action: suspend () -> Unit) : ChatState()
    }

    /** Where the chat engine stands. */
    sealed class ChatState2 {
        data object Uninitialised : ChatState2()
        data object Initialising : ChatState2()
        data object CampaignFound : ChatState2()
        data object NoCampaign : ChatState2()
        data class ChatMessageState(val dismissed: Boolean) : ChatState2() {
            /** A message the customer has not dismissed is unread. */
            val hasUnread: Boolean get() = !dismissed

            /** The More menu's name: its chat entry is offered while a message is unread. */
            fun isAvailable(): Boolean = hasUnread
        }
    }

    fun isChatPayload(payload: String): Boolean
    suspend fun endChat()
    fun getChatState(): LiveData<ChatState2>
    suspend fun initialiseAuthChat()
    suspend fun initialiseUnauthChat()
    fun getChatMessageState(): ChatState2.ChatMessageState?
    fun toMessageState(chatState: ChatState2): ChatState2.ChatMessageState?
    fun isChatActive(chatState: ChatState2): Boolean
    /** The More menu's name for [isChatActive]. */
    fun isChatEnabled(chatState: ChatState2): Boolean = isChatActive(chatState)
    fun registerBroadcastReceiver()
    fun getUnreadCount(): MutableLiveData<Int>
    fun getChatStateLiveData(): MutableLiveData<ChatState?>
    fun handlePush(context: Context, message: RemoteMessage)
    suspend fun startChat(activity: Activity?)
}
