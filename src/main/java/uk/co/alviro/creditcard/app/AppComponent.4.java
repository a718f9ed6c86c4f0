package uk.co.alviro.creditcard.app;
import com.google.common.collect.ImmutableSet;
import java.util.Set;
import di.AccountContextUseCaseFactory;
import di.AccountStateUseCaseFactory;
import di.SavePdfToFileUseCaseFactory;
import di.SetMarketingPreferencesUseCaseFactory;
import di.UseCaseModule;
import uk.co.alviro.creditcard.bip.usecase.SetMarketingPreferencesUseCase;
import uk.co.alviro.creditcard.credit_coach.usecase.CanShowCreditCoachInterstitialUseCase;
import uk.co.alviro.creditcard.feature_card_name_options.data.repository.ObleZaRepositoryImpl;
import uk.co.alviro.creditcard.feature_retailers_discounts.data.repository.RetailersDiscountsRepositoryImpl;
import uk.co.alviro.creditcard.gpay.usecase.CanShowAddToGooglePayButtonUseCase;
import uk.co.alviro.creditcard.gpay.usecase.CanShowGoogleWalletPromptUseCase;
import uk.co.alviro.creditcard.library_openapi_generator.ClientInterface.OpenApiRestClientInterface;
import uk.co.alviro.creditcard.shared_usecases.SavePdfToFileUseCase;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity;

public abstract class AppComponent {

    private static final class AppRetainedComponentImpl extends AppRetainedComponent {
        private dagger.internal.Provider retainedLifecycleProvider;
        /**
         * This self-reference is passed to child builders and providers so they can reach the
         * retained scope's bindings.
         */
        private final AppRetainedComponentImpl retainedComponent = this;
        private final AppSingletonComponentImpl singletonComponent;

        private AppRetainedComponentImpl(AppSingletonComponentImpl singletonComponent, managers.SavedStateHolder savedStateHolder) {
            // The singleton component must be assigned before initialize(), because the provider
            // built there keeps a reference to it.
            this.singletonComponent = singletonComponent;
            initialize(savedStateHolder);
        }

        private void initialize(managers.SavedStateHolder savedStateHolder) {
            // DoubleCheck wraps the provider so the retained lifecycle is created on the first
            // get() and the same instance is returned afterwards, even when threads race. This
            // gives one lifecycle per retained component.
            retainedLifecycleProvider = dagger.internal.DoubleCheck.provider(new RetainedSwitchingProvider(singletonComponent, retainedComponent, 0));
        }

        @Override
        public builders.ActivityComponentBuilder activityComponentBuilder() {
            // A new builder is returned on each call. It carries both parent scopes, so activity
            // components can reach retained and singleton bindings.
            return new ActivityComponentBuilderImpl(singletonComponent, retainedComponent);
        }

        @Override
        public lifecycle.RetainedLifecycle retainedLifecycle() {
            // This returns the same lifecycle instance on every call for this retained component.
            return (lifecycle.RetainedLifecycle) retainedLifecycleProvider.get();
        }

        private static final class RetainedSwitchingProvider implements dagger.internal.Provider {
            private final AppSingletonComponentImpl singletonComponent;
            private final AppRetainedComponentImpl retainedComponent;
            private final int id;

            RetainedSwitchingProvider(AppSingletonComponentImpl singletonComponent, AppRetainedComponentImpl retainedComponent, int id) {
                this.singletonComponent = singletonComponent;
                this.retainedComponent = retainedComponent;
                this.id = id;
            }

            // Only binding 0, the retained lifecycle, is served here.
            @Override
            public Object get() {
                // Each id stands for one binding. Any other id throws AssertionError, so a new
                // binding here needs its own branch.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return managers.RetainedLifecycleModule.provideRetainedLifecycle();
            }
        }
    }

    private static final class AccountInterstitialActivityComponentFactory implements dagger.android.AndroidInjector.Factory {
        private final AppSingletonComponentImpl singletonComponent;

        private AccountInterstitialActivityComponentFactory(AppSingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public dagger.android.AndroidInjector create(Object instance) {
            // The cast throws ClassCastException if the injector is asked for anything other than
            // an AccountInterstitialActivity.
            return createAccountInterstitialComponent((AccountInterstitialActivity) instance);
        }

        public uk.co.alviro.creditcard.app.AccountInterstitialActivityComponent createAccountInterstitialComponent(AccountInterstitialActivity activity) {
            // A null activity is rejected before any component is built.
            dagger.internal.Preconditions.checkNotNull(activity);
            return new AccountInterstitialActivityComponentImpl(singletonComponent, activity);
        }
    }

