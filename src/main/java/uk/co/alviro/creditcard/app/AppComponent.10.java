package uk.co.alviro.creditcard.app;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;

import acquisition.AcquisitionNavigator;
import appcontext.ApplicationContextFactory;
import builders.ActivityComponentBuilder;
import builders.ActivityRetainedComponentBuilder;
import uk.co.alviro.creditcard.app.FragmentComponentBuilder;
import chat.ChatManager;
import app.config2.BrandConfig;
import app.config2.FeatureFlagRepository;
import config.FeatureToggles;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import di.AccountInterstitialActivitySubcomponent;
import di.DecideOnTransactionFragmentSubcomponent;
import di.EventLogActivitySubcomponent;
import app.di.LimitScreenInjector;
import app.di.PdfScreenInjector;
import app.di.ReceiverInjector;
import di.SpendAuthActivitySubcomponent;
import di.ViewModelActivitySubcomponent;
import di.WebViewActivitySubcomponent;
import app.environment.EnvironmentViewModel;
import featureconfig.FeatureConfig;
import graphql.GraphQLClient;
import logging.AppLogger;
import navigationfactory.NavigationFactory;
import permission.PermissionsProvider;
import permission.RemoteConfig;
import presentation.AppStateHolder;
import app.viewmodel.MapViewModelFactory;
import retained.ActivityRetainedModule;
import target.NavigatorTarget;
import target.NavigatorTargetInjector;
import util.DispatcherProvider;
import util.ResourcesHelper;
import java.util.Map;
import uk.co.alviro.creditcard.app.navigation.BrandNavigator;
import uk.co.alviro.creditcard.app.navigation.NewdayAppNavigator;
import uk.co.alviro.creditcard.bip.OrionServicingActivity;
import uk.co.alviro.creditcard.bip.OrionServicingActivityInjection;
import uk.co.alviro.creditcard.core.NotificationManagerProvider;
import uk.co.alviro.creditcard.core.repo.AccountRepository;
import uk.co.alviro.creditcard.core.repo.AppSettingsRepository;
import uk.co.alviro.creditcard.core.repo.CardRepository;
import uk.co.alviro.creditcard.core.repo.UserRepository;
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase;
import uk.co.alviro.creditcard.core.ui.base.BaseActivityInjector;
import uk.co.alviro.creditcard.core.ui.base.CardVerificationFlow;
import uk.co.alviro.creditcard.core.ui.base.ViewModelActivity;
import uk.co.alviro.creditcard.core.ui.base.ViewModelActivityMembersInjector;
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper;
import uk.co.alviro.creditcard.core.ui.webview.WebViewViewModel;
import uk.co.alviro.creditcard.navigation.AppNavigator;
import uk.co.alviro.creditcard.psd2_spend_auth.old.SpendAuthActivity;
import uk.co.alviro.creditcard.psd2_spend_auth.old.SpendAuthActivityInjection;
import uk.co.alviro.creditcard.psd2_spend_auth.old.fragments.DecideOnTransactionFragment;
import uk.co.alviro.creditcard.shared_usecases.FetchByKeyUseCase;
import uk.co.alviro.creditcard.ui.event_logs.EventLogActivity;
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialActivity;
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialViewModel;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialViewModel;
import uk.co.alviro.creditcard.ui.main.MainTabsViewModel;
import uk.co.alviro.creditcard.ui.main.more.MoreViewModel;
import uk.co.alviro.creditcard.ui.main.pay.PayViewModel;
import uk.co.alviro.creditcard.ui.webview.WebViewActivity;
import uk.co.alviro.creditcard.usecase.AccountFlagQueryUseCase;
import uk.co.alviro.creditcard.usecase.AccountStatusQueryUseCase;

/**
 * Holds the per-screen components, factories and builders that inject activities, fragments and
 * navigator targets from one AppComponentImpl. Every nested class keeps that app component and
 * reads shared objects from its providers, so all screens see the same app-level instances.
 */
public abstract class AppComponent {

    private static final class AccountInterstitialActivityComponent implements AccountInterstitialActivitySubcomponent {

        private final AccountInterstitialActivityComponent self = this;

        private final AppComponentImpl component;

        private dagger.internal.e_2 mainTabsViewModelProvider;
        private dagger.internal.e_2 pagesProviderTwo;
        private dagger.internal.e_2 moreViewModelProvider;
        private dagger.internal.e_2 webViewViewModelProvider;
        private dagger.internal.e_2 featureViewModelProvider;
        private dagger.internal.e_2 accountInterstitialViewModelProvider;
        private dagger.internal.e_2 goingPaperlessViewModelProvider;
        private dagger.internal.e_2 baseInjectorProvider;

        /**
         * Builds a new use case on every call around the app-wide AccountRepository. Callers must
         * not expect the same instance twice.
         */
        private AccountFlagQueryUseCase createRepoUseCase() {
            return new AccountFlagQueryUseCase(
                    (AccountRepository) AppComponentImpl.accountRepositoryProvider(component).get());
        }

