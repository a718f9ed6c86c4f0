package uk.co.alviro.creditcard.app;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;

import account.AccountCache;
import account.AccountDataManager;
import account.AccountStore;
import content.ContentRepository;
import content.ContentService;
import dagger.android.AndroidInjector;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import uk.co.alviro.creditcard.app.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import deeplink.DeepLinkHandler;
import device.DeviceHandler;
import device.DeviceInfo;
import dispatch.CoroutineDispatchers;
import injection.AccountInterstitialActivitySubcomponent;
import injection.BaseActivitySubcomponent;
import injection.DecideOnTransactionFragmentSubcomponent;
import injection.DispatchingInjectorModule;
import injection.GoingPaperlessInterstitialActivitySubcomponent;
import injection.PersonalLoanActivitySubcomponent;
import injection.RewardsActivitySubcomponent;
import injection.ViewModelScreenSubcomponent;
import java.util.Map;
import logging.AppLogger;
import notifications.NotificationHandler;
import presentation.AnalyticsTracker;
import presentation.ViewModelFactory;
import screens.ScreenViewModel;
import toggles.FeatureToggles;
import uk.co.alviro.creditcard.app.navigation.BrandNavigator;
import uk.co.alviro.creditcard.app.navigation.NewdayAppNavigator;
import uk.co.alviro.creditcard.core.repo.InterstitialRepository;
import uk.co.alviro.creditcard.core.repo.SessionRepository;
import uk.co.alviro.creditcard.core.repo.SettingsRepository;
import uk.co.alviro.creditcard.core.repo.UserAccountRepository;
import uk.co.alviro.creditcard.core.repo.data.local.LocalStorage;
import uk.co.alviro.creditcard.loans.BaseActivity;
import uk.co.alviro.creditcard.core.ui.base.BaseActivityMembersInjector;
import uk.co.alviro.creditcard.core.ui.base.ScreenHelper;
import uk.co.alviro.creditcard.core.ui.base.ViewModelActivityMembersInjector;
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper;
import uk.co.alviro.creditcard.core.ui.webview.WebViewViewModel;
import uk.co.alviro.creditcard.loans.PersonalLoanActivity;
import uk.co.alviro.creditcard.loans.PersonalLoanActivityMembersInjector;
import uk.co.alviro.creditcard.navigation.AppNavigator;
import uk.co.alviro.creditcard.psd2_spend_auth.old.fragments.DecideOnTransactionFragment;
import uk.co.alviro.creditcard.rewards.ui.RewardsActivity;
import uk.co.alviro.creditcard.rewards.ui.RewardsActivityMembersInjector;
import uk.co.alviro.creditcard.shared_usecases.InterstitialUseCase;
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialActivity;
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialMembers;
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialViewModel;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialViewModel;
import uk.co.alviro.creditcard.ui.main.MainTabsViewModel;
import uk.co.alviro.creditcard.ui.main.more.MoreViewModel;
import uk.co.alviro.creditcard.ui.main.pay.PayViewModel;
import uk.co.alviro.creditcard.usecase.AccountFlagQueryUseCase;
import uk.co.alviro.creditcard.usecase.AccountStatusQueryUseCase;

/**
 * Root of the object graph. Each nested implementation keeps a reference to the singleton
 * component and builds its own bindings from it, so a single singleton instance backs every
 * activity, fragment and view model created here.
 */
public abstract class AppComponent {

    private static final class ActivityRetainedComponentImpl extends AppActivityRetainedComponent {
        private Provider activityRetainedLifecycleProvider;
        /**
         * Lets the providers built in initialize point back at this exact component instance.
         */
        private final ActivityRetainedComponentImpl self = this;
        private final SingletonComponentImpl singleton;

        private ActivityRetainedComponentImpl(SingletonComponentImpl singleton,
                SavedStateHandleHolder savedStateHandleHolder) {
            this.singleton = singleton;
            // This runs after the singleton field is assigned because initialize passes that field
            // into the SwitchingProvider. Calling it earlier would hand the provider a null
            // singleton.
            initialize(savedStateHandleHolder);
        }

        private void initialize(SavedStateHandleHolder savedStateHandleHolder) {
            // DoubleCheck makes this lifecycle a single instance for the retained component,
            // created on first use and safe across threads. Without it, each
            // getActivityRetainedLifecycle() call would build a new lifecycle, and callbacks added
            // to one would never see another one cleared.
            activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(singleton, self, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilderImpl(singleton, self);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Every call returns the same instance from the DoubleCheck provider set up in
            // initialize.
            return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
        }

        private static final class SwitchingProvider implements Provider {
            private final SingletonComponentImpl singleton;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            private final int id;

            SwitchingProvider(SingletonComponentImpl singleton, ActivityRetainedComponentImpl activityRetainedComponent,
                    int id) {
                this.singleton = singleton;
                this.activityRetainedComponent = activityRetainedComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                // Only id 0 is wired for this component. Any other id means the provider was built
                // wrongly, and it fails straight away instead of returning a wrong object.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
                        .provideActivityRetainedLifecycle();
            }
        }
    }

