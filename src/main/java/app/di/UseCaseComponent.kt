/*
 * Dagger bindings that wrap repositories, stores and other use cases into use-case objects, one
 * provider per type. None of the providers carries a scope annotation, so Dagger calls the method
 * again for every injection site and each consumer gets its own instance. Dagger picks each
 * argument by its type alone, so parameter names such as customerModel or transactionModel play no
 * part in the wiring. One provider feeds another: isDirectDebitSetupUseCase takes the
 * GetAccountFullDetailsUseCase that this module itself builds, so that chain starts from
 * UserAccountRepository.
 */
package app.di

import android.content.Context
import app.config2.FeatureToggles
import app.wallet.WalletRefresher
import cardtype.GetAccountCardTypeUseCase
import dagger.Module
import dagger.Provides
import notification.GetInterstitialNotificationUseCase
import support.FingerprintCipherManager
import tokens.RefreshTokenUseCase
import tokens.TokenUseCase
import uk.co.alviro.creditcard.bip.usecase.GetMarketingPreferencesUseCase
import uk.co.alviro.creditcard.bip.usecase.SetMarketingPreferencesUseCase
import uk.co.alviro.creditcard.core.repo.CardAccountRepository
import uk.co.alviro.creditcard.core.repo.PreferencesStore
import uk.co.alviro.creditcard.core.repo.SessionRepository
import uk.co.alviro.creditcard.core.repo.SettingsRepository
import uk.co.alviro.creditcard.core.repo.StatementDeliveryRepository
import uk.co.alviro.creditcard.core.repo.UserAccountRepository
import uk.co.alviro.creditcard.core.repo.WidgetRepository
import uk.co.alviro.creditcard.shared_usecases.AppFlagUseCase
import uk.co.alviro.creditcard.shared_usecases.BiometricPromptAvailabilityUseCase
import uk.co.alviro.creditcard.shared_usecases.FetchSummaryUseCase
import uk.co.alviro.creditcard.shared_usecases.FetchWelcomeUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase
import uk.co.alviro.creditcard.shared_usecases.GetWebAuthHeadersUseCase
import uk.co.alviro.creditcard.shared_usecases.GetWebFirstStepAuthHeadersUseCase
import uk.co.alviro.creditcard.shared_usecases.IsDirectDebitSetupUseCase
import uk.co.alviro.creditcard.shared_usecases.RefreshAccountsUseCase
import uk.co.alviro.creditcard.shared_usecases.RefreshAuthTokenUseCase
import uk.co.alviro.creditcard.shared_usecases.ResetAppAndEnableTogglesUseCase
import uk.co.alviro.creditcard.shared_usecases.SavePdfToFileUseCase
import uk.co.alviro.creditcard.usecase.AccountCheckQueryUseCase
import uk.co.alviro.creditcard.usecase.AccountStateQueryUseCase

/**
 * The use-case module whose methods the providers of this package call: each builds its use case
 * over the repositories and stores it is handed.
 */
@Module
class UseCaseComponent {

    /**
     * The same UserAccountRepository binding backs this, accountStateQueryUseCase and the details,
     * marketing and refresh use cases further down.
     */
    @Provides
    fun accountCheckQueryUseCase(customerModel: UserAccountRepository): AccountCheckQueryUseCase = AccountCheckQueryUseCase(customerModel)

    @Provides
    fun accountStateQueryUseCase(customerModel: UserAccountRepository): AccountStateQueryUseCase = AccountStateQueryUseCase(customerModel)

    /**
     * AppFlagUseCase, GetAccountCardTypeUseCase and SavePdfToFileUseCase each take
     * PreferencesStore as their only dependency.
     */
    @Provides
    fun appFlagUseCase(specialPrefs: PreferencesStore): AppFlagUseCase = AppFlagUseCase(specialPrefs)

    /**
     * The component must bind Context, FingerprintCipherManager and PreferencesStore, or Dagger
     * fails the build once this provider is reachable.
     */
    @Provides
    fun biometricPromptAvailabilityUseCase(specialPrefs: PreferencesStore, androidContext: Context, fingerprintCipherManager: FingerprintCipherManager): BiometricPromptAvailabilityUseCase = BiometricPromptAvailabilityUseCase(specialPrefs, androidContext, fingerprintCipherManager)

