package engagement

import callbacks.InitCallback
import com.evdedex.infra.AuthRepository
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
    ): AuthRepository {
        // Account number and auth config are read from the chat section of the remote config on
        // each call, so each call uses the current config.
        return AuthRepository(
                remoteConfig.getEnvDetails().chatBrandId,
                applicationID,
                j_2(remoteConfig.getEnvDetails().chatAppId),
                initCallBack
            )
    }
}