    private static final class DecideOnTransactionFragmentSubcomponentFactory implements AndroidInjector.Factory {
        private final SingletonComponentImpl singleton;

        private DecideOnTransactionFragmentSubcomponentFactory(SingletonComponentImpl singleton) {
            this.singleton = singleton;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // This connects the untyped AndroidInjector.Factory contract to the typed overload.
            // Passing an object of another class throws ClassCastException here.
            return create((DecideOnTransactionFragment) instance);
        }

        public DecideOnTransactionFragmentSubcomponent create(DecideOnTransactionFragment fragment) {
            // A null fragment fails here with a NullPointerException, so the subcomponent never
            // holds a null instance.
            Preconditions.checkNotNull(fragment);
            return new DecideOnTransactionFragmentSubcomponentImpl(singleton, fragment);
        }
    }

    private static final class GoingPaperlessInterstitialActivitySubcomponentFactory implements AndroidInjector.Factory {
        private final SingletonComponentImpl singleton;

        private GoingPaperlessInterstitialActivitySubcomponentFactory(SingletonComponentImpl singleton) {
            this.singleton = singleton;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((GoingPaperlessInterstitialActivity) instance);
        }

        public GoingPaperlessInterstitialActivitySubcomponent create(GoingPaperlessInterstitialActivity activity) {
            // A null activity is rejected here, before any subcomponent is built.
            Preconditions.checkNotNull(activity);
            return new GoingPaperlessInterstitialActivitySubcomponentImpl(singleton, activity);
        }
    }

    private static final class AccountInterstitialActivitySubcomponentFactory implements AndroidInjector.Factory {
        private final SingletonComponentImpl singleton;

        private AccountInterstitialActivitySubcomponentFactory(SingletonComponentImpl singleton) {
            this.singleton = singleton;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((AccountInterstitialActivity) instance);
        }

        public AccountInterstitialActivitySubcomponent create(AccountInterstitialActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AccountInterstitialActivitySubcomponentImpl(singleton, activity);
        }
    }

    private static final class BaseActivitySubcomponentFactory implements AndroidInjector.Factory {
        private final SingletonComponentImpl singleton;

        private BaseActivitySubcomponentFactory(SingletonComponentImpl singleton) {
            this.singleton = singleton;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((BaseActivity) instance);
        }

        public BaseActivitySubcomponent create(BaseActivity activity) {
            Preconditions.checkNotNull(activity);
            return new BaseActivitySubcomponentImpl(singleton, activity);
        }
    }

    private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        private Fragment fragment;
        private final SingletonComponentImpl singleton;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;

        private FragmentComponentBuilderImpl(SingletonComponentImpl singleton,
                ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
            this.singleton = singleton;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AppFragmentComponent build() {
            // build() throws IllegalStateException if fragment(...) was never called. The setter
            // already rejects null, so reaching this point means the step was skipped.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(singleton, activityRetainedComponent, activityComponent, fragment);
        }

        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragment) {
            // Null is rejected when set, not deferred to build().
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        private Activity activity;
        private final SingletonComponentImpl singleton;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private ActivityComponentBuilderImpl(SingletonComponentImpl singleton,
                ActivityRetainedComponentImpl activityRetainedComponent) {
            this.singleton = singleton;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilderImpl activity(Activity activity) {
            // Null is rejected when set, so the only build() failure left is a missing call to
            // this setter.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public AppActivityComponent build() {
            // The activity must have been set before build(). Otherwise this throws
            // IllegalStateException.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(singleton, activityRetainedComponent, activity);
        }
    }

    private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        private SavedStateHandleHolder savedStateHandleHolder;
        private final SingletonComponentImpl singleton;

        private ActivityRetainedComponentBuilderImpl(SingletonComponentImpl singleton) {
            this.singleton = singleton;
        }

        @Override
        public AppActivityRetainedComponent build() {
            // savedStateHandleHolder is required. The builder cannot produce a retained component
            // without it, even though initialize does not read it.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(singleton, savedStateHandleHolder);
        }

        @Override
        public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }
    }

    private static final class ViewModelScreenSubcomponentImpl implements ViewModelScreenSubcomponent {
        private Provider mainTabsViewModelProvider;
        private Provider payViewModelProvider;
        private Provider moreViewModelProvider;
        private Provider webViewViewModelProvider;
        private final ViewModelScreenSubcomponentImpl self = this;

        private static final class SwitchingProvider implements Provider {
            private final SingletonComponentImpl singleton;
            private final ViewModelScreenSubcomponentImpl subcomponent;
            private final int id;

