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

    fun clear() {
        pushRegistration = null
        userProfile = null
        conversationViewParams = null
        pendingIntent = null
        connectedAuthParams = null
        NotificationController.instance.clear()
    }
}
