package uk.co.alviro.creditcard.app;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;

import java.util.Map;
import di.ComponentsModule;
import di.FeaturesModule;
import di.PresentationModule;
import di.UseCasesModule;
import di.UseCasesModuleGetPreferenceFactory;
import di.UseCasesModuleIsDirectDebitSetupFactory;
import di.UseCasesModuleGetFeatureStateFactory;
import di.UseCasesModuleObserveFeatureStateFactory;
import di.UseCasesModuleGetProfileFactory;
import uk.co.alviro.creditcard.bip.OrionServicingActivity;
import uk.co.alviro.creditcard.chat.usecase.RefreshTokenAndReconnectUseCase;
import uk.co.alviro.creditcard.chat.usecase.startchat.RegisterForPushUseCase;
import uk.co.alviro.creditcard.core.NotificationManagerProvider;
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper;
import uk.co.alviro.creditcard.core.ui.webview.WebDialogFragment;
import uk.co.alviro.creditcard.core.ui.webview.WebViewFragment;
import uk.co.alviro.creditcard.core.utils.callsign.CallSignManager;
import uk.co.alviro.creditcard.feature_instalment_plans.data.repository.InstalmentPlanRepositoryImpl;
import uk.co.alviro.creditcard.loans.PersonalLoanActivity;
import uk.co.alviro.creditcard.model.AppState;
import uk.co.alviro.creditcard.notifications.service.NewDayMessagingService;
import uk.co.alviro.creditcard.psd2_spend_auth.old.SpendAuthActivity;
import uk.co.alviro.creditcard.psd2_spend_auth.old.fragments.DecideOnTransactionFragment;
import uk.co.alviro.creditcard.psd2_spend_auth.old.fragments.PSD2TransactionOutcomeFragment;
import uk.co.alviro.creditcard.rewards.ui.RewardsActivity;
import uk.co.alviro.creditcard.shared_usecases.IsDirectDebitSetupUseCase;
import uk.co.alviro.creditcard.ui.event_logs.EventLogActivity;
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialActivity;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity;
import uk.co.alviro.creditcard.ui.main.MainTabsActivity;
import uk.co.alviro.creditcard.ui.main.more.MoreActivity;
import uk.co.alviro.creditcard.ui.main.more.MoreFragment;
import uk.co.alviro.creditcard.ui.main.pay.PayFragment;
import uk.co.alviro.creditcard.ui.webview.WebViewActivity;
import uk.co.alviro.creditcard.utils.interstitials.BipPostLoginManager;
import uk.co.alviro.creditcard.utils.interstitials.PostLoginManager;
import uk.co.alviro.ico_consent.events.OnboardingEventTracker;

public abstract class AppComponent {

    private static final class AccountInterstitialActivitySubcomponentFactory implements dagger.android.AndroidInjector.Factory {
        private final SingletonComponentImpl singletonComponent;

        private AccountInterstitialActivitySubcomponentFactory(SingletonComponentImpl component) {
            singletonComponent = component;
        }

        @Override
        public dagger.android.AndroidInjector create(Object instance) {
            // A non-null argument of any other type fails the cast with ClassCastException. A null
            // passes the cast and is rejected by the typed overload.
            return create((AccountInterstitialActivity) instance);
        }

        public di.AccountInterstitialActivitySubcomponent create(AccountInterstitialActivity activity) {
            // A null activity throws NullPointerException before any subcomponent exists. Each
            // call builds a new subcomponent that shares this singleton component.
            dagger.internal.Preconditions.checkNotNull(activity);
            return new AccountInterstitialActivitySubcomponentImpl(singletonComponent, activity);
        }
    }

    private static final class InjectableScreenSubcomponentFactory implements dagger.android.AndroidInjector.Factory {
        private final SingletonComponentImpl singletonComponent;

        private InjectableScreenSubcomponentFactory(SingletonComponentImpl component) {
            singletonComponent = component;
        }

        @Override
        public dagger.android.AndroidInjector create(Object instance) {
            android.support.v4.media.session.b_2.a(instance);
            return create(null);
        }