            SwitchingProvider(SingletonComponentImpl singleton, ViewModelScreenSubcomponentImpl subcomponent, int id) {
                this.singleton = singleton;
                this.subcomponent = subcomponent;
                this.id = id;
            }

            // The id selects which binding this provider creates.
            @Override
            public Object get() {
                switch (id) {
                    case 0:
                        // The factory gets a map from view model class to provider and builds the
                        // requested view model through that provider.
                        return new ViewModelFactory(ViewModelScreenSubcomponentImpl.viewModelProviders(subcomponent));
                    case 1:
                        // The flag and status query use cases come from this subcomponent and are
                        // newly built on each call. The remaining arguments come from the
                        // singleton component.
                        return new MainTabsViewModel(SingletonComponentImpl.accountSummaryUseCase(singleton),
                                SingletonComponentImpl.tabsUseCase(singleton),
                                ViewModelScreenSubcomponentImpl.accountFlagQueryUseCase(subcomponent),
                                ViewModelScreenSubcomponentImpl.accountStatusQueryUseCase(subcomponent),
                                SingletonComponentImpl.appConfig(singleton),
                                (FeatureToggles) SingletonComponentImpl.featureTogglesProvider(singleton).get());
                    case 2:
                        return new PayViewModel(
                                (AccountDataManager) SingletonComponentImpl.accountDataManagerProvider(singleton).get(),
                                (DeviceInfo) SingletonComponentImpl.deviceInfoProvider(singleton).get(),
                                SingletonComponentImpl.appConfig(singleton),
                                SingletonComponentImpl.paymentUseCase(singleton),
                                SingletonComponentImpl.balanceUseCase(singleton),
                                SingletonComponentImpl.accountSummaryUseCase(singleton),
                                (AppLogger) SingletonComponentImpl.appLoggerProvider(singleton).get(),
                                SingletonComponentImpl.paymentOptionsUseCase(singleton),
                                ViewModelScreenSubcomponentImpl.newdayAppNavigator(subcomponent));
                    case 3:
                        return new MoreViewModel(SingletonComponentImpl.moreMenuUseCase(singleton),
                                (AnalyticsTracker) SingletonComponentImpl.analyticsTrackerProvider(singleton).get(),
                                SingletonComponentImpl.balanceUseCase(singleton),
                                SingletonComponentImpl.profileUseCase(singleton),
                                SingletonComponentImpl.appConfig(singleton),
                                (FeatureToggles) SingletonComponentImpl.featureTogglesProvider(singleton).get(),
                                (ContentService) SingletonComponentImpl.contentServiceProvider(singleton).get(),
                                (AccountDataManager) SingletonComponentImpl.accountDataManagerProvider(singleton).get(),
                                (BrandLogoMapper) SingletonComponentImpl.brandLogoMapperProvider(singleton).get(),
                                (AccountCache) SingletonComponentImpl.accountCacheProvider(singleton).get(),
                                (ContentRepository) SingletonComponentImpl.contentRepositoryProvider(singleton).get(),
                                (AppLogger) SingletonComponentImpl.appLoggerProvider(singleton).get(),
                                (LocalStorage) SingletonComponentImpl.localStorageProvider(singleton).get());
                    case 4:
                        return new WebViewViewModel(SingletonComponentImpl.webViewUrlUseCase(singleton),
                                SingletonComponentImpl.webViewHeadersUseCase(singleton),
                                SingletonComponentImpl.webViewTokenUseCase(singleton),
                                (AnalyticsTracker) SingletonComponentImpl.analyticsTrackerProvider(singleton).get(),
                                (ContentRepository) SingletonComponentImpl.contentRepositoryProvider(singleton).get(),
                                (DeviceInfo) SingletonComponentImpl.deviceInfoProvider(singleton).get(),
                                SingletonComponentImpl.appConfig(singleton),
                                (AppLogger) SingletonComponentImpl.appLoggerProvider(singleton).get());
                    case 5:
                        return new ScreenViewModel(SingletonComponentImpl.screenUseCase(singleton),
                                (AccountStore) SingletonComponentImpl.accountStoreProvider(singleton).get(),
                                (CoroutineDispatchers) SingletonComponentImpl.coroutineDispatchersProvider(singleton).get());
                    case 6:
                        return new AccountInterstitialViewModel(SingletonComponentImpl.appConfig(singleton),
                                ViewModelScreenSubcomponentImpl.interstitialUseCase(subcomponent),
                                (AppLogger) SingletonComponentImpl.appLoggerProvider(singleton).get());
                    case 7:
                        return new GoingPaperlessInterstitialViewModel(
                                ViewModelScreenSubcomponentImpl.interstitialUseCase(subcomponent));
                    // Any id outside 0 to 7 is a wiring mistake and fails loudly.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Injector for GoingPaperlessInterstitialActivity. It owns one provider per view model it can
     * build and one factory over all of them, and these live as long as this subcomponent.
     */
    private static final class GoingPaperlessInterstitialActivitySubcomponentImpl
            implements GoingPaperlessInterstitialActivitySubcomponent {
        private Provider mainTabsViewModelProvider;
        private Provider payViewModelProvider;
        private Provider moreViewModelProvider;
        private Provider webViewViewModelProvider;
        private Provider screenViewModelProvider;
        private Provider accountInterstitialViewModelProvider;
        private Provider goingPaperlessInterstitialViewModelProvider;
        private Provider viewModelFactoryProvider;
        private final GoingPaperlessInterstitialActivitySubcomponentImpl self = this;
        private final SingletonComponentImpl singleton;

        private GoingPaperlessInterstitialActivitySubcomponentImpl(SingletonComponentImpl singleton,
                GoingPaperlessInterstitialActivity activity) {
            this.singleton = singleton;
            // Must run after singleton is assigned, because every SwitchingProvider created in
            // initialize stores that field.
            initialize(activity);
        }

        /**
         * These static accessors let the nested SwitchingProvider reach the private creators below
         * through the subcomponent it holds.
         */
        static InterstitialUseCase interstitialUseCase(GoingPaperlessInterstitialActivitySubcomponentImpl subcomponent) {
            return subcomponent.createInterstitialUseCase();
        }

        static AccountFlagQueryUseCase accountFlagQueryUseCase(
                GoingPaperlessInterstitialActivitySubcomponentImpl subcomponent) {
            return subcomponent.createAccountFlagQueryUseCase();
        }

        static AccountStatusQueryUseCase accountStatusQueryUseCase(
                GoingPaperlessInterstitialActivitySubcomponentImpl subcomponent) {
            return subcomponent.createAccountStatusQueryUseCase();
        }

        static Map viewModelProviders(GoingPaperlessInterstitialActivitySubcomponentImpl subcomponent) {
            return subcomponent.createViewModelProviders();
        }

        static NewdayAppNavigator newdayAppNavigator(GoingPaperlessInterstitialActivitySubcomponentImpl subcomponent) {
            return subcomponent.createNewdayAppNavigator();
        }

        /**
         * Every call creates a new InterstitialUseCase, so the view models for ids 6 and 7 do not
         * share one. The repository inside comes from the singleton component.
         */
        private InterstitialUseCase createInterstitialUseCase() {
            return new InterstitialUseCase(
                    (InterstitialRepository) SingletonComponentImpl.interstitialRepositoryProvider(singleton).get());
        }

        private void initialize(GoingPaperlessInterstitialActivity activity) {
            // The view model providers are unscoped, so each get() builds a new view model. Ids 1
            // to 7 must match the cases in SwitchingProvider.get().
            mainTabsViewModelProvider = new SwitchingProvider(singleton, self, 1);
            payViewModelProvider = new SwitchingProvider(singleton, self, 2);
            moreViewModelProvider = new SwitchingProvider(singleton, self, 3);
            webViewViewModelProvider = new SwitchingProvider(singleton, self, 4);
            screenViewModelProvider = new SwitchingProvider(singleton, self, 5);
            accountInterstitialViewModelProvider = new SwitchingProvider(singleton, self, 6);
            goingPaperlessInterstitialViewModelProvider = new SwitchingProvider(singleton, self, 7);
            // Only the factory is scoped. SingleCheck keeps the first factory it builds and
            // returns it on later calls within this subcomponent. It does not lock, so a race
            // between threads may build more than one.
            viewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider(singleton, self, 0));
        }

        /**
         * Fields declared by the base activity are set first, then the view model factory, then
         * the activity's own injector. All of them are set before this returns, so the activity
         * can use any of them once inject() finishes.
         */
        private GoingPaperlessInterstitialActivity injectGoingPaperlessInterstitialActivity(
                GoingPaperlessInterstitialActivity activity) {
            BaseActivityMembersInjector.injectAnalyticsTracker(activity,
                    (AnalyticsTracker) SingletonComponentImpl.analyticsTrackerProvider(singleton).get());
            BaseActivityMembersInjector.injectFeatureToggles(activity,
                    (FeatureToggles) SingletonComponentImpl.featureTogglesProvider(singleton).get());
            BaseActivityMembersInjector.injectDeviceHandler(activity,
                    (DeviceHandler) SingletonComponentImpl.deviceHandlerProvider(singleton).get());
            BaseActivityMembersInjector.injectAppConfig(activity, SingletonComponentImpl.appConfig(singleton));
            BaseActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) SingletonComponentImpl.sessionRepositoryProvider(singleton).get());
            BaseActivityMembersInjector.injectSettingsRepository(activity,
                    (SettingsRepository) SingletonComponentImpl.settingsRepositoryProvider(singleton).get());
            BaseActivityMembersInjector.injectAppNavigator(activity,
                    (AppNavigator) SingletonComponentImpl.appNavigatorProvider(singleton).get());
            BaseActivityMembersInjector.injectScreenHelper(activity,
                    (ScreenHelper) SingletonComponentImpl.screenHelperProvider(singleton).get());
            BaseActivityMembersInjector.injectNotificationHandler(activity,
                    (NotificationHandler) SingletonComponentImpl.notificationHandlerProvider(singleton).get());
            BaseActivityMembersInjector.injectLogger(activity,
                    (AppLogger) SingletonComponentImpl.appLoggerProvider(singleton).get());
            // Reading the factory here also builds the view model map. That works only because
            // initialize has already assigned every provider the map refers to.
            ViewModelActivityMembersInjector.injectViewModelFactory(activity,
                    (ViewModelFactory) viewModelFactoryProvider.get());
            // This hands the activity the app-wide dispatching injector. The activity can then
            // pass its own children to it, and it picks the subcomponent factory that matches each
            // child's class.
            GoingPaperlessInterstitialMembers.injectAndroidInjector(activity,
                    DispatchingInjectorModule.provideDispatchingAndroidInjector(
                            SingletonComponentImpl.dispatchingAndroidInjector(singleton)));
            return activity;
        }