    @Provides
    fun fetchSummaryUseCase(settingsRepository: SettingsRepository): FetchSummaryUseCase = FetchSummaryUseCase(settingsRepository)

    @Provides
    fun fetchWelcomeUseCase(cardAccountModel: WidgetRepository): FetchWelcomeUseCase = FetchWelcomeUseCase(cardAccountModel)

    @Provides
    fun getAccountCardTypeUseCase(specialPrefs: PreferencesStore): GetAccountCardTypeUseCase = GetAccountCardTypeUseCase(specialPrefs)

    @Provides
    fun getAccountFullDetailsUseCase(loginRepository: UserAccountRepository): GetAccountFullDetailsUseCase = GetAccountFullDetailsUseCase(loginRepository)

    @Provides
    fun getInterstitialNotificationUseCase(settingsRepository: SettingsRepository): GetInterstitialNotificationUseCase = GetInterstitialNotificationUseCase(settingsRepository)

    @Provides
    fun getMarketingPreferencesUseCase(loginRepository: UserAccountRepository): GetMarketingPreferencesUseCase = GetMarketingPreferencesUseCase(loginRepository)

    /**
     * This and the next provider build the two web header use cases over one CardAccountRepository
     * binding, as refreshAuthTokenUseCase does.
     */
    @Provides
    fun getWebAuthHeadersUseCase(cardAccountRepository: CardAccountRepository): GetWebAuthHeadersUseCase = GetWebAuthHeadersUseCase(cardAccountRepository)

    @Provides
    fun getWebFirstStepAuthHeadersUseCase(cardAccountRepository: CardAccountRepository): GetWebFirstStepAuthHeadersUseCase = GetWebFirstStepAuthHeadersUseCase(cardAccountRepository)

    /**
     * Dagger fills the argument by calling getAccountFullDetailsUseCase above, so the result wraps
     * a freshly built GetAccountFullDetailsUseCase over UserAccountRepository rather than one
     * shared with other consumers.
     */
    @Provides
    fun isDirectDebitSetupUseCase(getAccountFullDetailsUseCase: GetAccountFullDetailsUseCase): IsDirectDebitSetupUseCase = IsDirectDebitSetupUseCase(getAccountFullDetailsUseCase)

    @Provides
    fun refreshAccountsUseCase(loginRepository: UserAccountRepository): RefreshAccountsUseCase = RefreshAccountsUseCase(loginRepository)

    @Provides
    fun refreshAuthTokenUseCase(cardAccountRepository: CardAccountRepository): RefreshAuthTokenUseCase = RefreshAuthTokenUseCase(cardAccountRepository)

    /**
     * RefreshTokenUseCase and TokenUseCase further down are both built over
     * StatementDeliveryRepository.
     */
    @Provides
    fun refreshTokenUseCase(transactionModel: StatementDeliveryRepository): RefreshTokenUseCase = RefreshTokenUseCase(transactionModel)

    /**
     * Pairs with resetAppAndDisableTogglesUseCase in UseCaseFactory: both take the same
     * PreferencesStore and FeatureToggles bindings.
     */
    @Provides
    fun resetAppAndEnableTogglesUseCase(specialPrefs: PreferencesStore, uciForceUpdateFeatureToggleUpdate: FeatureToggles): ResetAppAndEnableTogglesUseCase = ResetAppAndEnableTogglesUseCase(specialPrefs, uciForceUpdateFeatureToggleUpdate)

    @Provides
    fun savePdfToFileUseCase(specialPrefs: PreferencesStore): SavePdfToFileUseCase = SavePdfToFileUseCase(specialPrefs)

    @Provides
    fun setMarketingPreferencesUseCase(loginRepository: UserAccountRepository): SetMarketingPreferencesUseCase = SetMarketingPreferencesUseCase(loginRepository)

    @Provides
    fun tokenUseCase(transactionModel: StatementDeliveryRepository): TokenUseCase = TokenUseCase(transactionModel)

    /**
     * The only provider here built over SessionRepository, and it yields a WalletRefresher rather
     * than a use case.
     */
    @Provides
    fun walletRefresher(loginRepository: SessionRepository): WalletRefresher = WalletRefresher(loginRepository)
}