    /**
     * Builds a TargetComponent for one injection target that shares this singleton component.
     */
    private static final class TargetComponentFactory implements dagger.android.AndroidInjector.Factory {
        private final AppSingletonComponentImpl singletonComponent;

        private TargetComponentFactory(AppSingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public dagger.android.AndroidInjector create(Object instance) {
            android.support.v4.media.session.b_2.a(instance);
            return createTargetComponent(null);
        }

        public di.TargetComponent createTargetComponent(injection.InjectionTarget target) {
            dagger.internal.Preconditions.checkNotNull(target);
            return new TargetComponentImpl(singletonComponent, target);
        }
    }

    private static final class BaseScreenComponentFactory implements dagger.android.AndroidInjector.Factory {
        private final AppSingletonComponentImpl singletonComponent;

        private BaseScreenComponentFactory(AppSingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public dagger.android.AndroidInjector create(Object instance) {
            // The instance must be a BaseScreen, or the cast throws ClassCastException.
            return createBaseScreenComponent((uk.co.alviro.creditcard.core.ui.base.BaseScreen) instance);
        }

        public di.BaseScreenComponent createBaseScreenComponent(uk.co.alviro.creditcard.core.ui.base.BaseScreen screen) {
            // A null screen is rejected before the component is built.
            dagger.internal.Preconditions.checkNotNull(screen);
            return new BaseScreenComponentImpl(singletonComponent, screen);
        }
    }

    private static final class RetainedComponentBuilderImpl implements builders.RetainedComponentBuilder {
        private managers.SavedStateHolder savedStateHolder;
        private final AppSingletonComponentImpl singletonComponent;

        private RetainedComponentBuilderImpl(AppSingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public AppRetainedComponent build() {
            // build() throws IllegalStateException if savedStateHolder(...) was never called. The
            // holder must be set before building.
            dagger.internal.Preconditions.checkBuilderRequirement(savedStateHolder, managers.SavedStateHolder.class);
            return new AppRetainedComponentImpl(singletonComponent, savedStateHolder);
        }

        @Override
        public RetainedComponentBuilderImpl savedStateHolder(managers.SavedStateHolder holder) {
            // A null holder is rejected here with NullPointerException, at the caller that
            // supplied it rather than later at build(). The method returns the builder so calls
            // can be chained.
            savedStateHolder = (managers.SavedStateHolder) dagger.internal.Preconditions.checkNotNull(holder);
            return this;
        }
    }

    /**
     * Holds the app-wide provider fields. The private factory methods below build a new object on
     * every call. Only the dependencies they fetch through provider fields can be shared between
     * calls.
     */
    private static final class AppSingletonComponentImpl extends AppSingletonComponent {
        private dagger.internal.Provider alphaProvider;
        private dagger.internal.Provider firstInitializerProvider;
        private dagger.internal.Provider secondInitializerProvider;
        private dagger.internal.Provider bravoProvider;
        private dagger.internal.Provider thirdInitializerProvider;
        private dagger.internal.Provider charlieProvider;
        private dagger.internal.Provider deltaProvider;
        private dagger.internal.Provider echoProvider;
        private dagger.internal.Provider foxtrotProvider;
        private dagger.internal.Provider golfProvider;
        private dagger.internal.Provider sessionManagerProvider;
        private dagger.internal.Provider promptRepositoryProvider;
        private dagger.internal.Provider openApiRestClientProvider;
        private dagger.internal.Provider walletRepositoryProvider;
        private dagger.internal.Provider creditScoreRepositoryProvider;
        private dagger.internal.Provider apiClientProvider;
        private dagger.internal.Provider hotelProvider;
        private dagger.internal.Provider dispatchersProvider;
        private dagger.internal.Provider errorMapperProvider;
        private dagger.internal.Provider responseMapperProvider;
        private dagger.internal.Provider eventTrackerProvider;
        private dagger.internal.Provider featureTogglesProvider;
        private dagger.internal.Provider appScopeProvider;
        private dagger.internal.Provider indiaProvider;
        private dagger.internal.Provider juliettProvider;
        private dagger.internal.Provider cardServiceProvider;
        private dagger.internal.Provider profileRepositoryProvider;
        private dagger.internal.Provider kiloProvider;
        private dagger.internal.Provider coreRepositoryProvider;
        private dagger.internal.Provider limaProvider;
        private dagger.internal.Provider mikeProvider;
        private dagger.internal.Provider novemberProvider;
        private dagger.internal.Provider oscarProvider;
        private dagger.internal.Provider papaProvider;
        private dagger.internal.Provider quebecProvider;
        private dagger.internal.Provider romeoProvider;
        private dagger.internal.Provider sierraProvider;
        private dagger.internal.Provider tangoProvider;
        private dagger.internal.Provider uniformProvider;
        private dagger.internal.Provider victorProvider;
        private dagger.internal.Provider whiskeyProvider;
        private dagger.internal.Provider xrayProvider;
        private dagger.internal.Provider yankeeProvider;
        private dagger.internal.Provider zuluProvider;
        private dagger.internal.Provider omegaProvider;
        private dagger.internal.Provider sigmaProvider;
        private dagger.internal.Provider gammaProvider;
        private final AppSingletonComponentImpl singletonComponent = this;
        private final di.DataModule dataModule;
        private final appcontext.AppContextModule appContextModule;
        private final storage.StorageModule storageModule;
        private final UseCaseModule useCaseModule;
        private final features.FeatureModule featureModule;