        private AccountStatusQueryUseCase createRepoUseCaseAlt() {
            return new AccountStatusQueryUseCase(
                    (AccountRepository) AppComponentImpl.accountRepositoryProvider(component).get());
        }

        /**
         * The map has seven entries, one per view model class. Its values are the per-id objects,
         * not view models, so nothing is built until a class is looked up. For example,
         * PayViewModel.class maps to the object with id 2, whose get() runs case 2. The expected
         * size only sizes the builder and should stay equal to the number of put calls.
         */
        private Map mapOfViewModelProviders() {
            return ImmutableMap.builderWithExpectedSize(7)
                    .put(MainTabsViewModel.class, mainTabsViewModelProvider)
                    .put(PayViewModel.class, pagesProviderTwo)
                    .put(MoreViewModel.class, moreViewModelProvider)
                    .put(WebViewViewModel.class, webViewViewModelProvider)
                    .put(EnvironmentViewModel.class, featureViewModelProvider)
                    .put(AccountInterstitialViewModel.class, accountInterstitialViewModelProvider)
                    .put(GoingPaperlessInterstitialViewModel.class, goingPaperlessViewModelProvider)
                    .a();
        }

        /**
         * The arguments follow the NewdayAppNavigator constructor order. The context is the one
         * from the application context module, not the activity being injected.
         */
        private NewdayAppNavigator createNavigator() {
            return new NewdayAppNavigator(
                    ApplicationContextFactory.provideContext(AppComponentImpl.applicationContextModule(component)),
                    (AppStateHolder) AppComponentImpl.appStateHolderProvider(component).get(),
                    (AcquisitionNavigator) AppComponentImpl.acquisitionNavigatorProvider(component).get(),
                    AppComponentImpl.settingsRepository(component),
                    (BrandNavigator) AppComponentImpl.brandNavigatorProvider(component).get(),
                    AppComponentImpl.postLoginManager(component),
                    AppComponentImpl.navigatorHelper(component),
                    (PermissionsProvider) AppComponentImpl.permissionsProvider(component).get()
            );
        }

        public void injectMembers(AccountInterstitialActivity accountInterstitialActivity) {
            injectAccountInterstitialActivity(accountInterstitialActivity);
        }

        @Override
        public void inject(Object instance) {
            // The cast comes before any injection, so an object of another type throws
            // ClassCastException and no field is set.
            this.injectMembers(((AccountInterstitialActivity) instance));
        }

        private static final class AccountViewModelProvider implements dagger.internal.e_2 {

            private final AppComponentImpl component;

            private final AccountInterstitialActivityComponent subcomponent;

            private final int switchId;

            AccountViewModelProvider(AppComponentImpl component, AccountInterstitialActivityComponent subcomponent, int i) {
                this.component = component;
                this.subcomponent = subcomponent;
                this.switchId = i;
            }

