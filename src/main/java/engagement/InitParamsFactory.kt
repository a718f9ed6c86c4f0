package engagement

import app.init.InitCallback
import com.evdedex.infra.f_2
import com.evdedex.infra.j_2
import permission.RemoteConfig

/**
 * Factory class for creating the SDK initialization properties.
 */
class InitParamsFactory{

    /**
     * Creates the initialization properties from the provided remote config, application ID, and initialization callback.
     *
     * @param remoteConfig The remote config for the initialization.
     * @param applicationID The application ID for the initialization.
     * @param initCallBack The callback passed on to the initialization.
     * @return The new initialization properties.
     */
    fun createInitParams(
        remoteConfig: RemoteConfig,
        applicationID: String,
        initCallBack: InitCallback
    ): f_2 {
        // Account number and auth config are read from the chat section of the remote config on
        // each call, so each call uses the current config.
        return f_2(
                remoteConfig.chatConfig().accountNumber(),
                applicationID,
                j_2(remoteConfig.chatConfig().configAuth()),
                initCallBack
            )
    }
}
