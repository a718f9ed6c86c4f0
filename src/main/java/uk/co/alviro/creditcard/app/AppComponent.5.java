package uk.co.alviro.creditcard.app;

import di.CustomHeadersFragmentSubcomponent;
import di.NetworkModule;
import di.NetworkModule_ProvideBaseUrlFactory;
import di.NetworkModule_ProvideInterceptorsFactory;
import di.NewDayMessagingServiceSubcomponent;
import di.RepositoryModule;
import di.RepositoryModule_ProvideAccountRepositoryFactory;
import di.RepositoryModule_ProvideApplicationRepositoryFactory;
import di.RepositoryModule_ProvideAuthRepositoryFactory;
import di.RepositoryModule_ProvideCardRepositoryFactory;
import di.RepositoryModule_ProvideMessagingRepositoryFactory;
import di.RepositoryModule_ProvideOffersRepositoryFactory;
import di.RepositoryModule_ProvidePaymentRepositoryFactory;
import di.RepositoryModule_ProvideProfileRepositoryFactory;
import di.RepositoryModule_ProvideRepositoryCacheFactory;
import di.RepositoryModule_ProvideStatementRepositoryFactory;
import di.RepositoryModule_ProvideTransactionRepositoryFactory;
import di.ServiceModule;

import uk.co.alviro.android.ConnectionClient;
import uk.co.alviro.creditcard.chat.ChatEngine;
import uk.co.alviro.creditcard.chat.usecase.engine.ChatEngineLogoutUseCase;
import uk.co.alviro.creditcard.core.NotificationManagerProvider;
import uk.co.alviro.creditcard.core.utils.callsign.CallSignManager;
import uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionConnectionClient;
import uk.co.alviro.creditcard.model.AppState;
import uk.co.alviro.creditcard.navigation.AppNavigator;
import uk.co.alviro.creditcard.notifications.service.NewDayMessagingService;

/**
 * Outer holder for the nested injectors and the component implementation. It declares no members
 * of its own, so all behaviour sits in the nested classes.
 */
public abstract class AppComponent {

    /**
     * Fills the three injectable members of a NewDayMessagingService from the component's
     * providers. The service passed to the constructor is not kept, so only the instance later
     * passed to inject is filled.
     */
    private static final class NewDayMessagingServiceInjector implements NewDayMessagingServiceSubcomponent {
        private final NewDayMessagingServiceInjector self = this;
        private final AppComponentImpl appComponent;

        private NewDayMessagingServiceInjector(AppComponentImpl appComponent, NewDayMessagingService service) {
            this.appComponent = appComponent;
        }

        /**
         * The three members are set in this order, each from a fresh get() on its provider. Two
         * services filled by the same injector share an object only if that provider hands back a
         * shared one. The service is changed in place and the same reference is returned.
         */
        private NewDayMessagingService injectNewDayMessagingService(NewDayMessagingService service) {
            messaging.ServiceMembers.injectChatProvider(service,
                    (chatprovider.ChatProvider) AppComponentImpl.chatProviderProvider(appComponent).get());
            messaging.ServiceMembers.injectNotificationManager(service,
                    (NotificationManagerProvider) AppComponentImpl.notificationManagerProvider(appComponent).get());
            messaging.ServiceMembers.injectMarketingPushNotifications(service,
                    (support.MarketingPushNotifications) AppComponentImpl.marketingPushNotificationsProvider(appComponent).get());
            return service;
        }

        /**
         * Untyped entry point reached through the subcomponent interface. Anything that is not a
         * NewDayMessagingService fails the cast with ClassCastException before any member is set.
         */
        @Override
        public void inject(Object instance) {
            inject((NewDayMessagingService) instance);
        }

        /**
         * Typed overload that the untyped entry point forwards to; it discards the returned
         * reference.
         */
        public void inject(NewDayMessagingService service) {
            injectNewDayMessagingService(service);
        }
    }

    /**
     * Sets the AppNavigator on a NavigatorDependency. Like the messaging injector, it keeps only
     * the component, not the constructor argument.
     */
    private static final class NavigatorInjector implements di.NavigatorDependencySubcomponent {
        private final NavigatorInjector self = this;
        private final AppComponentImpl appComponent;

        private NavigatorInjector(AppComponentImpl appComponent, linking.NavigatorDependency dependency) {
            this.appComponent = appComponent;
        }

        /**
         * The dependency is changed in place and returned, so a caller may use either the argument
         * or the result.
         */
        private linking.NavigatorDependency injectNavigatorDependency(linking.NavigatorDependency dependency) {
            linking.NavigatorMembers.injectAppNavigator(dependency,
                    (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            return dependency;
        }

        @Override
        public void inject(Object instance) {
            android.support.v4.media.session.b_2.a(instance);
            inject((linking.NavigatorDependency) null);
        }

        /**
         * Typed overload; whatever instance arrives here is handed on unchanged to the member
         * injection above.
         */
        public void inject(linking.NavigatorDependency dependency) {
            injectNavigatorDependency(dependency);
        }
    }

    /**
     * Hands out one CustomHeadersFragment injector per fragment. The factory holds only the
     * component, so a single factory can serve every fragment instance.
     */
    private static final class CustomHeadersFragmentInjectorFactory implements dagger.android.AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private CustomHeadersFragmentInjectorFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public dagger.android.AndroidInjector create(Object instance) {
            return create((app.environment.CustomHeadersFragment) instance);
        }

        public CustomHeadersFragmentSubcomponent create(app.environment.CustomHeadersFragment fragment) {
            // A null fragment stops here with NullPointerException, so an injector is never built
            // for null.
            dagger.internal.Preconditions.checkNotNull(fragment);
            // Every call builds a new injector; nothing here caches one per fragment or per
            // component.
            return new CustomHeadersFragmentInjector(appComponent, fragment);
        }
    }

