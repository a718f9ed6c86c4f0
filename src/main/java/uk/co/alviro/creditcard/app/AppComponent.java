package uk.co.alviro.creditcard.app;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import di.AccountInterstitialActivitySubcomponent;
import app.di.AppModule;
import di.AppModule_ProvideApiClientFactory;
import di.AppModule_ProvideLocalPreferencesFactory;
import di.AppModule_ProvideSessionKeyStoreFactory;
import di.AppModule_ProvideTokenStoreFactory;
import di.CoreModule;
import di.InjectionTargetSubcomponent;
import di.RepositoryFactoryModule;
import di.ThemeModule;
import di.UseCaseModule;
import di.UseCaseModule_ProvideGetAccountDetailsUseCaseFactory;
import di.UseCaseModule_ProvideGetAccountStatusUseCaseFactory;
import di.UseCaseModule_ProvideGetCustomerUseCaseFactory;
import di.UseCaseModule_ProvideGetFeaturesUseCaseFactory;
import di.UseCaseModule_ProvideGetPaymentDetailsUseCaseFactory;
import di.UseCaseModule_ProvideRefreshCustomerUseCaseFactory;
import di.UseCaseModule_ProvideRefreshOffersUseCaseFactory;
import java.util.Set;
import target.InjectionTarget;
import uk.co.alviro.creditcard.chat.ChatEngine;
import uk.co.alviro.creditcard.chat.usecase.startchat.StartChatUseCase;
import uk.co.alviro.creditcard.credit_coach.repo.CreditCoachRepositoryImpl;
import uk.co.alviro.creditcard.direct_debit.DirectDebitRepositoryImpl;
import uk.co.alviro.creditcard.feature_statements.data.repository.StatementsRepositoryImpl;
import uk.co.alviro.creditcard.feature_transactions.data.repository.TransactionsRepositoryImpl;
import uk.co.alviro.creditcard.play_integrity.usecase.VerifyIntegrityUseCase;
import uk.co.alviro.creditcard.shared_usecases.UpdateServerTogglesUseCase;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity;

/**
 * Entry point for building the app-wide graph; instances come only from builder().
 */
public abstract class AppComponent {

    /**
     * Creates the subcomponent that injects an InjectionTarget, tied to the app component it was
     * made with.
     */
    private static final class InjectionTargetSubcomponentFactory implements AndroidInjector.Factory<InjectionTarget> {
        private final AppComponentImpl appComponentImpl;

        private InjectionTargetSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public InjectionTargetSubcomponent create(InjectionTarget instance) {
            // A null target throws NullPointerException before any subcomponent is created.
            Preconditions.checkNotNull(instance);
            return new InjectionTargetSubcomponentImpl(appComponentImpl, instance);
        }
    }