        /**
         * Each call builds a new query use case over the shared UserAccountRepository.
         */
        private AccountFlagQueryUseCase createAccountFlagQueryUseCase() {
            return new AccountFlagQueryUseCase(
                    (UserAccountRepository) SingletonComponentImpl.userAccountRepositoryProvider(singleton).get());
        }

        private AccountStatusQueryUseCase createAccountStatusQueryUseCase() {
            return new AccountStatusQueryUseCase(
                    (UserAccountRepository) SingletonComponentImpl.userAccountRepositoryProvider(singleton).get());
        }

        /**
         * The map is keyed by view model class. ImmutableMap throws at build() if a class is added
         * twice, and the expected size of 7 is only a sizing hint. Adding a view model means
         * adding a field, an id in initialize, a case in the switch and an entry here.
         */
        private Map createViewModelProviders() {
            return ImmutableMap.builderWithExpectedSize(7).put(MainTabsViewModel.class, mainTabsViewModelProvider)
                    .put(PayViewModel.class, payViewModelProvider)
                    .put(MoreViewModel.class, moreViewModelProvider)
                    .put(WebViewViewModel.class, webViewViewModelProvider)
                    .put(ScreenViewModel.class, screenViewModelProvider)
                    .put(AccountInterstitialViewModel.class, accountInterstitialViewModelProvider)
                    .put(GoingPaperlessInterstitialViewModel.class, goingPaperlessInterstitialViewModelProvider)
                    .build();
        }

