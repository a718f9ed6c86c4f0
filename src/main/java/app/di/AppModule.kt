/*
 * Builds the app-wide object graph for Dagger. Each method either builds one implementation from
 * the objects Dagger passes in, or returns the same object under an interface type. No method
 * carries a scope annotation, so Dagger calls a method again for every request, and a type that
 * several consumers ask for yields a separate instance each time. RemoteConfigManager supplies
 * environment URLs and override maps to the network clients, while TokenContainer and TokenStore
 * feed the clients' authentication. FeatureFlagRepository, built from remote config, toggles and
 * entitlements, backs PermissionsProvider and the menu builders.
 */
package app.di

import acquisitionstate.AcquisitionStateProvider
import acquisition.AcquisitionActivityProvider
import analytics.Analytics
import android.content.Context
import brand.BrandConfig
import app.config.BuildConfigInfoProvider
import app.config.EnvironmentConfiguration
import cardtype.GetAccountCardTypeUseCase
import chat.ChatProvider
import contracts.BipConfig
import contracts.EnvironmentSettingsStore
import navigation.NavigationFactory
import dagger.Module
import dagger.Provides
import app.mapper.ApiResponseMapper
import environment.EnvironmentSettingsStoreImpl
import eventbus.EventBus
import permission.DefaultPermissionRequester
import permission.EntitlementStore
import permission.FeatureToggles as FeatureToggleProvider
import permission.AndroidPermissionsProvider
import permission.PermissionsProvider
import permission.RemoteConfig
import helpers.Bundler
import helpers.Dispatchers
import helpers.DispatchersImpl
import helpers.ResourcesHelper
import logging.Logger2
import marketing.MarketingPushNotificationsImpl
import notifications.NotificationManagerProviderImpl
import calculator.PaymentCalculator
import rating.AppRater
import rating.InAppRater
import app.config2.FeatureFlagRepository
import app.config2.FeatureToggles
import app.config2.BrandConfig as RemoteConfigManager
import app.viewmodel.AppState2
import support.ApiErrorMapper
import statelistener.RootStateListener
import support.DeviceBindable
import support.FingerprintCipherManager
import support.MarketingPushNotifications
import events.EventLogger
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.android.ConnectionClient2
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRefreshHandler
import uk.co.alviro.auth.TokenRepository
import uk.co.alviro.auth.TokenStore
import uk.co.alviro.bff_rest.BFFRestConnectionClient
import uk.co.alviro.bff_rest.BffRestApi
import uk.co.alviro.creditcard.app.AppSettings
import uk.co.alviro.creditcard.app.BrandConfigImpl
import uk.co.alviro.creditcard.app.MoreSectionsFactory
import uk.co.alviro.creditcard.app.MoreFragmentFactory
import uk.co.alviro.creditcard.app.navigation.AndroidAppNavigator
import uk.co.alviro.creditcard.app.navigation.BrandNavigator
import uk.co.alviro.creditcard.app.navigation.OrionNavigationFactory
import uk.co.alviro.creditcard.bip.BipConfigImpl
import uk.co.alviro.creditcard.bip.BipSessionStore
import uk.co.alviro.creditcard.bip.OrionStateListener
import uk.co.alviro.creditcard.callsign.CallSignManagerImpl
import uk.co.alviro.creditcard.core.NotificationManagerProvider
import uk.co.alviro.creditcard.core.repo.UserAccountRepository
import uk.co.alviro.creditcard.core.repo.PreferencesStore
import uk.co.alviro.creditcard.core.repo.CardAccountRepository
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences
import uk.co.alviro.creditcard.core.repo.data.local.DatabaseImp
import uk.co.alviro.creditcard.core.repo.data.local.ExternalStorage
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.creditcard.core.ui.base.WebViewPresenter
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper
import uk.co.alviro.creditcard.core.utils.DateProvider
import uk.co.alviro.creditcard.core.utils.DateProviderImpl
import uk.co.alviro.creditcard.core.utils.IntentFactory
import uk.co.alviro.creditcard.core.utils.ResourcesHelperImpl
import uk.co.alviro.creditcard.core.utils.SecureUtils
import uk.co.alviro.creditcard.core.utils.callsign.CallSignManager
import uk.co.alviro.creditcard.credit_coach.usecase.AppFlagUseCase as CreditCoachAppFlagUseCase
import uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionConnectionClient
import uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionConnectionClient2
import uk.co.alviro.creditcard.library_openapi_generator.ClientInterface.OpenApiRestClientInterface
import uk.co.alviro.creditcard.library_openapi_generator.OpenApiRestClient
import uk.co.alviro.creditcard.model.AppState
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.shared_usecases.AppFlagUseCase
import uk.co.alviro.creditcard.shared_usecases.LoadAccountListUseCase
import uk.co.alviro.creditcard.shared_usecases.UpdateServerTogglesUseCase
import uk.co.alviro.creditcard.ui.main.more.MoreMenuBuilder
import uk.co.alviro.creditcard.ui.webview.WebViewPresenterImpl
import uk.co.alviro.creditcard.utils.AppConfigProvider
import uk.co.alviro.creditcard.utils.SplashIntentFactory
import uk.co.alviro.creditcard.utils.device_binding.DeviceBinder
import uk.co.alviro.creditcard.utils.interstitials.BipPostLoginManager
import uk.co.alviro.creditcard.utils.interstitials.PostLoginManager

