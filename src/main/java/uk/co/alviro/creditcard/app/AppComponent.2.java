package uk.co.alviro.creditcard.app;

import appcontext.ContextModule;
import backend.BackendModule;
import balance.BalanceUseCase;
import componentbuilder.RetainedComponentBuilder;
import componentholder.StateHandleHolder;
import config.ConfigModule;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dashboard.DashboardUseCase;
import database.DatabaseModule;
import app.di.ActivityInjectorModuleA;
import di.AppConfigModule;
import di.CardUseCaseProvider;
import di.DispatcherModule;
import app.di.FeatureStatementsSecondUseCaseProvider;
import app.di.FeatureStatementsUseCaseProvider;
import app.di.MarketingPreferencesUseCaseProvider;
import di.NavigationTargetComponent;
import di.PaymentsUseCaseProvider;
import app.di.RepositoryFactoryProvider;
import app.di.RepositoryModule;
import di.RewardsUseCaseProvider;
import di.ScreenComponent;
import di.SpendingUseCaseProvider;
import app.di.ThemeProvider;
import di.TransfersUseCaseProvider;
import app.di.WebAuthHeadersUseCaseProvider;
import app.di.WebFirstStepAuthUseCaseProvider;
import features.FeatureFlagsModule;
import features.FeaturesModule;
import java.util.Set;
import logging.LoggingModule;
import messaging.MessagingModule;
import navigationtarget.NavigationTarget;
import navigationtarget.NavigationTargetInjector;
import network.NetworkModule;
import profile.GetProfileUseCase;
import push.PushModule;
import retailers.RetailersDiscountsModule;
import rewards.RewardsUseCase;
import screen.InjectableScreen;
import security.SecurityModule;
import session.AuthModule;
import session.EventBusModule;
import spending.SpendingUseCase;
import statements.StatementsModule;
import transfers.TransfersUseCase;
import uk.co.alviro.creditcard.bip.usecase.GetMarketingPreferencesUseCase;
import uk.co.alviro.creditcard.bip.usecase.SetMarketingPreferencesUseCase;
import uk.co.alviro.creditcard.chat.ChatEngine;
import uk.co.alviro.creditcard.chat.usecase.ChatSessionUseCase;
import uk.co.alviro.creditcard.chat.usecase.GetChatAuthCodeUseCase;
import uk.co.alviro.creditcard.chat.usecase.RefreshTokenAndReconnectUseCase;
import uk.co.alviro.creditcard.chat.usecase.startchat.ChatConfigurationStore;
import uk.co.alviro.creditcard.chat.usecase.startchat.ChatCredentialsStore;
import uk.co.alviro.creditcard.chat.usecase.startchat.GetUserAccountDetailsUseCase;
import uk.co.alviro.creditcard.chat.usecase.startchat.RegisterForPushUseCase;
import uk.co.alviro.creditcard.core.repo.AccountRepository;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.core.repo.CardRepository;
import uk.co.alviro.creditcard.core.repo.PaymentsRepository;
import uk.co.alviro.creditcard.core.repo.RewardsRepository;
import uk.co.alviro.creditcard.core.repo.SpendingRepository;
import uk.co.alviro.creditcard.core.repo.TransfersRepository;
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataStore;
import uk.co.alviro.creditcard.feature_retailers_discounts.data.repository.RetailersDiscountsRepositoryImpl;
import uk.co.alviro.creditcard.feature_statements.usecases.GetStatementDocumentUseCase;
import uk.co.alviro.creditcard.feature_statements.usecases.GetStatementsUseCase;
import uk.co.alviro.creditcard.navigation.AppNavigator;
import uk.co.alviro.creditcard.shared_usecases.GetAccountStatusUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetAccountUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetCardUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetCustomerUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetDocumentsUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetNotificationsUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetPaymentsUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetWebAuthHeadersUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetWebFirstStepAuthHeadersUseCase;
import uk.co.alviro.creditcard.shared_usecases.SavePdfToFileUseCase;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity;
import uk.co.alviro.creditcard.ui.main.more.MoreMenuBuilder;
import uk.co.alviro.creditcard.usecase.SessionUseCase;
import uk.co.alviro.creditcard.usecase.UserUseCase;
import uk.co.alviro.creditcard.utils.interstitials.PostLoginManager;