        public di.InjectableScreenSubcomponent create(screen.InjectableScreen injectableScreen) {
            // A null screen is rejected here with NullPointerException. Otherwise each call gives
            // a new subcomponent bound to the shared singleton.
            dagger.internal.Preconditions.checkNotNull(injectableScreen);
            return new InjectableScreenSubcomponentImpl(singletonComponent, injectableScreen);
        }
    }

    private static final class BaseScreenSubcomponentFactory implements dagger.android.AndroidInjector.Factory {
        private final SingletonComponentImpl singletonComponent;

        private BaseScreenSubcomponentFactory(SingletonComponentImpl component) {
            singletonComponent = component;
        }

        @Override
        public dagger.android.AndroidInjector create(Object instance) {
            // A non-null argument that is not a BaseScreen throws ClassCastException. A null
            // reaches the typed create and is rejected there.
            return create((uk.co.alviro.creditcard.core.ui.base.BaseScreen) instance);
        }

        public di.BaseScreenSubcomponent create(uk.co.alviro.creditcard.core.ui.base.BaseScreen baseScreen) {
            // A null screen is rejected before the subcomponent is built. Each call returns a new
            // subcomponent.
            dagger.internal.Preconditions.checkNotNull(baseScreen);
            return new BaseScreenSubcomponentImpl(singletonComponent, baseScreen);
        }
    }

    /**
     * Collects the activity for an activity-scoped component. The singleton and retained
     * components are fixed when the builder is made, and only the activity varies.
     */
    private static final class ActivityComponentBuilderImpl implements builders.ActivityComponentBuilder {
        private Activity activity;
        private final SingletonComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private ActivityComponentBuilderImpl(SingletonComponentImpl component, ActivityRetainedComponentImpl retainedComponent) {
            singletonComponent = component;
            activityRetainedComponent = retainedComponent;
        }

        @Override
        public ActivityComponentBuilderImpl activity(Activity activity) {
            // A null activity is rejected at once, not at build(). Calling this again replaces the
            // earlier activity.
            this.activity = (Activity) dagger.internal.Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public AppActivityComponent build() {
            // build() without a prior activity() call throws IllegalStateException naming
            // Activity. Each build() returns a new component, so one builder can produce several.
            dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(singletonComponent, activityRetainedComponent, activity);
        }
    }

    /**
     * Builder for the retained component. stateHolder() must be called before build().
     */
    private static final class ActivityRetainedComponentBuilderImpl implements builders.ActivityRetainedComponentBuilder {
        private retained.RetainedStateHolder stateHolder;
        private final SingletonComponentImpl singletonComponent;

        private ActivityRetainedComponentBuilderImpl(SingletonComponentImpl component) {
            singletonComponent = component;
        }

        @Override
        public AppActivityRetainedComponent build() {
            // A missing state holder throws IllegalStateException here. Each build() yields a new
            // retained component holding the last holder given.
            dagger.internal.Preconditions.checkBuilderRequirement(stateHolder, retained.RetainedStateHolder.class);
            return new ActivityRetainedComponentImpl(singletonComponent, stateHolder);
        }

        @Override
        public ActivityRetainedComponentBuilderImpl stateHolder(retained.RetainedStateHolder holder) {
            // Null is rejected when set. A second call overwrites the first holder.
            stateHolder = (retained.RetainedStateHolder) dagger.internal.Preconditions.checkNotNull(holder);
            return this;
        }
    }