    /**
     * Creates the subcomponent that injects an AccountInterstitialActivity, tied to the app
     * component it was made with.
     */
    private static final class AccountInterstitialActivitySubcomponentFactory
            implements AndroidInjector.Factory<AccountInterstitialActivity> {
        private final AppComponentImpl appComponentImpl;

        private AccountInterstitialActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AccountInterstitialActivitySubcomponent create(AccountInterstitialActivity activity) {
            // A null activity throws NullPointerException before any subcomponent is created.
            Preconditions.checkNotNull(activity);
            return new AccountInterstitialActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * The activity must be supplied through a(...) before build(). Each built subcomponent shares
     * this builder's app and retained components.
     */
    private static final class ActivitySubcomponentBuilder implements Q7.a_2 {
        private Activity activity;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private ActivitySubcomponentBuilder(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ActivitySubcomponentBuilder a(Activity activity) {
            // Rejects null when set, so build() only has to check that a value was ever given.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivitySubcomponent build() {
            // Throws IllegalStateException if a(...) was never called. Each call to build() makes
            // a new subcomponent for the same activity.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivitySubcomponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
        }
    }

    /**
     * A state holder must be given through a(...) before build().
     */
    private static final class ActivityRetainedSubcomponentBuilder implements Q7.b_2 {
        private S7.g_2 stateHolder;
        private final AppComponentImpl appComponentImpl;

        private ActivityRetainedSubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityRetainedSubcomponent build() {
            // Throws IllegalStateException if no holder was set. Every retained component built
            // here shares the same app component.
            Preconditions.checkBuilderRequirement(stateHolder, S7.g_2.class);
            return new ActivityRetainedComponentImpl(appComponentImpl, stateHolder);
        }

        @Override
        public ActivityRetainedSubcomponentBuilder a(S7.g_2 holder) {
            // Rejects null when set; a later call replaces the earlier holder.
            this.stateHolder = Preconditions.checkNotNull(holder);
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppModule appModule;
        private analytics.AnalyticsModule analyticsModule;
        private analytics.AnalyticsFeatureModule featureModule;
        private builders.BuilderModule builderModule;
        private ThemeModule themeProvider;
        private UseCaseModule useCaseModule;
        private CoreModule coreModule;
        private RepositoryFactoryModule repositoryFactoryProvider;
        private integrity.PlayIntegrityModule playIntegrityModule;
        private T7.a_2 contextModule;
        private storage.StorageModule cacheModule3;
        private logger.LoggerModule loggerModule;
        private payment.PaymentModule paymentModule;
        private cache.CacheModule cacheModule;
        private iap.IapModule iapModule;
        private extras.ExtrasModule extrasModule;
        private auth.AuthModule authModule;
        private security.SecurityModule securityModule;
        private auth.AuthTokenModule authTokenModule;
        private content.ContentModule contentModule;

        private Builder() {
        }

        /**
         * This is the only setter on the Builder, so the other module fields are always filled in
         * by build(). A null argument throws at once rather than at build time.
         */
        public Builder setModule(T7.a_2 module) {
            this.contextModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * build() never clears its fields, so a second call reuses the same module instances. Two
         * components built from one Builder therefore share module objects, though each gets its
         * own providers.
         */
        public AppInjectableBinding build() {
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            if (analyticsModule == null) {
                this.analyticsModule = new analytics.AnalyticsModule();
            }
            if (featureModule == null) {
                this.featureModule = new analytics.AnalyticsFeatureModule();
            }
            if (builderModule == null) {
                this.builderModule = new builders.BuilderModule();
            }
            if (themeProvider == null) {
                this.themeProvider = new ThemeModule();
            }
            if (useCaseModule == null) {
                this.useCaseModule = new UseCaseModule();
            }
            if (coreModule == null) {
                this.coreModule = new CoreModule();
            }
            if (repositoryFactoryProvider == null) {
                this.repositoryFactoryProvider = new RepositoryFactoryModule();
            }
            if (playIntegrityModule == null) {
                this.playIntegrityModule = new integrity.PlayIntegrityModule();
            }
            // This is the one module with no default: build() throws IllegalStateException if
            // setModule was never called, and it does so before any component is created. Every
            // other module below is default-constructed when unset.
            Preconditions.checkBuilderRequirement(contextModule, T7.a_2.class);
            if (cacheModule3 == null) {
                this.cacheModule3 = new storage.StorageModule();
            }
            if (loggerModule == null) {
                this.loggerModule = new logger.LoggerModule();
            }
            if (paymentModule == null) {
                this.paymentModule = new payment.PaymentModule();
            }
            if (cacheModule == null) {
                this.cacheModule = new cache.CacheModule();
            }
            if (iapModule == null) {
                this.iapModule = new iap.IapModule();
            }
            if (extrasModule == null) {
                this.extrasModule = new extras.ExtrasModule();
            }
            if (authModule == null) {
                this.authModule = new auth.AuthModule();
            }
            if (securityModule == null) {
                this.securityModule = new security.SecurityModule();
            }
            if (authTokenModule == null) {
                this.authTokenModule = new auth.AuthTokenModule();
            }
            if (contentModule == null) {
                this.contentModule = new content.ContentModule();
            }
            return new AppComponentImpl(appModule, analyticsModule, featureModule, builderModule, themeProvider,
                    useCaseModule, coreModule, repositoryFactoryProvider, playIntegrityModule, contextModule,
                    cacheModule3, loggerModule, paymentModule, cacheModule, iapModule, extrasModule, authModule,
                    securityModule, authTokenModule, contentModule);
        }
    }

    /**
     * Holds every module and provider for the app graph. The provider fields are filled only by
     * the constructor's two passes.
     */
    private static final class AppComponentImpl extends AppInjectableBinding {
        /**
         * Refers to this same instance.
         */
        private final AppComponentImpl component = this;
        private Provider providerOne;
        private Provider providerTwo;
        private Provider thirdInitializerProvider;
        private Provider providerThree;
        private Provider chatEngineProvider;
        private Provider fourthInitializerProvider;
        private Provider providerFour;
        private Provider providerFive;
        private Provider fifthInitializerProvider;
        private Provider providerSix;
        private Provider providerSeven;
        private Provider sixthInitializerProvider;
        private Provider providerEight;
        private Provider providerNine;
        private Provider providerTen;
        private Provider providerEleven;
        private Provider providerTwelve;
        private Provider providerThirteen;
        private Provider providerFourteen;
        private Provider chatSessionFactoryProvider;
        private Provider providerFifteen;
        private Provider providerSixteen;
        private Provider providerSeventeen;
        private Provider providerEighteen;
        private Provider providerNineteen;
        private Provider chatAvailabilityRepositoryProvider;
        private Provider providerTwenty;
        private Provider providerTwentyOne;
        private Provider providerTwentyTwo;
        private Provider providerTwentyThree;
        private Provider providerTwentyFour;
        private Provider providerTwentyFive;
        private Provider providerTwentySix;
        private Provider providerTwentySeven;
        private Provider providerTwentyEight;
        private Provider providerTwentyNine;
        private Provider providerThirty;
        private Provider providerThirtyOne;
        private Provider providerThirtyTwo;
        private Provider providerThirtyThree;
        private Provider serverTogglesRepositoryProvider;
        private Provider providerThirtyFour;
        private Provider providerThirtyFive;
        private Provider providerThirtySix;
        private Provider providerThirtySeven;
        private Provider providerThirtyEight;
        private Provider providerThirtyNine;
        private Provider providerForty;
        private Provider providerFortyOne;
        private Provider providerFortyTwo;
        private Provider providerFortyThree;
        private Provider providerFortyFour;
        private Provider providerFortyFive;
        private Provider providerFortySix;
        private Provider secureStorageProvider;
        private Provider providerFortySeven;
        private Provider providerFortyEight;
        private Provider keyValueStorageProvider;
        private Provider headersProvider;
        private Provider providerFortyNine;
        private Provider providerFifty;
        private Provider creditCoachRepositoryProvider;
        private Provider providerFiftyOne;
        private Provider providerFiftyTwo;
        private Provider providerFiftyThree;
        private Provider providerFiftyFour;
        private Provider providerFiftyFive;
        private Provider providerFiftySix;
        private Provider featureRepositoryProvider;
        private Provider providerFiftySeven;
        private Provider providerFiftyEight;
        private Provider providerFiftyNine;
        private Provider providerSixty;
        private Provider welcomePortalRepositoryProvider;
        private Provider providerSixtyOne;
        private Provider providerSixtyTwo;
        private Provider httpClientProvider;
        private Provider paymentRepositoryProvider;
        private Provider providerSixtyThree;
        private Provider providerSixtyFour;
        private Provider providerSixtyFive;
        private Provider providerSixtySix;
        private Provider bffRestApiProvider;
        private Provider providerSixtySeven;
        private Provider responseCacheProvider;
        private Provider providerSixtyEight;
        private Provider providerSixtyNine;
        private Provider providerSeventy;
        private Provider localDataStoreProvider;
        private Provider providerSeventyOne;
        private Provider apiRequestExecutorProvider;
        private Provider providerSeventyTwo;
        private Provider errorHandlerProvider;
        private Provider providerSeventyThree;
        private Provider loggerProvider;
        private Provider providerSeventyFour;
        private Provider sessionStoreProvider;
        private Provider providerSeventyFive;
        private Provider dispatchersProvider;
        private Provider providerSeventySix;
        private Provider providerSeventySeven;
        private Provider providerSeventyEight;
        private Provider providerSeventyNine;
        private Provider providerEighty;
        private Provider connectivityMonitorProvider;
        private Provider providerEightyOne;
        private Provider providerEightyTwo;
        private Provider offersRepositoryProvider;
        private Provider sessionRepositoryProvider;
        private Provider providerEightyThree;
        private Provider accountRepositoryProvider;
        private Provider providerEightyFour;
        private Provider appCoroutineScopeProvider;
        private Provider integrityRepositoryProvider;
        private Provider customerRepositoryProvider;
        private Provider providerEightyFive;
        private Provider providerEightySix;
        private Provider providerEightySeven;
        private Provider providerEightyEight;
        private Provider providerEightyNine;
        private Provider providerNinety;
        private Provider providerNinetyOne;
        private Provider providerNinetyTwo;
        private Provider providerNinetyThree;
        private Provider providerNinetyFour;
        private Provider providerNinetyFive;
        private Provider providerNinetySix;
        private Provider providerNinetySeven;
        private Provider providerNinetyEight;
        private Provider firstInitializerProvider;
        private Provider providerNinetyNine;
        private Provider providerOneHundred;
        private Provider secondInitializerProvider;
        private final AppModule appModule;
        private final T7.a_2 contextModule;
        private final CoreModule coreModule;
        private final analytics.AnalyticsModule analyticsModule;
        private final cache.CacheModule cacheModule;
        private final UseCaseModule useCaseModule;
        private final RepositoryFactoryModule repositoryFactoryProvider;
        private final builders.BuilderModule builderModule;
        private final analytics.AnalyticsFeatureModule featureModule;
        private final logger.LoggerModule loggerModule;
        private final ThemeModule themeProvider;
        private final auth.AuthTokenModule authTokenModule;
        private final auth.AuthModule authModule;
        private final integrity.PlayIntegrityModule playIntegrityModule;
        private final payment.PaymentModule paymentModule;
        private final security.SecurityModule securityModule;
        private final iap.IapModule iapModule;
        private final storage.StorageModule cacheModule3;
        private final extras.ExtrasModule extrasModule;
        private final content.ContentModule contentModule;

        private AppComponentImpl(AppModule appModule, analytics.AnalyticsModule analyticsModule,
                analytics.AnalyticsFeatureModule featureModule, builders.BuilderModule builderModule,
                ThemeModule themeProvider, UseCaseModule useCaseModule, CoreModule coreModule,
                RepositoryFactoryModule repositoryFactoryProvider, integrity.PlayIntegrityModule playIntegrityModule,
                T7.a_2 contextModule, storage.StorageModule cacheModule3, logger.LoggerModule loggerModule,
                payment.PaymentModule paymentModule, cache.CacheModule cacheModule, iap.IapModule iapModule,
                extras.ExtrasModule extrasModule, auth.AuthModule authModule, security.SecurityModule securityModule,
                auth.AuthTokenModule authTokenModule, content.ContentModule contentModule) {
            this.appModule = appModule;
            this.contextModule = contextModule;
            this.coreModule = coreModule;
            this.analyticsModule = analyticsModule;
            this.cacheModule = cacheModule;
            this.useCaseModule = useCaseModule;
            this.repositoryFactoryProvider = repositoryFactoryProvider;
            this.builderModule = builderModule;
            this.featureModule = featureModule;
            this.loggerModule = loggerModule;
            this.themeProvider = themeProvider;
            this.authTokenModule = authTokenModule;
            this.authModule = authModule;
            this.playIntegrityModule = playIntegrityModule;
            this.paymentModule = paymentModule;
            this.securityModule = securityModule;
            this.iapModule = iapModule;
            this.cacheModule3 = cacheModule3;
            this.extrasModule = extrasModule;
            this.contentModule = contentModule;
            // All module fields are assigned above before either pass runs. Anything created
            // during the passes that reaches a helper reading those fields sees them set.
            initialize(appModule, analyticsModule, featureModule, builderModule, themeProvider, useCaseModule,
                    coreModule, repositoryFactoryProvider, playIntegrityModule, contextModule, cacheModule3,
                    loggerModule, paymentModule, cacheModule, iapModule, extrasModule, authModule, securityModule,
                    authTokenModule, contentModule);
            // The second pass runs after the first, so providers assigned in the first are already
            // in place here. Provider fields have no initializer and stay null until one of these
            // passes assigns them; calling a helper before that throws NullPointerException.
            initializeRemaining(appModule, analyticsModule, featureModule, builderModule, themeProvider,
                    useCaseModule, coreModule, repositoryFactoryProvider, playIntegrityModule, contextModule,
                    cacheModule3, loggerModule, paymentModule, cacheModule, iapModule, extrasModule, authModule,
                    securityModule, authTokenModule, contentModule);
        }

        private CreditCoachRepositoryImpl creditCoachRepositoryImpl() {
            // The provider fields are raw, so every get() is cast to the parameter type. A binding
            // of the wrong type fails with ClassCastException when this runs, not when it
            // compiles. A new repository is built on every call.
            return new CreditCoachRepositoryImpl((uk.co.alviro.android.HttpClient) httpClientProvider.get(),
                    (responses.ResponseCache) responseCacheProvider.get(),
                    (uk.co.alviro.creditcard.core.repo.data.local.LocalDataStore) localDataStoreProvider.get(),
                    (network.ApiRequestExecutor) apiRequestExecutorProvider.get(), apiConfig(),
                    (errors.ErrorHandler) errorHandlerProvider.get(), (logging.Logger) loggerProvider.get(),
                    (session.SessionStore) sessionStoreProvider.get(),
                    (connectivity.ConnectivityMonitor) connectivityMonitorProvider.get(),
                    (coroutines.DispatcherProvider) dispatchersProvider.get());
        }

        /**
         * ImmutableSet's six-element overload needs a varargs tail, so an empty array is passed to
         * add nothing more. All six providers are queried on every call. The set keeps insertion
         * order and drops equal duplicates, so it can hold fewer than six entries. A null from any
         * provider makes ImmutableSet.of throw NullPointerException.
         */
        private Set appInitializers() {
            return ImmutableSet.of((startup.AppInitializer) firstInitializerProvider.get(),
                    (startup.AppInitializer) secondInitializerProvider.get(),
                    (startup.AppInitializer) thirdInitializerProvider.get(),
                    (startup.AppInitializer) fourthInitializerProvider.get(),
                    (startup.AppInitializer) fifthInitializerProvider.get(),
                    (startup.AppInitializer) sixthInitializerProvider.get(), new startup.AppInitializer[0]);
        }

        private network.ApiClient apiClient() {
            // The session repository, header provider and logger come from providers.
            // apiEnvironment() and the context value are read on every call.
            return AppModule_ProvideApiClientFactory.provideApiClient(appModule,
                    (uk.co.alviro.creditcard.core.repo.SessionRepository) sessionRepositoryProvider.get(),
                    apiEnvironment(), (headers.HeaderProvider) headersProvider.get(), T7.b_2.a(contextModule),
                    (logging.Logger) loggerProvider.get());
        }

        /**
         * Builds a new use case on each call from the current apiConfig().
         */
        private uk.co.alviro.creditcard.chat.usecase.GetChatConfigUseCase getChatConfigUseCase() {
            return new uk.co.alviro.creditcard.chat.usecase.GetChatConfigUseCase(apiConfig());
        }

        /**
         * Same shape as the other repository helpers, plus the account repository. It is rebuilt
         * on every call.
         */
        private DirectDebitRepositoryImpl directDebitRepositoryImpl() {
            return new DirectDebitRepositoryImpl((uk.co.alviro.android.HttpClient) httpClientProvider.get(),
                    (network.ApiRequestExecutor) apiRequestExecutorProvider.get(), apiConfig(),
                    (errors.ErrorHandler) errorHandlerProvider.get(), (logging.Logger) loggerProvider.get(),
                    (session.SessionStore) sessionStoreProvider.get(),
                    (connectivity.ConnectivityMonitor) connectivityMonitorProvider.get(),
                    (coroutines.DispatcherProvider) dispatchersProvider.get(),
                    (uk.co.alviro.creditcard.core.repo.AccountRepository) accountRepositoryProvider.get());
        }

        /**
         * Rebuilt on every call. The repository instance it receives depends on how
         * creditCoachRepositoryProvider was bound.
         */
        private uk.co.alviro.creditcard.credit_coach.usecase.GetCreditCoachUseCase getCreditCoachUseCase() {
            return new uk.co.alviro.creditcard.credit_coach.usecase.GetCreditCoachUseCase(
                    (uk.co.alviro.creditcard.core.repo.CreditCoachRepository) creditCoachRepositoryProvider.get(),
                    (coroutines.DispatcherProvider) dispatchersProvider.get());
        }

        private DispatchingAndroidInjector dispatchingAndroidInjector() {
            // A new injector is built on each call. The second map is empty, so only class-keyed
            // factories from injectorFactories() are dispatched.
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.of());
        }

        private uk.co.alviro.creditcard.feature_welcome_portal.usecases.GetWelcomePortalUseCase getWelcomePortalUseCase() {
            return new uk.co.alviro.creditcard.feature_welcome_portal.usecases.GetWelcomePortalUseCase(
                    (uk.co.alviro.creditcard.core.repo.WelcomePortalRepository) welcomePortalRepositoryProvider.get());
        }

        /**
         * Goes through the UseCaseModule factory, so the module held here decides what is
         * returned.
         */
        private uk.co.alviro.creditcard.shared_usecases.GetFeaturesUseCase getFeaturesUseCase() {
            return UseCaseModule_ProvideGetFeaturesUseCaseFactory.provideGetFeaturesUseCase(useCaseModule,
                    (uk.co.alviro.creditcard.core.repo.FeatureRepository) featureRepositoryProvider.get());
        }

        private uk.co.alviro.creditcard.chat.usecase.IsChatAvailableUseCase isChatAvailableUseCase() {
            return new uk.co.alviro.creditcard.chat.usecase.IsChatAvailableUseCase(
                    (uk.co.alviro.creditcard.chat.usecase.ChatAvailabilityRepository) chatAvailabilityRepositoryProvider.get());
        }

        /**
         * Shares secureStorageProvider with sessionKeyStore(), so both stores sit on whatever
         * storage that provider returns.
         */
        private tokens.TokenStore tokenStore() {
            return AppModule_ProvideTokenStoreFactory.provideTokenStore(appModule,
                    (securestorage.SecureStorage) secureStorageProvider.get());
        }

        /**
         * Takes the chat engine and session factory from their providers each time, so a new use
         * case may still share scoped parts.
         */
        private StartChatUseCase startChatUseCase() {
            return new StartChatUseCase((coroutines.DispatcherProvider) dispatchersProvider.get(),
                    (ChatEngine) chatEngineProvider.get(),
                    (uk.co.alviro.creditcard.chat.usecase.startchat.ChatSessionFactory) chatSessionFactoryProvider.get());
        }

        /**
         * Same storage source as tokenStore(); changing that provider affects both.
         */
        private SessionKeyStore sessionKeyStore() {
            return AppModule_ProvideSessionKeyStoreFactory.provideSessionKeyStore(appModule,
                    (securestorage.SecureStorage) secureStorageProvider.get());
        }

        /**
         * Unlike the transactions helper, this one also needs the response cache and the BFF REST
         * API.
         */
        private StatementsRepositoryImpl statementsRepositoryImpl() {
            return new StatementsRepositoryImpl((responses.ResponseCache) responseCacheProvider.get(),
                    (network.ApiRequestExecutor) apiRequestExecutorProvider.get(), apiConfig(),
                    (errors.ErrorHandler) errorHandlerProvider.get(), (logging.Logger) loggerProvider.get(),
                    (session.SessionStore) sessionStoreProvider.get(),
                    (connectivity.ConnectivityMonitor) connectivityMonitorProvider.get(),
                    (coroutines.DispatcherProvider) dispatchersProvider.get(),
                    (uk.co.alviro.bff_rest.BffRestApi) bffRestApiProvider.get());
        }

        /**
         * Depends on the value taken from contextModule, so it needs setModule to have been called
         * on the Builder.
         */
        private uk.co.alviro.creditcard.core.repo.data.local.LocalPreferences localPreferences() {
            return AppModule_ProvideLocalPreferencesFactory.provideLocalPreferences(appModule,
                    T7.b_2.a(contextModule));
        }

        /**
         * Needs both the customer repository and key-value storage. It goes through the
         * UseCaseModule factory.
         */
        private uk.co.alviro.creditcard.shared_usecases.RefreshCustomerUseCase refreshCustomerUseCase() {
            return UseCaseModule_ProvideRefreshCustomerUseCaseFactory.provideRefreshCustomerUseCase(useCaseModule,
                    (uk.co.alviro.creditcard.core.repo.CustomerRepository) customerRepositoryProvider.get(),
                    (securestorage.KeyValueStorage) keyValueStorageProvider.get());
        }

        private FirebaseAnalytics firebaseAnalytics() {
            // Asked of analyticsModule on every call with the value taken from contextModule.
            return analyticsModule.provideFirebaseAnalytics(T7.b_2.a(contextModule));
        }

        /**
         * Uses fewer dependencies than the other repository helpers: no HTTP client, cache or
         * dispatchers.
         */
        private TransactionsRepositoryImpl transactionsRepositoryImpl() {
            return new TransactionsRepositoryImpl((network.ApiRequestExecutor) apiRequestExecutorProvider.get(),
                    apiConfig(), (errors.ErrorHandler) errorHandlerProvider.get(),
                    (logging.Logger) loggerProvider.get(), (session.SessionStore) sessionStoreProvider.get(),
                    (connectivity.ConnectivityMonitor) connectivityMonitorProvider.get());
        }

        private customer.GetCustomerUseCase getCustomerUseCase() {
            return UseCaseModule_ProvideGetCustomerUseCaseFactory.provideGetCustomerUseCase(useCaseModule,
                    (uk.co.alviro.creditcard.core.repo.CustomerRepository) customerRepositoryProvider.get());
        }

        /**
         * Runs on the app coroutine scope from its provider, not a caller's scope.
         */
        private UpdateServerTogglesUseCase updateServerTogglesUseCase() {
            return new UpdateServerTogglesUseCase(
                    (uk.co.alviro.creditcard.core.repo.ServerTogglesRepository) serverTogglesRepositoryProvider.get(),
                    (coroutines.AppCoroutineScope) appCoroutineScopeProvider.get());
        }

        private uk.co.alviro.creditcard.shared_usecases.GetAccountStatusUseCase getAccountStatusUseCase() {
            return UseCaseModule_ProvideGetAccountStatusUseCaseFactory.provideGetAccountStatusUseCase(useCaseModule,
                    (uk.co.alviro.creditcard.core.repo.AccountRepository) accountRepositoryProvider.get());
        }

        private offers.RefreshOffersUseCase refreshOffersUseCase() {
            return UseCaseModule_ProvideRefreshOffersUseCaseFactory.provideRefreshOffersUseCase(useCaseModule,
                    (uk.co.alviro.creditcard.core.repo.OffersRepository) offersRepositoryProvider.get());
        }

        private uk.co.alviro.creditcard.shared_usecases.GetAccountDetailsUseCase getAccountDetailsUseCase() {
            return UseCaseModule_ProvideGetAccountDetailsUseCaseFactory.provideGetAccountDetailsUseCase(useCaseModule,
                    (uk.co.alviro.creditcard.core.repo.AccountRepository) accountRepositoryProvider.get());
        }

        /**
         * Goes through the PlayIntegrityModule factory with the integrity repository and the
         * logger.
         */
        private VerifyIntegrityUseCase verifyIntegrityUseCase() {
            return integrity.PlayIntegrityModule_ProvideVerifyIntegrityUseCaseFactory.provideVerifyIntegrityUseCase(
                    playIntegrityModule,
                    (uk.co.alviro.creditcard.play_integrity.repo.IntegrityRepository) integrityRepositoryProvider.get(),
                    (logging.Logger) loggerProvider.get());
        }

        private uk.co.alviro.creditcard.shared_usecases.GetPaymentDetailsUseCase getPaymentDetailsUseCase() {
            return UseCaseModule_ProvideGetPaymentDetailsUseCaseFactory.provideGetPaymentDetailsUseCase(useCaseModule,
                    (uk.co.alviro.creditcard.core.repo.PaymentRepository) paymentRepositoryProvider.get());
        }
    }
}