        /**
         * The navigator is given the application context, not this activity, along with singleton
         * services. A new navigator is built on every call.
         */
        private NewdayAppNavigator createNewdayAppNavigator() {
            return new NewdayAppNavigator(
                    ApplicationContextModule_ProvideContextFactory.provideContext(
                            SingletonComponentImpl.applicationContextModule(singleton)),
                    (AnalyticsTracker) SingletonComponentImpl.analyticsTrackerProvider(singleton).get(),
                    (DeepLinkHandler) SingletonComponentImpl.deepLinkHandlerProvider(singleton).get(),
                    SingletonComponentImpl.appConfig(singleton),
                    (BrandNavigator) SingletonComponentImpl.brandNavigatorProvider(singleton).get(),
                    SingletonComponentImpl.navigationUseCase(singleton),
                    SingletonComponentImpl.externalLinkUseCase(singleton),
                    (DeviceHandler) SingletonComponentImpl.deviceHandlerProvider(singleton).get());
        }

        @Override
        public void inject(Object instance) {
            // Casts to the typed overload. Passing any other class throws ClassCastException.
            inject((GoingPaperlessInterstitialActivity) instance);
        }

        public void inject(GoingPaperlessInterstitialActivity activity) {
            injectGoingPaperlessInterstitialActivity(activity);
        }

        private static final class SwitchingProvider implements Provider {
            private final SingletonComponentImpl singleton;
            private final GoingPaperlessInterstitialActivitySubcomponentImpl subcomponent;
            private final int id;

            SwitchingProvider(SingletonComponentImpl singleton,
                    GoingPaperlessInterstitialActivitySubcomponentImpl subcomponent, int id) {
                this.singleton = singleton;
                this.subcomponent = subcomponent;
                this.id = id;
            }

