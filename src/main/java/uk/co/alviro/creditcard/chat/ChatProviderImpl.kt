/*
 * Implements ChatProvider by delegating engine work to the injected ChatEngine and use cases,
 * while keeping two LiveData values of its own: a nullable ChatState and an unread message count.
 * Engine state is not copied here; getChatState and getChatMessageState read chatEngine.state
 * directly. The local broadcast receiver only runs after registerBroadcastReceiver has been
 * called, and it hands this provider to the refresh-and-reconnect use case. Every method that sets
 * a LiveData value uses setValue, which must run on the main thread.
 */
package uk.co.alviro.creditcard.chat

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.RemoteMessage
import engagement.AuthRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permission.PermissionsProvider
import permission.RemoteConfig
import chat.ChatProvider
import chat.ChatProvider.ChatState
import chat.ChatProvider.ChatState2
import uk.co.alviro.creditcard.chat.usecase.ChatEngineInitializer
import uk.co.alviro.creditcard.chat.usecase.ChatEngineStarter
import uk.co.alviro.creditcard.chat.usecase.ChatIntentFilter
import uk.co.alviro.creditcard.chat.usecase.ChatPushNotifier
import uk.co.alviro.creditcard.chat.usecase.GetUnreadMessageCountUseCase
import uk.co.alviro.creditcard.chat.usecase.RefreshTokenAndReconnectUseCase
import uk.co.alviro.creditcard.chat.usecase.startchat.StartChatUseCase
import uk.co.alviro.creditcard.core.NotificationManagerProvider

class ChatProviderImpl(
    private val startChatUseCase: StartChatUseCase,
    private val evdeDexIntentMapper: AuthRepository,
    private val permissionsProvider: PermissionsProvider,
    private val notificationManager: NotificationManagerProvider,
    private val remoteConfig: RemoteConfig,
    private var chatEngine: ChatEngine,
    private val context: Context,
    private val showChatNotificationUseCase: ChatPushNotifier,
    private val refreshTokenAndReconnectUseCase: RefreshTokenAndReconnectUseCase,
    private val getUnreadMessageCountUseCase: GetUnreadMessageCountUseCase,
    private val initialiseUnauthChatUseCase: ChatEngineStarter,
    private val initialiseAuthChatUseCase: ChatEngineInitializer,
    private val shouldRefreshTokenUseCase: ChatIntentFilter
) : ChatProvider {
    /**
     * Stays null until registerBroadcastReceiver runs.
     */
    private var broadcastManager: LocalBroadcastManager? = null
    /**
     * Separate from the engine's ChatState2 stream; written by resetState, setChatState and
     * startChat.
     */
    private val chatStateLiveData = MutableLiveData<ChatState?>()
    private val unreadCount = MutableLiveData<Int>()

    /**
     * Ignores any intent that isAuthFailureIntent rejects; accepted ones start a new IO coroutine
     * scope per broadcast, which is not tied to any lifecycle.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!shouldRefreshTokenUseCase.isAuthFailureIntent(intent)) return

            CoroutineScope(Dispatchers.IO).launch {
                refreshTokenAndReconnectUseCase.refreshTokenAndReconnect(this@ChatProviderImpl)
            }
        }
    }

    /**
     * Loading with hasFocus false and a count of 0 is the idle state that endChat restores.
     */
    private fun resetState() {
        chatStateLiveData.value = ChatState.Loading(hasFocus = false)
        unreadCount.value = 0
    }

    /**
     * Plain substring match, so a payload returns true only when it contains both words anywhere,
     * even as values; one containing only "conversationId" returns false.
     */
    override fun isChatPayload(payload: String): Boolean {
        return payload.contains("conversationId") && payload.contains("backendService")
    }

    /**
     * Local state is reset before the suspending logout, so observers see the idle state even if
     * logout fails.
     */
    override suspend fun endChat() {
        resetState()
        chatEngine.logout()
    }

    override fun getChatState(): LiveData<ChatState2> {
        return chatEngine.state
    }

    override suspend fun initialiseAuthChat() {
        initialiseAuthChatUseCase.initializeEngine(permissionsProvider, chatEngine)
    }

    override suspend fun initialiseUnauthChat() {
        initialiseUnauthChatUseCase.startEngine(permissionsProvider, chatEngine)
    }

    /**
     * Gives null when no value has been set yet or the current state is any other ChatState2.
     */
    override fun getChatMessageState(): ChatState2.ChatMessageState? {
        return chatEngine.state.value as? ChatState2.ChatMessageState
    }

    override fun toMessageState(chatState: ChatState2): ChatState2.ChatMessageState? {
        return when (chatState) {
            is ChatState2.ChatMessageState -> chatState
            else -> null
        }
    }

    /**
     * Only these two states count as active; every other state returns false.
     */
    override fun isChatActive(chatState: ChatState2): Boolean {
        return chatState is ChatState2.CampaignFound || chatState is ChatState2.ChatMessageState
    }

    /**
     * The manager uses the filter from evdeDexIntentMapper, and the receiver then applies its own
     * auth-failure check.
     */
    override fun registerBroadcastReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(context)
        broadcastManager?.registerReceiver(broadcastReceiver, evdeDexIntentMapper.intentFilter())
    }

    /**
     * Returns the same instance as getUnreadCountData, so every change reaches observers of both.
     */
    override fun getUnreadCount(): MutableLiveData<Int> {
        return unreadCount
    }

    fun getUnreadCountData(): MutableLiveData<Int> {
        return unreadCount
    }

    fun getChatStateData(): MutableLiveData<ChatState?> {
        return chatStateLiveData
    }

    /**
     * For a non-Loading state, two values are set in order: Loading(hasFocus = false), then the
     * new state. setChatState(null) therefore emits Loading and then null.
     */
    fun setChatState(chatState: ChatState?) {
        if (chatState !is ChatState.Loading) chatStateLiveData.value = ChatState.Loading(hasFocus = false)
        chatStateLiveData.value = chatState
    }

    override fun getChatStateLiveData(): MutableLiveData<ChatState?> {
        return chatStateLiveData
    }

    /**
     * Passes the shared unreadCount so the notifier can update the count that observers see.
     */
    override fun handlePush(context: Context, message: RemoteMessage) {
        showChatNotificationUseCase.handlePush(
            context = context,
            message = message,
            notificationManager = notificationManager,
            chatEngine = chatEngine,
            remoteConfig = remoteConfig,
            unreadCount = unreadCount
        )
    }

    /**
     * Loading with hasFocus true is set before the use case runs, and the use case receives this
     * provider.
     */
    override suspend fun startChat(activity: Activity?) {
        chatStateLiveData.value = ChatState.Loading(hasFocus = true)
        startChatUseCase.execute(activity, this)
    }
}