        private uk.co.alviro.creditcard.chat.usecase.ChatSessionUseCase chatSessionUseCase() {
            // A fresh chat session use case is built on each call with the current error reporter.
            return new uk.co.alviro.creditcard.chat.usecase.ChatSessionUseCase(errorReporter());
        }

        private persistence.StorageClient storageClient() {
            // The storage client is built from the storage module on each call. Instances from
            // separate calls are distinct objects.
            return storage.StorageClientFactory.provide(storageModule, errorReporter());
        }

        private uk.co.alviro.creditcard.shared_usecases.AccountStateUseCase accountStateUseCase() {
            // The core repository and session manager are taken from their providers each time a
            // use case is built.
            return AccountStateUseCaseFactory.provide(useCaseModule, (uk.co.alviro.creditcard.core.repo.CoreRepository) coreRepositoryProvider.get(), (sessions.SessionManager) sessionManagerProvider.get());
        }

        private CanShowAddToGooglePayButtonUseCase canShowAddToGooglePayButtonUseCase() {
            // The add-to-Google-Pay check depends on profile, prompt and wallet data and on
            // feature toggles. A change to any of these inputs can change the result.
            return new CanShowAddToGooglePayButtonUseCase((uk.co.alviro.creditcard.core.repo.ProfileRepository) profileRepositoryProvider.get(),
                    (uk.co.alviro.creditcard.core.repo.PromptRepository) promptRepositoryProvider.get(), (uk.co.alviro.creditcard.core.repo.WalletRepository) walletRepositoryProvider.get(),
                    (toggles.FeatureToggles) featureTogglesProvider.get());
        }

        private RetailersDiscountsRepositoryImpl retailersDiscountsRepositoryImpl() {
            return new RetailersDiscountsRepositoryImpl((network.ApiClient) apiClientProvider.get(), (concurrency.DispatcherProvider) dispatchersProvider.get(), errorReporter(), (support.ErrorMapper) errorMapperProvider.get(),
                    (mapping.ResponseMapper) responseMapperProvider.get(), (tracking.EventTracker) eventTrackerProvider.get(), (OpenApiRestClientInterface) openApiRestClientProvider.get());
        }

        private uk.co.alviro.creditcard.shared_usecases.AccountContextUseCase accountContextUseCase() {
            // The context comes from the app context module, and the scope comes from the app
            // scope provider, so the use case's work is tied to that scope rather than to a
            // screen.
            return AccountContextUseCaseFactory.provide(useCaseModule, (uk.co.alviro.creditcard.core.repo.CoreRepository) coreRepositoryProvider.get(), appcontext.AppContextFactory.provideContext(appContextModule), (concurrency.ScopeProvider) appScopeProvider.get());
        }

        private gating.FeatureGate featureGate() {
            // The gate reads toggles through the shared provider and is itself rebuilt on each
            // call.
            return new gating.FeatureGate((toggles.FeatureToggles) featureTogglesProvider.get());
        }