            // The id selects which binding this provider creates.
            @Override
            public Object get() {
                switch (id) {
                    case 0:
                        // The map passed in holds the providers from initialize, so view models
                        // this factory builds share this subcomponent's wiring.
                        return new ViewModelFactory(
                                GoingPaperlessInterstitialActivitySubcomponentImpl.viewModelProviders(subcomponent));
                    case 1:
                        return new MainTabsViewModel(SingletonComponentImpl.accountSummaryUseCase(singleton),
                                SingletonComponentImpl.tabsUseCase(singleton),
                                GoingPaperlessInterstitialActivitySubcomponentImpl.accountFlagQueryUseCase(subcomponent),
                                GoingPaperlessInterstitialActivitySubcomponentImpl.accountStatusQueryUseCase(subcomponent),
                                SingletonComponentImpl.appConfig(singleton),
                                (FeatureToggles) SingletonComponentImpl.featureTogglesProvider(singleton).get());
                    case 2:
                        return new PayViewModel(
                                (AccountDataManager) SingletonComponentImpl.accountDataManagerProvider(singleton).get(),
                                (DeviceInfo) SingletonComponentImpl.deviceInfoProvider(singleton).get(),
                                SingletonComponentImpl.appConfig(singleton),
                                SingletonComponentImpl.paymentUseCase(singleton),
                                SingletonComponentImpl.balanceUseCase(singleton),
                                SingletonComponentImpl.accountSummaryUseCase(singleton),
                                (AppLogger) SingletonComponentImpl.appLoggerProvider(singleton).get(),
                                SingletonComponentImpl.paymentOptionsUseCase(singleton),
                                GoingPaperlessInterstitialActivitySubcomponentImpl.newdayAppNavigator(subcomponent));
                    case 3:
                        return new MoreViewModel(SingletonComponentImpl.moreMenuUseCase(singleton),
                                (AnalyticsTracker) SingletonComponentImpl.analyticsTrackerProvider(singleton).get(),
                                SingletonComponentImpl.balanceUseCase(singleton),
                                SingletonComponentImpl.profileUseCase(singleton),
                                SingletonComponentImpl.appConfig(singleton),
                                (FeatureToggles) SingletonComponentImpl.featureTogglesProvider(singleton).get(),
                                (ContentService) SingletonComponentImpl.contentServiceProvider(singleton).get(),
                                (AccountDataManager) SingletonComponentImpl.accountDataManagerProvider(singleton).get(),
                                (BrandLogoMapper) SingletonComponentImpl.brandLogoMapperProvider(singleton).get(),
                                (AccountCache) SingletonComponentImpl.accountCacheProvider(singleton).get(),
                                (ContentRepository) SingletonComponentImpl.contentRepositoryProvider(singleton).get(),
                                (AppLogger) SingletonComponentImpl.appLoggerProvider(singleton).get(),
                                (LocalStorage) SingletonComponentImpl.localStorageProvider(singleton).get());
                    case 4:
                        return new WebViewViewModel(SingletonComponentImpl.webViewUrlUseCase(singleton),
                                SingletonComponentImpl.webViewHeadersUseCase(singleton),
                                SingletonComponentImpl.webViewTokenUseCase(singleton),
                                (AnalyticsTracker) SingletonComponentImpl.analyticsTrackerProvider(singleton).get(),
                                (ContentRepository) SingletonComponentImpl.contentRepositoryProvider(singleton).get(),
                                (DeviceInfo) SingletonComponentImpl.deviceInfoProvider(singleton).get(),
                                SingletonComponentImpl.appConfig(singleton),
                                (AppLogger) SingletonComponentImpl.appLoggerProvider(singleton).get());
                    case 5:
                        return new ScreenViewModel(SingletonComponentImpl.screenUseCase(singleton),
                                (AccountStore) SingletonComponentImpl.accountStoreProvider(singleton).get(),
                                (CoroutineDispatchers) SingletonComponentImpl.coroutineDispatchersProvider(singleton).get());
                    case 6:
                        return new AccountInterstitialViewModel(SingletonComponentImpl.appConfig(singleton),
                                GoingPaperlessInterstitialActivitySubcomponentImpl.interstitialUseCase(subcomponent),
                                (AppLogger) SingletonComponentImpl.appLoggerProvider(singleton).get());
                    case 7:
                        return new GoingPaperlessInterstitialViewModel(
                                GoingPaperlessInterstitialActivitySubcomponentImpl.interstitialUseCase(subcomponent));
                    default:
                        // Ids outside 0 to 7 are never given out by initialize and fail here.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Injector for RewardsActivity. It sets the base activity fields and the dispatching injector,
     * and it has no view model factory.
     */
    private static final class RewardsActivitySubcomponentImpl implements RewardsActivitySubcomponent {
        private final RewardsActivitySubcomponentImpl self = this;
        private final SingletonComponentImpl singleton;

        /**
         * The activity is not stored. Everything injected comes from the singleton component.
         */
        private RewardsActivitySubcomponentImpl(SingletonComponentImpl singleton, RewardsActivity activity) {
            this.singleton = singleton;
        }

        /**
         * Base activity fields are set before the activity's own injector, in the same order as
         * the other activity injectors.
         */
        private RewardsActivity injectRewardsActivity(RewardsActivity activity) {
            BaseActivityMembersInjector.injectAnalyticsTracker(activity,
                    (AnalyticsTracker) SingletonComponentImpl.analyticsTrackerProvider(singleton).get());
            BaseActivityMembersInjector.injectFeatureToggles(activity,
                    (FeatureToggles) SingletonComponentImpl.featureTogglesProvider(singleton).get());
            BaseActivityMembersInjector.injectDeviceHandler(activity,
                    (DeviceHandler) SingletonComponentImpl.deviceHandlerProvider(singleton).get());
            BaseActivityMembersInjector.injectAppConfig(activity, SingletonComponentImpl.appConfig(singleton));
            BaseActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) SingletonComponentImpl.sessionRepositoryProvider(singleton).get());
            BaseActivityMembersInjector.injectSettingsRepository(activity,
                    (SettingsRepository) SingletonComponentImpl.settingsRepositoryProvider(singleton).get());
            BaseActivityMembersInjector.injectAppNavigator(activity,
                    (AppNavigator) SingletonComponentImpl.appNavigatorProvider(singleton).get());
            BaseActivityMembersInjector.injectScreenHelper(activity,
                    (ScreenHelper) SingletonComponentImpl.screenHelperProvider(singleton).get());
            BaseActivityMembersInjector.injectNotificationHandler(activity,
                    (NotificationHandler) SingletonComponentImpl.notificationHandlerProvider(singleton).get());
            BaseActivityMembersInjector.injectLogger(activity,
                    (AppLogger) SingletonComponentImpl.appLoggerProvider(singleton).get());
            // Gives the activity the app-wide dispatching injector so its children can be injected
            // by their own class.
            RewardsActivityMembersInjector.injectAndroidInjector(activity,
                    DispatchingInjectorModule.provideDispatchingAndroidInjector(
                            SingletonComponentImpl.dispatchingAndroidInjector(singleton)));
            return activity;
        }

        @Override
        public void inject(Object instance) {
            inject((RewardsActivity) instance);
        }

        public void inject(RewardsActivity activity) {
            injectRewardsActivity(activity);
        }
    }

