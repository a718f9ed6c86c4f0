package uk.co.alviro.creditcard.chat.usecase.engine

import android.content.Context
import com.evdedex.infra.PushUnregisterType
import com.evdedex.messaging.sdk.api.SdkFacade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logout.PostLogoutCallback
import permission.RemoteConfig
import kotlin.coroutines.resume

/**
 * Logs the chat account out of the chat SDK, dropping its stored conversation and push
 * registration. The SDK answers on the thread that asked, so this asks from the main thread.
 */
class ChatEngineLogoutUseCase(
    private val context: Context,
    private val remoteConfig: RemoteConfig
) {
    suspend fun logout(): Boolean = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine { cont ->
            SdkFacade.logout(context, remoteConfig.getEnvDetails().chatBrandId, context.packageName, false, PushUnregisterType.ALL,
                object : PostLogoutCallback {
                    override fun onLogoutSucceed() {
                        if (cont.isActive) cont.resume(true)
                    }

                    override fun onLogoutFailed() {
                        if (cont.isActive) cont.resume(false)
                    }
                })
        }
    }
}