        private CanShowCreditCoachInterstitialUseCase canShowCreditCoachInterstitialUseCase() {
            return new CanShowCreditCoachInterstitialUseCase((uk.co.alviro.creditcard.core.repo.CreditScoreRepository) creditScoreRepositoryProvider.get(),
                    (uk.co.alviro.creditcard.core.repo.PromptRepository) promptRepositoryProvider.get(), creditCoachRepositoryImpl(), (toggles.FeatureToggles) featureTogglesProvider.get());
        }

        private SavePdfToFileUseCase savePdfToFileUseCase() {
            return SavePdfToFileUseCaseFactory.provide(useCaseModule, (uk.co.alviro.creditcard.core.repo.CoreRepository) coreRepositoryProvider.get());
        }

        private CanShowGoogleWalletPromptUseCase canShowGoogleWalletPromptUseCase() {
            // Each call also builds a fresh CanShowAddToGooglePayButtonUseCase, so no state is
            // kept between two prompt use cases.
            return new CanShowGoogleWalletPromptUseCase((uk.co.alviro.creditcard.core.repo.PromptRepository) promptRepositoryProvider.get(), canShowAddToGooglePayButtonUseCase());
        }

        private uk.co.alviro.creditcard.core.repo.data.local.LocalDataStore localDataStore() {
            return di.LocalDataStoreFactory.provide(dataModule, appcontext.AppContextFactory.provideContext(appContextModule), errorReporter());
        }

        private ObleZaRepositoryImpl obleZaRepositoryImpl() {
            return new ObleZaRepositoryImpl((concurrency.DispatcherProvider) dispatchersProvider.get(), errorReporter(), (support.ErrorMapper) errorMapperProvider.get(), (mapping.ResponseMapper) responseMapperProvider.get(),
                    (tracking.EventTracker) eventTrackerProvider.get(), (cards.CardService) cardServiceProvider.get());
        }

        private SetMarketingPreferencesUseCase setMarketingPreferencesUseCase() {
            return SetMarketingPreferencesUseCaseFactory.provide(useCaseModule, (uk.co.alviro.creditcard.core.repo.ProfileRepository) profileRepositoryProvider.get());
        }

        private uk.co.alviro.creditcard.credit_coach.usecase.LoadCreditCoachUseCase loadCreditCoachUseCase() {
            return new uk.co.alviro.creditcard.credit_coach.usecase.LoadCreditCoachUseCase((uk.co.alviro.creditcard.core.repo.CoreRepository) coreRepositoryProvider.get());
        }

        private Set appInitializers() {
            // ImmutableSet.of keeps the order in which initializers are listed and drops equal
            // duplicates. If two providers return the same instance, it appears only once. The set
            // cannot be modified afterwards.
            return ImmutableSet.of((startup.AppInitializer) firstInitializerProvider.get(), (startup.AppInitializer) secondInitializerProvider.get(), (startup.AppInitializer) thirdInitializerProvider.get(), (startup.AppInitializer) fourthInitializerProvider.get(),
                    (startup.AppInitializer) fifthInitializerProvider.get(), (startup.AppInitializer) sixthInitializerProvider.get(),
                    new startup.AppInitializer[]{(startup.AppInitializer) seventhInitializerProvider.get(), (startup.AppInitializer) eighthInitializerProvider.get(), (startup.AppInitializer) ninthInitializerProvider.get(), (startup.AppInitializer) tenthInitializerProvider.get()});
        }

        @Override
        public void inject(NewDayApp app) {
            // Field injection for the application object is delegated to a single method.
            injectNewDayApp(app);
        }

        @Override
        public Set disabledFixes() {
            // An empty immutable set means no fixes are disabled. Callers that try to add to it
            // get UnsupportedOperationException.
            return ImmutableSet.of();
        }

        @Override
        public builders.RetainedComponentBuilder retainedComponentBuilder() {
            // Each call returns a new builder, so every retained component gets its own saved
            // state holder.
            return new RetainedComponentBuilderImpl(singletonComponent);
        }

        private static final class SingletonSwitchingProvider implements dagger.internal.Provider {
            private final AppSingletonComponentImpl singletonComponent;
            private final int id;

            SingletonSwitchingProvider(AppSingletonComponentImpl singletonComponent, int id) {
                this.singletonComponent = singletonComponent;
                this.id = id;
            }
        }
    }
}