    /**
     * Injector for PersonalLoanActivity. It sets the same base fields as the rewards injector plus
     * its own dispatching injector.
     */
    private static final class PersonalLoanActivitySubcomponentImpl implements PersonalLoanActivitySubcomponent {
        private final PersonalLoanActivitySubcomponentImpl self = this;
        private final SingletonComponentImpl singleton;

        /**
         * The activity is not stored. All values come from the singleton component.
         */
        private PersonalLoanActivitySubcomponentImpl(SingletonComponentImpl singleton, PersonalLoanActivity activity) {
            this.singleton = singleton;
        }

        private PersonalLoanActivity injectPersonalLoanActivity(PersonalLoanActivity activity) {
            BaseActivityMembersInjector.injectAnalyticsTracker(activity,
                    (AnalyticsTracker) SingletonComponentImpl.analyticsTrackerProvider(singleton).get());
            BaseActivityMembersInjector.injectFeatureToggles(activity,
                    (FeatureToggles) SingletonComponentImpl.featureTogglesProvider(singleton).get());
            BaseActivityMembersInjector.injectDeviceHandler(activity,
                    (DeviceHandler) SingletonComponentImpl.deviceHandlerProvider(singleton).get());
            BaseActivityMembersInjector.injectAppConfig(activity, SingletonComponentImpl.appConfig(singleton));
            BaseActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) SingletonComponentImpl.sessionRepositoryProvider(singleton).get());
            BaseActivityMembersInjector.injectSettingsRepository(activity,
                    (SettingsRepository) SingletonComponentImpl.settingsRepositoryProvider(singleton).get());
            BaseActivityMembersInjector.injectAppNavigator(activity,
                    (AppNavigator) SingletonComponentImpl.appNavigatorProvider(singleton).get());
            BaseActivityMembersInjector.injectScreenHelper(activity,
                    (ScreenHelper) SingletonComponentImpl.screenHelperProvider(singleton).get());
            BaseActivityMembersInjector.injectNotificationHandler(activity,
                    (NotificationHandler) SingletonComponentImpl.notificationHandlerProvider(singleton).get());
            BaseActivityMembersInjector.injectLogger(activity,
                    (AppLogger) SingletonComponentImpl.appLoggerProvider(singleton).get());
            PersonalLoanActivityMembersInjector.injectAndroidInjector(activity,
                    DispatchingInjectorModule.provideDispatchingAndroidInjector(
                            SingletonComponentImpl.dispatchingAndroidInjector(singleton)));
            return activity;
        }

        @Override
        public void inject(Object instance) {
            // A non-PersonalLoanActivity argument throws ClassCastException here.
            inject((PersonalLoanActivity) instance);
        }

        public void inject(PersonalLoanActivity activity) {
            injectPersonalLoanActivity(activity);
        }
    }