    /**
     * Application-wide component. Fields named *Provider hold scoped bindings, and private methods
     * without a provider field build a new object on every call.
     */
    private static final class SingletonComponentImpl extends AppSingletonComponent {
        private dagger.internal.Provider switchingProvider110;
        private dagger.internal.Provider switchingProvider111;
        private dagger.internal.Provider switchingProvider112;
        private dagger.internal.Provider notificationManagerProviderProvider;
        private dagger.internal.Provider switchingProvider113;
        private dagger.internal.Provider switchingProvider106;
        private dagger.internal.Provider switchingProvider115;
        private dagger.internal.Provider switchingProvider116;
        private dagger.internal.Provider switchingProvider117;
        private dagger.internal.Provider stateCacheProvider;
        private dagger.internal.Provider switchingProvider118;
        private dagger.internal.Provider switchingProvider120;
        private dagger.internal.Provider telemetryManagerProvider;
        private dagger.internal.Provider switchingProvider121;
        private dagger.internal.Provider switchingProvider122;
        private dagger.internal.Provider switchingProvider123;
        private dagger.internal.Provider callSignManagerProvider;
        private dagger.internal.Provider switchingProvider124;
        private dagger.internal.Provider switchingProvider125;
        private dagger.internal.Provider appInitializerProvider;
        private dagger.internal.Provider switchingProvider114;
        private dagger.internal.Provider apiClientProvider;
        private dagger.internal.Provider switchingProvider126;
        private dagger.internal.Provider onboardingEventTrackerProvider;
        private dagger.internal.Provider switchingProvider127;
        private dagger.internal.Provider switchingProvider128;
        private dagger.internal.Provider switchingProvider129;
        private dagger.internal.Provider switchingProvider130;
        private dagger.internal.Provider switchingProvider131;
        private dagger.internal.Provider switchingProvider132;
        private dagger.internal.Provider sharedBindingProvider;
        private dagger.internal.Provider deviceInfoProvider;
        private dagger.internal.Provider bffApiProvider;
        private dagger.internal.Provider deferredBindingProvider;
        private dagger.internal.Provider earlyBindingProvider;
        private dagger.internal.Provider lateBindingProvider;
        private dagger.internal.Provider localPreferencesProvider;
        private dagger.internal.Provider accountApiProvider;
        private dagger.internal.Provider cacheStoreProvider;
        private dagger.internal.Provider settingsStoreProvider;
        private dagger.internal.Provider accountDataStoreProvider;
        private dagger.internal.Provider serverTogglesProvider;
        private dagger.internal.Provider timeSourceProvider;
        private dagger.internal.Provider switchingProvider101;
        private dagger.internal.Provider switchingProvider99;
        private dagger.internal.Provider switchingProvider102;
        private dagger.internal.Provider switchingProvider103;
        private dagger.internal.Provider switchingProvider104;
        private dagger.internal.Provider sessionManagerProvider;
        private dagger.internal.Provider switchingProvider105;
        private dagger.internal.Provider switchingProvider108;
        private dagger.internal.Provider scopedBindingProvider;
        private dagger.internal.Provider switchingProvider107;
        private dagger.internal.Provider switchingProvider109;
        /**
         * Every SwitchingProvider receives this instance and resolves its id against it.
         * Dependencies of a binding therefore come from this component's own scoped providers.
         */
        private final SingletonComponentImpl singletonComponent = this;
        private final app.di.AppModule appModule;
        private final appcontext.AppContextModule appContextModule;
        private final FeaturesModule featuresModule;
        private final corebindings.CoreBindingsModule coreBindingsModule;
        private final tracking.TrackingModule trackingModule;
        private final UseCasesModule useCasesModule;
        private final ComponentsModule componentsModule;
        private final corebindings.CoreSettingsModule coreSettingsModule;
        private final wiring.WiringModule wiringModule;