/**
 * Provides the app-wide dependencies
 */
@Module
class AppModule {

    /**
     * permissionsProvider resolves through providePermissions, so CallSignManagerImpl is given a
     * FeatureFlagRepository.
     */
    @Provides
    fun provideCallSignManager(
        permissionsProvider: PermissionsProvider,
        buildConfigInfoProvider: BuildConfigInfoProvider,
        analytics: Analytics,
    ): CallSignManager = CallSignManagerImpl(permissionsProvider, buildConfigInfoProvider, analytics)

    /**
     * This and provideEnvironmentConfiguration each build their own MoreFragmentFactory.
     * Consumers of the interface and of the concrete type never get the same instance.
     */
    @Provides
    fun provideEnvironmentSettings(
        remoteConfig: RemoteConfigManager
    ): EnvironmentConfiguration = MoreFragmentFactory(remoteConfig)

    /**
     * provideNavigationConfig and provideMoreViewModel ask for the concrete type, and each of them
     * triggers its own call here, so they hold different MoreFragmentFactory objects.
     */
    @Provides
    fun provideEnvironmentConfiguration(
        remoteConfig: RemoteConfigManager
    ): MoreFragmentFactory = MoreFragmentFactory(remoteConfig)

    /**
     * Binds by upcast: the ConnectionClient built by provideConnectionClient is returned as is. A
     * ConnectionClient2 consumer and a TokenRefreshHandler consumer each trigger their own call to
     * provideConnectionClient rather than sharing one client.
     */
    @Provides
    fun provideConnectionClientInterface(
        connectionClient: ConnectionClient
    ): ConnectionClient2 = connectionClient

    /**
     * Same upcast pattern: the AcquisitionConnectionClient2 is exactly the object
     * provideAcquisitionConnectionClient has just built.
     */
    @Provides
    fun provideAcquisitionClientInterface(
        acquisitionConnectionClient: AcquisitionConnectionClient
    ): AcquisitionConnectionClient2 = acquisitionConnectionClient

    /**
     * RemoteConfig consumers get a RemoteConfigManager made by provideRemoteConfig, created fresh
     * for this request.
     */
    @Provides
    fun provideRemoteConfigInterface(
        remoteConfig: RemoteConfigManager
    ): RemoteConfig = remoteConfig

    /**
     * Needs the concrete MoreFragmentFactory, so it is served by
     * provideEnvironmentConfiguration, not by the interface binding above.
     */
    @Provides
    fun provideNavigationConfig(
        environmentConfiguration: MoreFragmentFactory
    ): NavigationFactory = OrionNavigationFactory(environmentConfiguration)

    /**
     * SplashIntentFactory takes no dependencies. NotificationManagerProvider receives it through
     * this binding.
     */
    @Provides
    fun provideUtilityInterface(): IntentFactory = SplashIntentFactory()

    /**
     * Builds the same class as provideFeatureToggles but exposes it under the permission package's
     * toggle type, so the two bindings never share an instance. provideTokenRepository reads its
     * storage toggle from this one.
     */
    @Provides
    fun provideFeatureTogglesInterface(
        context: Context
    ): FeatureToggleProvider = FeatureToggles(context)

    /**
     * Upcast binding: every PermissionsProvider request, such as those from CallSignManager and
     * AppNavigator, gets a FeatureFlagRepository assembled by provideUserPermissions.
     */
    @Provides
    fun providePermissions(
        userPermissions: FeatureFlagRepository
    ): PermissionsProvider = userPermissions

    @Provides
    fun provideLoggingService(
        logger: Logger2,
        analytics: Analytics,
        context: Context
    ): FingerprintCipherManager = FingerprintCipherManager(logger, analytics, context)

