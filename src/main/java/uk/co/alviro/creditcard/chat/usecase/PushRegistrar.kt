package uk.co.alviro.creditcard.chat.usecase

import com.evdedex.infra.PushType
import com.evdedex.infra.ResultCallback
import com.evdedex.infra.auth.LPAuthenticationParams
import com.evdedex.messaging.sdk.api.SdkFacade
import logging.Logger2

/**
 * Registers the push token with the chat SDK for the chat channel. The SDK answers later, or not
 * at all when it is not initialised, so this does not wait: a failure is only logged.
 */
class PushRegistrar(private val logger: Logger2) {
    fun registerForPush(pushToken: String, authParams: LPAuthenticationParams, brand: String, channelId: String) {
        SdkFacade.registerForPush(channelId, brand, pushToken, PushType.FCM, authParams, object : ResultCallback {
            override fun onSuccess(result: Any?) {}

            override fun onError(exception: Exception) {
                logger.logException(exception)
            }
        })
    }
}
