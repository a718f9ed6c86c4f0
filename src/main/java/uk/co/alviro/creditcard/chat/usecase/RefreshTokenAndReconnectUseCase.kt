package uk.co.alviro.creditcard.chat.usecase

import chat.ChatProvider
import com.evdedex.messaging.sdk.api.SdkFacade
import engagement.AuthParamsFactory
import logging.Logger2
import model.ChatAuthPayload
import permission.RemoteConfig
import uk.co.alviro.creditcard.core.repo.AuthRepository

/**
 * After the chat SDK reports an expired token, gets a fresh chat auth code and reconnects the
 * conversation with it. A failure is logged and the chat stays disconnected.
 */
class RefreshTokenAndReconnectUseCase(
    private val authRepository: AuthRepository,
    private val authParamsFactory: AuthParamsFactory,
    private val remoteConfig: RemoteConfig,
    private val logger: Logger2
) {
    suspend fun refreshTokenAndReconnect(chatProvider: ChatProvider) {
        try {
            val authKey = authRepository.getChatAuthCode(ChatAuthPayload(remoteConfig.getEnvDetails().chatBrandId, ChatAuthPayload.newCodeVerifier()))
            SdkFacade.reconnect(authParamsFactory.createAuthParams(authKey))
        } catch (e: Exception) {
            logger.logException(e)
        }
    }
}
