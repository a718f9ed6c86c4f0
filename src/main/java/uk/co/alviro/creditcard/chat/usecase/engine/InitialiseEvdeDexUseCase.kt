/*
 * Turns the chat SDK's callback-based init into a suspending call. The init params come from the
 * remote config and the package name, and the callback carried inside them resumes the coroutine
 * once.
 */
package uk.co.alviro.creditcard.chat.usecase.engine

import android.content.Context
import callbacks.InitCallback
import com.evdedex.messaging.sdk.api.SdkFacade
import engagement.InitParamsFactory
import kotlinx.coroutines.suspendCancellableCoroutine
import permission.RemoteConfig
import kotlin.coroutines.resume

/**
 * Initialises the chat SDK for the chat account; true once it reports success.
 */
class InitialiseEvdeDexUseCase(
    private val context: Context,
    private val remoteConfig: RemoteConfig,
    private val initParamsFactory: InitParamsFactory
) {
    suspend fun initialise(): Boolean = suspendCancellableCoroutine { cont ->
        SdkFacade.init(context, initParamsFactory.createInitParams(remoteConfig, context.packageName, object : InitCallback {
            override fun onSuccess() {
                if (cont.isActive) cont.resume(true)
            }

            // The exception is not passed on, so callers see only false.
            override fun onFailure(exception: Exception) {
                if (cont.isActive) cont.resume(false)
            }
        }))
    }
}