public abstract class AppComponent {

    /**
     * Per-target injector. It keeps only the app component and resolves the navigator from it at
     * injection time.
     */
    private static final class NavigationTargetComponentImpl implements NavigationTargetComponent {
        private final NavigationTargetComponentImpl self = this;
        private final AppComponentImpl appComponent;

        private NavigationTargetComponentImpl(AppComponentImpl appComponent, NavigationTarget target) {
            this.appComponent = appComponent;
        }

        private NavigationTarget injectMembers(NavigationTarget target) {
            // The AppNavigator is fetched from the app component on every injection, not held by
            // this component. Whether targets share one navigator depends on that provider's
            // scope.
            NavigationTargetInjector.injectAppNavigator(target,
                    (AppNavigator) AppComponentImpl.appNavigatorProviderOf(appComponent).get());
            // Returns the same target it was given, with its navigator field set.
            return target;
        }

        @Override
        public void inject(Object instance) {
            android.support.v4.media.session.b_2.a(instance);
            injectNavigationTarget(null);
        }

        public void injectNavigationTarget(NavigationTarget target) {
            // Delegates to injectMembers and discards the returned reference.
            injectMembers(target);
        }
    }

    /**
     * Adapts the untyped AndroidInjector.Factory entry point to screens: it casts, checks for
     * null, and builds a screen component bound to this app component.
     */
    private static final class ScreenComponentFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private ScreenComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // Any instance that is not an InjectableScreen fails this cast with
            // ClassCastException. A null passes the cast and is then rejected by checkNotNull in
            // createComponent.
            return createComponent((InjectableScreen) instance);
        }

        public ScreenComponent createComponent(InjectableScreen screen) {
            Preconditions.checkNotNull(screen);
            // Every call creates a new ScreenComponentImpl, so nothing is shared between screens
            // through this factory.
            return new ScreenComponentImpl(appComponent, screen);
        }
    }

    /**
     * Same adapter as ScreenComponentFactory, for AccountInterstitialActivity.
     */
    private static final class AccountInterstitialActivityComponentFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private AccountInterstitialActivityComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // Same contract as the screen factory: a wrong type throws ClassCastException and null
            // throws NullPointerException.
            return createComponent((AccountInterstitialActivity) instance);
        }

        public ActivityInjectorModuleA createComponent(AccountInterstitialActivity activity) {
            Preconditions.checkNotNull(activity);
            // A fresh component is created for each activity instance. Nothing is cached between
            // calls.
            return new AccountInterstitialActivityComponentImpl(appComponent, activity);
        }
    }

    /**
     * Collects the StateHandleHolder that ActivityRetainedComponentImpl needs and verifies it
     * before building.
     */
    private static final class ActivityRetainedComponentBuilder implements RetainedComponentBuilder {
        private StateHandleHolder stateHandleHolder;
        private final AppComponentImpl appComponent;

        private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Throws IllegalStateException if stateHandleHolder() was never called, so a retained
            // component cannot be created without its holder.
            Preconditions.checkBuilderRequirement(stateHandleHolder, StateHandleHolder.class);
            // build() can be called more than once. Each call returns a new component, and all of
            // them share the last holder set.
            return new ActivityRetainedComponentImpl(appComponent, stateHandleHolder);
        }

        @Override
        public ActivityRetainedComponentBuilder stateHandleHolder(StateHandleHolder holder) {
            // A null holder is rejected here with NullPointerException, at the setter rather than
            // later in build().
            this.stateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }
    }

    /**
     * Holds every app-level binding. Subcomponents reach its private fields and factory methods
     * only through the static xOf accessors below. Methods that return a use case build a new one
     * per call; state lives in the scoped repositories they receive.
     */
    private static final class AppComponentImpl extends AppInjectableBinding {
        /**
         * These fields use the raw Provider type, so each get() result is cast at the call site.
         * If a field is wired to the wrong binding id, the failure is a ClassCastException at that
         * cast, not a compile error.
         */
        private Provider provider5;
        private Provider provider60;
        private Provider provider6;
        private Provider provider52;
        private Provider provider7;
        private Provider provider66;
        private Provider provider8;
        private Provider provider65;
        private Provider provider9;
        private Provider provider64;
        private Provider provider10;
        private Provider provider63;
        private Provider provider11;
        private Provider provider62;
        private Provider provider12;
        private Provider provider71;
        private Provider provider72;
        private Provider providerSlot122;
        private Provider provider19;
        private Provider provider73;
        private Provider providerSlot123;
        private Provider provider20;
        private Provider provider24;
        private Provider providerSlot124;
        private Provider provider21;
        private Provider provider23;
        private Provider providerSlot125;
        private Provider provider22;
        private Provider provider74;
        private Provider providerSlot126;
        private Provider provider26;
        private Provider provider75;
        private Provider providerSlot127;
        private Provider provider27;
        private Provider provider76;
        private Provider providerSlot128;
        private Provider provider28;
        private Provider provider77;
        private Provider providerSlot129;
        private Provider provider25;
        private Provider provider78;
        private Provider providerSlot130;
        private Provider provider32;
        private Provider provider80;
        private Provider providerSlot131;
        private Provider provider34;
        private Provider provider81;
        private Provider providerSlot132;
        private Provider provider33;
        private Provider provider82;
        private Provider providerSlot133;
        private Provider provider31;
        private Provider provider83;
        private Provider provider30;
        private Provider provider84;
        private Provider provider36;
        private Provider provider85;
        private Provider provider86;
        private Provider provider37;
        private Provider provider87;
        private Provider provider89;
        private Provider provider92;
        private Provider provider47;
        private Provider provider49;
        private Provider provider98;
        private Provider provider29;
        private Provider provider50;
        private Provider provider55;
        private Provider provider57;
        /**
         * Same reference as this. It is passed to each SwitchingProvider so those providers can
         * read this component's fields.
         */
        private final AppComponentImpl self = this;
        /**
         * Module instances are final and fixed at construction. The accessors below return these
         * same objects, so subcomponents and this class share them.
         */
        private final RepositoryModule appModule3;
        private final AppConfigModule appConfig;
        private final ThemeProvider cacheModule2;
        private final EventBusModule eventBus;
        private final AuthModule authModule;
        private final SecurityModule securityModule;
        private final ConfigModule configModule;

        /**
         * Returns the Provider, not an instance, so callers that call get() later still go through
         * the scoping set up in initializeProviders.
         */
        static Provider provider32Of(AppComponentImpl component) {
            return component.provider32;
        }

        /**
         * Static so nested component classes can reach the private factory method without it
         * becoming part of a public API.
         */
        static SessionUseCase sessionUseCaseOf(AppComponentImpl component) {
            return component.sessionUseCase();
        }

        private GetAccountUseCase getAccountUseCase() {
            // Builds a new use case on every call, but the AccountRepository comes from the scoped
            // provider50. This instance and the ones built in getAccountStatusUseCase and
            // getMarketingPreferencesUseCase therefore share one repository.
            return new GetAccountUseCase((AccountRepository) provider50.get());
        }

        static Provider provider36Of(AppComponentImpl component) {
            return component.provider36;
        }

        static Provider provider47Of(AppComponentImpl component) {
            return component.provider47;
        }

        static UserUseCase userUseCaseOf(AppComponentImpl component) {
            return component.userUseCase();
        }

        private GetChatAuthCodeUseCase getChatAuthCodeUseCase() {
            // provider29 is scoped, so this and the two web auth header use cases below all get
            // the same AuthRepository instance.
            return new GetChatAuthCodeUseCase((AuthRepository) provider29.get());
        }

        static Provider provider71Of(AppComponentImpl component) {
            return component.provider71;
        }

        static Provider provider33Of(AppComponentImpl component) {
            return component.provider33;
        }

        static MoreMenuBuilder moreMenuBuilderOf(AppComponentImpl component) {
            return component.moreMenuBuilder();
        }

        private SpendingUseCase spendingUseCase() {
            // appConfig is passed to every *UseCaseProvider.provide call, so each of these use
            // cases is built from the same config module instance.
            return SpendingUseCaseProvider.provide(appConfig, (SpendingRepository) provider84.get());
        }

        static Provider provider89Of(AppComponentImpl component) {
            return component.provider89;
        }

        static Provider provider28Of(AppComponentImpl component) {
            return component.provider28;
        }

        static DashboardUseCase dashboardUseCaseOf(AppComponentImpl component) {
            return component.dashboardUseCase();
        }

        private GetMarketingPreferencesUseCase getMarketingPreferencesUseCase() {
            // Uses the same scoped AccountRepository as getAccountUseCase.
            return MarketingPreferencesUseCaseProvider.provide(appConfig, (AccountRepository) provider50.get());
        }

        static Provider provider55Of(AppComponentImpl component) {
            return component.provider55;
        }

        static Provider provider25Of(AppComponentImpl component) {
            return component.provider25;
        }

        static PostLoginManager postLoginManagerOf(AppComponentImpl component) {
            return component.postLoginManager();
        }

        private GetAccountStatusUseCase getAccountStatusUseCase() {
            return new GetAccountStatusUseCase((AccountRepository) provider50.get());
        }

        static Provider provider24Of(AppComponentImpl component) {
            return component.provider24;
        }

        static Provider provider77Of(AppComponentImpl component) {
            return component.provider77;
        }

        static RefreshTokenAndReconnectUseCase refreshTokenAndReconnectUseCaseOf(AppComponentImpl component) {
            return component.refreshTokenAndReconnectUseCase();
        }

        private GetStatementsUseCase getStatementsUseCase() {
            // Both statement use cases call statementsRepository() each time they are built, so
            // both are built with whatever that method returns per call.
            return FeatureStatementsUseCaseProvider.provide(appConfig, statementsRepository());
        }

        static Provider provider76Of(AppComponentImpl component) {
            return component.provider76;
        }

        static Provider provider92Of(AppComponentImpl component) {
            return component.provider92;
        }

        static GetNotificationsUseCase getNotificationsUseCaseOf(AppComponentImpl component) {
            return component.getNotificationsUseCase();
        }

        private RewardsUseCase rewardsUseCase() {
            return RewardsUseCaseProvider.provide(appConfig, (RewardsRepository) provider98.get());
        }

        static Provider provider29Of(AppComponentImpl component) {
            return component.provider29;
        }

        static Provider provider82Of(AppComponentImpl component) {
            return component.provider82;
        }

        static RegisterForPushUseCase registerForPushUseCaseOf(AppComponentImpl component) {
            return component.registerForPushUseCase();
        }

        private GetStatementDocumentUseCase getStatementDocumentUseCase() {
            return FeatureStatementsSecondUseCaseProvider.provide(appConfig, statementsRepository());
        }

        static Provider provider87Of(AppComponentImpl component) {
            return component.provider87;
        }

        static AuthModule authModuleOf(AppComponentImpl component) {
            return component.authModule;
        }

        static ChatSessionUseCase chatSessionUseCaseOf(AppComponentImpl component) {
            return component.chatSessionUseCase();
        }

        private GetUserAccountDetailsUseCase getUserAccountDetailsUseCase() {
            // ChatEngine and both chat stores come from scoped providers and are shared.
            // userDetailsUseCase() and getProfileUseCase() are called again on each invocation, so
            // whatever they return is built per call.
            return new GetUserAccountDetailsUseCase((ChatEngine) provider52.get(), userDetailsUseCase(),
                    (ChatCredentialsStore) provider63.get(),
                    (ChatConfigurationStore) provider64.get(), getProfileUseCase());
        }

        static Provider provider37Of(AppComponentImpl component) {
            return component.provider37;
        }

        static RepositoryModule appModule3Of(AppComponentImpl component) {
            return component.appModule3;
        }

        static GetDocumentsUseCase getDocumentsUseCaseOf(AppComponentImpl component) {
            return component.getDocumentsUseCase();
        }

        private GetWebAuthHeadersUseCase getWebAuthHeadersUseCase() {
            return WebAuthHeadersUseCaseProvider.provide(appConfig, (AuthRepository) provider29.get());
        }

        static Provider provider49Of(AppComponentImpl component) {
            return component.provider49;
        }

        static EventBusModule eventBusOf(AppComponentImpl component) {
            return component.eventBus;
        }

        static RetailersDiscountsRepositoryImpl retailersDiscountsRepositoryOf(AppComponentImpl component) {
            return component.retailersDiscountsRepository();
        }

        private GetWebFirstStepAuthHeadersUseCase getWebFirstStepAuthHeadersUseCase() {
            return WebFirstStepAuthUseCaseProvider.provide(appConfig, (AuthRepository) provider29.get());
        }

        static Provider provider85Of(AppComponentImpl component) {
            return component.provider85;
        }

        static SecurityModule securityModuleOf(AppComponentImpl component) {
            return component.securityModule;
        }

        static BalanceUseCase balanceUseCaseOf(AppComponentImpl component) {
            return component.balanceUseCase();
        }

        private GetPaymentsUseCase getPaymentsUseCase() {
            return PaymentsUseCaseProvider.provide(appConfig, (PaymentsRepository) provider82.get());
        }

        static Provider provider57Of(AppComponentImpl component) {
            return component.provider57;
        }

        static ConfigModule configModuleOf(AppComponentImpl component) {
            return component.configModule;
        }

        static SavePdfToFileUseCase savePdfToFileUseCaseOf(AppComponentImpl component) {
            return component.savePdfToFileUseCase();
        }

        private GetCardUseCase getCardUseCase() {
            // provider55 is scoped, so every GetCardUseCase built here wraps one shared
            // CardRepository.
            return CardUseCaseProvider.provide(appConfig, (CardRepository) provider55.get());
        }

        static Provider provider86Of(AppComponentImpl component) {
            return component.provider86;
        }

        static ThemeProvider cacheModule2Of(AppComponentImpl component) {
            return component.cacheModule2;
        }

        static LocalDataStore localDataStoreOf(AppComponentImpl component) {
            return component.localDataStore();
        }

        private TransfersUseCase transfersUseCase() {
            // A new TransfersUseCase is built per call over the single scoped TransfersRepository
            // from provider77.
            return TransfersUseCaseProvider.provide(appConfig, (TransfersRepository) provider77.get());
        }

        static Provider provider73Of(AppComponentImpl component) {
            return component.provider73;
        }

        static GetCustomerUseCase getCustomerUseCaseOf(AppComponentImpl component) {
            return component.getCustomerUseCase();
        }

        static SetMarketingPreferencesUseCase setMarketingPreferencesUseCaseOf(AppComponentImpl component) {
            return component.setMarketingPreferencesUseCase();
        }

        // Each field gets the switching provider with its binding id; from id 23 on they are scoped.
        private void initializeProviders(DispatcherModule dispatcherModule, FeatureFlagsModule featureFlagsModule,
                FeaturesModule featuresModule, BackendModule backendModule, ThemeProvider themeProvider,
                AppConfigModule appConfigModule, RepositoryModule repositoryModule,
                RepositoryFactoryProvider repositoryFactoryProvider, DatabaseModule databaseModule,
                ContextModule contextModule, LoggingModule loggingModule, PushModule pushModule,
                MessagingModule messagingModule, NetworkModule networkModule,
                RetailersDiscountsModule retailersDiscountsModule, StatementsModule statementsModule,
                AuthModule authModule, SecurityModule securityModule, EventBusModule eventBusModule,
                ConfigModule configModule) {
            // No get() is called while these fields are filled, so no binding is built during this
            // method and the assignment order does not decide build order. A field left unassigned
            // stays null and throws NullPointerException on its first use.
            provider0 = new SwitchingProvider(self, 0);
            provider1 = new SwitchingProvider(self, 1);
            provider2 = new SwitchingProvider(self, 2);
            provider3 = new SwitchingProvider(self, 3);
            provider4 = new SwitchingProvider(self, 4);
            provider5 = new SwitchingProvider(self, 5);
            provider6 = new SwitchingProvider(self, 6);
            provider7 = new SwitchingProvider(self, 7);
            provider8 = new SwitchingProvider(self, 8);
            provider9 = new SwitchingProvider(self, 9);
            provider10 = new SwitchingProvider(self, 10);
            provider11 = new SwitchingProvider(self, 11);
            provider12 = new SwitchingProvider(self, 12);
            provider13 = new SwitchingProvider(self, 13);
            provider14 = new SwitchingProvider(self, 14);
            provider15 = new SwitchingProvider(self, 15);
            provider16 = new SwitchingProvider(self, 16);
            provider17 = new SwitchingProvider(self, 17);
            provider18 = new SwitchingProvider(self, 18);
            provider19 = new SwitchingProvider(self, 19);
            provider20 = new SwitchingProvider(self, 20);
            provider21 = new SwitchingProvider(self, 21);
            provider22 = new SwitchingProvider(self, 22);
            // Wrapping in DoubleCheck.provider makes the binding scoped: the first get() builds
            // the instance and every later get() on this component returns that same object. Ids 0
            // to 22 are left unwrapped, so nothing here caches them, and a binding moved between
            // the two groups changes how many instances exist.
            provider26 = DoubleCheck.provider(new SwitchingProvider(self, 26));
            provider27 = DoubleCheck.provider(new SwitchingProvider(self, 27));
            provider28 = DoubleCheck.provider(new SwitchingProvider(self, 28));
            provider25 = DoubleCheck.provider(new SwitchingProvider(self, 25));
            provider32 = DoubleCheck.provider(new SwitchingProvider(self, 32));
            provider34 = DoubleCheck.provider(new SwitchingProvider(self, 34));
            provider33 = DoubleCheck.provider(new SwitchingProvider(self, 33));
            provider31 = DoubleCheck.provider(new SwitchingProvider(self, 31));
            provider30 = DoubleCheck.provider(new SwitchingProvider(self, 30));
            provider36 = DoubleCheck.provider(new SwitchingProvider(self, 36));
            provider35 = DoubleCheck.provider(new SwitchingProvider(self, 35));
            provider37 = DoubleCheck.provider(new SwitchingProvider(self, 37));
            provider38 = DoubleCheck.provider(new SwitchingProvider(self, 38));
            provider40 = DoubleCheck.provider(new SwitchingProvider(self, 40));
            provider39 = DoubleCheck.provider(new SwitchingProvider(self, 39));
            provider41 = DoubleCheck.provider(new SwitchingProvider(self, 41));
            provider42 = DoubleCheck.provider(new SwitchingProvider(self, 42));
            provider43 = DoubleCheck.provider(new SwitchingProvider(self, 43));
            provider44 = DoubleCheck.provider(new SwitchingProvider(self, 44));
            provider45 = DoubleCheck.provider(new SwitchingProvider(self, 45));
            provider47 = DoubleCheck.provider(new SwitchingProvider(self, 47));
            provider48 = DoubleCheck.provider(new SwitchingProvider(self, 48));
            provider46 = DoubleCheck.provider(new SwitchingProvider(self, 46));
            provider49 = DoubleCheck.provider(new SwitchingProvider(self, 49));
            provider29 = DoubleCheck.provider(new SwitchingProvider(self, 29));
            provider50 = DoubleCheck.provider(new SwitchingProvider(self, 50));
            provider53 = DoubleCheck.provider(new SwitchingProvider(self, 53));
            provider55 = DoubleCheck.provider(new SwitchingProvider(self, 55));
            provider54 = DoubleCheck.provider(new SwitchingProvider(self, 54));
            provider56 = DoubleCheck.provider(new SwitchingProvider(self, 56));
            provider57 = DoubleCheck.provider(new SwitchingProvider(self, 57));
            provider58 = DoubleCheck.provider(new SwitchingProvider(self, 58));
            provider59 = DoubleCheck.provider(new SwitchingProvider(self, 59));
            provider61 = DoubleCheck.provider(new SwitchingProvider(self, 61));
            provider60 = DoubleCheck.provider(new SwitchingProvider(self, 60));
            provider52 = DoubleCheck.provider(new SwitchingProvider(self, 52));
            provider66 = DoubleCheck.provider(new SwitchingProvider(self, 66));
            provider65 = DoubleCheck.provider(new SwitchingProvider(self, 65));
            provider64 = DoubleCheck.provider(new SwitchingProvider(self, 64));
            provider63 = DoubleCheck.provider(new SwitchingProvider(self, 63));
            provider62 = DoubleCheck.provider(new SwitchingProvider(self, 62));
            provider67 = DoubleCheck.provider(new SwitchingProvider(self, 67));
            provider68 = DoubleCheck.provider(new SwitchingProvider(self, 68));
            provider69 = DoubleCheck.provider(new SwitchingProvider(self, 69));
            provider70 = DoubleCheck.provider(new SwitchingProvider(self, 70));
            provider51 = DoubleCheck.provider(new SwitchingProvider(self, 51));
            provider71 = DoubleCheck.provider(new SwitchingProvider(self, 71));
            provider72 = DoubleCheck.provider(new SwitchingProvider(self, 72));
            provider73 = DoubleCheck.provider(new SwitchingProvider(self, 73));
            provider24 = DoubleCheck.provider(new SwitchingProvider(self, 24));
            provider23 = DoubleCheck.provider(new SwitchingProvider(self, 23));
            provider74 = DoubleCheck.provider(new SwitchingProvider(self, 74));
            provider75 = DoubleCheck.provider(new SwitchingProvider(self, 75));
            provider76 = DoubleCheck.provider(new SwitchingProvider(self, 76));
            provider77 = DoubleCheck.provider(new SwitchingProvider(self, 77));
            provider78 = DoubleCheck.provider(new SwitchingProvider(self, 78));
            provider80 = DoubleCheck.provider(new SwitchingProvider(self, 80));
            provider81 = DoubleCheck.provider(new SwitchingProvider(self, 81));
            provider82 = DoubleCheck.provider(new SwitchingProvider(self, 82));
            provider83 = DoubleCheck.provider(new SwitchingProvider(self, 83));
            provider84 = DoubleCheck.provider(new SwitchingProvider(self, 84));
            provider85 = DoubleCheck.provider(new SwitchingProvider(self, 85));
            provider86 = DoubleCheck.provider(new SwitchingProvider(self, 86));
            provider79 = DoubleCheck.provider(new SwitchingProvider(self, 79));
            provider87 = DoubleCheck.provider(new SwitchingProvider(self, 87));
            provider88 = DoubleCheck.provider(new SwitchingProvider(self, 88));
            provider89 = DoubleCheck.provider(new SwitchingProvider(self, 89));
            provider90 = DoubleCheck.provider(new SwitchingProvider(self, 90));
            provider91 = DoubleCheck.provider(new SwitchingProvider(self, 91));
            provider92 = DoubleCheck.provider(new SwitchingProvider(self, 92));
            provider93 = DoubleCheck.provider(new SwitchingProvider(self, 93));
            provider94 = DoubleCheck.provider(new SwitchingProvider(self, 94));
            provider95 = DoubleCheck.provider(new SwitchingProvider(self, 95));
            provider96 = DoubleCheck.provider(new SwitchingProvider(self, 96));
            provider97 = DoubleCheck.provider(new SwitchingProvider(self, 97));
            provider98 = DoubleCheck.provider(new SwitchingProvider(self, 98));
            provider100 = DoubleCheck.provider(new SwitchingProvider(self, 100));
        }

        static Provider provider83Of(AppComponentImpl component) {
            return component.provider83;
        }

        static GetProfileUseCase getProfileUseCaseOf(AppComponentImpl component) {
            return component.getProfileUseCase();
        }

        /**
         * Delegates to the private multibindingSet(). Each call invokes that method again; nothing
         * here stores the set it returns.
         */
        static Set multibindingSetOf(AppComponentImpl component) {
            return component.multibindingSet();
        }
    }
}
