// Stand-in for the chat vendor SDK's messaging core (a whole engine, not rebuilt): it holds the
// init state and one ChatController, and answers from what it was handed; it opens no socket.
package sdkcore

import android.content.Context
import com.evdedex.infra.PushUnregisterType
import lifecycle.InitCallback
import lifecycle.LogoutCallback
import sdk.ChatController
import settings.Configuration
import tasks.LogoutTask

class MessagingSdk private constructor() {

    val controller = ChatController()

    /** The messaging core, as the SDK's tables reach it. */
    fun getMessaging() = controller

    @Volatile
    var isInitialized = false
        private set

    var brandId: String? = null
        private set

    fun init(context: Context, brandId: String?, appId: String?) {
        Configuration.context = context.applicationContext
        this.brandId = brandId
    }

    fun init(context: Context, config: BaseConfig, callback: InitCallback) {
        Configuration.context = context.applicationContext
        val configuration = callback.getConfiguration()
        isInitialized = true
        callback.onInit()
        configuration?.initCallback?.onSuccess()
    }

    fun initForLogout(context: Context, config: BaseConfig, unregisterPush: Boolean, type: PushUnregisterType?, callback: LogoutCallback) {
        callback.onInitForLogout()
        callback.onClearNotifications()
        callback.handleTask(LogoutTask {
            if (unregisterPush) controller.unregisterPush(config.brandId)
            controller.clear()
            isInitialized = false
        })
        callback.getLogoutCallback()?.onSuccess()
    }

    companion object {
        private val instance = MessagingSdk()

        @JvmStatic
        fun getInstance() = instance
    }
}