    /**
     * The concrete component: one provider field per binding plus one final reference per module.
     */
    private static final class AppComponentImpl extends AppInjectableBinding {
        /**
         * The provider fields are not final, unlike the module fields below, so they can be
         * assigned after the object exists. Until then each holds null. They are typed only as
         * dagger.internal.Provider, and the cast at each get() site restores the real type. A
         * field wired to the wrong binding therefore fails with ClassCastException only when it is
         * read, not when it is assigned.
         */
        private dagger.internal.Provider analyticsTrackerProvider;
        private dagger.internal.Provider integrityCheckerProvider;
        private dagger.internal.Provider biometricStateProvider;
        private dagger.internal.Provider networkStateProvider;
        private dagger.internal.Provider errorMapperProvider;
        private dagger.internal.Provider notificationManagerProvider;
        private dagger.internal.Provider featureFlagsProvider;
        private dagger.internal.Provider chatQueueProvider;
        private dagger.internal.Provider localCacheProvider;
        private dagger.internal.Provider tokenStoreProvider;
        private dagger.internal.Provider remoteConfigProvider;
        private dagger.internal.Provider dateFormatterProvider;
        private dagger.internal.Provider startChatConfigUseCaseProvider;
        private dagger.internal.Provider accountRepositoryProvider;
        private dagger.internal.Provider securityStoreProvider;
        private dagger.internal.Provider acquisitionApiProvider;
        private dagger.internal.Provider authManagerProvider;
        private dagger.internal.Provider acquisitionConnectionClientProvider;
        private dagger.internal.Provider authSessionProvider;
        private dagger.internal.Provider userPreferencesProvider;
        private dagger.internal.Provider tokenRefresherProvider;
        private dagger.internal.Provider configCacheProvider;
        private dagger.internal.Provider messagingRepositoryProvider;
        private dagger.internal.Provider sessionStoreProvider;
        private dagger.internal.Provider pushTokenProvider;
        private dagger.internal.Provider appStateProvider;
        private dagger.internal.Provider statementRepositoryProvider;
        private dagger.internal.Provider chatAvailabilityProvider;
        private dagger.internal.Provider limitsRepositoryProvider;
        private dagger.internal.Provider cardRepositoryProvider;
        private dagger.internal.Provider chatUnreadCountProvider;
        private dagger.internal.Provider onboardingConfigProvider;
        private dagger.internal.Provider chatEventsProvider;
        private dagger.internal.Provider bffRestClientProvider;
        private dagger.internal.Provider repositoryConfigProvider;
        private dagger.internal.Provider sessionTimerProvider;
        private dagger.internal.Provider onboardingStateProvider;
        private dagger.internal.Provider chatStateHolderProvider;
        private dagger.internal.Provider callSignManagerProvider;
        private dagger.internal.Provider loginStateProvider;
        private dagger.internal.Provider coroutineScopeProvider;
        private dagger.internal.Provider chatEngineLogoutUseCaseProvider;
        private dagger.internal.Provider apiClientProvider;
        private dagger.internal.Provider connectionClientProvider;
        private dagger.internal.Provider customerIdProvider;
        private dagger.internal.Provider chatFlagsProvider;
        private dagger.internal.Provider startupTasksProvider;
        private dagger.internal.Provider chatLaunchParamsProvider;
        private dagger.internal.Provider crashLoggerProvider;
        private dagger.internal.Provider errorReporterProvider;
        private dagger.internal.Provider deviceStoreProvider;
        private dagger.internal.Provider logoutHandlerProvider;
        private dagger.internal.Provider configSourceProvider;
        private dagger.internal.Provider chatEngineInitUseCaseProvider;
        private dagger.internal.Provider chatHistoryUseCaseProvider;
        private dagger.internal.Provider startChatUseCaseProvider;
        private dagger.internal.Provider deviceInfoProvider;
        private dagger.internal.Provider environmentProvider;
        private dagger.internal.Provider graphqlClientProvider;
        private dagger.internal.Provider cacheExpiryProvider;
        private dagger.internal.Provider userIdProvider;
        private dagger.internal.Provider chatLauncherProvider;
        private dagger.internal.Provider chatSettingsProvider;
        private dagger.internal.Provider chatEngineStateUseCaseProvider;
        private dagger.internal.Provider endChatUseCaseProvider;
        private dagger.internal.Provider sendMessageUseCaseProvider;
        private dagger.internal.Provider playIntegrityRepositoryProvider;
        private dagger.internal.Provider chatAgentProvider;
        /**
         * Self-reference kept alongside the other fields; nothing shown here reads it.
         */
        private final AppComponentImpl self = this;
        /**
         * The modules are final, so every binding built by this component goes through the same
         * module instances for the component's whole life.
         */
        private final app.di.AppModule appModule;
        private final appcontext.ContextModule contextModule;
        private final tracking.TrackingModule trackingModule;
        private final chatdi.ChatModule chatModule;
        private final RepositoryModule repositoryModule;
        private final NetworkModule networkModule;
        private final feature.FeatureModule featureModule;
        private final ServiceModule serviceModule;
        private final onboarding.OnboardingModule onboardingModule;
        private final integrity.IntegrityModule integrityModule;
        private final settings.SettingsModule settingsModule;
        private final support.SupportModule supportModule;
        private final rewards.RewardsModule rewardsModule;

        /**
         * A single provider class that serves many bindings, with the id choosing which one. The
         * id is a fixed contract between each provider instance and its case: renumbering or
         * reordering a case makes every existing provider with that id build a different object
         * with no compile-time error.
         */
        private static final class SwitchingProvider implements dagger.internal.Provider {
            /**
             * Back-reference used by every case to reach modules and other providers; all
             * instances of this class point at the same component they were created for.
             */
            private final AppComponentImpl appComponent;
            private final int id;

