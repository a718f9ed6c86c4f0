/*
 * Builds the registrar's arguments from the auth key, the app's brand and the remote config's chat
 * brand id, and hands them to PushRegistrar.
 */
package uk.co.alviro.creditcard.chat.usecase.startchat

import app.config.BuildConfigInfoProvider
import engagement.AuthParamsFactory
import permission.RemoteConfig
import uk.co.alviro.creditcard.chat.usecase.PushRegistrar

/**
 * Registers the push token for the signed-in customer's chat, with their auth key.
 */
class RegisterForPushUseCase(
    private val pushRegistrar: PushRegistrar,
    private val authParamsFactory: AuthParamsFactory,
    private val buildConfigInfoProvider: BuildConfigInfoProvider,
    private val remoteConfig: RemoteConfig
) {
    fun register(authKey: String, pushToken: String?) {
        // A null token returns from register before any auth params are built, so nothing is
        // registered.
        pushRegistrar.registerForPush(
            pushToken = pushToken ?: return,
            authParams = authParamsFactory.createAuthParams(authKey),
            brand = buildConfigInfoProvider.brand(),
            channelId = remoteConfig.getEnvDetails().chatBrandId
        )
    }
}
