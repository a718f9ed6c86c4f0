package uk.co.alviro.creditcard.app;

import acquisition.AcquisitionLauncher;

import analytics.Analytics;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;

import common.AppStateProvider;
import app.viewmodel.MapViewModelFactory;

import app.config.BuildConfigInfoProvider;

import permission.RemoteConfig;
import uk.co.alviro.creditcard.core.repo.UserAccountRepository;

import app.di.ActivityInjectorModuleA;
import app.di.ActivityInjectorModuleB;
import app.di.ConnectivityScreenInjector;
import app.di.DialogInjector;
import app.di.LimitScreenInjector;
import app.di.ServiceInjector;
import app.di.UnlockScreenInjector;

import app.environment.EnvironmentViewModel;

import eventlog.EventLogActivity_MembersInjector;

import features.EnvironmentConfig;
import app.config2.FeatureFlagRepository;
import features.FeatureToggles;

import java.util.Map;

import logging.Logger;

import logs.EventLogger;

import uk.co.alviro.creditcard.core.repo.SettingsRepository;

import tracking.Tracker;

import uk.co.alviro.creditcard.app.navigation.BrandNavigator;
import uk.co.alviro.creditcard.app.navigation.NewdayAppNavigator;
import uk.co.alviro.creditcard.core.NotificationManagerProvider;
import uk.co.alviro.creditcard.core.repo.AccountRepository;
import uk.co.alviro.creditcard.core.repo.KeyValueRepository;
import uk.co.alviro.creditcard.core.repo.MyWalletManager;
import uk.co.alviro.creditcard.core.repo.SessionRepository;
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase;
import uk.co.alviro.creditcard.core.ui.base.BaseActivity_MembersInjector;
import uk.co.alviro.creditcard.core.ui.base.ObservePaperlessOfferUseCase;
import uk.co.alviro.creditcard.core.ui.base.ViewModelActivity;
import uk.co.alviro.creditcard.core.ui.base.ViewModelActivity_MembersInjector;
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper;
import uk.co.alviro.creditcard.core.ui.webview.WebViewViewModel;
import uk.co.alviro.creditcard.navigation.AppNavigator;
import uk.co.alviro.creditcard.psd2_spend_auth.old.fragments.DecideOnTransactionFragment;
import uk.co.alviro.creditcard.shared_usecases.FetchByKeyUseCase;
import uk.co.alviro.creditcard.ui.event_logs.EventLogActivity;
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialActivity;
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialViewModel;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialViewModel;
import uk.co.alviro.creditcard.ui.main.MainTabsActivity;
import uk.co.alviro.creditcard.ui.main.MainTabsActivity_MembersInjector;
import uk.co.alviro.creditcard.ui.main.MainTabsViewModel;
import uk.co.alviro.creditcard.ui.main.more.MoreActivity;
import uk.co.alviro.creditcard.ui.main.more.MoreViewModel;
import uk.co.alviro.creditcard.ui.main.pay.PayViewModel;
import uk.co.alviro.creditcard.usecase.AccountFlagQueryUseCase;
import uk.co.alviro.creditcard.usecase.AccountStatusQueryUseCase;

public abstract class AppComponent {

  private static final class DecideOnTransactionFragmentInjectorFactory implements dagger.android.AndroidInjector.Factory {
    private final AppComponentImpl component;

    private DecideOnTransactionFragmentInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }

    /**
     * A null argument passes the cast and is then rejected by checkNotNull in createInjector with
     * NullPointerException. Any object that is not a DecideOnTransactionFragment throws
     * ClassCastException here.
     */
    @Override
    public dagger.android.AndroidInjector create(Object fragment) {
      return createInjector((DecideOnTransactionFragment) fragment);
    }

