package uk.co.alviro.creditcard.app;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import appcontext.ContextFactory;
import builders.ActivityBuilder;
import builders.FragmentBuilder;
import builders.RetainedBuilder;
import chat.ChatProvider;
import com.google.common.collect.ImmutableMap;
import app.config.BuildConfigInfoProvider;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di.ActivityInjectorModuleA;
import app.di.ActivityInjectorModuleB;
import di.CustomHeadersFragmentInjector;
import uk.co.alviro.creditcard.app.DecideOnTransactionFragmentInjector;
import di.GoingPaperlessInterstitialActivityInjector;
import app.di.PdfScreenInjector;
import di.ViewModelFactoryModule;
import app.environment.CustomHeadersFragment;
import app.environment.EnvironmentViewModel;
import holders.StateHolder;
import logging.Logger;
import navconfig.NavigationConfig;
import permission.PermissionsProvider;
import screens.ScreenDependency;
import state.AppState;

import java.util.Map;
import uk.co.alviro.creditcard.app.navigation.BrandNavigator;
import uk.co.alviro.creditcard.app.navigation.NewdayAppNavigator;
import uk.co.alviro.creditcard.carbon_calculator.ui.CarbonCalculatorActivity;
import uk.co.alviro.creditcard.carbon_calculator.ui.CarbonCalculatorThemeBinder;
import uk.co.alviro.creditcard.core.repo.SessionRepository;
import uk.co.alviro.creditcard.core.repo.SettingsRepository;
import uk.co.alviro.creditcard.core.repo.UserAccountRepository;
import uk.co.alviro.creditcard.core.repo.WalletCardHandler;
import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivityMembersInjector;
import uk.co.alviro.creditcard.core.ui.base.ViewModelActivity;
import uk.co.alviro.creditcard.core.ui.base.ViewModelFactory;
import uk.co.alviro.creditcard.core.ui.webview.WebViewViewModel;
import uk.co.alviro.creditcard.core.utils.callsign.CallSignManager;
import uk.co.alviro.creditcard.feature_alerts_notifications.ui.AlertsNotificationsActivity;
import uk.co.alviro.creditcard.feature_alerts_notifications.ui.AlertsNotificationsThemeBinder;
import uk.co.alviro.creditcard.feature_authentication_compose.ui.BoundAuthenticationActivity;
import uk.co.alviro.creditcard.feature_authentication_compose.ui.BoundAuthenticationThemeBinder;
import uk.co.alviro.creditcard.feature_authentication_compose.ui.UnboundAuthenticationActivity;
import uk.co.alviro.creditcard.feature_authentication_compose.ui.UnboundAuthenticationBinder;
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalActivity;
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalThemeBinder;
import uk.co.alviro.creditcard.gpay.ui.WalletLoadInterstitialActivity;
import uk.co.alviro.creditcard.mycard.ui.CardActivationActivity;
import uk.co.alviro.creditcard.navigation.AppNavigator;
import uk.co.alviro.creditcard.psd2_spend_auth.old.fragments.DecideOnTransactionFragment;
import uk.co.alviro.creditcard.shared_usecases.FetchByKeyUseCase;
import uk.co.alviro.creditcard.ui.card_details_promo_interstitial.CardDetailsPromoInterstitialActivity;
import uk.co.alviro.creditcard.ui.card_details_promo_interstitial.CardDetailsPromoInterstitialThemeBinder;
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialActivity;
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialViewModel;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialViewModel;
import uk.co.alviro.creditcard.ui.main.MainTabsViewModel;
import uk.co.alviro.creditcard.ui.main.more.MoreViewModel;
import uk.co.alviro.creditcard.ui.main.pay.PayViewModel;
import uk.co.alviro.creditcard.usecase.AccountFlagQueryUseCase;
import uk.co.alviro.creditcard.usecase.AccountStatusQueryUseCase;

/**
 * Holds the factories, builders and the activity component used for injection, all of which refer
 * back to one AppComponentImpl.
 */
public abstract class AppComponent {

