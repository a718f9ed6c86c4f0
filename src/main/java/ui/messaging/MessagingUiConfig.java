package ui.messaging;

import sdkinit.InitConfiguration;

import sdkcore.BaseConfig;

import com.evdedex.infra.AuthRepository;
import com.evdedex.infra.g_2;

/**
 * this class holds the configuration required to init the SDK
 */
public class MessagingUiConfig extends BaseConfig
{
    private InitConfiguration config;

    public MessagingUiConfig(InitConfiguration configIn,
                             String appInstallIdIn, g_2 encKeyAlias)
    {
        // Passes null for the two values that the other constructor takes from the domain config's
        // a() and b(). Note that the install id goes first here, as it does there.
        super(appInstallIdIn, null, null, encKeyAlias);
        config = configIn;
    }

    public MessagingUiConfig(AuthRepository domainConfig,
                             String appInstallIdIn, g_2 encKeyAlias)
    {
        // domainConfig must be non-null, because it is dereferenced three times.
        super(appInstallIdIn, domainConfig.getBrandId(), domainConfig.getAppId(), encKeyAlias);
        config = domainConfig;
    }

    public InitConfiguration getConfig()
    {
        return config;
    }
}