            @Override
            public Object get() {
                // switchId picks what this object builds. 0 is the MapViewModelFactory, and 1 to 7
                // are the seven view models in map order, from MainTabsViewModel to
                // GoingPaperlessInterstitialViewModel. Each call builds a new instance, and
                // nothing here keeps the result.
                switch (switchId) {
                    case 0:
                        // Case 0 reads the map of the other seven objects when it is called. Those
                        // fields must already hold their objects before the factory is first
                        // requested, or the map gets nulls.
                        return new MapViewModelFactory(AccountInterstitialActivityComponent.viewModelProviders(subcomponent));
                    case 1:
                        // Main tabs gets two use cases built fresh for this call. Both wrap the
                        // same AccountRepository from the app component.
                        return new MainTabsViewModel(AppComponentImpl.profileRepository(component),
                                AppComponentImpl.mainTabsStateUseCase(component),
                                AccountInterstitialActivityComponent.repoUseCase(subcomponent),
                                AccountInterstitialActivityComponent.repoUseCaseAlt(subcomponent),
                                AppComponentImpl.settingsRepository(component),
                                (ChatManager) AppComponentImpl.chatManagerProvider(component).get());
                    case 2:
                        // The last argument comes from createNavigator, which builds a new
                        // NewdayAppNavigator on every call. Each PayViewModel therefore has its
                        // own navigator.
                        return new PayViewModel((FeatureFlagRepository) AppComponentImpl.featureFlagRepositoryProvider(component).get(),
                                (RemoteConfig) AppComponentImpl.remoteConfigProvider(component).get(),
                                AppComponentImpl.settingsRepository(component),
                                AppComponentImpl.userAccountRepository(component),
                                AppComponentImpl.featureProvider(component),
                                AppComponentImpl.profileRepository(component),
                                (AppLogger) AppComponentImpl.loggerProvider(component).get(),
                                AppComponentImpl.paymentUseCase(component),
                                AccountInterstitialActivityComponent.navigator(subcomponent));
                    case 3:
                        return new MoreViewModel(AppComponentImpl.customerProfileUseCase(component),
                                (AppStateHolder) AppComponentImpl.appStateHolderProvider(component).get(),
                                AppComponentImpl.featureProvider(component),
                                AppComponentImpl.userAccountQueryUseCase(component),
                                AppComponentImpl.settingsRepository(component),
                                (ChatManager) AppComponentImpl.chatManagerProvider(component).get(),
                                (ResourcesHelper) AppComponentImpl.resourcesHelperProvider(component).get(),
                                (FeatureFlagRepository) AppComponentImpl.featureFlagRepositoryProvider(component).get(),
                                (BrandLogoMapper) AppComponentImpl.brandLogoMapperProvider(component).get(),
                                (FeatureToggles) AppComponentImpl.featureTogglesProvider(component).get(),
                                (DispatcherProvider) AppComponentImpl.dispatchersProvider(component).get(),
                                (AppLogger) AppComponentImpl.loggerProvider(component).get(),
                                (AppDatabase) AppComponentImpl.appDatabaseProvider(component).get());
                    case 4:
                        return new WebViewViewModel(AppComponentImpl.cacheControlInterceptor(component),
                                AppComponentImpl.loggerInterceptor(component),
                                AppComponentImpl.tokenInterceptor(component),
                                (AppStateHolder) AppComponentImpl.appStateHolderProvider(component).get(),
                                (DispatcherProvider) AppComponentImpl.dispatchersProvider(component).get(),
                                (RemoteConfig) AppComponentImpl.remoteConfigProvider(component).get(),
                                AppComponentImpl.settingsRepository(component),
                                (AppLogger) AppComponentImpl.loggerProvider(component).get());
                    case 5:
                        return new EnvironmentViewModel(AppComponentImpl.coreRepository(component),
                                (BrandConfig) AppComponentImpl.brandConfigProvider(component).get(),
                                (GraphQLClient) AppComponentImpl.graphQLClientProvider(component).get());
                    case 6:
                        // Cases 6 and 7 each call sharedUseCase, so the two view models get
                        // separate FetchByKeyUseCase instances and do not share one.
                        return new AccountInterstitialViewModel(AppComponentImpl.settingsRepository(component),
                                AccountInterstitialActivityComponent.sharedUseCase(subcomponent),
                                (AppLogger) AppComponentImpl.loggerProvider(component).get());
                    case 7:
                        return new GoingPaperlessInterstitialViewModel(AccountInterstitialActivityComponent.sharedUseCase(subcomponent));
                    default:
                        // An id outside 0 to 7 means an object was created with a number this
                        // switch does not handle. Adding a view model needs a new case here, a
                        // matching id where the fields are filled, and a map entry.
                        throw new AssertionError(switchId);
                }
            }
        }
    }

    /**
     * Factory for AccountInterstitialActivity injectors. Each activity instance gets its own
     * component.
     */
    private static final class AccountInterstitialActivityInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl componentImpl;

        private AccountInterstitialActivityInjectorFactory(AppComponentImpl component) {
            this.componentImpl = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createInjector((AccountInterstitialActivity) instance);
        }

