// Stand-in for the chat vendor SDK's conversation controller (a whole engine, not rebuilt): it keeps
// the push registration, the user profile and the view settings it is handed, and counts a brand's
// unread messages from the chat pushes that arrived since the conversation was last opened.
package sdk

import android.app.PendingIntent
import com.evdedex.infra.ConversationViewParams
import com.evdedex.infra.PushType
import com.evdedex.infra.ResultCallback
import com.evdedex.infra.auth.LPAuthenticationParams
import com.evdedex.infra.messaging_ui.notification.NotificationController
import com.evdedex.messaging.model.AgentData
import cache.ConversationsCache
import cache.DialogsCache
import com.evdedex.infra.InfraCallback
import com.evdedex.messaging.commands.tasks.DialogSubscriptionManager
import com.evdedex.messaging.model.MessagingChatMessage
import com.evdedex.messaging.offline.OfflineConversationRepositoryImpl
import com.evdedex.messaging.offline.OfflineDialogRepositoryImpl
import com.evdedex.messaging.offline.OfflineMessagingController
import com.evdedex.messaging.offline.OfflineMessagingManager
import com.evdedex.messaging.wm.WelcomeMessageManager
import database.TableDatabase
import offline.OfflineMessagesControllerImpl
import offline.OfflineMessagesStore
import requests.ChatEvent
import socket.SocketManager

class ChatController {

    class PushRegistration(val brandId: String, val token: String, val type: PushType, val authParams: LPAuthenticationParams?)

    fun interface ResultListener {
        fun onResult(result: Any?)
    }

    /** A profile request: its result goes to the listener when executed. */
    class ProfileRequest(private val profile: Any?) {
        private var listener: ResultListener? = null
        fun onResult(listener: ResultListener) = apply { this.listener = listener }
        fun execute() { listener?.onResult(profile) }
    }

    inner class Users {
        fun requestProfile(brandId: String) = ProfileRequest(profiles[brandId])
    }

    class Events<T> {
        var last: T? = null
            private set
        private val observers = mutableListOf<(T) -> Unit>()
        fun observe(observer: (T) -> Unit) = observers.add(observer)
        fun post(value: T) { last = value; observers.toList().forEach { it(value) } }
    }

    private val profiles = HashMap<String, Any?>()

    @JvmField
    val users = Users()

    @JvmField
    val agentDataEvents = Events<AgentData>()

    var pushRegistration: PushRegistration? = null
        private set
    var userProfile: Any? = null
        private set
    var conversationViewParams: ConversationViewParams? = null
    var pendingIntent: PendingIntent? = null
    var connectedAuthParams: LPAuthenticationParams? = null
        private set

    fun registerPush(brandId: String, fcmId: String?, token: String?, type: PushType, authParams: LPAuthenticationParams?, callback: ResultCallback?) {
        if (token.isNullOrEmpty()) {
            callback?.onError(IllegalArgumentException("No push token"))
            return
        }
        pushRegistration = PushRegistration(brandId, token, type, authParams)
        callback?.onSuccess(null)
    }

    fun unregisterPush(brandId: String?) {
        if (pushRegistration?.brandId == brandId) pushRegistration = null
    }

    fun setUserProfile(accountId: String?, profile: Any?) {
        userProfile = profile
    }

    fun reconnect(accountId: String?, authParams: LPAuthenticationParams?) {
        connectedAuthParams = authParams
    }

    fun getUnreadMessageCount(accountId: String?, brandId: String?, authParams: LPAuthenticationParams?, callback: ResultCallback) {
        callback.onSuccess(NotificationController.instance.count(brandId ?: accountId))
    }

    // The messaging engine's parts (ChatEngineParts.kt).
    val dialogsCache = DialogsCache()
    val conversationsCache = ConversationsCache()
    @JvmField val dialogs = ChatDialogs(this)
    @JvmField val messages = ChatMessages()
    @JvmField val accounts = ChatAccounts()
    @JvmField val conversationRepository = ChatConversations()
    @JvmField val dialogStore = ChatDialogStore(this)
    @JvmField val typingIndicator = TypingIndicator()
    var activeBrandId: String = ""
    /** The session set-up steps done (sessiontasks). */
    val sessionSteps: MutableList<com.evdedex.messaging.SocketTaskType> = java.util.Collections.synchronizedList(ArrayList())
    private val messagesHandler = MessagesHandler()

    fun getMessagesHandler() = messagesHandler
    private val subscriptions = DialogSubscriptionManager()
    private val offlineManager by lazy {
        OfflineMessagingManager(OfflineMessagesControllerImpl(OfflineMessagingController(this)),
            OfflineConversationRepositoryImpl(conversationsCache), OfflineDialogRepositoryImpl(dialogsCache),
            OfflineMessagesStore(), WelcomeMessageManager(this))
    }

    internal fun dialogTasks() = subscriptions

    internal fun getOfflineMessagingManager() = offlineManager

    fun resolveConsumerId(targetId: String?): String? = accounts.consumerId(targetId)

    /** Asks for a dialog's events since its last sequence. */
    fun requestDialogUpdate(brandId: String, dialogId: String, callback: InfraCallback?) {
        val dialog = dialogsCache.getDialog(dialogId)
        if (dialog == null) {
            callback?.onError(IllegalStateException("No dialog $dialogId"))
            return
        }
        subscriptions.subscribe(this, brandId, dialog.conversationId, dialogId, dialog.lastServerSequence, false)
        callback?.onSuccess()
    }

    /** Sends again the stored text message of the dialog sent at the timestamp. */
    fun sendTextMessage(dialogId: String, brandId: String, timestamp: Long, isOffline: Boolean) =
        publish(brandId, "dialogId = ? AND timeStamp = ?", arrayOf(dialogId, timestamp.toString()))

    /** Sends again the stored message that carries the file. */
    fun sendFileMessage(dialogId: String, brandId: String, fileRowId: Long, timestamp: Long, isOffline: Boolean) =
        publish(brandId, "dialogId = ? AND _id = (SELECT relatedMessageRowID FROM files WHERE _id = ?)", arrayOf(dialogId, fileRowId.toString()))

    private fun publish(brandId: String, selection: String, args: Array<String>) {
        val message = TableDatabase("messages").query(null, selection, args, null, null, null)
            .use { if (it.moveToFirst()) MessagingChatMessage(it) else null } ?: return
        messages.updateMessageState(message.eventId, MessagingChatMessage.MessageState.QUEUED)
        SocketManager.getInstance().send(ChatEvent(this, message.content, brandId, message.dialogId, brandId, message.eventId))
    }

    fun clear() {
        pushRegistration = null
        userProfile = null
        conversationViewParams = null
        pendingIntent = null
        connectedAuthParams = null
        NotificationController.instance.clear()
    }
}