        // Scoped providers backed by the switching provider, keyed by binding id
        private void initializeProviders(app.di.AppModule appModule, corebindings.CoreBindingsModule coreBindingsModule,
                corebindings.CoreSettingsModule coreSettingsModule, background.BackgroundModule backgroundModule,
                PresentationModule presentationModule, UseCasesModule useCasesModule, FeaturesModule featuresModule,
                ComponentsModule componentsModule, wiring.WiringModule wiringModule,
                appcontext.AppContextModule appContextModule, flows.FlowsModule flowsModule,
                preferences.PreferencesModule preferencesModule, handlers.HandlersModule handlersModule,
                tracking.TrackingModule trackingModule, integration.IntegrationModule integrationModule,
                events.EventsModule eventsModule, profile.ProfileModule profileModule,
                storage.StorageModule storageModule, profile.ProfileDataModule profileDataModule,
                config.ConfigModule configModule) {
            // DoubleCheck wraps the switching provider so the binding is built at most once per
            // component, on the first get() and not here. Later calls return the same instance,
            // and the locking keeps concurrent first calls from building a second one.
            switchingProvider101 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 101));
            switchingProvider99 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 99));
            switchingProvider102 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 102));
            switchingProvider103 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 103));
            switchingProvider104 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 104));
            switchingProvider105 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 105));
            // Binding 108 uses SingleCheck, unlike the rest. It caches the first value it returns,
            // but concurrent first calls may each build an instance before one is kept. Changing
            // it to DoubleCheck makes creation strictly once.
            switchingProvider108 = dagger.internal.SingleCheck.provider(new SwitchingProvider(singletonComponent, 108));
            switchingProvider107 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 107));
            switchingProvider109 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 109));
            switchingProvider110 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 110));
            switchingProvider111 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 111));
            switchingProvider112 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 112));
            switchingProvider113 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 113));
            switchingProvider106 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 106));
            switchingProvider115 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 115));
            switchingProvider116 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 116));
            switchingProvider117 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 117));
            // This field's name does not follow its id: stateCacheProvider wraps binding 119, and
            // 118 comes after it. Keep the field and the id paired when renumbering. Assignment
            // order here does not matter, because nothing is built until get().
            stateCacheProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 119));
            switchingProvider118 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 118));
            switchingProvider120 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 120));
            switchingProvider121 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 121));
            switchingProvider122 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 122));
            switchingProvider123 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 123));
            switchingProvider124 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 124));
            switchingProvider125 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 125));
            switchingProvider114 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 114));
            switchingProvider126 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 126));
            switchingProvider127 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 127));
            switchingProvider128 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 128));
            switchingProvider129 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 129));
            switchingProvider130 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 130));
            switchingProvider131 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 131));
            switchingProvider132 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 132));
        }

        /**
         * Field injection for the application object. Each get() on a scoped provider may build
         * that binding's whole dependency chain on first use, so the order of these calls sets
         * which singletons come into being first. The providers must be assigned before this runs,
         * or get() hits an unset field.
         */
        private NewDayApp injectNewDayApp(NewDayApp app) {
            uk.co.alviro.creditcard.app.NewDayAppMembersInjector.injectAndroidInjector(app, dispatchingAndroidInjector());
            uk.co.alviro.creditcard.app.NewDayAppMembersInjector.injectAppInitializer(app,
                    (uk.co.alviro.creditcard.app.AppInitializer) appInitializerProvider.get());
            uk.co.alviro.creditcard.app.NewDayAppMembersInjector.injectApiClient(app, (api.ApiClient) apiClientProvider.get());
            uk.co.alviro.creditcard.app.NewDayAppMembersInjector.injectTelemetryManager(app,
                    (telemetry.TelemetryManager) telemetryManagerProvider.get());
            uk.co.alviro.creditcard.app.NewDayAppMembersInjector.injectNotificationManagerProvider(app,
                    (NotificationManagerProvider) notificationManagerProviderProvider.get());
            uk.co.alviro.creditcard.app.NewDayAppMembersInjector.injectOnboardingEventTracker(app,
                    (OnboardingEventTracker) onboardingEventTrackerProvider.get());
            // reporter() is unscoped. The app gets a fresh Reporter, built over a fresh
            // ReporterBackend, not one shared with other consumers.
            uk.co.alviro.creditcard.app.NewDayAppMembersInjector.injectReporter(app, reporter());
            uk.co.alviro.creditcard.app.NewDayAppMembersInjector.injectSessionManager(app,
                    (auth.SessionManager) sessionManagerProvider.get());
            uk.co.alviro.creditcard.app.NewDayAppMembersInjector.injectCallSignManager(app,
                    (CallSignManager) callSignManagerProvider.get());
            return app;
        }

        /**
         * A new repository is made on every call. Its stores, API and toggles come from scoped
         * providers, so all instances share them; the Reporter is new each time.
         */
        private InstalmentPlanRepositoryImpl instalmentPlanRepositoryImpl() {
            return new InstalmentPlanRepositoryImpl((api.AccountApi) accountApiProvider.get(), reporter(),
                    (cache.CacheStore) cacheStoreProvider.get(), (settings.SettingsStore) settingsStoreProvider.get(),
                    (accountdata.AccountDataStore) accountDataStoreProvider.get(),
                    (timing.TimeSource) timeSourceProvider.get(), (toggles.ServerToggles) serverTogglesProvider.get());
        }

        /**
         * A new checker is made per call, always reading the single shared ServerToggles.
         */
        private featureaccess.FeatureAccessChecker featureAccessChecker() {
            return new featureaccess.FeatureAccessChecker((toggles.ServerToggles) serverTogglesProvider.get());
        }

        /**
         * The use case is made per call. Its direct debit source comes from directDebitSource() on
         * each call.
         */
        private IsDirectDebitSetupUseCase isDirectDebitSetupUseCase() {
            return UseCasesModuleIsDirectDebitSetupFactory.provideIsDirectDebitSetupUseCase(useCasesModule, directDebitSource());
        }

        /**
         * The use case is new per call, but the FeatureRepository behind it is shared.
         */
        private uk.co.alviro.creditcard.usecase.GetFeatureStateUseCase getFeatureStateUseCase() {
            return UseCasesModuleGetFeatureStateFactory.provideGetFeatureStateUseCase(useCasesModule,
                    (uk.co.alviro.creditcard.core.repo.FeatureRepository) featureRepositoryProvider.get());
        }

        /**
         * Shares the FeatureRepository with getFeatureStateUseCase(), so observers and one-off
         * reads use the same repository.
         */
        private uk.co.alviro.creditcard.usecase.ObserveFeatureStateUseCase observeFeatureStateUseCase() {
            return UseCasesModuleObserveFeatureStateFactory.provideObserveFeatureStateUseCase(useCasesModule,
                    (uk.co.alviro.creditcard.core.repo.FeatureRepository) featureRepositoryProvider.get());
        }

        // Injector factories keyed by the class they inject
        private Map injectorFactories() {
            // The 23 entries match the expected size. That number only presizes the builder and
            // does not cap the map. dagger.android looks an instance up by its exact runtime
            // class, so a subclass of a listed screen needs its own key. The values are providers,
            // so a factory is only obtained when a screen of that class is injected.
            return ImmutableMap.builderWithExpectedSize(23)
                    .put(uk.co.alviro.creditcard.core.ui.base.BaseScreen.class, baseScreenSubcomponentFactoryProvider)
                    .put(screen.InjectableScreen.class, injectableScreenSubcomponentFactoryProvider)
                    .put(MoreActivity.class, moreActivitySubcomponentFactoryProvider)
                    .put(MainTabsActivity.class, mainTabsActivitySubcomponentFactoryProvider)
                    .put(EventLogActivity.class, eventLogActivitySubcomponentFactoryProvider)
                    .put(WebViewActivity.class, webViewActivitySubcomponentFactoryProvider)
                    .put(SpendAuthActivity.class, spendAuthActivitySubcomponentFactoryProvider)
                    .put(OrionServicingActivity.class, orionServicingActivitySubcomponentFactoryProvider)
                    .put(AccountInterstitialActivity.class, accountInterstitialActivitySubcomponentFactoryProvider)
                    .put(PersonalLoanActivity.class, personalLoanActivitySubcomponentFactoryProvider)
                    .put(RewardsActivity.class, rewardsActivitySubcomponentFactoryProvider)
                    .put(GoingPaperlessInterstitialActivity.class, goingPaperlessInterstitialActivitySubcomponentFactoryProvider)
                    .put(PayFragment.class, payFragmentSubcomponentFactoryProvider)
                    .put(MoreFragment.class, moreFragmentSubcomponentFactoryProvider)
                    .put(WebViewFragment.class, webViewFragmentSubcomponentFactoryProvider)
                    .put(PSD2TransactionOutcomeFragment.class, psd2TransactionOutcomeFragmentSubcomponentFactoryProvider)
                    .put(DecideOnTransactionFragment.class, decideOnTransactionFragmentSubcomponentFactoryProvider)
                    .put(panels.PanelFragment.class, panelFragmentSubcomponentFactoryProvider)
                    .put(panels.PanelHostFragment.class, panelHostFragmentSubcomponentFactoryProvider)
                    .put(uk.co.alviro.creditcard.ui.main.pay.PayOptionsFragment.class, payOptionsFragmentSubcomponentFactoryProvider)
                    .put(WebDialogFragment.class, webDialogFragmentSubcomponentFactoryProvider)
                    .put(uk.co.alviro.feature_faster_payments.fragments.FasterPaymentFragment.class,
                            fasterPaymentFragmentSubcomponentFactoryProvider)
                    .put(NewDayMessagingService.class, newDayMessagingServiceSubcomponentFactoryProvider)
                    .a();
        }

        /**
         * The menu provider is rebuilt per call. The router comes from appRouter() each time, and
         * the config, items and settings are shared.
         */
        private uk.co.alviro.creditcard.ui.main.more.MoreMenuProvider moreMenuProvider() {
            return di.AppModuleMoreMenuProviderFactory.provideMoreMenuProvider(appModule,
                    (menu.MenuConfig) menuConfigProvider.get(), (menu.MenuItems) menuItemsProvider.get(), appRouter(),
                    (uk.co.alviro.creditcard.app.AppSettings) appSettingsProvider.get());
        }

        /**
         * Unscoped: each call builds a backend over a fresh set of reporting targets.
         */
        private reportingbackend.ReporterBackend reporterBackend() {
            return corebindings.CoreBindingsModuleReporterBackendFactory.provideReporterBackend(coreBindingsModule,
                    reportingTargets());
        }

        /**
         * A new reader is made per call, wrapping the single AppState from appStateProvider.
         */
        private appstate.AppStateReader appStateReader() {
            return new appstate.AppStateReader((AppState) appStateProvider.get());
        }

        private uk.co.alviro.creditcard.shared_usecases.GetPreferenceUseCase getPreferenceUseCase() {
            return UseCasesModuleGetPreferenceFactory.provideGetPreferenceUseCase(useCasesModule,
                    (uk.co.alviro.creditcard.core.repo.PreferencesRepository) preferencesRepositoryProvider.get());
        }

        /**
         * Also built per call over the same ServerToggles as featureAccessChecker(), so both see
         * the same toggle state.
         */
        private featuredisplay.FeatureDisplayChecker featureDisplayChecker() {
            return new featuredisplay.FeatureDisplayChecker((toggles.ServerToggles) serverTogglesProvider.get());
        }

        /**
         * A new Reporter, backed by a new ReporterBackend, is made on every call. Callers that
         * compare or cache reporters must not expect the same instance.
         */
        private reporting.Reporter reporter() {
            return corebindings.CoreBindingsModuleReporterFactory.provideReporter(coreBindingsModule, reporterBackend());
        }

        /**
         * A new PostLoginManager is made on every call. The interstitial checks and post-login use
         * cases are rebuilt with it, while the router, toggles, stores and caches are shared
         * scoped instances.
         */
        private PostLoginManager postLoginManager() {
            return new PostLoginManager((routing.Router) routerProvider.get(), interstitialOrder(),
                    paperlessInterstitialCheck(), canShowCreditCoachInterstitialUseCase(), directDebitInterstitialCheck(),
                    postLoginStateUseCase(), postLoginCheckUseCase(), (toggles.ServerToggles) serverTogglesProvider.get(),
                    marketingInterstitialCheck(), (BrandLogoMapper) brandLogoMapperProvider.get(),
                    (settings.SettingsStore) settingsStoreProvider.get(),
                    (uk.co.alviro.creditcard.core.repo.data.local.LocalAccountStore) localAccountStoreProvider.get(),
                    (accountdata.AccountDataCache) accountDataCacheProvider.get());
        }

        /**
         * The handler and its reader are new per call. The StateCache is scoped, so every handler
         * reads and writes the same cache.
         */
        private statehandling.AppStateHandler appStateHandler() {
            return new statehandling.AppStateHandler(appStateReader(), (appstate.StateCache) stateCacheProvider.get());
        }

        /**
         * Built per call with a fresh chat connection and Reporter. The SessionManager is the
         * shared one that the application also receives.
         */
        private RefreshTokenAndReconnectUseCase refreshTokenAndReconnectUseCase() {
            return new RefreshTokenAndReconnectUseCase(chatConnection(), (auth.SessionManager) sessionManagerProvider.get(),
                    reporter());
        }

        /**
         * The handler is new per call, but the LocalPreferences and LifecycleTracker it wraps are
         * shared.
         */
        private lifecycle.LifecycleHandler lifecycleHandler() {
            return di.AppModuleLifecycleHandlerFactory.provideLifecycleHandler(appModule,
                    (uk.co.alviro.creditcard.core.repo.data.local.LocalPreferences) localPreferencesProvider.get(),
                    (lifecycle.LifecycleTracker) lifecycleTrackerProvider.get(), reporter());
        }

        private uk.co.alviro.creditcard.shared_usecases.GetProfileUseCase getProfileUseCase() {
            return UseCasesModuleGetProfileFactory.provideGetProfileUseCase(useCasesModule,
                    (uk.co.alviro.creditcard.core.repo.ProfileRepository) profileRepositoryProvider.get());
        }

        /**
         * Unscoped: every call creates a separate AccountRepository over the same shared stores
         * and APIs.
         */
        private uk.co.alviro.creditcard.core.repo.AccountRepository accountRepository() {
            return new uk.co.alviro.creditcard.core.repo.AccountRepository(
                    (uk.co.alviro.creditcard.core.repo.data.local.LocalAccountStore) localAccountStoreProvider.get(),
                    (uk.co.alviro.android.DeviceInfo) deviceInfoProvider.get(),
                    (uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionsApi) acquisitionsApiProvider.get(),
                    (uk.co.alviro.bff_rest.BffApi) bffApiProvider.get(), (api.AccountApi) accountApiProvider.get(),
                    reporter(), (cache.CacheStore) cacheStoreProvider.get(),
                    (settings.SettingsStore) settingsStoreProvider.get(),
                    (accountdata.AccountDataStore) accountDataStoreProvider.get());
        }

        /**
         * A new use case is made per call. The push registrar, toggle store and settings store are
         * the scoped instances.
         */
        private RegisterForPushUseCase registerForPushUseCase() {
            return new RegisterForPushUseCase(
                    (uk.co.alviro.creditcard.chat.usecase.ChatPushRegistrar) chatPushRegistrarProvider.get(),
                    (toggles.ToggleStore) toggleStoreProvider.get(), (settings.SettingsStore) settingsStoreProvider.get(),
                    reporter());
        }

        /**
         * Also built per call. It shares the post-login state and check use cases' sources with
         * postLoginManager() and adds its own interstitial check.
         */
        private BipPostLoginManager bipPostLoginManager() {
            return new BipPostLoginManager((routing.Router) routerProvider.get(),
                    (toggles.ServerToggles) serverTogglesProvider.get(), (BrandLogoMapper) brandLogoMapperProvider.get(),
                    postLoginStateUseCase(), postLoginCheckUseCase(), marketingInterstitialCheck(), bipInterstitialCheck(),
                    (settings.SettingsStore) settingsStoreProvider.get(),
                    (accountdata.AccountDataCache) accountDataCacheProvider.get(),
                    (uk.co.alviro.creditcard.core.repo.data.local.LocalAccountStore) localAccountStoreProvider.get());
        }
    }
}