    /**
     * The intents this provider works with come from the IntentFactory binding, which is always a
     * new SplashIntentFactory.
     */
    @Provides
    fun provideNotificationManager(
        buildConfigInfoProvider: BuildConfigInfoProvider,
        utilityInterface: IntentFactory
    ): NotificationManagerProvider =
        NotificationManagerProviderImpl(buildConfigInfoProvider, utilityInterface)

    @Provides
    fun provideAppSettings(appState: AppState): AppSettings = AppSettings(appState)

    /**
     * DatabaseImp gets three storages, each freshly provided by provideLocalPrefs,
     * provideExternalStorage and provideSecureStorage. Its SecureStorageManager is a different
     * instance from the ones given to EventLogger and SecureUtils.
     */
    @Provides
    fun provideDatabase(
        prefsStorage: AppPreferences,
        externalStorage: ExternalStorage,
        secureStorage: SecureStorageManager
    ): AppDatabase = DatabaseImp(prefsStorage, externalStorage, secureStorage)

    @Provides
    fun provideSecureStorage(
        context: Context,
        analytics: Analytics
    ): SecureStorageManager = SecureStorageManager(context, analytics)

    /**
     * Every injection of AppState, or of anything built from it (AppSettings, AppState2,
     * MarketingPushNotifications, AppNavigator), builds a new AppState with this whole dependency
     * graph.
     */
    @Provides
    fun provideAppState(
        userPermissions: FeatureFlagRepository,
        authRepository: CardAccountRepository,
        appRepository: PreferencesStore,
        accountRepository: UserAccountRepository,
        chatManager: ChatProvider,
        analytics: Analytics,
        logger: Logger2,
        acquisitionStateProvider: AcquisitionStateProvider,
        accountSummaryBannerAnimationUseCase: AppFlagUseCase,
        creditCoachBannerAnimationUseCase: CreditCoachAppFlagUseCase,
        updateServerTogglesUseCase: UpdateServerTogglesUseCase,
        getPendingAuthorisationTransactionsUseCase: LoadAccountListUseCase,
        getAccountCardTypeUseCase: GetAccountCardTypeUseCase,
        callSignManager: CallSignManager
    ): AppState = AppState(userPermissions, authRepository, appRepository,
        accountRepository, chatManager, analytics, logger, acquisitionStateProvider,
        accountSummaryBannerAnimationUseCase, creditCoachBannerAnimationUseCase,
        updateServerTogglesUseCase,
        getPendingAuthorisationTransactionsUseCase,
        getAccountCardTypeUseCase,
        callSignManager
    )

    /**
     * EventLogger is built on a SecureStorageManager of its own, made by provideSecureStorage from
     * the same Context and Analytics types.
     */
    @Provides
    fun provideSecureVault(
        secureStorage: SecureStorageManager,
        analytics: Analytics,
    ): EventLogger = EventLogger(secureStorage, analytics)

    /**
     * The mobile API URL and override map are read from remote config once, when the client is
     * constructed, so a later environment change reaches only clients built after it. The three
     * literal arguments recur in the acquisition, OpenAPI and BFF clients, in differing positions,
     * so all four calls must be kept in step.
     */
    @Provides
    fun provideConnectionClient(
        context: Context,
        tokenContainer: TokenContainer,
        remoteConfig: RemoteConfigManager,
        tokenRepository: TokenStore,
    ): ConnectionClient =
        ConnectionClient(
            context,
            tokenContainer,
            remoteConfig.getEnvDetails().mobileAPIUrl,
            "2024.38.1",
            2011053121,
            "Opus",
            remoteConfig.getOverrideMap(),
            tokenRepository
        )

    /**
     * Takes the same kinds of values as ConnectionClient, but in a different order: the string
     * literal comes before the two version arguments, and TokenStore comes before TokenContainer.
     * Both string literals are Strings, so swapping them would still compile.
     */
    @Provides
    fun provideAcquisitionConnectionClient(
        context: Context,
        remoteConfig: RemoteConfigManager,
        tokenContainer: TokenContainer,
        tokenRepository: TokenStore,
    ): AcquisitionConnectionClient =
        AcquisitionConnectionClient(
            context,
            remoteConfig.getEnvDetails().acquisitionAPIUrl,
            "Opus",
            "2024.38.1",
            2011053121,
            remoteConfig.getOverrideMap(),
            tokenRepository,
            tokenContainer
        )


