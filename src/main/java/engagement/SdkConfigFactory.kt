package engagement

import accounts.model.AccountSummary
import app.config.BuildConfigInfoProvider
import profile.SdkConfig

/**
 * Factory class for creating SdkConfig objects.
 */
class SdkConfigFactory{

    /**
     * Creates a SdkConfig object with the provided build configuration information and account details.
     *
     * @param buildConfigInfoProvider The provider for the build configuration information.
     * @param accountDetails The account details of the customer.
     * @return A new instance of SdkConfig.
     */
    fun createSdkConfig(buildConfigInfoProvider: BuildConfigInfoProvider, accountDetails: AccountSummary): SdkConfig {
        // Name and email are copied from the account summary as they are; nothing is checked or
        // defaulted here.
        return SdkConfig.SdkConfigBuilder()
            .fullName(accountDetails.customerFullName)
            .appInfo(buildConfigInfoProvider.appInfo())
            .email(accountDetails.customerEmail)
            .build()
    }
}