        public AccountInterstitialActivitySubcomponent createInjector(AccountInterstitialActivity activity) {
            Preconditions.b(activity);
            // Each call makes a new component around the shared app component, so per-activity
            // objects are not reused between activities.
            return new AccountInterstitialActivityComponent(componentImpl, activity);
        }
    }

    private static final class AndroidInjectorSubcomponentFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private AndroidInjectorSubcomponentFactory(AppComponentImpl componentImpl) {
            this.appComponent = componentImpl;
        }

        @Override
        public AndroidInjector create(Object obj) {
            android.support.v4.media.session.b_2.a(obj);
            return createInjector(null);
        }

        public PdfScreenInjector createInjector(NavigatorTarget navigatorTarget) {
            Preconditions.b(navigatorTarget);
            return new NavigatorInjector(appComponent, navigatorTarget);
        }
    }

    /**
     * Factory for GoingPaperlessInterstitialActivity injectors. The cast in create() accepts only
     * that activity type.
     */
    private static final class GoingPaperlessInterstitialActivityInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl componentImpl;

        private GoingPaperlessInterstitialActivityInjectorFactory(AppComponentImpl component) {
            this.componentImpl = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createInjector((GoingPaperlessInterstitialActivity) instance);
        }

        public LimitScreenInjector createInjector(GoingPaperlessInterstitialActivity activity) {
            Preconditions.b(activity);
            return new GoingPaperlessInterstitialInjector(componentImpl, activity);
        }
    }

    /**
     * Accepts any ViewModelActivity, so one factory serves every subclass passed to it. Each call
     * builds its own subcomponent.
     */
    private static final class BaseActivitySubcomponentFactory implements AndroidInjector.Factory {
        private final AppComponentImpl self;

        private BaseActivitySubcomponentFactory(AppComponentImpl component) {
            self = component;
        }

        @Override
        public AndroidInjector create(Object obj) {
            return createInjector((ViewModelActivity) obj);
        }

        public ViewModelActivitySubcomponent createInjector(ViewModelActivity baseActivity) {
            Preconditions.b(baseActivity);
            return new BaseActivitySubcomponentImpl(self, baseActivity);
        }
    }

    /**
     * Builds injectors for DecideOnTransactionFragment only. The cast in create() throws
     * ClassCastException for other fragments.
     */
    private static final class ContactScreenInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl componentImpl;

        private ContactScreenInjectorFactory(AppComponentImpl component) {
            this.componentImpl = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createInjector((DecideOnTransactionFragment) instance);
        }

        public DecideOnTransactionFragmentSubcomponent createInjector(DecideOnTransactionFragment fragment) {
            Preconditions.b(fragment);
            return new DecideOnTransactionFragmentInjector(componentImpl, fragment);
        }
    }

    /**
     * Sets only the AppNavigator on a NavigatorTarget. The target given to the constructor is not
     * stored; injection acts on the one given to injectMembers.
     */
    private static final class NavigatorInjector implements PdfScreenInjector {
        private final AppComponentImpl componentImpl;
        private final NavigatorInjector self = this;

        private NavigatorInjector(AppComponentImpl component, NavigatorTarget navigatorTarget) {
            this.componentImpl = component;
        }

        private NavigatorTarget injectNavigator(NavigatorTarget navigatorTarget) {
            // The navigator comes from the app component provider, so every target gets whatever
            // that provider returns.
            NavigatorTargetInjector.injectAppNavigator(navigatorTarget,
                    (AppNavigator) AppComponentImpl.appNavigatorProvider(this.componentImpl).get());
            return navigatorTarget;
        }

        @Override
        public void inject(Object obj) {
            android.support.v4.media.session.b_2.a(obj);
            injectMembers(null);
        }

        public void injectMembers(NavigatorTarget instance) {
            this.injectNavigator(instance);
        }
    }

    /**
     * Collects the fragment before build(). The fragment component receives the app, retained and
     * activity components, so it can reach objects from all three.
     */
    private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityComponent;
        private final ActivitySubcomponentImpl activityComponent2;
        private Fragment fragment;

        private FragmentComponentBuilderImpl(AppComponentImpl component, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivitySubcomponentImpl activitySubcomponentImpl) {
            this.appComponent = component;
            this.activityComponent = activityRetainedComponentImpl;
            this.activityComponent2 = activitySubcomponentImpl;
        }

        @Override
        public ScreenInterfaceBinding build() {
            // Dagger's builder check makes build() throw if fragment(...) was never called, before
            // any component is created.
            Preconditions.checkBuilderRequirement((Object) this.fragment, Fragment.class);
            return new FragmentComponentImpl(this.appComponent, this.activityComponent, this.activityComponent2, this.fragment);
        }

        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragment) {
            this.fragment = Preconditions.b(fragment);
            return this;
        }
    }

    /**
     * Collects the activity before build(). The new activity component is tied to the retained
     * component given here.
     */
    private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityComponent;
        private Activity activity;

        private ActivityComponentBuilderImpl(AppComponentImpl component, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponent = component;
            this.activityComponent = activityRetainedComponentImpl;
        }

        @Override
        public ActivityComponentBuilderImpl activity(Activity activity) {
            this.activity = Preconditions.b(activity);
            return this;
        }

        @Override
        public ActivitySubcomponent build() {
            // build() throws if activity(...) was never called. A builder used without an activity
            // never produces a component.
            Preconditions.checkBuilderRequirement((Object) this.activity, Activity.class);
            return new ActivitySubcomponentImpl(this.appComponent, this.activityComponent, this.activity);
        }
    }

    /**
     * Needs an ActivityRetainedModule, which has no default. build() fails until
     * activityRetainedModule(...) has been called.
     */
    private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        private final AppComponentImpl appComponent;
        private ActivityRetainedModule module;

        private ActivityRetainedComponentBuilderImpl(AppComponentImpl component) {
            this.appComponent = component;
        }

        @Override
        public ActivityRetainedSubcomponent build() {
            Preconditions.checkBuilderRequirement((Object) this.module, ActivityRetainedModule.class);
            return new ActivityRetainedComponentImpl(this.appComponent, this.module);
        }

        @Override
        public ActivityRetainedComponentBuilderImpl activityRetainedModule(ActivityRetainedModule activityRetainedModule) {
            this.module = Preconditions.b(activityRetainedModule);
            return this;
        }
    }

    /**
     * Injects OrionServicingActivity. The activity given to the constructor is not stored; only
     * the one passed to inject() is filled.
     */
    private static final class OrionServicingActivityMembersInjector implements ReceiverInjector {
        private final AppComponentImpl componentImpl;
        private final OrionServicingActivityMembersInjector self = this;

        private OrionServicingActivityMembersInjector(AppComponentImpl component, OrionServicingActivity orionServicingActivity) {
            this.componentImpl = component;
        }

        private OrionServicingActivity injectOrionActivity(OrionServicingActivity orionServicingActivity) {
            // The shared base-activity fields are set first, then the two fields only this
            // activity declares. Each value is taken from its provider at injection time, not when
            // the injector is created.
            BaseActivityInjector.injectAppStateHolder(orionServicingActivity, (AppStateHolder) AppComponentImpl.appStateHolderProvider(this.componentImpl).get());
            BaseActivityInjector.injectChatManager(orionServicingActivity, (ChatManager) AppComponentImpl.chatManagerProvider(this.componentImpl).get());
            BaseActivityInjector.injectPermissionsProvider(orionServicingActivity, (PermissionsProvider) AppComponentImpl.permissionsProvider(this.componentImpl).get());
            BaseActivityInjector.injectSettingsRepository(orionServicingActivity, AppComponentImpl.settingsRepository(this.componentImpl));
            BaseActivityInjector.injectUserRepository(orionServicingActivity, (UserRepository) AppComponentImpl.userRepositoryProvider(this.componentImpl).get());
            BaseActivityInjector.injectCardRepository(orionServicingActivity, (CardRepository) AppComponentImpl.cardRepositoryProvider(this.componentImpl).get());
            BaseActivityInjector.injectAppNavigator(orionServicingActivity, (AppNavigator) AppComponentImpl.appNavigatorProvider(this.componentImpl).get());
            BaseActivityInjector.injectCardVerificationFlow(orionServicingActivity, (CardVerificationFlow) AppComponentImpl.cardVerificationFlowProvider(this.componentImpl).get());
            BaseActivityInjector.injectFeatureConfig(orionServicingActivity, (FeatureConfig) AppComponentImpl.featureConfigProvider(this.componentImpl).get());
            BaseActivityInjector.injectLogger(orionServicingActivity, (AppLogger) AppComponentImpl.loggerProvider(this.componentImpl).get());
            OrionServicingActivityInjection.injectNotificationManagerProvider(orionServicingActivity, (NotificationManagerProvider) AppComponentImpl.notificationManagerProvider(this.componentImpl).get());
            OrionServicingActivityInjection.injectNavigationFactory(orionServicingActivity, (NavigationFactory) AppComponentImpl.navigationFactoryProvider(this.componentImpl).get());
            return orionServicingActivity;
        }

        @Override
        public void inject(Object obj) {
            // The cast means an object that is not an OrionServicingActivity throws
            // ClassCastException before any field is set.
            injectMembers((OrionServicingActivity) obj);
        }

        public void injectMembers(OrionServicingActivity orionServicingActivity) {
            injectOrionActivity(orionServicingActivity);
        }
    }

    /**
     * Injects SpendAuthActivity with the base-activity fields plus RemoteConfig. There are no view
     * model providers here.
     */
    private static final class SpendAuthActivityMembersInjector implements SpendAuthActivitySubcomponent {
        private final AppComponentImpl componentImpl;
        private final SpendAuthActivityMembersInjector self = this;

        private SpendAuthActivityMembersInjector(AppComponentImpl component, SpendAuthActivity fragmentActivity) {
            this.componentImpl = component;
        }

        private SpendAuthActivity injectSpendAuthActivity(SpendAuthActivity instance) {
            BaseActivityInjector.injectAppStateHolder(instance, (AppStateHolder) AppComponentImpl.appStateHolderProvider(this.componentImpl).get());
            BaseActivityInjector.injectChatManager(instance, (ChatManager) AppComponentImpl.chatManagerProvider(this.componentImpl).get());
            BaseActivityInjector.injectPermissionsProvider(instance, (PermissionsProvider) AppComponentImpl.permissionsProvider(this.componentImpl).get());
            BaseActivityInjector.injectSettingsRepository(instance, AppComponentImpl.settingsRepository(this.componentImpl));
            BaseActivityInjector.injectUserRepository(instance, (UserRepository) AppComponentImpl.userRepositoryProvider(this.componentImpl).get());
            BaseActivityInjector.injectCardRepository(instance, (CardRepository) AppComponentImpl.cardRepositoryProvider(this.componentImpl).get());
            BaseActivityInjector.injectAppNavigator(instance, (AppNavigator) AppComponentImpl.appNavigatorProvider(this.componentImpl).get());
            BaseActivityInjector.injectCardVerificationFlow(instance, (CardVerificationFlow) AppComponentImpl.cardVerificationFlowProvider(this.componentImpl).get());
            BaseActivityInjector.injectFeatureConfig(instance, (FeatureConfig) AppComponentImpl.featureConfigProvider(this.componentImpl).get());
            BaseActivityInjector.injectLogger(instance, (AppLogger) AppComponentImpl.loggerProvider(this.componentImpl).get());
            // This is the only field specific to this activity, and it is set after all the base
            // fields.
            SpendAuthActivityInjection.injectRemoteConfig(instance, (RemoteConfig) AppComponentImpl.remoteConfigProvider(this.componentImpl).get());
            return instance;
        }

        @Override
        public void inject(Object obj) {
            // A wrong type fails at the cast, and nothing is injected.
            injectMembers((SpendAuthActivity) obj);
        }

        public void injectMembers(SpendAuthActivity spendAuthActivity) {
            injectSpendAuthActivity(spendAuthActivity);
        }
    }

    /**
     * Injects WebViewActivity and owns the seven view model objects and the factory that serve it.
     * The switch in WebViewViewModelProvider decides what each id builds.
     */
    private static final class WebViewActivityComponent implements WebViewActivitySubcomponent {

        private final WebViewActivityComponent self = this;

        private final AppComponentImpl component;

        private dagger.internal.e_2 mainTabsViewModelProvider;
        private dagger.internal.e_2 payViewModelProvider;
        private dagger.internal.e_2 moreViewModelProvider;
        private dagger.internal.e_2 webViewViewModelProvider;
        private dagger.internal.e_2 environmentViewModelProvider;
        private dagger.internal.e_2 accountInterstitialViewModelProvider;
        private dagger.internal.e_2 goingPaperlessViewModelProvider;
        private dagger.internal.e_2 mapViewModelFactoryProvider;

        /**
         * The providers are filled in the constructor, so they exist before inject() can run on
         * the activity.
         */
        private WebViewActivityComponent(AppComponentImpl component, WebViewActivity webViewActivity) {
            this.component = component;
            initializeProviders(webViewActivity); }

        /**
         * Static accessors let WebViewViewModelProvider reach this component's private factory
         * methods. Each call builds a new object.
         */
        static FetchByKeyUseCase sharedUseCase(WebViewActivityComponent subcomponent) {
            return subcomponent.createSharedUseCase();
        }

        static AccountFlagQueryUseCase repoUseCase(WebViewActivityComponent subcomponent) {
            return subcomponent.createRepoUseCase();
        }

        static AccountStatusQueryUseCase repoUseCaseAlt(WebViewActivityComponent subcomponent) {
            return subcomponent.createRepoUseCaseAlt();
        }

        static Map viewModelProviders(WebViewActivityComponent subcomponent) {
            return subcomponent.createViewModelMap();
        }

        static NewdayAppNavigator navigator(WebViewActivityComponent subcomponent) {
            return subcomponent.createNavigator();
        }

        private FetchByKeyUseCase createSharedUseCase() {
            return new FetchByKeyUseCase(
                    (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(component).get());
        }

        private void initializeProviders(WebViewActivity instance) {
            // These ids must match the switch in WebViewViewModelProvider: 1 main tabs, 2 pay, 3
            // more, 4 web view, 5 environment, 6 account interstitial, 7 going paperless.
            this.mainTabsViewModelProvider = new WebViewViewModelProvider(component, self, 1);
            this.payViewModelProvider = new WebViewViewModelProvider(component, this, 2);
            this.moreViewModelProvider = new WebViewViewModelProvider(component, this, 3);
            this.webViewViewModelProvider = new WebViewViewModelProvider(component, this, 4);
            this.environmentViewModelProvider = new WebViewViewModelProvider(component, this, 5);
            this.accountInterstitialViewModelProvider = new WebViewViewModelProvider(component, this, 6);
            this.goingPaperlessViewModelProvider = new WebViewViewModelProvider(component, this, 7);
            // The factory, id 0, is created last, after the seven objects its map reads. Only this
            // one is passed through dagger.internal.g_2.a.
            this.mapViewModelFactoryProvider = dagger.internal.g_2.a(new WebViewViewModelProvider(component, this, 0)); }

        private WebViewActivity injectWebViewActivity(WebViewActivity webViewActivity) {
            // The base-activity fields are set in the same order as for the other activities.
            // Every value is read from its provider during this call.
            BaseActivityInjector.injectAppStateHolder(webViewActivity, (AppStateHolder) AppComponentImpl.appStateHolderProvider(this.component).get());
            BaseActivityInjector.injectChatManager(webViewActivity, (ChatManager) AppComponentImpl.chatManagerProvider(this.component).get());
            BaseActivityInjector.injectPermissionsProvider(webViewActivity, (PermissionsProvider) AppComponentImpl.permissionsProvider(this.component).get());
            BaseActivityInjector.injectSettingsRepository(webViewActivity, AppComponentImpl.settingsRepository(this.component));
            BaseActivityInjector.injectUserRepository(webViewActivity, (UserRepository) AppComponentImpl.userRepositoryProvider(this.component).get());
            BaseActivityInjector.injectCardRepository(webViewActivity, (CardRepository) AppComponentImpl.cardRepositoryProvider(this.component).get());
            BaseActivityInjector.injectAppNavigator(webViewActivity, (AppNavigator) AppComponentImpl.appNavigatorProvider(this.component).get());
            BaseActivityInjector.injectCardVerificationFlow(webViewActivity, (CardVerificationFlow) AppComponentImpl.cardVerificationFlowProvider(this.component).get());
            BaseActivityInjector.injectFeatureConfig(webViewActivity, (FeatureConfig) AppComponentImpl.featureConfigProvider(this.component).get());
            BaseActivityInjector.injectLogger(webViewActivity, (AppLogger) AppComponentImpl.loggerProvider(this.component).get());
            // This is set after the base fields. The factory hands the activity its view models
            // through the class-keyed map.
            ViewModelActivityMembersInjector.injectViewModelFactory(webViewActivity, (MapViewModelFactory) this.mapViewModelFactoryProvider.get());
            return webViewActivity;
        }

        private AccountFlagQueryUseCase createRepoUseCase() {
            return new AccountFlagQueryUseCase(
                    (AccountRepository) AppComponentImpl.accountRepositoryProvider(component).get());
        }

        private AccountStatusQueryUseCase createRepoUseCaseAlt() {
            return new AccountStatusQueryUseCase(
                    (AccountRepository) AppComponentImpl.accountRepositoryProvider(component).get());
        }

        /**
         * Same seven keys as the switch ids 1 to 7. For example, WebViewViewModel.class maps to
         * webViewViewModelProvider, id 4, which builds a new WebViewViewModel with the three
         * interceptors on each call.
         */
        private Map createViewModelMap() {
            return ImmutableMap.builderWithExpectedSize(7)
                    .put(MainTabsViewModel.class, mainTabsViewModelProvider)
                    .put(PayViewModel.class, payViewModelProvider)
                    .put(MoreViewModel.class, moreViewModelProvider)
                    .put(WebViewViewModel.class, webViewViewModelProvider)
                    .put(EnvironmentViewModel.class, environmentViewModelProvider)
                    .put(AccountInterstitialViewModel.class, accountInterstitialViewModelProvider)
                    .put(GoingPaperlessInterstitialViewModel.class, goingPaperlessViewModelProvider)
                    .a();
        }

        /**
         * Builds a new navigator on every call. The context comes from the application context
         * module, not from the WebViewActivity.
         */
        private NewdayAppNavigator createNavigator() {
            return new NewdayAppNavigator(
                    ApplicationContextFactory.provideContext(AppComponentImpl.applicationContextModule(component)),
                    (AppStateHolder) AppComponentImpl.appStateHolderProvider(component).get(),
                    (AcquisitionNavigator) AppComponentImpl.acquisitionNavigatorProvider(component).get(),
                    AppComponentImpl.settingsRepository(component),
                    (BrandNavigator) AppComponentImpl.brandNavigatorProvider(component).get(),
                    AppComponentImpl.postLoginManager(component),
                    AppComponentImpl.navigatorHelper(component),
                    (PermissionsProvider) AppComponentImpl.permissionsProvider(component).get()
            );
        }

        @Override
        public void inject(Object obj) {
            // Throws ClassCastException for anything that is not a WebViewActivity, before
            // injecting.
            this.injectMembers(((WebViewActivity) obj));
        }

        public void injectMembers(WebViewActivity webViewActivity) {
            injectWebViewActivity(webViewActivity);
        }

        /**
         * One class serves all eight ids of this component. The component reference gives access
         * to use cases and the navigator that are built per call.
         */
        private static final class WebViewViewModelProvider implements dagger.internal.e_2 {

            private final AppComponentImpl component;

            private final WebViewActivityComponent subcomponent;

            private final int switchId;

            WebViewViewModelProvider(AppComponentImpl component, WebViewActivityComponent subcomponent, int i) {
                this.component = component;
                this.subcomponent = subcomponent;
                this.switchId = i;
            }

            @Override
            public Object get() {
                switch (switchId) {
                    case 0:
                        // This reads the map of the other seven objects at call time. They are all
                        // set before this object is created in initializeProviders.
                        return new MapViewModelFactory(WebViewActivityComponent.viewModelProviders(subcomponent));
                    case 1:
                        // Two use cases are built for this view model, both over the app
                        // component's AccountRepository.
                        return new MainTabsViewModel(AppComponentImpl.profileRepository(component),
                                AppComponentImpl.mainTabsStateUseCase(component),
                                WebViewActivityComponent.repoUseCase(subcomponent),
                                WebViewActivityComponent.repoUseCaseAlt(subcomponent),
                                AppComponentImpl.settingsRepository(component),
                                (ChatManager) AppComponentImpl.chatManagerProvider(component).get());
                    case 2:
                        // The navigator is built new for this PayViewModel alone.
                        return new PayViewModel((FeatureFlagRepository) AppComponentImpl.featureFlagRepositoryProvider(component).get(),
                                (RemoteConfig) AppComponentImpl.remoteConfigProvider(component).get(),
                                AppComponentImpl.settingsRepository(component),
                                AppComponentImpl.userAccountRepository(component),
                                AppComponentImpl.featureProvider(component),
                                AppComponentImpl.profileRepository(component),
                                (AppLogger) AppComponentImpl.loggerProvider(component).get(),
                                AppComponentImpl.paymentUseCase(component),
                                WebViewActivityComponent.navigator(subcomponent));
                    case 3:
                        return new MoreViewModel(AppComponentImpl.customerProfileUseCase(component),
                                (AppStateHolder) AppComponentImpl.appStateHolderProvider(component).get(),
                                AppComponentImpl.featureProvider(component),
                                AppComponentImpl.userAccountQueryUseCase(component),
                                AppComponentImpl.settingsRepository(component),
                                (ChatManager) AppComponentImpl.chatManagerProvider(component).get(),
                                (ResourcesHelper) AppComponentImpl.resourcesHelperProvider(component).get(),
                                (FeatureFlagRepository) AppComponentImpl.featureFlagRepositoryProvider(component).get(),
                                (BrandLogoMapper) AppComponentImpl.brandLogoMapperProvider(component).get(),
                                (FeatureToggles) AppComponentImpl.featureTogglesProvider(component).get(),
                                (DispatcherProvider) AppComponentImpl.dispatchersProvider(component).get(),
                                (AppLogger) AppComponentImpl.loggerProvider(component).get(),
                                (AppDatabase) AppComponentImpl.appDatabaseProvider(component).get());
                    case 4:
                        return new WebViewViewModel(AppComponentImpl.cacheControlInterceptor(component),
                                AppComponentImpl.loggerInterceptor(component),
                                AppComponentImpl.tokenInterceptor(component),
                                (AppStateHolder) AppComponentImpl.appStateHolderProvider(component).get(),
                                (DispatcherProvider) AppComponentImpl.dispatchersProvider(component).get(),
                                (RemoteConfig) AppComponentImpl.remoteConfigProvider(component).get(),
                                AppComponentImpl.settingsRepository(component),
                                (AppLogger) AppComponentImpl.loggerProvider(component).get());
                    case 5:
                        return new EnvironmentViewModel(AppComponentImpl.coreRepository(component),
                                (BrandConfig) AppComponentImpl.brandConfigProvider(component).get(),
                                (GraphQLClient) AppComponentImpl.graphQLClientProvider(component).get());
                    case 6:
                        // Cases 6 and 7 each build their own FetchByKeyUseCase from the app
                        // settings repository.
                        return new AccountInterstitialViewModel(AppComponentImpl.settingsRepository(component),
                                WebViewActivityComponent.sharedUseCase(subcomponent),
                                (AppLogger) AppComponentImpl.loggerProvider(component).get());
                    case 7:
                        return new GoingPaperlessInterstitialViewModel(WebViewActivityComponent.sharedUseCase(subcomponent));
                    default:
                        // Ids outside 0 to 7 have no case. Keep this switch, initializeProviders
                        // and createViewModelMap in step.
                        throw new AssertionError(switchId);
                }
            }
        }
    }

    /**
     * Injects EventLogActivity with the same seven view models as the other activity components.
     * Its accessors build new use cases and navigators on each call.
     */
    private static final class EventLogActivityComponent implements EventLogActivitySubcomponent {
        private final EventLogActivityComponent self = this;
        private final AppComponentImpl component;

        private dagger.internal.e_2 mainTabsViewModelProvider;
        private dagger.internal.e_2 payViewModelProvider;
        private dagger.internal.e_2 moreViewModelProvider;
        private dagger.internal.e_2 webViewViewModelProvider;
        private dagger.internal.e_2 genericViewModelProvider;
        private dagger.internal.e_2 accountInterstitialViewModelProvider;
        private dagger.internal.e_2 goingPaperlessViewModelProvider;
        private dagger.internal.e_2 baseInjectorProvider;

        /**
         * The component is filled by initialize before the constructor returns, so it is complete
         * by the time it is handed out.
         */
        private EventLogActivityComponent(AppComponentImpl component, EventLogActivity eventLogActivity) {
            this.component = component;
            initialize(eventLogActivity);
        }

        static FetchByKeyUseCase sharedUseCase(EventLogActivityComponent subcomponent) {
            return subcomponent.createSharedUseCase();
        }

        static AccountFlagQueryUseCase firstUseCase(EventLogActivityComponent subcomponent) {
            return subcomponent.createFirstUseCase();
        }

        static AccountStatusQueryUseCase secondUseCase(EventLogActivityComponent subcomponent) {
            return subcomponent.createSecondUseCase();
        }

        static Map viewModelProviders(EventLogActivityComponent subcomponent) {
            return subcomponent.mapOfViewModelProviders();
        }

        static NewdayAppNavigator navigator(EventLogActivityComponent subcomponent) {
            return subcomponent.createNavigator();
        }

        /**
         * A new use case on each call over the app component's AppSettingsRepository. The two
         * interstitial view models do not share one.
         */
        private FetchByKeyUseCase createSharedUseCase() {
            return new FetchByKeyUseCase(
                    (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(component).get());
        }
    }
}