    /**
     * Builds the generated OpenAPI client against the BFF REST base URL. Its ConnectionClient2
     * resolves to a newly built ConnectionClient, so it shares no client object with other
     * consumers.
     */
    @Provides
    fun provideOpenApiRestClient(
        context: Context,
        remoteConfig: RemoteConfigManager,
        connectionClientInterface: ConnectionClient2,
    ): OpenApiRestClientInterface {
        return OpenApiRestClient(
            remoteConfig.getEnvDetails().bffRestAPIBaseURL,
            context,
            "Opus",
            "2024.38.1",
            2011053121,
            "examplecards",
            connectionClientInterface,
            remoteConfig.getOverrideMap()
        )
    }

    /**
     * Takes the same arguments, in the same order, as provideOpenApiRestClient. Both clients
     * target bffRestAPIBaseURL and differ only in the class constructed.
     */
    @Provides
    fun provideBffRestClient(
        context: Context,
        remoteConfig: RemoteConfigManager,
        connectionClientInterface: ConnectionClient2,
    ): BffRestApi {
        return BFFRestConnectionClient(
            remoteConfig.getEnvDetails().bffRestAPIBaseURL,
            context,
            "Opus",
            "2024.38.1",
            2011053121,
            "examplecards",
            connectionClientInterface,
            remoteConfig.getOverrideMap()
        )
    }

    @Provides
    fun provideWebViewPresenter(): WebViewPresenter = WebViewPresenterImpl()

    @Provides
    fun provideExternalStorage(context: Context): ExternalStorage =
        ExternalStorage(context)

    @Provides
    fun provideResourcesHelper(
        context: Context,
        analytics: Analytics,
    ): ResourcesHelper = ResourcesHelperImpl(context, analytics)

    @Provides
    fun provideLocalPrefs(context: Context): AppPreferences =
        AppPreferences(context)

    /**
     * This is the only place in the module where a RemoteConfigManager is constructed. Every
     * consumer here, including the four network clients, FeatureFlagRepository and
     * MoreMenuBuilder, gets its own instance.
     */
    @Provides
    fun provideRemoteConfig(context: Context): RemoteConfigManager =
        RemoteConfigManager(context, "Opus")

    /**
     * The storage toggle is read once, at construction, from a FeatureToggles made by
     * provideFeatureTogglesInterface. A later change to the toggle does not affect an existing
     * TokenRepository.
     */
    @Provides
    fun provideTokenRepository(
        context: Context,
        featureToggles: FeatureToggleProvider,
    ): TokenStore =
        TokenRepository(context, featureToggles.getTokenStorageToggle())

    @Provides
    fun provideBrandNavigator(): BrandNavigator = BrandNavigator()

    @Provides
    fun provideBrandConfiguration(userPermissions: FeatureFlagRepository): MoreSectionsFactory =
        MoreSectionsFactory(userPermissions)

    /**
     * Returns the ConnectionClient itself as the token refresh handler. Because none of these
     * methods is scoped, this is a separately built client from whichever ConnectionClient a
     * network client received.
     */
    @Provides
    fun provideTokenProvider(
        connectionClient: ConnectionClient,
    ): TokenRefreshHandler = connectionClient

    @Provides
    fun provideFeatureToggles(
        context: Context
    ): FeatureToggles = FeatureToggles(context)

    /**
     * Combines remote config, local toggles and entitlements. The constructor takes entitlements
     * second and toggles third, the reverse of this method's parameter order. Each build comes
     * with a new EntitlementStore from provideUserEntitlements.
     */
    @Provides
    fun provideUserPermissions(
        remoteConfig: RemoteConfigManager,
        featureToggles: FeatureToggles,
        userEntitlements: EntitlementStore
    ): FeatureFlagRepository =
        FeatureFlagRepository(
            remoteConfig,
            userEntitlements,
            featureToggles
        )

    @Provides
    fun provideCoreUtils(): DateProvider = DateProviderImpl()

    @Provides
    fun provideUserEntitlements(): EntitlementStore = EntitlementStore()

    @Provides
    fun provideFeatureAccess(): AndroidPermissionsProvider = DefaultPermissionRequester()

    @Provides
    fun provideAppLifecycle(
        context: Context,
        appState: AppState
    ): MarketingPushNotifications = MarketingPushNotificationsImpl(
        context, appState
    )