            // Creates the binding with the given id, for ids 0 to 99.
            private Object get0() {
                // Arguments written with .get() are resolved right now, left to right, before the
                // module method runs, so those dependencies are fully built first. Arguments
                // passed as bare providers are handed over unresolved, and the consumer decides
                // when, or whether, to build them. Any dependency loop must pass through one of
                // the bare providers; a loop made only of .get() calls re-enters this switch on
                // every step and never finishes. This switch caches nothing, so any sharing of
                // instances has to come from how the provider itself is held.
                switch (id) {
                    // Ids 0 to 22 return injector factories. Each call makes a new factory object
                    // that holds only the component.
                    case 0:
                        return new MainActivityInjectorFactory(appComponent);
                    case 1:
                        return new PreLoginActivityInjectorFactory(appComponent);
                    case 2:
                        return new WebViewActivityInjectorFactory(appComponent);
                    case 3:
                        return new WebViewFragmentInjectorFactory(appComponent);
                    case 4:
                        return new PayActivityInjectorFactory(appComponent);
                    case 5:
                        return new PayFragmentInjectorFactory(appComponent);
                    case 6:
                        return new MoreFragmentInjectorFactory(appComponent);
                    case 7:
                        return new RewardsInjectorFactory(appComponent);
                    case 8:
                        return new AccountInterstitialActivityInjectorFactory(appComponent);
                    case 9:
                        return new DecideOnTransactionActivityInjectorFactory(appComponent);
                    case 10:
                        // Fragment and activity factories sit beside each other with separate ids;
                        // swapping two ids here would give a screen the wrong injector factory,
                        // which then fails on its cast.
                        return new DecideOnTransactionFragmentInjectorFactory(appComponent);
                    case 11:
                        return new ElvaRaFragmentInjectorFactory(appComponent);
                    case 12:
                        return new PersonalLoanActivityInjectorFactory(appComponent);
                    case 13:
                        return new Psd2TransactionOutcomeInjectorFactory(appComponent);
                    case 14:
                        return new GoingPaperlessActivityInjectorFactory(appComponent);
                    case 15:
                        return new EventLogInjectorFactory(appComponent);
                    case 16:
                        return new BipActivityInjectorFactory(appComponent);
                    case 17:
                        return new CreditCardActivityInjectorFactory(appComponent);
                    case 18:
                        return new CustomHeadersFragmentInjectorFactory(appComponent);
                    case 19:
                        return new WebDialogFragmentInjectorFactory(appComponent);
                    case 20:
                        return new SpendAuthInjectorFactory(appComponent);
                    case 21:
                        return new MessagingServiceInjectorFactory(appComponent);
                    case 22:
                        return new NavigatorInjectorFactory(appComponent);
                    // From here on, each case calls a module factory with the module instance
                    // first, followed by that binding's dependencies in the order the factory
                    // expects.
                    case 23:
                        // Needs the AppState itself, so the state object is built before this
                        // handler.
                        return di.AppModule_ProvideAppStateHandlerFactory.provide(AppComponentImpl.appModule(appComponent),
                                (AppState) AppComponentImpl.appStateProvider(appComponent).get());
                    case 24:
                        // The login manager takes most of its session-related inputs as bare
                        // providers (customer id, coroutine scope, login state, logout handler,
                        // session refresh, biometric state, user id). Those are resolved only when
                        // the manager asks for them, which lets them change or be created after
                        // the manager exists. The stores, repositories, chat provider, tracker,
                        // preferences and call-sign manager are built immediately.
                        return di.AppModule_ProvideLoginManagerFactory.provide(AppComponentImpl.appModule(appComponent),
                                (storage.SessionStore) AppComponentImpl.sessionStoreProvider(appComponent).get(),
                                (uk.co.alviro.creditcard.core.repo.CardRepository) AppComponentImpl.cardRepositoryProvider(appComponent).get(),
                                AppComponentImpl.customerIdProvider(appComponent),
                                (uk.co.alviro.creditcard.core.repo.AccountRepository) AppComponentImpl.accountRepositoryProvider(appComponent).get(),
                                (chatprovider.ChatProvider) AppComponentImpl.chatProviderProvider(appComponent).get(),
                                AppComponentImpl.coroutineScopeProvider(appComponent),
                                (analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get(),
                                (preferences.UserPreferences) AppComponentImpl.userPreferencesProvider(appComponent).get(),
                                AppComponentImpl.loginStateProvider(appComponent),
                                AppComponentImpl.logoutHandlerProvider(appComponent),
                                AppComponentImpl.sessionRefreshProvider(appComponent),
                                AppComponentImpl.biometricStateProvider(appComponent),
                                AppComponentImpl.userIdProvider(appComponent),
                                (CallSignManager) AppComponentImpl.callSignManagerProvider(appComponent).get());
                    case 25:
                        // Built from the token, device and config stores already resolved, so
                        // clearing storage through this object touches those same instances only
                        // if their providers return shared ones.
                        return di.AppModule_ProvideStorageCleanerFactory.provide(AppComponentImpl.appModule(appComponent),
                                (storage.TokenStore) AppComponentImpl.tokenStoreProvider(appComponent).get(),
                                (storage.DeviceStore) AppComponentImpl.deviceStoreProvider(appComponent).get(),
                                (config.ConfigCache) AppComponentImpl.configCacheProvider(appComponent).get());
                    case 26:
                        // The context comes from a static call on the context module, not from a
                        // provider field, so it is fetched fresh on every build of this binding.
                        return di.AppModule_ProvideSharedPreferencesFactory.provide(AppComponentImpl.appModule(appComponent),
                                appcontext.ContextModule_ProvideContextFactory.provide(AppComponentImpl.contextModule(appComponent)));
                    case 27:
                        return di.AppModule_ProvideResourcesFactory.provide(AppComponentImpl.appModule(appComponent),
                                appcontext.ContextModule_ProvideContextFactory.provide(AppComponentImpl.contextModule(appComponent)));
                    case 28:
                        // The IO and main dispatchers (case 32) come from separate ids; they are
                        // not interchangeable despite having the same shape.
                        return di.AppModule_ProvideIoDispatcherFactory.provide(AppComponentImpl.appModule(appComponent));
                    case 29:
                        // The account repository takes three separate remote clients: ApiClient,
                        // AcquisitionApi and BffRestClient. Building it forces all three, and
                        // their connection clients, to exist first. The coroutine scope is the
                        // only bare provider here.
                        return RepositoryModule_ProvideAccountRepositoryFactory.provide(AppComponentImpl.repositoryModule(appComponent),
                                (uk.co.alviro.android.ApiClient) AppComponentImpl.apiClientProvider(appComponent).get(),
                                (uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionApi) AppComponentImpl.acquisitionApiProvider(appComponent).get(),
                                (uk.co.alviro.bff_rest.BffRestClient) AppComponentImpl.bffRestClientProvider(appComponent).get(),
                                (connectivity.NetworkState) AppComponentImpl.networkStateProvider(appComponent).get(),
                                (uk.co.alviro.creditcard.core.repo.data.local.LocalStorage) AppComponentImpl.localStorageProvider(appComponent).get(),
                                (support.ErrorMapper) AppComponentImpl.errorMapperProvider(appComponent).get(),
                                AppComponentImpl.coroutineScopeProvider(appComponent),
                                (reporting.ErrorReporter) AppComponentImpl.errorReporterProvider(appComponent).get(),
                                (analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get(),
                                (crash.CrashLogger) AppComponentImpl.crashLoggerProvider(appComponent).get(),
                                (config.FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                                (device.DeviceInfo) AppComponentImpl.deviceInfoProvider(appComponent).get(),
                                (timeout.SessionTimer) AppComponentImpl.sessionTimerProvider(appComponent).get());
                    case 30:
                        // ApiClient and BffRestClient (case 47) are both built from the connection
                        // client provider, so they share one connection client only if that
                        // provider returns a shared instance.
                        return di.AppModule_ProvideApiClientFactory.provide(AppComponentImpl.appModule(appComponent),
                                (ConnectionClient) AppComponentImpl.connectionClientProvider(appComponent).get());
                    case 31:
                        // The auth interceptor and the connection client (case 36) take the same
                        // auth manager, token store and token refresher, so both see the same
                        // tokens only when those providers return shared instances.
                        return di.AppModule_ProvideAuthInterceptorFactory.provide(AppComponentImpl.appModule(appComponent),
                                appcontext.ContextModule_ProvideContextFactory.provide(AppComponentImpl.contextModule(appComponent)),
                                (uk.co.alviro.auth.AuthManager) AppComponentImpl.authManagerProvider(appComponent).get(),
                                (storage.TokenStore) AppComponentImpl.tokenStoreProvider(appComponent).get(),
                                (uk.co.alviro.auth.TokenRefresher) AppComponentImpl.tokenRefresherProvider(appComponent).get());
                    case 32:
                        return di.AppModule_ProvideMainDispatcherFactory.provide(AppComponentImpl.appModule(appComponent));
                    case 33:
                        return di.AppModule_ProvideConfigStoreFactory.provide(AppComponentImpl.appModule(appComponent),
                                appcontext.ContextModule_ProvideContextFactory.provide(AppComponentImpl.contextModule(appComponent)),
                                (config.ConfigSource) AppComponentImpl.configSourceProvider(appComponent).get());
                    case 34:
                        return di.AppModule_ProvideEncryptedPreferencesFactory.provide(AppComponentImpl.appModule(appComponent),
                                appcontext.ContextModule_ProvideContextFactory.provide(AppComponentImpl.contextModule(appComponent)));
                    case 35:
                        // The acquisition API uses its own AcquisitionConnectionClient, not the
                        // ConnectionClient used by the other remote clients.
                        return di.AppModule_ProvideAcquisitionApiFactory.provide(AppComponentImpl.appModule(appComponent),
                                (AcquisitionConnectionClient) AppComponentImpl.acquisitionConnectionClientProvider(appComponent).get());
                    case 36:
                        return di.AppModule_ProvideConnectionClientFactory.provide(AppComponentImpl.appModule(appComponent),
                                appcontext.ContextModule_ProvideContextFactory.provide(AppComponentImpl.contextModule(appComponent)),
                                (storage.TokenStore) AppComponentImpl.tokenStoreProvider(appComponent).get(),
                                (uk.co.alviro.auth.AuthManager) AppComponentImpl.authManagerProvider(appComponent).get(),
                                (uk.co.alviro.auth.TokenRefresher) AppComponentImpl.tokenRefresherProvider(appComponent).get());
                    case 37:
                        // The GraphQL client needs a built ApiClient, so building it also builds
                        // the connection client chain behind case 30.
                        return di.AppModule_ProvideGraphqlClientFactory.provide(AppComponentImpl.appModule(appComponent),
                                appcontext.ContextModule_ProvideContextFactory.provide(AppComponentImpl.contextModule(appComponent)),
                                (storage.TokenStore) AppComponentImpl.tokenStoreProvider(appComponent).get(),
                                (uk.co.alviro.android.ApiClient) AppComponentImpl.apiClientProvider(appComponent).get());
                    case 38:
                        return di.AppModule_ProvideAppStateFactory.provide(AppComponentImpl.appModule(appComponent));
                    case 39:
                        // Expiry and clock are passed as providers, so the cache manager reads
                        // them when it checks entries rather than capturing a value when it is
                        // built.
                        return di.AppModule_ProvideCacheManagerFactory.provide(AppComponentImpl.appModule(appComponent),
                                (uk.co.alviro.creditcard.core.repo.data.local.LocalCache) AppComponentImpl.localCacheProvider(appComponent).get(),
                                AppComponentImpl.cacheExpiryProvider(appComponent), AppComponentImpl.clockProvider(appComponent));
                    case 40:
                        return di.AppModule_ProvideLocalStorageFactory.provide(AppComponentImpl.appModule(appComponent),
                                appcontext.ContextModule_ProvideContextFactory.provide(AppComponentImpl.contextModule(appComponent)));
                    case 41:
                        return di.AppModule_ProvideAppNavigatorFactory.provide(AppComponentImpl.appModule(appComponent));
                    case 42:
                        // Clock and scope stay unresolved here as well, so the timer reads the
                        // clock at the moment it measures rather than once at construction.
                        return di.AppModule_ProvideSessionTimerFactory.provide(AppComponentImpl.appModule(appComponent),
                                AppComponentImpl.clockProvider(appComponent), AppComponentImpl.coroutineScopeProvider(appComponent));
                    case 43:
                        // Only the module is needed here; the tracker takes no other dependency
                        // from this component.
                        return tracking.TrackingModule_ProvideTrackerFactory.provide(AppComponentImpl.eventsModule(appComponent));
                    case 44:
                        return di.AppModule_ProvideCallSignManagerFactory.provide(AppComponentImpl.appModule(appComponent));
                    case 45:
                        return di.AppModule_ProvideSessionObserverFactory.provide(AppComponentImpl.appModule(appComponent),
                                (storage.SessionStore) AppComponentImpl.sessionStoreProvider(appComponent).get());
                    case 46:
                        // The auth repository needs the GraphQL client, which in turn pulls in the
                        // ApiClient and the connection client.
                        return RepositoryModule_ProvideAuthRepositoryFactory.provide(AppComponentImpl.repositoryModule(appComponent),
                                (storage.TokenStore) AppComponentImpl.tokenStoreProvider(appComponent).get(),
                                (uk.co.alviro.auth.AuthManager) AppComponentImpl.authManagerProvider(appComponent).get(),
                                (uk.co.alviro.auth.AuthSession) AppComponentImpl.authSessionProvider(appComponent).get(),
                                (uk.co.alviro.graphql.GraphqlClient) AppComponentImpl.graphqlClientProvider(appComponent).get(),
                                (config.FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get());
                    case 47:
                        return di.AppModule_ProvideBffRestClientFactory.provide(AppComponentImpl.appModule(appComponent),
                                (ConnectionClient) AppComponentImpl.connectionClientProvider(appComponent).get());
                    case 48:
                        return RepositoryModule_ProvideRepositoryCacheFactory.provide(AppComponentImpl.repositoryModule(appComponent));
                    case 49:
                        return di.AppModule_ProvideNotificationManagerFactory.provide(AppComponentImpl.appModule(appComponent));
                    case 50:
                        return RepositoryModule_ProvideProfileRepositoryFactory.provide(AppComponentImpl.repositoryModule(appComponent),
                                (uk.co.alviro.android.ApiClient) AppComponentImpl.apiClientProvider(appComponent).get(),
                                (connectivity.NetworkState) AppComponentImpl.networkStateProvider(appComponent).get(),
                                (uk.co.alviro.creditcard.core.repo.data.local.LocalStorage) AppComponentImpl.localStorageProvider(appComponent).get(),
                                (config.ConfigCache) AppComponentImpl.configCacheProvider(appComponent).get(),
                                (support.ErrorMapper) AppComponentImpl.errorMapperProvider(appComponent).get(),
                                AppComponentImpl.coroutineScopeProvider(appComponent),
                                (reporting.ErrorReporter) AppComponentImpl.errorReporterProvider(appComponent).get(),
                                (analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get(),
                                (crash.CrashLogger) AppComponentImpl.crashLoggerProvider(appComponent).get());
                    case 51:
                        // The chat notification handler forces the ChatEngine and the start, end
                        // and send-message use cases to be built first. Notification and intent
                        // factories, chat availability and the chat token stay as bare providers.
                        return chatdi.ChatModule_ProvideChatNotificationHandlerFactory.provide(AppComponentImpl.chatModule(appComponent),
                                AppComponentImpl.chatNotificationFactoryProvider(appComponent),
                                (chatconfig.ChatSettings) AppComponentImpl.chatSettingsProvider(appComponent).get(),
                                (config.FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                                (NotificationManagerProvider) AppComponentImpl.notificationManagerProvider(appComponent).get(),
                                (permission.RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get(),
                                (ChatEngine) AppComponentImpl.chatEngineProvider(appComponent).get(),
                                appcontext.ContextModule_ProvideContextFactory.provide(AppComponentImpl.contextModule(appComponent)),
                                AppComponentImpl.chatIntentFactoryProvider(appComponent),
                                AppComponentImpl.chatAvailabilityProvider(appComponent),
                                (uk.co.alviro.creditcard.chat.usecase.StartChatUseCase) AppComponentImpl.startChatUseCaseProvider(appComponent).get(),
                                (uk.co.alviro.creditcard.chat.usecase.EndChatUseCase) AppComponentImpl.endChatUseCaseProvider(appComponent).get(),
                                (uk.co.alviro.creditcard.chat.usecase.SendMessageUseCase) AppComponentImpl.sendMessageUseCaseProvider(appComponent).get(),
                                AppComponentImpl.chatTokenProvider(appComponent));
                    case 52:
                        // Brand, region, locale and theme are produced by chat module calls on
                        // every build, not held in provider fields. Chat events and the coroutine
                        // scope are bare providers; everything else is resolved before the engine
                        // is created.
                        return chatdi.ChatModule_ProvideChatEngineFactory.provide(AppComponentImpl.chatModule(appComponent),
                                appcontext.ContextModule_ProvideContextFactory.provide(AppComponentImpl.contextModule(appComponent)),
                                (permission.RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get(),
                                (uk.co.alviro.creditcard.chat.usecase.ChatHistoryUseCase) AppComponentImpl.chatHistoryUseCaseProvider(appComponent).get(),
                                (analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get(),
                                chatdi.ChatModule_ProvideChatBrandFactory.provide(AppComponentImpl.chatModule(appComponent)),
                                chatdi.ChatModule_ProvideChatRegionFactory.provide(AppComponentImpl.chatModule(appComponent)),
                                chatdi.ChatModule_ProvideChatLocaleFactory.provide(AppComponentImpl.chatModule(appComponent)),
                                chatdi.ChatModule_ProvideChatThemeFactory.provide(AppComponentImpl.chatModule(appComponent)),
                                (chatconfig.ChatFlags) AppComponentImpl.chatFlagsProvider(appComponent).get(),
                                AppComponentImpl.chatEventsProvider(appComponent),
                                (chatstate.ChatStateHolder) AppComponentImpl.chatStateHolderProvider(appComponent).get(),
                                (uk.co.alviro.creditcard.chat.usecase.engine.ChatEngineInitUseCase) AppComponentImpl.chatEngineInitUseCaseProvider(appComponent).get(),
                                (ChatEngineLogoutUseCase) AppComponentImpl.chatEngineLogoutUseCaseProvider(appComponent).get(),
                                AppComponentImpl.coroutineScopeProvider(appComponent),
                                (uk.co.alviro.creditcard.chat.usecase.engine.ChatEngineStateUseCase) AppComponentImpl.chatEngineStateUseCaseProvider(appComponent).get());
                    case 53:
                        return di.AppModule_ProvideTokenCleanerFactory.provide(AppComponentImpl.appModule(appComponent),
                                (storage.TokenStore) AppComponentImpl.tokenStoreProvider(appComponent).get());
                    case 54:
                        // The messaging handler depends only on the messaging repository; building
                        // it forces the repository and that repository's remote client chain.
                        return chatdi.ChatModule_ProvideMessagingHandlerFactory.provide(AppComponentImpl.chatModule(appComponent),
                                (uk.co.alviro.creditcard.core.repo.MessagingRepository) AppComponentImpl.messagingRepositoryProvider(appComponent).get());
                    case 55:
                        return RepositoryModule_ProvideApplicationRepositoryFactory.provide(AppComponentImpl.repositoryModule(appComponent),
                                (uk.co.alviro.creditcard.core.repo.data.local.LocalStorage) AppComponentImpl.localStorageProvider(appComponent).get(),
                                (uk.co.alviro.android.ApiClient) AppComponentImpl.apiClientProvider(appComponent).get(),
                                (uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionApi) AppComponentImpl.acquisitionApiProvider(appComponent).get(),
                                (uk.co.alviro.bff_rest.BffRestClient) AppComponentImpl.bffRestClientProvider(appComponent).get(),
                                (support.ErrorMapper) AppComponentImpl.errorMapperProvider(appComponent).get(),
                                AppComponentImpl.coroutineScopeProvider(appComponent),
                                (reporting.ErrorReporter) AppComponentImpl.errorReporterProvider(appComponent).get(),
                                (analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get(),
                                (crash.CrashLogger) AppComponentImpl.crashLoggerProvider(appComponent).get());
                    case 56:
                        return chatdi.ChatModule_ProvideChatSettingsFactory.provide(AppComponentImpl.chatModule(appComponent));
                    case 57:
                        return di.AppModule_ProvideDeviceInfoFactory.provide(AppComponentImpl.appModule(appComponent),
                                appcontext.ContextModule_ProvideContextFactory.provide(AppComponentImpl.contextModule(appComponent)));
                    case 58:
                        // Theme and locale come from the same chat module calls the engine uses
                        // (case 52), so both objects see the same brand settings only if those
                        // module methods return equal values.
                        return chatdi.ChatModule_ProvideChatLauncherFactory.provide(AppComponentImpl.chatModule(appComponent),
                                (chatstate.ChatStateHolder) AppComponentImpl.chatStateHolderProvider(appComponent).get(),
                                appcontext.ContextModule_ProvideContextFactory.provide(AppComponentImpl.contextModule(appComponent)),
                                chatdi.ChatModule_ProvideChatThemeFactory.provide(AppComponentImpl.chatModule(appComponent)),
                                chatdi.ChatModule_ProvideChatLocaleFactory.provide(AppComponentImpl.chatModule(appComponent)),
                                AppComponentImpl.chatLaunchParamsProvider(appComponent));
                    case 59:
                        return chatdi.ChatModule_ProvideChatFlagsFactory.provide(AppComponentImpl.chatModule(appComponent),
                                (permission.RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get(),
                                (chatstate.ChatStateHolder) AppComponentImpl.chatStateHolderProvider(appComponent).get(),
                                appcontext.ContextModule_ProvideContextFactory.provide(AppComponentImpl.contextModule(appComponent)));
                    case 60:
                        // Starting a chat needs the launcher (case 58) already built, which in
                        // turn needs the chat state holder.
                        return chatdi.ChatModule_ProvideStartChatUseCaseFactory.provide(AppComponentImpl.chatModule(appComponent),
                                (chatconfig.ChatLauncher) AppComponentImpl.chatLauncherProvider(appComponent).get(),
                                (chatstate.ChatStateHolder) AppComponentImpl.chatStateHolderProvider(appComponent).get(),
                                (permission.RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get(),
                                appcontext.ContextModule_ProvideContextFactory.provide(AppComponentImpl.contextModule(appComponent)),
                                (analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
                    case 61:
                        // Built from the module alone, with no inputs; many chat bindings take the
                        // holder, so they share state only if its provider returns one shared
                        // instance.
                        return chatdi.ChatModule_ProvideChatStateHolderFactory.provide(AppComponentImpl.chatModule(appComponent));
                    case 62:
                        // The chat agent and queue are bare providers, so history can be built
                        // before either of them exists.
                        return chatdi.ChatModule_ProvideChatHistoryUseCaseFactory.provide(AppComponentImpl.chatModule(appComponent),
                                AppComponentImpl.chatAgentProvider(appComponent),
                                (chatstate.ChatStateHolder) AppComponentImpl.chatStateHolderProvider(appComponent).get(),
                                AppComponentImpl.chatQueueProvider(appComponent), AppComponentImpl.coroutineScopeProvider(appComponent));
                    case 63:
                        return chatdi.ChatModule_ProvideEndChatUseCaseFactory.provide(AppComponentImpl.chatModule(appComponent),
                                (ChatEngine) AppComponentImpl.chatEngineProvider(appComponent).get(),
                                (uk.co.alviro.creditcard.chat.usecase.startchat.StartChatConfigUseCase) AppComponentImpl.startChatConfigUseCaseProvider(appComponent).get());
                    case 64:
                        // The unread count stays a provider, so the value is read when a message
                        // is handled, not when the use case is created.
                        return chatdi.ChatModule_ProvideSendMessageUseCaseFactory.provide(AppComponentImpl.chatModule(appComponent),
                                (ChatEngine) AppComponentImpl.chatEngineProvider(appComponent).get(),
                                (NotificationManagerProvider) AppComponentImpl.notificationManagerProvider(appComponent).get(),
                                AppComponentImpl.chatUnreadCountProvider(appComponent),
                                (chatstate.ChatStateHolder) AppComponentImpl.chatStateHolderProvider(appComponent).get());
                    case 65:
                        return di.AppModule_ProvideChatStateObserverFactory.provide(AppComponentImpl.appModule(appComponent),
                                (chatstate.ChatStateHolder) AppComponentImpl.chatStateHolderProvider(appComponent).get(),
                                (uk.co.alviro.creditcard.core.utils.DateFormatter) AppComponentImpl.dateFormatterProvider(appComponent).get());
                    case 66:
                        return di.AppModule_ProvideDateFormatterFactory.provide(AppComponentImpl.appModule(appComponent));
                    case 67:
                        return chatdi.ChatModule_ProvideChatEngineInitUseCaseFactory.provide(AppComponentImpl.chatModule(appComponent));
                    case 68:
                        return chatdi.ChatModule_ProvideChatEngineLogoutUseCaseFactory.provide(AppComponentImpl.chatModule(appComponent),
                                (config.FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                                (ChatEngine) AppComponentImpl.chatEngineProvider(appComponent).get(),
                                (chatstate.ChatStateHolder) AppComponentImpl.chatStateHolderProvider(appComponent).get());
                    case 69:
                        return chatdi.ChatModule_ProvideChatEngineStateUseCaseFactory.provide(AppComponentImpl.chatModule(appComponent));
                    case 70:
                        // Takes only the coroutine scope, and as a provider, so it can be built
                        // without the scope being resolved.
                        return chatdi.ChatModule_ProvideStartChatConfigUseCaseFactory.provide(AppComponentImpl.chatModule(appComponent),
                                AppComponentImpl.coroutineScopeProvider(appComponent));
                    case 71:
                        return NetworkModule_ProvideInterceptorsFactory.provide(AppComponentImpl.networkModule(appComponent));
                    case 72:
                        return RepositoryModule_ProvideOffersRepositoryFactory.provide(AppComponentImpl.repositoryModule(appComponent),
                                (uk.co.alviro.bff_rest.BffRestClient) AppComponentImpl.bffRestClientProvider(appComponent).get(),
                                (support.ErrorMapper) AppComponentImpl.errorMapperProvider(appComponent).get(),
                                AppComponentImpl.coroutineScopeProvider(appComponent),
                                (reporting.ErrorReporter) AppComponentImpl.errorReporterProvider(appComponent).get(),
                                (analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get(),
                                (crash.CrashLogger) AppComponentImpl.crashLoggerProvider(appComponent).get());
                    case 73:
                        // The feature checker reads the feature flags and chat state resolved
                        // here; the scope is a bare provider.
                        return di.AppModule_ProvideFeatureCheckerFactory.provide(AppComponentImpl.appModule(appComponent),
                                (config.FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                                (chatstate.ChatStateHolder) AppComponentImpl.chatStateHolderProvider(appComponent).get(),
                                AppComponentImpl.coroutineScopeProvider(appComponent));
                    case 74:
                        return di.AppModule_ProvideLifecycleObserverFactory.provide(AppComponentImpl.appModule(appComponent),
                                appcontext.ContextModule_ProvideContextFactory.provide(AppComponentImpl.contextModule(appComponent)),
                                (AppState) AppComponentImpl.appStateProvider(appComponent).get());
                    case 75:
                        // The event logger is made by a direct tracking module call, so each home
                        // repository built here gets its own logger object from that call.
                        return home.HomeModule_ProvideHomeRepositoryFactory.provide(AppComponentImpl.homeModule(appComponent),
                                (uk.co.alviro.creditcard.core.repo.data.local.LocalStorage) AppComponentImpl.localStorageProvider(appComponent).get(),
                                (config.FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                                tracking.TrackingModule_ProvideEventLoggerFactory.provide(AppComponentImpl.trackingModule(appComponent)));
                    case 76:
                        return di.AppModule_ProvideAppStateListenerFactory.provide(AppComponentImpl.appModule(appComponent),
                                (AppState) AppComponentImpl.appStateProvider(appComponent).get());
                    case 77:
                        return RepositoryModule_ProvideStatementRepositoryFactory.provide(AppComponentImpl.repositoryModule(appComponent),
                                (uk.co.alviro.creditcard.core.repo.data.local.LocalStorage) AppComponentImpl.localStorageProvider(appComponent).get(),
                                (support.ErrorMapper) AppComponentImpl.errorMapperProvider(appComponent).get(),
                                AppComponentImpl.coroutineScopeProvider(appComponent),
                                (reporting.ErrorReporter) AppComponentImpl.errorReporterProvider(appComponent).get(),
                                (analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get(),
                                (crash.CrashLogger) AppComponentImpl.crashLoggerProvider(appComponent).get(),
                                (permission.RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get(),
                                (config.FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                                (device.DeviceInfo) AppComponentImpl.deviceInfoProvider(appComponent).get());
                    case 78:
                        // Building the feature view-model factory forces the statement and limits
                        // repositories, the flags, the error reporter and the chat state holder.
                        return feature.FeatureModule_ProvideFeatureViewModelFactory.provide(AppComponentImpl.featureModule(appComponent),
                                appcontext.ContextModule_ProvideContextFactory.provide(AppComponentImpl.contextModule(appComponent)),
                                (uk.co.alviro.creditcard.core.repo.StatementRepository) AppComponentImpl.statementRepositoryProvider(appComponent).get(),
                                (config.FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                                (reporting.ErrorReporter) AppComponentImpl.errorReporterProvider(appComponent).get(),
                                (limits.LimitsRepository) AppComponentImpl.limitsRepositoryProvider(appComponent).get(),
                                (chatstate.ChatStateHolder) AppComponentImpl.chatStateHolderProvider(appComponent).get());
                    case 79:
                        // The startup coordinator takes the push token and startup tasks as
                        // providers, so they are resolved when startup runs rather than when the
                        // coordinator is created. The deep link handler is built right away,
                        // before this coordinator.
                        return di.AppModule_ProvideStartupCoordinatorFactory.provide(AppComponentImpl.appModule(appComponent),
                                appcontext.ContextModule_ProvideContextFactory.provide(AppComponentImpl.contextModule(appComponent)),
                                (AppState) AppComponentImpl.appStateProvider(appComponent).get(),
                                (security.SecurityStore) AppComponentImpl.securityStoreProvider(appComponent).get(),
                                AppComponentImpl.coroutineScopeProvider(appComponent),
                                (uk.co.alviro.creditcard.app.navigation.DeepLinkHandler) AppComponentImpl.deepLinkHandlerProvider(appComponent).get(),
                                AppComponentImpl.pushTokenProvider(appComponent), AppComponentImpl.startupTasksProvider(appComponent),
                                (config.FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get());
                    case 80:
                        return NetworkModule_ProvideBaseUrlFactory.provide(AppComponentImpl.networkModule(appComponent));
                    case 81:
                        return di.AppModule_ProvideErrorMapperFactory.provide(AppComponentImpl.appModule(appComponent));
                    case 82:
                        return RepositoryModule_ProvideTransactionRepositoryFactory.provide(AppComponentImpl.repositoryModule(appComponent),
                                (uk.co.alviro.android.ApiClient) AppComponentImpl.apiClientProvider(appComponent).get(),
                                (connectivity.NetworkState) AppComponentImpl.networkStateProvider(appComponent).get(),
                                (support.ErrorMapper) AppComponentImpl.errorMapperProvider(appComponent).get(),
                                AppComponentImpl.coroutineScopeProvider(appComponent),
                                (reporting.ErrorReporter) AppComponentImpl.errorReporterProvider(appComponent).get(),
                                (analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get(),
                                (crash.CrashLogger) AppComponentImpl.crashLoggerProvider(appComponent).get());
                    case 83:
                        return RepositoryModule_ProvideCardRepositoryFactory.provide(AppComponentImpl.repositoryModule(appComponent),
                                (uk.co.alviro.android.ApiClient) AppComponentImpl.apiClientProvider(appComponent).get(),
                                (connectivity.NetworkState) AppComponentImpl.networkStateProvider(appComponent).get(),
                                (uk.co.alviro.creditcard.core.repo.data.local.LocalStorage) AppComponentImpl.localStorageProvider(appComponent).get(),
                                (support.ErrorMapper) AppComponentImpl.errorMapperProvider(appComponent).get(),
                                AppComponentImpl.coroutineScopeProvider(appComponent),
                                (reporting.ErrorReporter) AppComponentImpl.errorReporterProvider(appComponent).get(),
                                (analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get(),
                                (crash.CrashLogger) AppComponentImpl.crashLoggerProvider(appComponent).get());
                    case 84:
                        return RepositoryModule_ProvidePaymentRepositoryFactory.provide(AppComponentImpl.repositoryModule(appComponent),
                                (uk.co.alviro.android.ApiClient) AppComponentImpl.apiClientProvider(appComponent).get(),
                                (connectivity.NetworkState) AppComponentImpl.networkStateProvider(appComponent).get(),
                                (uk.co.alviro.creditcard.core.repo.data.local.LocalStorage) AppComponentImpl.localStorageProvider(appComponent).get(),
                                (support.ErrorMapper) AppComponentImpl.errorMapperProvider(appComponent).get(),
                                AppComponentImpl.coroutineScopeProvider(appComponent),
                                (reporting.ErrorReporter) AppComponentImpl.errorReporterProvider(appComponent).get(),
                                (analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get(),
                                (crash.CrashLogger) AppComponentImpl.crashLoggerProvider(appComponent).get());
                    case 85:
                        return di.AppModule_ProvideSessionTimeoutFactory.provide(AppComponentImpl.appModule(appComponent),
                                (timeout.SessionTimer) AppComponentImpl.sessionTimerProvider(appComponent).get());
                    case 86:
                        return di.AppModule_ProvideCrashLoggerFactory.provide(AppComponentImpl.appModule(appComponent));
                    case 87:
                        return di.AppModule_ProvideErrorReporterFactory.provide(AppComponentImpl.appModule(appComponent));
                    case 88:
                        // Only the environment provider is passed, so the environment value is
                        // read when the config needs it.
                        return di.AppModule_ProvideEnvironmentConfigFactory.provide(AppComponentImpl.appModule(appComponent),
                                AppComponentImpl.environmentProvider(appComponent));
                    case 89:
                        return di.AppModule_ProvideAnalyticsTrackerFactory.provide(AppComponentImpl.appModule(appComponent));
                    case 90:
                        return di.AppModule_ProvideUserPreferencesFactory.provide(AppComponentImpl.appModule(appComponent),
                                AppComponentImpl.coroutineScopeProvider(appComponent));
                    case 91:
                        return di.AppModule_ProvideSecurityStoreFactory.provide(AppComponentImpl.appModule(appComponent),
                                (storage.SessionStore) AppComponentImpl.sessionStoreProvider(appComponent).get());
                    case 92:
                        return di.AppModule_ProvideTokenStoreFactory.provide(AppComponentImpl.appModule(appComponent));
                    case 93:
                        return di.AppModule_ProvideDeviceStoreFactory.provide(AppComponentImpl.appModule(appComponent));
                    case 94:
                        return di.AppModule_ProvideSessionStoreFactory.provide(AppComponentImpl.appModule(appComponent));
                    case 95:
                        return di.AppModule_ProvideDeepLinkHandlerFactory.provide(AppComponentImpl.appModule(appComponent),
                                (analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get(),
                                AppComponentImpl.coroutineScopeProvider(appComponent),
                                appcontext.ContextModule_ProvideContextFactory.provide(AppComponentImpl.contextModule(appComponent)));
                    case 96:
                        // Steps and config come from direct onboarding module calls on each build,
                        // not from provider fields.
                        return onboarding.OnboardingModule_ProvideOnboardingRepositoryFactory.provide(AppComponentImpl.onboardingModule(appComponent),
                                (device.DeviceInfo) AppComponentImpl.deviceInfoProvider(appComponent).get(),
                                (config.FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                                onboarding.OnboardingModule_ProvideOnboardingStepsFactory.provide(AppComponentImpl.onboardingConfigModule(appComponent)),
                                onboarding.OnboardingModule_ProvideOnboardingConfigFactory.provide(AppComponentImpl.onboardingConfigModule(appComponent)),
                                (uk.co.alviro.creditcard.core.repo.data.local.LocalStorage) AppComponentImpl.localStorageProvider(appComponent).get(),
                                (support.ErrorMapper) AppComponentImpl.errorMapperProvider(appComponent).get(),
                                AppComponentImpl.coroutineScopeProvider(appComponent),
                                (reporting.ErrorReporter) AppComponentImpl.errorReporterProvider(appComponent).get(),
                                (analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get(),
                                (crash.CrashLogger) AppComponentImpl.crashLoggerProvider(appComponent).get());
                    case 97:
                        return di.AppModule_ProvideConfigCacheFactory.provide(AppComponentImpl.appModule(appComponent));
                    case 98:
                        return RepositoryModule_ProvideMessagingRepositoryFactory.provide(AppComponentImpl.repositoryModule(appComponent),
                                (uk.co.alviro.android.ApiClient) AppComponentImpl.apiClientProvider(appComponent).get(),
                                (connectivity.NetworkState) AppComponentImpl.networkStateProvider(appComponent).get(),
                                (support.ErrorMapper) AppComponentImpl.errorMapperProvider(appComponent).get(),
                                AppComponentImpl.coroutineScopeProvider(appComponent),
                                (reporting.ErrorReporter) AppComponentImpl.errorReporterProvider(appComponent).get(),
                                (analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get(),
                                (crash.CrashLogger) AppComponentImpl.crashLoggerProvider(appComponent).get());
                    case 99:
                        // The integrity repository resolves both the integrity checker and the
                        // Play Integrity repository before it is created, along with the
                        // BffRestClient chain.
                        return integrity.IntegrityModule_ProvideIntegrityRepositoryFactory.provide(AppComponentImpl.integrityModule(appComponent),
                                appcontext.ContextModule_ProvideContextFactory.provide(AppComponentImpl.contextModule(appComponent)),
                                (uk.co.alviro.bff_rest.BffRestClient) AppComponentImpl.bffRestClientProvider(appComponent).get(),
                                (support.ErrorMapper) AppComponentImpl.errorMapperProvider(appComponent).get(),
                                AppComponentImpl.coroutineScopeProvider(appComponent),
                                (reporting.ErrorReporter) AppComponentImpl.errorReporterProvider(appComponent).get(),
                                (analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get(),
                                (crash.CrashLogger) AppComponentImpl.crashLoggerProvider(appComponent).get(),
                                (integritycheck.IntegrityChecker) AppComponentImpl.integrityCheckerProvider(appComponent).get(),
                                (uk.co.alviro.creditcard.play_integrity.repo.PlayIntegrityRepository) AppComponentImpl.playIntegrityRepositoryProvider(appComponent).get());
                    // Reached for any id outside 0 to 99. The error carries the id as its message,
                    // which points to the case that is missing.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }
}