    /**
     * Injector for AccountInterstitialActivity. It carries the same view model providers and
     * factory as the going paperless injector.
     */
    private static final class AccountInterstitialActivitySubcomponentImpl
            implements AccountInterstitialActivitySubcomponent {
        private Provider mainTabsViewModelProvider;
        private Provider payViewModelProvider;
        private Provider moreViewModelProvider;
        private Provider webViewViewModelProvider;
        private Provider screenViewModelProvider;
        private Provider accountInterstitialViewModelProvider;
        private Provider goingPaperlessInterstitialViewModelProvider;
        private Provider viewModelFactoryProvider;
        private final AccountInterstitialActivitySubcomponentImpl self = this;
        private final SingletonComponentImpl singleton;

        private AccountInterstitialActivitySubcomponentImpl(SingletonComponentImpl singleton,
                AccountInterstitialActivity activity) {
            this.singleton = singleton;
            // Runs after singleton is assigned, since the providers built in initialize store it.
            initialize(activity);
        }

        static InterstitialUseCase interstitialUseCase(AccountInterstitialActivitySubcomponentImpl subcomponent) {
            return subcomponent.createInterstitialUseCase();
        }

        static AccountFlagQueryUseCase accountFlagQueryUseCase(AccountInterstitialActivitySubcomponentImpl subcomponent) {
            return subcomponent.createAccountFlagQueryUseCase();
        }

        static AccountStatusQueryUseCase accountStatusQueryUseCase(
                AccountInterstitialActivitySubcomponentImpl subcomponent) {
            return subcomponent.createAccountStatusQueryUseCase();
        }

        static Map viewModelProviders(AccountInterstitialActivitySubcomponentImpl subcomponent) {
            return subcomponent.createViewModelProviders();
        }

        static NewdayAppNavigator newdayAppNavigator(AccountInterstitialActivitySubcomponentImpl subcomponent) {
            return subcomponent.createNewdayAppNavigator();
        }

        private InterstitialUseCase createInterstitialUseCase() {
            return new InterstitialUseCase(
                    (InterstitialRepository) SingletonComponentImpl.interstitialRepositoryProvider(singleton).get());
        }

        private void initialize(AccountInterstitialActivity activity) {
            // The view model providers are unscoped, and ids 1 to 7 match the view model cases in
            // the switch.
            mainTabsViewModelProvider = new SwitchingProvider(singleton, self, 1);
            payViewModelProvider = new SwitchingProvider(singleton, self, 2);
            moreViewModelProvider = new SwitchingProvider(singleton, self, 3);
            webViewViewModelProvider = new SwitchingProvider(singleton, self, 4);
            screenViewModelProvider = new SwitchingProvider(singleton, self, 5);
            accountInterstitialViewModelProvider = new SwitchingProvider(singleton, self, 6);
            goingPaperlessInterstitialViewModelProvider = new SwitchingProvider(singleton, self, 7);
            // One factory is kept per subcomponent by SingleCheck. It is not locked, so concurrent
            // first calls may each build one.
            viewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider(singleton, self, 0));
        }

        /**
         * Base activity fields first, then the view model factory. Reading the factory builds the
         * class-to-provider map, which needs the providers from initialize.
         */
        private AccountInterstitialActivity injectAccountInterstitialActivity(AccountInterstitialActivity activity) {
            BaseActivityMembersInjector.injectAnalyticsTracker(activity,
                    (AnalyticsTracker) SingletonComponentImpl.analyticsTrackerProvider(singleton).get());
            BaseActivityMembersInjector.injectFeatureToggles(activity,
                    (FeatureToggles) SingletonComponentImpl.featureTogglesProvider(singleton).get());
            BaseActivityMembersInjector.injectDeviceHandler(activity,
                    (DeviceHandler) SingletonComponentImpl.deviceHandlerProvider(singleton).get());
            BaseActivityMembersInjector.injectAppConfig(activity, SingletonComponentImpl.appConfig(singleton));
            BaseActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) SingletonComponentImpl.sessionRepositoryProvider(singleton).get());
            BaseActivityMembersInjector.injectSettingsRepository(activity,
                    (SettingsRepository) SingletonComponentImpl.settingsRepositoryProvider(singleton).get());
            BaseActivityMembersInjector.injectAppNavigator(activity,
                    (AppNavigator) SingletonComponentImpl.appNavigatorProvider(singleton).get());
            BaseActivityMembersInjector.injectScreenHelper(activity,
                    (ScreenHelper) SingletonComponentImpl.screenHelperProvider(singleton).get());
            BaseActivityMembersInjector.injectNotificationHandler(activity,
                    (NotificationHandler) SingletonComponentImpl.notificationHandlerProvider(singleton).get());
            BaseActivityMembersInjector.injectLogger(activity,
                    (AppLogger) SingletonComponentImpl.appLoggerProvider(singleton).get());
            ViewModelActivityMembersInjector.injectViewModelFactory(activity,
                    (ViewModelFactory) viewModelFactoryProvider.get());
            return activity;
        }
    }
}