    /**
     * AndroidAppNavigator takes its eight dependencies in the same order as the parameters.
     * permissions resolves to a FeatureFlagRepository, and brandNavigator to a new BrandNavigator
     * from provideBrandNavigator.
     */
    @Provides
    fun provideAppNavigator(
        context: Context,
        appState: AppState,
        acquisitionActivityProvider: AcquisitionActivityProvider,
        analytics: Analytics,
        brandNavigator: BrandNavigator,
        postLoginManager: PostLoginManager,
        bipPostLoginManager: BipPostLoginManager,
        permissions: PermissionsProvider
    ): AppNavigator =
        AndroidAppNavigator(
            context, appState, acquisitionActivityProvider, analytics, brandNavigator, postLoginManager, bipPostLoginManager, permissions
        )

    @Provides
    fun provideBipSessionStore(): BipSessionStore = BipSessionStore()

    /**
     * TokenContainer is constructed with no arguments. ConnectionClient and
     * AcquisitionConnectionClient each receive one, and because nothing is scoped they receive
     * different containers.
     */
    @Provides
    fun provideTokenContainer(): TokenContainer = TokenContainer()

    @Provides
    fun provideEnvironmentSettingsStore(): EnvironmentSettingsStore = EnvironmentSettingsStoreImpl()

    @Provides
    fun providePaymentCalculator(): PaymentCalculator = PaymentCalculator()

    @Provides
    fun provideInAppRater(
        analytics: Analytics
    ): InAppRater = InAppRater(analytics)

    @Provides
    fun provideDeepLinkHandler(
    ): ApiResponseMapper = ApiResponseMapper()

    /**
     * Exposes AppState as AppState2, so a new AppState is built for every injection of
     * AppState2.
     */
    @Provides
    fun provideAppStateInterface(
        appState: AppState
    ): AppState2 = appState

    // The error mapper always uses the shared event bus instance
    @Provides
    fun provideApiErrorMapper(): ApiErrorMapper = ApiErrorMapper(EventBus)

    /**
     * SecureUtils gets its own SecureStorageManager from provideSecureStorage, separate from the
     * database's.
     */
    @Provides
    fun provideSecureUtils(
        secureStorage: SecureStorageManager
    ): SecureUtils = SecureUtils(secureStorage)

    /**
     * AppRater combines stored preferences with the InAppRater from provideInAppRater, and both of
     * them receive Analytics.
     */
    @Provides
    fun provideInAppRatingManager(
        prefsStorage: AppPreferences,
        inAppRater: InAppRater,
        analytics: Analytics,
    ): AppRater = AppRater(prefsStorage, inAppRater, analytics)

    /**
     * MoreMenuBuilder receives remote config twice: directly, and inside FeatureFlagRepository,
     * and these are separate RemoteConfigManager instances. Its two factory arguments are the
     * concrete MoreFragmentFactory and the MoreSectionsFactory from provideBrandConfiguration.
     */
    @Provides
    fun provideMoreViewModel(
        userPermissions: FeatureFlagRepository,
        remoteConfig: RemoteConfigManager,
        environmentConfiguration: MoreFragmentFactory,
        brandConfiguration: MoreSectionsFactory,
    ): MoreMenuBuilder =
        MoreMenuBuilder(
            userPermissions, remoteConfig, environmentConfiguration, brandConfiguration
        )

    @Provides
    fun provideAdTracker(): Bundler = Bundler()

    /**
     * AppState2 resolves through provideAppStateInterface to a newly built AppState. DeviceBinder
     * takes the preferences store before the account repository, the reverse of this method's
     * parameter order. It also receives the Configuration object from context.resources as it is
     * at the time of the call, rather than the Context itself.
     */
    @Provides
    fun provideDeviceBinder(
        authRepository: CardAccountRepository,
        appRepository: PreferencesStore,
        appState: AppState2,
        context: Context,
        logger: Logger2
    ): DeviceBindable = DeviceBinder(
        appRepository, authRepository, appState, context.resources.configuration, logger
    )

    @Provides
    fun provideBipHandler(): RootStateListener = OrionStateListener()

    @Provides
    fun provideBipConfig(): BipConfig = BipConfigImpl()

    @Provides
    fun provideAdProvider(): Dispatchers = DispatchersImpl()

    /**
     * AppConfigProvider supplies build information to CallSignManagerImpl and
     * NotificationManagerProviderImpl.
     */
    @Provides
    fun provideBuildConfigInfo(context: Context): BuildConfigInfoProvider =
        AppConfigProvider(context)

    @Provides
    fun provideBrandConfig(): BrandConfig =
        BrandConfigImpl()

    /**
     * The BrandConfig parameter resolves through provideBrandConfig, so the mapper is always built
     * on a new BrandConfigImpl.
     */
    @Provides
    fun provideBrandLogoMapper(
        brandConfig: BrandConfig
    ): BrandLogoMapper = BrandLogoMapper(brandConfig)
}