    /**
     * Makes a fresh injector for each fragment instance handed in; nothing is cached between
     * calls.
     */
    private static final class CustomHeadersFragmentInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private CustomHeadersFragmentInjectorFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // A wrong instance type fails here with ClassCastException.
            return createInjector((CustomHeadersFragment) instance);
        }

        public CustomHeadersFragmentInjector createInjector(CustomHeadersFragment customHeadersFragment) {
            // A null fragment fails with NullPointerException before any injector is built.
            Preconditions.checkNotNull(customHeadersFragment);
            return new CustomHeadersFragmentSubcomponentImpl(appComponent, customHeadersFragment);
        }
    }

    /**
     * Creates a new injector per fragment instance, tied to this app component.
     */
    private static final class DecideOnTransactionFragmentInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private DecideOnTransactionFragmentInjectorFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // Anything other than a DecideOnTransactionFragment throws ClassCastException here.
            return createInjector((DecideOnTransactionFragment) instance);
        }

        public DecideOnTransactionFragmentInjector createInjector(DecideOnTransactionFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DecideOnTransactionFragmentSubcomponentImpl(appComponent, fragment);
        }
    }

    /**
     * Creates a new injector per activity instance, tied to this app component.
     */
    private static final class GoingPaperlessInterstitialActivityInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private GoingPaperlessInterstitialActivityInjectorFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // Anything other than a GoingPaperlessInterstitialActivity throws ClassCastException
            // here.
            return createInjector((GoingPaperlessInterstitialActivity) instance);
        }

        public GoingPaperlessInterstitialActivityInjector createInjector(GoingPaperlessInterstitialActivity activity) {
            Preconditions.checkNotNull(activity);
            return new GoingPaperlessInterstitialActivitySubcomponentImpl(appComponent, activity);
        }
    }

    /**
     * Creates a new injector per AccountInterstitialActivity. The declared return type is
     * ActivityInjectorModuleA, which AccountInterstitialActivityComponent must keep implementing.
     */
    private static final class AccountInterstitialActivityInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private AccountInterstitialActivityInjectorFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // Casting fails with ClassCastException for any other type.
            return createInjector((AccountInterstitialActivity) instance);
        }

        public ActivityInjectorModuleA createInjector(AccountInterstitialActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AccountInterstitialActivityComponent(appComponent, activity);
        }
    }

    private static final class AndroidInjectorSubcomponentFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private AndroidInjectorSubcomponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        // The instance only goes through a type check; the injector is always requested with null.
        @Override
        public AndroidInjector create(Object instance) {
            android.support.v4.media.session.b_2.a(instance);
            return createInjector(null);
        }

        /**
         * Rejects a null dependency with NullPointerException; a non-null one gets a new
         * NavigatorInjector bound to this app component.
         */
        public PdfScreenInjector createInjector(ScreenDependency screenDependency) {
            Preconditions.checkNotNull(screenDependency);
            return new NavigatorInjector(appComponent, screenDependency);
        }
    }

    /**
     * Serves any ViewModelActivity, so subclasses share this one factory.
     */
    private static final class BaseActivityInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private BaseActivityInjectorFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // Instances that are not ViewModelActivity throw ClassCastException here.
            return createInjector((ViewModelActivity) instance);
        }

        public ActivityInjectorModuleB createInjector(ViewModelActivity viewModelActivity) {
            // A null activity fails with NullPointerException before the subcomponent is created.
            Preconditions.checkNotNull(viewModelActivity);
            return new BaseActivitySubcomponentImpl(appComponent, viewModelActivity);
        }
    }

    /**
     * Collects the single fragment that a fragment component needs, on top of the app, retained
     * and activity components it was created with.
     */
    private static final class FragmentComponentBuilder implements FragmentBuilder {
        private Fragment fragment;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivitySubcomponentImpl activityComponent;

        private FragmentComponentBuilder(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent, ActivitySubcomponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AppFragmentComponent build() {
            // Throws IllegalStateException if fragment(...) was never called, so build() cannot
            // produce a component without its fragment.
            Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragment);
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            // A null argument fails here with NullPointerException rather than later in build(). A
            // second call replaces the earlier fragment, and returning this allows chained calls.
            this.fragment = (Fragment) Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * Collects the activity for a new activity component; the app and retained components are
     * fixed when the builder is created.
     */
    private static final class ActivityComponentBuilder implements ActivityBuilder {
        private Activity activity;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private ActivityComponentBuilder(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // Rejects null at once; calling this again overwrites the stored activity.
            this.activity = (Activity) Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public AppActivityComponent build() {
            // Throws IllegalStateException when activity(...) has not been set.
            Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            return new ActivitySubcomponentImpl(appComponent, activityRetainedComponent, activity);
        }
    }

    /**
     * Collects the StateHolder that the retained component is built around.
     */
    private static final class ActivityRetainedComponentBuilder implements RetainedBuilder {
        private StateHolder stateHolder;
        private final AppComponentImpl appComponent;

        private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppActivityRetainedComponent build() {
            // Throws IllegalStateException if stateHolder(...) was never called.
            Preconditions.checkBuilderRequirement(this.stateHolder, StateHolder.class);
            return new ActivityRetainedComponentImpl(appComponent, stateHolder);
        }

        @Override
        public ActivityRetainedComponentBuilder stateHolder(StateHolder stateHolder) {
            // Null is rejected here; a later call replaces the stored holder.
            this.stateHolder = (StateHolder) Preconditions.checkNotNull(stateHolder);
            return this;
        }
    }

    /**
     * One instance per activity. Its view model providers and the two activity-cached providers
     * live as long as the instance, while use cases and navigators built by its methods are new on
     * each call.
     */
    private static final class ActivitySubcomponentImpl extends AppActivityComponent {
        private Provider mainTabsViewModelProvider;
        private Provider payViewModelProvider;
        private Provider activityScopedProvider;
        private Provider moreViewModelProvider;
        private Provider webViewViewModelProvider;
        private Provider environmentViewModelProvider;
        private Provider accountInterstitialViewModelProvider;
        private Provider goingPaperlessInterstitialViewModelProvider;
        private Provider activityScopedRootProvider;
        /**
         * Always the same object as this; it is held in a field so it can be handed to each
         * SwitchingProvider built in initialize.
         */
        private final ActivitySubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        /**
         * Sets the shared base members first, then the two members specific to this activity. The
         * base view model factory comes from its app-level provider, while the binder's factory is
         * made by provideFactory over the view model registry at injection time. The activity ends
         * up holding both.
         */
        private UnboundAuthenticationActivity injectUnboundAuthenticationActivity(UnboundAuthenticationActivity activity) {
            BaseHiltActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectPermissions(activity, (PermissionsProvider) AppComponentImpl.permissionsProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectAnalytics(activity, AppComponentImpl.analytics(appComponent));
            BaseHiltActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectWalletCardHandler(activity,
                    (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectAppNavigator(activity, (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectViewModelFactory(activity,
                    (ViewModelFactory) AppComponentImpl.viewModelFactoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            // Both the registry and the factory are fetched again on every injection; nothing from
            // an earlier activity instance is reused here.
            UnboundAuthenticationBinder.injectViewModelFactory(activity, ViewModelFactoryModule.provideFactory(AppComponentImpl.viewModelRegistry(appComponent)));
            UnboundAuthenticationBinder.injectCallSignManager(activity, (CallSignManager) AppComponentImpl.callSignManagerProvider(appComponent).get());
            return activity;
        }

        /**
         * Receives only the base members; unlike the themed activities, no binder factory is set
         * here.
         */
        private WalletLoadInterstitialActivity injectWalletLoadInterstitialActivity(WalletLoadInterstitialActivity activity) {
            BaseHiltActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectPermissions(activity, (PermissionsProvider) AppComponentImpl.permissionsProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectAnalytics(activity, AppComponentImpl.analytics(appComponent));
            BaseHiltActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectWalletCardHandler(activity,
                    (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectAppNavigator(activity, (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectViewModelFactory(activity,
                    (ViewModelFactory) AppComponentImpl.viewModelFactoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            return activity;
        }

        /**
         * Base members first, then the binder's own view model factory built from the registry.
         */
        private WelcomePortalActivity injectWelcomePortalActivity(WelcomePortalActivity activity) {
            BaseHiltActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectPermissions(activity, (PermissionsProvider) AppComponentImpl.permissionsProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectAnalytics(activity, AppComponentImpl.analytics(appComponent));
            BaseHiltActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectWalletCardHandler(activity,
                    (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectAppNavigator(activity, (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectViewModelFactory(activity,
                    (ViewModelFactory) AppComponentImpl.viewModelFactoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            WelcomePortalThemeBinder.injectViewModelFactory(activity, ViewModelFactoryModule.provideFactory(AppComponentImpl.viewModelRegistry(appComponent)));
            return activity;
        }

        /**
         * Builds a new use case on every call, reading the repository from its provider at that
         * moment; nothing is cached on this component.
         */
        private AccountFlagQueryUseCase accountFlagQueryUseCase() {
            return new AccountFlagQueryUseCase((UserAccountRepository) AppComponentImpl.userAccountRepositoryProvider(appComponent).get());
        }

        /**
         * Returns the field as it stands; before initialize has run this is null rather than a
         * provider.
         */
        static Provider getActivityScopedProvider(ActivitySubcomponentImpl activityComponent) {
            return activityComponent.activityScopedProvider;
        }

        /**
         * Builds a new use case on every call, with the repository looked up at call time.
         */
        private AccountStatusQueryUseCase accountStatusQueryUseCase() {
            return new AccountStatusQueryUseCase((UserAccountRepository) AppComponentImpl.userAccountRepositoryProvider(appComponent).get());
        }

        static FetchByKeyUseCase getFetchByKeyUseCase(ActivitySubcomponentImpl activityComponent) {
            return activityComponent.fetchByKeyUseCase();
        }

        /**
         * Builds a new map on every call from the provider fields as they stand, so initialize
         * must run first. Guava's ImmutableMap rejects null values, so a call before initialize
         * throws NullPointerException. The expected size of 7 matches the seven entries. Adding a
         * second entry for the same view model class makes build() throw IllegalArgumentException.
         * The two activity-cached providers are not in this map.
         */
        private Map viewModelProviderMap() {
            return ImmutableMap.builderWithExpectedSize(7).put(MainTabsViewModel.class, mainTabsViewModelProvider).put(PayViewModel.class, payViewModelProvider)
                    .put(MoreViewModel.class, moreViewModelProvider).put(WebViewViewModel.class, webViewViewModelProvider).put(EnvironmentViewModel.class, environmentViewModelProvider)
                    .put(AccountInterstitialViewModel.class, accountInterstitialViewModelProvider).put(GoingPaperlessInterstitialViewModel.class, goingPaperlessInterstitialViewModelProvider).build();
        }

        static AccountFlagQueryUseCase getAccountFlagQueryUseCase(ActivitySubcomponentImpl activityComponent) {
            return activityComponent.accountFlagQueryUseCase();
        }

        /**
         * Builds a new navigator on every call. The context comes from the application context
         * module, so it is the application's context and not the activity this component was built
         * for.
         */
        private NewdayAppNavigator newdayAppNavigator() {
            return new NewdayAppNavigator(ContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponent)), (AppState) AppComponentImpl.appStateProvider(appComponent).get(), (NavigationConfig) AppComponentImpl.navigationConfigProvider(appComponent).get(),
                    AppComponentImpl.analytics(appComponent), (BrandNavigator) AppComponentImpl.brandNavigatorProvider(appComponent).get(), AppComponentImpl.postLoginManager(appComponent), AppComponentImpl.bipPostLoginManager(appComponent),
                    (PermissionsProvider) AppComponentImpl.permissionsProvider(appComponent).get());
        }

        static AccountStatusQueryUseCase getAccountStatusQueryUseCase(ActivitySubcomponentImpl activityComponent) {
            return activityComponent.accountStatusQueryUseCase();
        }

        /**
         * Static bridges like this one let code that holds only a component reference reach its
         * private factory methods; each call delegates straight through, so it builds whatever the
         * private method builds.
         */
        static Map getViewModelProviderMap(ActivitySubcomponentImpl activityComponent) {
            return activityComponent.viewModelProviderMap();
        }

        static NewdayAppNavigator getNewdayAppNavigator(ActivitySubcomponentImpl activityComponent) {
            return activityComponent.newdayAppNavigator();
        }

        /**
         * Builds a new use case on every call, taking the settings repository from its provider
         * each time.
         */
        private FetchByKeyUseCase fetchByKeyUseCase() {
            return new FetchByKeyUseCase((SettingsRepository) AppComponentImpl.settingsRepositoryProvider(appComponent)
                    .get());
        }

        // Each provider is a switching provider selected by its id; ids 0 and 4 are cached for the activity.
        private void initialize(Activity activity) {
            // Every provider receives self, so anything SwitchingProvider resolves through it
            // comes from this activity's component and not from another activity's.
            mainTabsViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, self, 1);
            payViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, self, 2);
            activityScopedProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, self, 4));
            moreViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, self, 3);
            webViewViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, self, 5);
            environmentViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, self, 6);
            accountInterstitialViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, self, 7);
            goingPaperlessInterstitialViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, self, 8);
            activityScopedRootProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, self, 0));
        }

        /**
         * Same order as the other themed activities: base members, then the binder factory built
         * from the registry.
         */
        private AlertsNotificationsActivity injectAlertsNotificationsActivity(AlertsNotificationsActivity activity) {
            BaseHiltActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectPermissions(activity, (PermissionsProvider) AppComponentImpl.permissionsProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectAnalytics(activity, AppComponentImpl.analytics(appComponent));
            BaseHiltActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectWalletCardHandler(activity,
                    (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectAppNavigator(activity, (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectViewModelFactory(activity,
                    (ViewModelFactory) AppComponentImpl.viewModelFactoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            AlertsNotificationsThemeBinder.injectViewModelFactory(activity, ViewModelFactoryModule.provideFactory(AppComponentImpl.viewModelRegistry(appComponent)));
            return activity;
        }

        /**
         * Base members first, then the binder's view model factory from the registry.
         */
        private BoundAuthenticationActivity injectBoundAuthenticationActivity(BoundAuthenticationActivity activity) {
            BaseHiltActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectPermissions(activity, (PermissionsProvider) AppComponentImpl.permissionsProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectAnalytics(activity, AppComponentImpl.analytics(appComponent));
            BaseHiltActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectWalletCardHandler(activity,
                    (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectAppNavigator(activity, (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectViewModelFactory(activity,
                    (ViewModelFactory) AppComponentImpl.viewModelFactoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            BoundAuthenticationThemeBinder.injectViewModelFactory(activity, ViewModelFactoryModule.provideFactory(AppComponentImpl.viewModelRegistry(appComponent)));
            return activity;
        }

        /**
         * Base members, then the theme binder's view model factory built from the registry.
         */
        private CarbonCalculatorActivity injectCarbonCalculatorActivity(CarbonCalculatorActivity activity) {
            BaseHiltActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectPermissions(activity, (PermissionsProvider) AppComponentImpl.permissionsProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectAnalytics(activity, AppComponentImpl.analytics(appComponent));
            BaseHiltActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectWalletCardHandler(activity,
                    (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectAppNavigator(activity, (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectViewModelFactory(activity,
                    (ViewModelFactory) AppComponentImpl.viewModelFactoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            CarbonCalculatorThemeBinder.injectViewModelFactory(activity, ViewModelFactoryModule.provideFactory(AppComponentImpl.viewModelRegistry(appComponent)));
            return activity;
        }

        /**
         * Like WalletLoadInterstitialActivity, this activity takes only the base members and no
         * extra view model factory.
         */
        private CardActivationActivity injectCardActivationActivity(CardActivationActivity activity) {
            BaseHiltActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectPermissions(activity, (PermissionsProvider) AppComponentImpl.permissionsProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectAnalytics(activity, AppComponentImpl.analytics(appComponent));
            BaseHiltActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectWalletCardHandler(activity,
                    (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectAppNavigator(activity, (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectViewModelFactory(activity,
                    (ViewModelFactory) AppComponentImpl.viewModelFactoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            return activity;
        }

        /**
         * Base members, then the promo binder's view model factory built from the registry.
         */
        private CardDetailsPromoInterstitialActivity injectCardDetailsPromoInterstitialActivity(CardDetailsPromoInterstitialActivity activity) {
            BaseHiltActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectPermissions(activity, (PermissionsProvider) AppComponentImpl.permissionsProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectAnalytics(activity, AppComponentImpl.analytics(appComponent));
            BaseHiltActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectWalletCardHandler(activity,
                    (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectAppNavigator(activity, (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectViewModelFactory(activity,
                    (ViewModelFactory) AppComponentImpl.viewModelFactoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            CardDetailsPromoInterstitialThemeBinder.injectViewModelFactory(activity, ViewModelFactoryModule.provideFactory(AppComponentImpl.viewModelRegistry(appComponent)));
            return activity;
        }
    }
}