    /**
     * Each call creates a new injector bound to this fragment, all sharing one AppComponentImpl.
     */
    public DialogInjector createInjector(DecideOnTransactionFragment fragmentParam) {
      dagger.internal.Preconditions.checkNotNull(fragmentParam);
      return new DecideOnTransactionFragmentInjectorImpl(component, fragmentParam);
    }
  }

  private static final class GoingPaperlessInterstitialActivityInjectorFactory implements dagger.android.AndroidInjector.Factory {
    private final AppComponentImpl component;

    private GoingPaperlessInterstitialActivityInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }

    /**
     * A null argument passes the cast and is rejected by checkNotNull in createInjector; any other
     * activity type throws ClassCastException.
     */
    @Override
    public dagger.android.AndroidInjector create(Object activity) {
      return createInjector((GoingPaperlessInterstitialActivity) activity);
    }

    public LimitScreenInjector createInjector(GoingPaperlessInterstitialActivity activityParam) {
      dagger.internal.Preconditions.checkNotNull(activityParam);
      return new GoingPaperlessInterstitialInjector(component, activityParam);
    }
  }

  private static final class AccountInterstitialActivityInjectorFactory implements dagger.android.AndroidInjector.Factory {
    private final AppComponentImpl component;

    private AccountInterstitialActivityInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }

    /**
     * A null argument passes the cast and is rejected by checkNotNull in createInjector; any other
     * activity type throws ClassCastException.
     */
    @Override
    public dagger.android.AndroidInjector create(Object activity) {
      return createInjector((AccountInterstitialActivity) activity);
    }

    public ActivityInjectorModuleA createInjector(AccountInterstitialActivity activityParam) {
      dagger.internal.Preconditions.checkNotNull(activityParam);
      return new AccountInterstitialActivityComponent(component, activityParam);
    }
  }

  private static final class BaseActivityInjectorFactory implements dagger.android.AndroidInjector.Factory {
    private final AppComponentImpl component;

    private BaseActivityInjectorFactory(AppComponentImpl component) {
      this.component = component;
    }

    /**
     * Accepts any ViewModelActivity subclass. A null argument passes the cast and is rejected by
     * checkNotNull in createInjector.
     */
    @Override
    public dagger.android.AndroidInjector create(Object activity) {
      return createInjector((ViewModelActivity) activity);
    }

    public ActivityInjectorModuleB createInjector(ViewModelActivity activityParam) {
      dagger.internal.Preconditions.checkNotNull(activityParam);
      return new BaseActivitySubcomponentImpl(component, activityParam);
    }
  }

  /**
   * Carries the app, retained and activity components, so the fragment component it builds shares
   * all three with the activity that created it.
   */
  private static final class FragmentComponentBuilder implements Q7.c_2 {
    private final AppComponentImpl component;

    private final ActivityRetainedComponentImpl activityComponent;

    private final ActivitySubcomponentImpl activityComponent2;

    private Fragment fragment;

    private FragmentComponentBuilder(AppComponentImpl component,
        ActivityRetainedComponentImpl activityComponent,
        ActivitySubcomponentImpl activityComponent2) {
      this.component = component;
      this.activityComponent = activityComponent;
      this.activityComponent2 = activityComponent2;
    }

    @Override
    public ScreenInterfaceBinding build() {
      // Throws IllegalStateException unless a(fragment) was called first. If a() was called more
      // than once, the last fragment set is used.
      dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(component, activityComponent, activityComponent2, fragment);
    }

    @Override
    public FragmentComponentBuilder a(Fragment fragment) {
      // A null fragment is rejected here with NullPointerException rather than at build(). Returns
      // this so a(fragment).build() can be chained.
      this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
      return this;
    }
  }

  /**
   * Builds one activity subcomponent per activity, sharing the app and retained components passed
   * in.
   */
  private static final class ActivityComponentBuilder implements Q7.a_2 {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityComponent;

    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public ActivityComponentBuilder a(Activity activity) {
      // A null activity is rejected here with NullPointerException; returns this for chaining.
      this.activity = dagger.internal.Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivitySubcomponent build() {
      // Throws IllegalStateException unless a(activity) was called first.
      dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivitySubcomponentImpl(appComponent, activityComponent, activity);
    }
  }

  /**
   * The module must be set through a() before build(); the app component is fixed when the builder
   * is created.
   */
  private static final class ActivityRetainedComponentBuilder implements Q7.b_2 {
    private S7.g_2 module;

    private final AppComponentImpl appComponent;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder a(S7.g_2 module) {
      // A null module is rejected here with NullPointerException; returns this for chaining.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ActivityRetainedSubcomponent build() {
      // Throws IllegalStateException unless a(module) was called first.
      dagger.internal.Preconditions.checkBuilderRequirement(module, S7.g_2.class);
      return new ActivityRetainedComponentImpl(appComponent, module);
    }
  }

  private static final class EventLogActivityComponentInjector implements ConnectivityScreenInjector {
    /**
     * Injects EventLogActivity. It offers the same seven view models as the main tabs injector and
     * additionally sets EventLogger and FeatureFlagRepository.
     */
    private final AppComponentImpl appComponent;

    /**
     * Set by a field initializer so the reference is available to initialize() before any provider
     * needs it.
     */
    private final EventLogActivityComponentInjector component = this;

    private dagger.internal.Provider baseInjectorProvider;

    private dagger.internal.Provider mainTabsViewModelProvider;

    private dagger.internal.Provider payViewModelProvider;

    private dagger.internal.Provider moreViewModelProvider;

    private dagger.internal.Provider webViewViewModelProvider;

    private dagger.internal.Provider genericViewModelProvider;

    private dagger.internal.Provider accountInterstitialViewModelProvider;

    private dagger.internal.Provider goingPaperlessViewModelProvider;

    private void initialize(final EventLogActivity appComponentParam) {
      this.mainTabsViewModelProvider = new SwitchingProvider(appComponent, component, 1);
      this.payViewModelProvider = new SwitchingProvider(appComponent, component, 2);
      this.moreViewModelProvider = new SwitchingProvider(appComponent, component, 3);
      this.webViewViewModelProvider = new SwitchingProvider(appComponent, component, 4);
      this.genericViewModelProvider = new SwitchingProvider(appComponent, component, 5);
      this.accountInterstitialViewModelProvider = new SwitchingProvider(appComponent, component, 6);
      this.goingPaperlessViewModelProvider = new SwitchingProvider(appComponent, component, 7);
      // Built after the seven view model providers because the factory's map reads those fields. A
      // null value would make ImmutableMap throw NullPointerException.
      this.baseInjectorProvider = dagger.internal.g_2.a(new SwitchingProvider(appComponent, component, 0));
    }

    private EventLogActivity injectEventLogActivity(EventLogActivity instance) {
      // BaseActivity members first, then the ViewModelActivity factory, then the EventLogActivity
      // members; each provider's get() runs now.
      BaseActivity_MembersInjector.injectAppStateProvider(instance, (AppStateProvider) AppComponentImpl.appStateProvider(appComponent).get());
      BaseActivity_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.analyticsProvider(appComponent).get());
      BaseActivity_MembersInjector.injectUserManager(instance, (UserManager) AppComponentImpl.userManagerProvider(appComponent).get());
      BaseActivity_MembersInjector.injectTracker(instance, AppComponentImpl.tracker(appComponent));
      BaseActivity_MembersInjector.injectSessionRepository(instance, (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
      BaseActivity_MembersInjector.injectMyWalletManager(instance, (MyWalletManager) AppComponentImpl.myWalletManagerProvider(appComponent).get());
      BaseActivity_MembersInjector.injectAppNavigator(instance, (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
      BaseActivity_MembersInjector.injectObservePaperlessOfferUseCase(instance, (ObservePaperlessOfferUseCase) AppComponentImpl.observePaperlessOfferUseCaseProvider(appComponent).get());
      BaseActivity_MembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
      BaseActivity_MembersInjector.injectLogger(instance, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
      ViewModelActivity_MembersInjector.injectViewModelFactory(instance, (MapViewModelFactory) baseInjectorProvider.get());
      EventLogActivity_MembersInjector.injectEventLogger(instance, (EventLogger) AppComponentImpl.eventLoggerProvider(appComponent).get());
      EventLogActivity_MembersInjector.injectFeatureFlagRepository(instance, (FeatureFlagRepository) AppComponentImpl.featureFlagRepositoryProvider(appComponent).get());
      return instance;
    }

    /**
     * Creates a new instance per call from the shared AccountRepository provider.
     */
    private AccountFlagQueryUseCase createFirstUseCase() {
      return new AccountFlagQueryUseCase((AccountRepository) AppComponentImpl.accountRepositoryProvider(appComponent).get());
    }

    private AccountStatusQueryUseCase createSecondUseCase() {
      return new AccountStatusQueryUseCase((AccountRepository) AppComponentImpl.accountRepositoryProvider(appComponent).get());
    }

    private Map mapOfViewModelProviders() {
      // Same keys and id order as the other injectors: MainTabsViewModel is 1 and
      // GoingPaperlessInterstitialViewModel is 7. build() throws on a repeated class key.
      return ImmutableMap.builderWithExpectedSize(7).put(MainTabsViewModel.class, mainTabsViewModelProvider).put(PayViewModel.class, payViewModelProvider).put(MoreViewModel.class, moreViewModelProvider).put(WebViewViewModel.class, webViewViewModelProvider).put(EnvironmentViewModel.class, genericViewModelProvider).put(AccountInterstitialViewModel.class, accountInterstitialViewModelProvider).put(GoingPaperlessInterstitialViewModel.class, goingPaperlessViewModelProvider).build();
    }

    private NewdayAppNavigator createNavigator() {
      return new NewdayAppNavigator(T7.b_2.a(AppComponentImpl.applicationContextModule(appComponent)), (AppStateProvider) AppComponentImpl.appStateProvider(appComponent).get(), (AcquisitionLauncher) AppComponentImpl.acquisitionLauncherProvider(appComponent).get(), AppComponentImpl.tracker(appComponent), (BrandNavigator) AppComponentImpl.brandNavigatorProvider(appComponent).get(), AppComponentImpl.postLoginManager(appComponent), AppComponentImpl.navigationConfig(appComponent), (UserManager) AppComponentImpl.userManagerProvider(appComponent).get());
    }

    @Override
    public void inject(Object injectedInstance) {
      injectActivity((EventLogActivity) injectedInstance);
    }

    public void injectActivity(EventLogActivity activity) {
      injectEventLogActivity(activity);
    }

    // Creates the view model factory (id 0) or the view model selected by id.
    private static final class SwitchingProvider implements dagger.internal.Provider {
      private final AppComponentImpl appComponent;

      private final EventLogActivityComponentInjector component;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent,
          EventLogActivityComponentInjector component, int id) {
        this.appComponent = appComponent;
        this.component = component;
        this.id = id;
      }

      @Override
      public Object get() {
        // Any id other than 0 to 7 throws AssertionError. Each call returns a newly constructed
        // object.
        switch (id) {
          case 0:
          // Passes the map of providers, so view models are built only when requested.
          return new MapViewModelFactory(EventLogActivityComponentInjector.viewModelMapOf(component));

          case 1:
          return new MainTabsViewModel(AppComponentImpl.accountOverviewUseCase(appComponent), AppComponentImpl.cardSummaryUseCase(appComponent), EventLogActivityComponentInjector.accountFlagQueryUseCaseOf(component), EventLogActivityComponentInjector.accountStatusQueryUseCaseOf(component), AppComponentImpl.tracker(appComponent), (Analytics) AppComponentImpl.analyticsProvider(appComponent).get());

          case 2:
          return new PayViewModel((FeatureToggles) AppComponentImpl.featureTogglesProvider(appComponent).get(), (UserPreferences) AppComponentImpl.userPreferencesProvider(appComponent).get(), AppComponentImpl.tracker(appComponent), AppComponentImpl.paymentUseCase(appComponent), AppComponentImpl.accountDetailsUseCase(appComponent), AppComponentImpl.accountOverviewUseCase(appComponent), (Logger) AppComponentImpl.loggerProvider(appComponent).get(), AppComponentImpl.paymentOptionsUseCase(appComponent), EventLogActivityComponentInjector.navigatorOf(component));

          case 3:
          return new MoreViewModel(AppComponentImpl.moreScreenPresenter(appComponent), (AppStateProvider) AppComponentImpl.appStateProvider(appComponent).get(), AppComponentImpl.accountDetailsUseCase(appComponent), AppComponentImpl.moreMenuUseCase(appComponent), AppComponentImpl.tracker(appComponent), (Analytics) AppComponentImpl.analyticsProvider(appComponent).get(), (UserAccountRepository) AppComponentImpl.userAccountRepositoryProvider(appComponent).get(), (FeatureToggles) AppComponentImpl.featureTogglesProvider(appComponent).get(), (BrandLogoMapper) AppComponentImpl.brandLogoMapperProvider(appComponent).get(), (FeatureFlagRepository) AppComponentImpl.featureFlagRepositoryProvider(appComponent).get(), (RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get(), (Logger) AppComponentImpl.loggerProvider(appComponent).get(), (AppDatabase) AppComponentImpl.appDatabaseProvider(appComponent).get());

          case 4:
          return new WebViewViewModel(AppComponentImpl.webViewInterceptor(appComponent), AppComponentImpl.webViewHeaderInterceptor(appComponent), AppComponentImpl.webViewUseCase(appComponent), (AppStateProvider) AppComponentImpl.appStateProvider(appComponent).get(), (RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get(), (UserPreferences) AppComponentImpl.userPreferencesProvider(appComponent).get(), AppComponentImpl.tracker(appComponent), (Logger) AppComponentImpl.loggerProvider(appComponent).get());

          case 5:
          return new EnvironmentViewModel(AppComponentImpl.coreRepository(appComponent), (EnvironmentConfig) AppComponentImpl.environmentConfigProvider(appComponent).get(), (SettingsRepository) AppComponentImpl.settingsRepositoryProvider(appComponent).get());

          case 6:
          // The shared use case accessor constructs a new FetchByKeyUseCase per call, so ids 6 and
          // 7 get separate instances.
          return new AccountInterstitialViewModel(AppComponentImpl.tracker(appComponent), EventLogActivityComponentInjector.sharedUseCaseOf(component), (Logger) AppComponentImpl.loggerProvider(appComponent).get());

          case 7:
          return new GoingPaperlessInterstitialViewModel(EventLogActivityComponentInjector.sharedUseCaseOf(component));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Injects MainTabsActivity and holds one provider per view model plus the factory that maps view
   * model classes to those providers.
   */
  private static final class MainTabsActivitySubcomponentImpl implements UnlockScreenInjector {
    private dagger.internal.Provider baseInjectorProvider;

    private dagger.internal.Provider mainTabsViewModelProvider;

    private dagger.internal.Provider payViewModelProvider;

    private dagger.internal.Provider moreViewModelProvider;

    private dagger.internal.Provider webViewViewModelProvider;

    private dagger.internal.Provider genericViewModelProvider;

    private dagger.internal.Provider accountInterstitialViewModelProvider;

    private dagger.internal.Provider goingPaperlessViewModelProvider;

    private final AppComponentImpl component;

    /**
     * Field initializers run before the constructor body, so this reference is already set when
     * initialize() hands it to each SwitchingProvider.
     */
    private final MainTabsActivitySubcomponentImpl mainTabsActivitySubcomponentImpl = this;

    private MainTabsActivitySubcomponentImpl(AppComponentImpl component,
        MainTabsActivity appComponent) {
      // Must stay before initialize(), which passes this component into every SwitchingProvider.
      // With the two lines swapped, each provider would hold a null component.
      this.component = component;
      this.initialize(appComponent);
    }

    /**
     * Static so the nested static SwitchingProvider can reach this subcomponent's private
     * factories through the instance it holds. Each call constructs a new object.
     */
    static FetchByKeyUseCase sharedUseCaseOf(MainTabsActivitySubcomponentImpl subcomponent) {
      return subcomponent.createSharedUseCases();
    }

    static AccountFlagQueryUseCase accountFlagQueryUseCaseOf(MainTabsActivitySubcomponentImpl subcomponent) {
      return subcomponent.createFirstUseCase();
    }

    static AccountStatusQueryUseCase accountStatusQueryUseCaseOf(MainTabsActivitySubcomponentImpl subcomponent) {
      return subcomponent.createSecondUseCase();
    }

    static Map viewModelMapOf(MainTabsActivitySubcomponentImpl subcomponent) {
      return subcomponent.mapOfViewModelProviders();
    }

    static NewdayAppNavigator navigatorOf(MainTabsActivitySubcomponentImpl subcomponent) {
      return subcomponent.createNavigator();
    }

    /**
     * A new use case on every call, built around whatever the app component's KeyValueRepository
     * provider returns.
     */
    private FetchByKeyUseCase createSharedUseCases() {
      return new FetchByKeyUseCase((KeyValueRepository) AppComponentImpl.keyValueRepositoryProvider(component).get());
    }

    /**
     * The activity argument is not read; the providers depend only on the app component and this
     * subcomponent.
     */
    private void initialize(final MainTabsActivity appComponentParam) {
      this.mainTabsViewModelProvider = new SwitchingProvider(component, mainTabsActivitySubcomponentImpl, 1);
      this.payViewModelProvider = new SwitchingProvider(component, mainTabsActivitySubcomponentImpl, 2);
      this.moreViewModelProvider = new SwitchingProvider(component, mainTabsActivitySubcomponentImpl, 3);
      this.webViewViewModelProvider = new SwitchingProvider(component, mainTabsActivitySubcomponentImpl, 4);
      this.genericViewModelProvider = new SwitchingProvider(component, mainTabsActivitySubcomponentImpl, 5);
      this.accountInterstitialViewModelProvider = new SwitchingProvider(component, mainTabsActivitySubcomponentImpl, 6);
      this.goingPaperlessViewModelProvider = new SwitchingProvider(component, mainTabsActivitySubcomponentImpl, 7);
      // Built last because the factory at id 0 reads the seven provider fields above when it
      // builds its map. If this provider were built before them, ImmutableMap would get null
      // values and throw NullPointerException. It is also the only provider passed through g_2.a;
      // the other seven are plain SwitchingProviders, so each get() on them constructs a new view
      // model.
      this.baseInjectorProvider = dagger.internal.g_2.a(new SwitchingProvider(component, mainTabsActivitySubcomponentImpl, 0));
    }

    /**
     * Order is BaseActivity members first, then the ViewModelActivity factory, then
     * MainTabsActivity's own members. Every provider's get() runs here, at injection time. The
     * same instance is returned after its fields are set.
     */
    private MainTabsActivity injectMainTabsActivity(MainTabsActivity instance) {
      BaseActivity_MembersInjector.injectAppStateProvider(instance, (AppStateProvider) AppComponentImpl.appStateProvider(component).get());
      BaseActivity_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.analyticsProvider(component).get());
      BaseActivity_MembersInjector.injectUserManager(instance, (UserManager) AppComponentImpl.userManagerProvider(component).get());
      BaseActivity_MembersInjector.injectTracker(instance, AppComponentImpl.tracker(component));
      BaseActivity_MembersInjector.injectSessionRepository(instance, (SessionRepository) AppComponentImpl.sessionRepositoryProvider(component).get());
      BaseActivity_MembersInjector.injectMyWalletManager(instance, (MyWalletManager) AppComponentImpl.myWalletManagerProvider(component).get());
      BaseActivity_MembersInjector.injectAppNavigator(instance, (AppNavigator) AppComponentImpl.appNavigatorProvider(component).get());
      BaseActivity_MembersInjector.injectObservePaperlessOfferUseCase(instance, (ObservePaperlessOfferUseCase) AppComponentImpl.observePaperlessOfferUseCaseProvider(component).get());
      BaseActivity_MembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(component).get());
      BaseActivity_MembersInjector.injectLogger(instance, (Logger) AppComponentImpl.loggerProvider(component).get());
      // The cast holds because id 0 of SwitchingProvider always returns a MapViewModelFactory.
      ViewModelActivity_MembersInjector.injectViewModelFactory(instance, (MapViewModelFactory) baseInjectorProvider.get());
      MainTabsActivity_MembersInjector.injectNotificationManagerProvider(instance, (NotificationManagerProvider) AppComponentImpl.notificationManagerProvider(component).get());
      MainTabsActivity_MembersInjector.injectUserPreferences(instance, (UserPreferences) AppComponentImpl.userPreferencesProvider(component).get());
      return instance;
    }

    /**
     * Both query use cases are built from the same AccountRepository provider. Each call creates a
     * new instance, so every MainTabsViewModel gets its own pair.
     */
    private AccountFlagQueryUseCase createFirstUseCase() {
      return new AccountFlagQueryUseCase((AccountRepository) AppComponentImpl.accountRepositoryProvider(component).get());
    }

    private AccountStatusQueryUseCase createSecondUseCase() {
      return new AccountStatusQueryUseCase((AccountRepository) AppComponentImpl.accountRepositoryProvider(component).get());
    }

    private Map mapOfViewModelProviders() {
      // Keys are the view model classes; each value is the provider whose id builds that class,
      // from 1 for MainTabsViewModel to 7 for GoingPaperlessInterstitialViewModel. The expected
      // size of 7 matches the entry count. Adding a view model means a new field, a new id in
      // initialize, a new case in get() and a new put here. build() throws
      // IllegalArgumentException on a repeated class key.
      return ImmutableMap.builderWithExpectedSize(7).put(MainTabsViewModel.class, mainTabsViewModelProvider).put(PayViewModel.class, payViewModelProvider).put(MoreViewModel.class, moreViewModelProvider).put(WebViewViewModel.class, webViewViewModelProvider).put(EnvironmentViewModel.class, genericViewModelProvider).put(AccountInterstitialViewModel.class, accountInterstitialViewModelProvider).put(GoingPaperlessInterstitialViewModel.class, goingPaperlessViewModelProvider).build();
    }

    /**
     * A new navigator on every call, assembled from app-level providers and values only; nothing
     * from this activity is passed in.
     */
    private NewdayAppNavigator createNavigator() {
      return new NewdayAppNavigator(T7.b_2.a(AppComponentImpl.applicationContextModule(component)), (AppStateProvider) AppComponentImpl.appStateProvider(component).get(), (AcquisitionLauncher) AppComponentImpl.acquisitionLauncherProvider(component).get(), AppComponentImpl.tracker(component), (BrandNavigator) AppComponentImpl.brandNavigatorProvider(component).get(), AppComponentImpl.postLoginManager(component), AppComponentImpl.navigationConfig(component), (UserManager) AppComponentImpl.userManagerProvider(component).get());
    }

    @Override
    public void inject(Object paramT) {
      injectActivity((MainTabsActivity) paramT);
    }

    public void injectActivity(MainTabsActivity activity) {
      injectMainTabsActivity(activity);
    }

    // Creates the view model factory (id 0) or the view model selected by id.
    private static final class SwitchingProvider implements dagger.internal.Provider {
      private final AppComponentImpl component;

      private final MainTabsActivitySubcomponentImpl mainTabsActivitySubcomponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl component,
          MainTabsActivitySubcomponentImpl mainTabsActivitySubcomponentImpl, int id) {
        this.component = component;
        this.mainTabsActivitySubcomponentImpl = mainTabsActivitySubcomponentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        // The id fixed in initialize decides what is built: 0 is the factory, 1 to 7 are view
        // models, and any other id throws AssertionError. Nothing is kept here, so each call
        // returns a new object.
        switch (id) {
          case 0:
          // The factory receives the map of providers rather than built view models, so a view
          // model is constructed only when its provider's get() is called.
          return new MapViewModelFactory(MainTabsActivitySubcomponentImpl.viewModelMapOf(mainTabsActivitySubcomponentImpl));

          case 1:
          return new MainTabsViewModel(AppComponentImpl.accountOverviewUseCase(component), AppComponentImpl.cardSummaryUseCase(component), MainTabsActivitySubcomponentImpl.accountFlagQueryUseCaseOf(mainTabsActivitySubcomponentImpl), MainTabsActivitySubcomponentImpl.accountStatusQueryUseCaseOf(mainTabsActivitySubcomponentImpl), AppComponentImpl.tracker(component), (Analytics) AppComponentImpl.analyticsProvider(component).get());

          case 2:
          // navigatorOf builds a new NewdayAppNavigator for each PayViewModel.
          return new PayViewModel((FeatureToggles) AppComponentImpl.featureTogglesProvider(component).get(), (UserPreferences) AppComponentImpl.userPreferencesProvider(component).get(), AppComponentImpl.tracker(component), AppComponentImpl.paymentUseCase(component), AppComponentImpl.accountDetailsUseCase(component), AppComponentImpl.accountOverviewUseCase(component), (Logger) AppComponentImpl.loggerProvider(component).get(), AppComponentImpl.paymentOptionsUseCase(component), MainTabsActivitySubcomponentImpl.navigatorOf(mainTabsActivitySubcomponentImpl));

          case 3:
          return new MoreViewModel(AppComponentImpl.moreScreenPresenter(component), (AppStateProvider) AppComponentImpl.appStateProvider(component).get(), AppComponentImpl.accountDetailsUseCase(component), AppComponentImpl.moreMenuUseCase(component), AppComponentImpl.tracker(component), (Analytics) AppComponentImpl.analyticsProvider(component).get(), (UserAccountRepository) AppComponentImpl.userAccountRepositoryProvider(component).get(), (FeatureToggles) AppComponentImpl.featureTogglesProvider(component).get(), (BrandLogoMapper) AppComponentImpl.brandLogoMapperProvider(component).get(), (FeatureFlagRepository) AppComponentImpl.featureFlagRepositoryProvider(component).get(), (RemoteConfig) AppComponentImpl.remoteConfigProvider(component).get(), (Logger) AppComponentImpl.loggerProvider(component).get(), (AppDatabase) AppComponentImpl.appDatabaseProvider(component).get());

          case 4:
          return new WebViewViewModel(AppComponentImpl.webViewInterceptor(component), AppComponentImpl.webViewHeaderInterceptor(component), AppComponentImpl.webViewUseCase(component), (AppStateProvider) AppComponentImpl.appStateProvider(component).get(), (RemoteConfig) AppComponentImpl.remoteConfigProvider(component).get(), (UserPreferences) AppComponentImpl.userPreferencesProvider(component).get(), AppComponentImpl.tracker(component), (Logger) AppComponentImpl.loggerProvider(component).get());

          case 5:
          return new EnvironmentViewModel(AppComponentImpl.coreRepository(component), (EnvironmentConfig) AppComponentImpl.environmentConfigProvider(component).get(), (SettingsRepository) AppComponentImpl.settingsRepositoryProvider(component).get());

          case 6:
          // sharedUseCaseOf constructs a new FetchByKeyUseCase on every call, so this view model
          // and the one at id 7 never share an instance.
          return new AccountInterstitialViewModel(AppComponentImpl.tracker(component), MainTabsActivitySubcomponentImpl.sharedUseCaseOf(mainTabsActivitySubcomponentImpl), (Logger) AppComponentImpl.loggerProvider(component).get());

          case 7:
          return new GoingPaperlessInterstitialViewModel(MainTabsActivitySubcomponentImpl.sharedUseCaseOf(mainTabsActivitySubcomponentImpl));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Injects MoreActivity with the same seven view model providers and factory. Only BaseActivity
   * and ViewModelActivity members are set on the activity.
   */
  private static final class MoreActivitySubcomponentImpl implements ServiceInjector {
    /**
     * Initialized before the constructor body runs, so initialize() can pass it to each
     * SwitchingProvider.
     */
    private final MoreActivitySubcomponentImpl moreActivitySubcomponentImpl = this;

    private final AppComponentImpl component;

    private dagger.internal.Provider baseInjectorProvider;

    private dagger.internal.Provider mainTabsViewModelProvider;

    private dagger.internal.Provider payViewModelProvider;

    private dagger.internal.Provider moreViewModelProvider;

    private dagger.internal.Provider webViewViewModelProvider;

    private dagger.internal.Provider genericViewModelProvider;

    private dagger.internal.Provider accountInterstitialViewModelProvider;

    private dagger.internal.Provider goingPaperlessViewModelProvider;

    private MoreActivitySubcomponentImpl(AppComponentImpl component, MoreActivity appComponent) {
      // Must be assigned before initialize(), which captures this component in every
      // SwitchingProvider.
      this.component = component;
      this.initialize(appComponent);
    }

    static FetchByKeyUseCase sharedUseCaseOf(MoreActivitySubcomponentImpl subcomponent) {
      return subcomponent.createSharedUseCases();
    }

    static AccountFlagQueryUseCase accountFlagQueryUseCaseOf(MoreActivitySubcomponentImpl subcomponent) {
      return subcomponent.createFirstUseCase();
    }

    static AccountStatusQueryUseCase accountStatusQueryUseCaseOf(MoreActivitySubcomponentImpl subcomponent) {
      return subcomponent.createSecondUseCase();
    }

    static Map viewModelMapOf(MoreActivitySubcomponentImpl subcomponent) {
      return subcomponent.mapOfViewModelProviders();
    }

    static NewdayAppNavigator navigatorOf(MoreActivitySubcomponentImpl subcomponent) {
      return subcomponent.createNavigator();
    }

    private FetchByKeyUseCase createSharedUseCases() {
      return new FetchByKeyUseCase((KeyValueRepository) AppComponentImpl.keyValueRepositoryProvider(component).get());
    }

    private void initialize(final MoreActivity appComponentParam) {
      this.mainTabsViewModelProvider = new MoreActivitySubcomponentImpl.SwitchingProvider(component, moreActivitySubcomponentImpl, 1);
      this.payViewModelProvider = new MoreActivitySubcomponentImpl.SwitchingProvider(component, moreActivitySubcomponentImpl, 2);
      this.moreViewModelProvider = new MoreActivitySubcomponentImpl.SwitchingProvider(component, moreActivitySubcomponentImpl, 3);
      this.webViewViewModelProvider = new MoreActivitySubcomponentImpl.SwitchingProvider(component, moreActivitySubcomponentImpl, 4);
      this.genericViewModelProvider = new MoreActivitySubcomponentImpl.SwitchingProvider(component, moreActivitySubcomponentImpl, 5);
      this.accountInterstitialViewModelProvider = new MoreActivitySubcomponentImpl.SwitchingProvider(component, moreActivitySubcomponentImpl, 6);
      this.goingPaperlessViewModelProvider = new MoreActivitySubcomponentImpl.SwitchingProvider(component, moreActivitySubcomponentImpl, 7);
      // Assigned after the seven view model providers because the factory's map reads them. A null
      // entry would make ImmutableMap throw NullPointerException.
      this.baseInjectorProvider = dagger.internal.g_2.a(new MoreActivitySubcomponentImpl.SwitchingProvider(component, moreActivitySubcomponentImpl, 0));
    }

    /**
     * Unlike the other activity injectors, this sets only the base members and the view model
     * factory.
     */
    private MoreActivity injectMoreActivity(MoreActivity instance) {
      BaseActivity_MembersInjector.injectAppStateProvider(instance, (AppStateProvider) AppComponentImpl.appStateProvider(component).get());
      BaseActivity_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.analyticsProvider(component).get());
      BaseActivity_MembersInjector.injectUserManager(instance, (UserManager) AppComponentImpl.userManagerProvider(component).get());
      BaseActivity_MembersInjector.injectTracker(instance, AppComponentImpl.tracker(component));
      BaseActivity_MembersInjector.injectSessionRepository(instance, (SessionRepository) AppComponentImpl.sessionRepositoryProvider(component).get());
      BaseActivity_MembersInjector.injectMyWalletManager(instance, (MyWalletManager) AppComponentImpl.myWalletManagerProvider(component).get());
      BaseActivity_MembersInjector.injectAppNavigator(instance, (AppNavigator) AppComponentImpl.appNavigatorProvider(component).get());
      BaseActivity_MembersInjector.injectObservePaperlessOfferUseCase(instance, (ObservePaperlessOfferUseCase) AppComponentImpl.observePaperlessOfferUseCaseProvider(component).get());
      BaseActivity_MembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(component).get());
      BaseActivity_MembersInjector.injectLogger(instance, (Logger) AppComponentImpl.loggerProvider(component).get());
      ViewModelActivity_MembersInjector.injectViewModelFactory(instance, (MapViewModelFactory) baseInjectorProvider.get());
      return instance;
    }

    private AccountFlagQueryUseCase createFirstUseCase() {
      return new AccountFlagQueryUseCase((AccountRepository) AppComponentImpl.accountRepositoryProvider(component).get());
    }

    private AccountStatusQueryUseCase createSecondUseCase() {
      return new AccountStatusQueryUseCase((AccountRepository) AppComponentImpl.accountRepositoryProvider(component).get());
    }

    private Map mapOfViewModelProviders() {
      // Seven entries matching the expected size. Each key must map to the provider whose id
      // builds that class, and a repeated key throws at build().
      return ImmutableMap.builderWithExpectedSize(7).put(MainTabsViewModel.class, mainTabsViewModelProvider).put(PayViewModel.class, payViewModelProvider).put(MoreViewModel.class, moreViewModelProvider).put(WebViewViewModel.class, webViewViewModelProvider).put(EnvironmentViewModel.class, genericViewModelProvider).put(AccountInterstitialViewModel.class, accountInterstitialViewModelProvider).put(GoingPaperlessInterstitialViewModel.class, goingPaperlessViewModelProvider).build();
    }
  }
}
