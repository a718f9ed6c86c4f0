package uk.co.alviro.creditcard.app;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import di.AccountInterstitialActivityInjector;
import app.di.DialogInjector;
import app.di.FragmentInjector;
import di.MoreFragmentInjector;
import di.PayFragmentInjector;
import app.di.ThemeValueProvider;
import di.ViewModelActivityInjector;
import app.di.WorkerInjector;
import app.environment.CustomHeadersFragment;
import app.environment.EnvironmentViewModel;
import uk.co.alviro.creditcard.app.navigation.NewdayAppNavigator;
import uk.co.alviro.creditcard.core.ui.base.BaseFragment_MembersInjector;
import uk.co.alviro.creditcard.core.ui.base.BaseWebViewFragment_MembersInjector;
import uk.co.alviro.creditcard.core.ui.base.MapViewModelFragment_MembersInjector;
import uk.co.alviro.creditcard.core.ui.base.ViewModelActivity;
import uk.co.alviro.creditcard.core.ui.webview.WebViewFragment;
import uk.co.alviro.creditcard.core.ui.webview.WebViewFragment_MembersInjector;
import uk.co.alviro.creditcard.core.ui.webview.WebViewViewModel;
import uk.co.alviro.creditcard.psd2_spend_auth.old.fragments.DecideOnTransactionFragment;
import uk.co.alviro.creditcard.shared_usecases.FetchByKeyUseCase;
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialViewModel;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialViewModel;
import uk.co.alviro.creditcard.ui.main.MainTabsViewModel;
import uk.co.alviro.creditcard.ui.main.more.MoreFragment;
import uk.co.alviro.creditcard.ui.main.more.MoreFragment_MembersInjector;
import uk.co.alviro.creditcard.ui.main.more.MoreViewModel;
import uk.co.alviro.creditcard.ui.main.pay.PayFragment;
import uk.co.alviro.creditcard.ui.main.pay.PayFragment_MembersInjector;
import uk.co.alviro.creditcard.ui.main.pay.PayViewModel;
import uk.co.alviro.creditcard.usecase.AccountFlagQueryUseCase;
import uk.co.alviro.creditcard.usecase.AccountStatusQueryUseCase;
import viewmodel.ViewModelFactory;

/**
 * Holds the injector factories, builders and per-fragment subcomponents that all share one
 * AppComponentImpl, through which they reach the app-wide providers.
 */
public abstract class AppComponent {

  /**
   * Creates a FragmentInjector bound to one CustomHeadersFragment; each call yields a new
   * subcomponent.
   */
  private static final class CustomHeadersFragmentSubcomponentFactory implements dagger.android.AndroidInjector.Factory {
    private final AppComponentImpl appComponent;

    private CustomHeadersFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object arg0) {
      return createAndroidInjector((CustomHeadersFragment) arg0);
    }

    public FragmentInjector createAndroidInjector(CustomHeadersFragment arg0) {
      Preconditions.b(arg0);
      return new CustomHeadersFragmentSubcomponent(appComponent, arg0);
    }
  }

  /**
   * Creates a DialogInjector for one DecideOnTransactionFragment; each call yields a new injector.
   */
  private static final class DecideOnTransactionFragmentInjectorFactory implements dagger.android.AndroidInjector.Factory {
    private final AppComponentImpl appComponent;

    private DecideOnTransactionFragmentInjectorFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object arg0) {
      return createAndroidInjector((DecideOnTransactionFragment) arg0);
    }

    public DialogInjector createAndroidInjector(DecideOnTransactionFragment arg0) {
      Preconditions.b(arg0);
      return new DecideOnTransactionFragmentInjector(appComponent, arg0);
    }
  }

  /**
   * Collects the module for an activity-retained component; build() needs a(...) to have been
   * called first.
   */
  private static final class ActivityRetainedComponentBuilder implements Q7.b_2 {
    private S7.g_2 activityRetainedModule;

    private final AppComponentImpl appComponent;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder a(S7.g_2 module) {
      this.activityRetainedModule = Preconditions.b(module);
      return this;
    }

    @Override
    public SharedFeatureBinding build() {
      // Throws IllegalStateException naming the module class if a(...) was never called, so a
      // retained component is never built without its module.
      Preconditions.checkBuilderRequirement(activityRetainedModule, S7.g_2.class);
      return new ActivityRetainedComponentImpl(appComponent, activityRetainedModule);
    }
  }

  /**
   * Collects the Activity for an activity-scoped component that sits under the given retained
   * component.
   */
  private static final class ActivityComponentBuilder implements Q7.a_2 {
    private Activity activity;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private ActivityComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder a(Activity activity) {
      this.activity = Preconditions.b(activity);
      return this;
    }

    @Override
    public FeatureHubBinding build() {
      // build() throws IllegalStateException if no Activity was supplied through a(...).
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivitySubcomponentImpl(appComponent, activityRetainedComponent, activity);
    }
  }

  /**
   * Creates an AccountInterstitialActivityInjector for one AccountInterstitialActivity per call.
   */
  private static final class AccountInterstitialActivityInjectorFactory implements AndroidInjector.Factory {
    private final AppComponentImpl appComponent;

    private AccountInterstitialActivityInjectorFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object arg0) {
      return createInjector((AccountInterstitialActivity) arg0);
    }

    public AccountInterstitialActivityInjector createInjector(AccountInterstitialActivity arg0) {
      Preconditions.b(arg0);
      return new AccountInterstitialActivityComponent(appComponent, arg0);
    }
  }

  /**
   * Injects one PayFragment, holding its own set of view model providers so view models resolve
   * through this subcomponent's helpers.
   */
  private static final class PayFragmentSubcomponent implements PayFragmentInjector {
    private dagger.internal.e_2 mainTabsViewModelProvider;

    private dagger.internal.e_2 payViewModelProvider;

    private dagger.internal.e_2 moreViewModelProvider;

    private dagger.internal.e_2 webViewViewModelProvider;

    private dagger.internal.e_2 environmentViewModelProvider;

    private dagger.internal.e_2 accountInterstitialViewModelProvider;

    private dagger.internal.e_2 goingPaperlessViewModelProvider;

    private dagger.internal.e_2 viewModelFactoryProvider;

    private final AppComponentImpl appComponent;

    /**
     * Passed to each switching provider so it can call back into this subcomponent's private
     * helper methods.
     */
    private final PayFragmentSubcomponent payFragmentSubcomponent = this;

    private PayFragmentSubcomponent(AppComponentImpl appComponent, PayFragment arg1) {
      this.appComponent = appComponent;

      initialize(arg1);

    }

    /**
     * Ids 1 to 7 select the view models and 0 the factory; each id must match its case in the
     * switching provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PayFragment arg1) {
      this.mainTabsViewModelProvider = new SwitchingProvider(appComponent, payFragmentSubcomponent, 1);
      this.payViewModelProvider = new SwitchingProvider(appComponent, payFragmentSubcomponent, 2);
      this.moreViewModelProvider = new SwitchingProvider(appComponent, payFragmentSubcomponent, 3);
      this.webViewViewModelProvider = new SwitchingProvider(appComponent, payFragmentSubcomponent, 4);
      this.environmentViewModelProvider = new SwitchingProvider(appComponent, payFragmentSubcomponent, 5);
      this.accountInterstitialViewModelProvider = new SwitchingProvider(appComponent, payFragmentSubcomponent, 6);
      this.goingPaperlessViewModelProvider = new SwitchingProvider(appComponent, payFragmentSubcomponent, 7);
      // The factory's map reads the seven fields above when it is built, so they must be assigned
      // before the factory is first requested; a null one would make the ImmutableMap put throw
      // NullPointerException.
      this.viewModelFactoryProvider = dagger.internal.g_2.a(new SwitchingProvider(appComponent, payFragmentSubcomponent, 0));
    }

    /**
     * Base fragment members come first, then the view model factory, then the PayFragment members,
     * following the class hierarchy.
     */
    private PayFragment injectPayFragment(PayFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, appComponent.analyticsRepository());
      BaseFragment_MembersInjector.injectAppState(instance, appComponent.injectAppViewModelProvider.get());
      BaseFragment_MembersInjector.injectRemoteConfig(instance, appComponent.googleRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFeatureToggles(instance, appComponent.janusRemoteConfigProvider.get());
      BaseFragment_MembersInjector.injectServiceChecker(instance, appComponent.providesAppServiceChecker$app_appReleaseProvider.get());
      BaseFragment_MembersInjector.injectBuildConfigInfoProvider(instance, appComponent.providesPackageInfoProvider$appxLaunchProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, appComponent.loggingProvider.get());
      MapViewModelFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      PayFragment_MembersInjector.injectThemeProvider(instance, ThemeValueProvider.bindTheme(appComponent.cacheModule()));
      PayFragment_MembersInjector.injectNavigator(instance, appComponent.appNavigatorProvider.get());
      PayFragment_MembersInjector.injectPayFlow(instance, appComponent.janusPermissionsRepositoryProvider.get());
      // Pay helper and app state both come from injectAppViewModelProvider; whether they are one
      // instance depends on that provider.
      PayFragment_MembersInjector.injectPayHelper(instance, appComponent.injectAppViewModelProvider.get());
      return instance;
    }

    /**
     * Maps each view model class to its provider; seven entries, so adding a view model means a
     * new field, id, case and put here.
     */
    private Map mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.builderWithExpectedSize(7).put(MainTabsViewModel.class, mainTabsViewModelProvider).put(PayViewModel.class, payViewModelProvider).put(MoreViewModel.class, moreViewModelProvider).put(WebViewViewModel.class, webViewViewModelProvider).put(EnvironmentViewModel.class, environmentViewModelProvider).put(AccountInterstitialViewModel.class, accountInterstitialViewModelProvider).put(GoingPaperlessInterstitialViewModel.class, goingPaperlessViewModelProvider).a();
    }

    /**
     * Built anew on every call, so each view model gets its own use case over the shared settings
     * repository.
     */
    private FetchByKeyUseCase fetchByKeyUseCase() {
      return new FetchByKeyUseCase(appComponent.providesSettingsRepositoryProvider$app_appReleaseProvider.get());
    }

    /**
     * Built anew on every call over the shared local data source.
     */
    private AccountFlagQueryUseCase accountFlagQueryUseCase() {
      return new AccountFlagQueryUseCase(appComponent.providesLocalDataSourceKtProvider.get());
    }

    private AccountStatusQueryUseCase accountStatusQueryUseCase() {
      return new AccountStatusQueryUseCase(appComponent.providesLocalDataSourceKtProvider.get());
    }

    /**
     * A fresh navigator on each call, separate from the appNavigatorProvider instance injected
     * into the fragment itself.
     */
    private NewdayAppNavigator newdayAppNavigator() {
      return new NewdayAppNavigator(T7.b_2.a(appComponent.applicationModule), appComponent.injectAppViewModelProvider.get(), appComponent.acquisitionActivityProvider.get(), appComponent.analyticsRepository(), appComponent.brandNavigatorProvider.get(), appComponent.remoteFactorLoginHandler(), appComponent.biometricFactorLoginHandler(), appComponent.janusPermissionsRepositoryProvider.get());
    }

    @Override
    public void inject(Object instance) {
      injectJanus((PayFragment) instance);
    }

    public void injectJanus(PayFragment arg0) {
      injectPayFragment(arg0);
    }
  }

  /**
   * Injects one MoreFragment with its own view model providers and factory, mirroring the
   * PayFragment subcomponent.
   */
  private static final class MoreFragmentSubcomponent implements MoreFragmentInjector {
    private dagger.internal.e_2 mainTabsViewModelProvider;

    private dagger.internal.e_2 payViewModelProvider;

    private dagger.internal.e_2 moreViewModelProvider;

    private dagger.internal.e_2 webViewViewModelProvider;

    private dagger.internal.e_2 environmentViewModelProvider;

    private dagger.internal.e_2 accountInterstitialViewModelProvider;

    private dagger.internal.e_2 goingPaperlessViewModelProvider;

    private dagger.internal.e_2 viewModelFactoryProvider;

    private final AppComponentImpl appComponent;

    /**
     * Handed to the switching providers so they can reach this subcomponent's helpers.
     */
    private final MoreFragmentSubcomponent moreFragmentSubcomponent = this;

    private MoreFragmentSubcomponent(AppComponentImpl appComponent, MoreFragment arg1) {
      this.appComponent = appComponent;

      initialize(arg1);

    }

    /**
     * Ids 1 to 7 are view models and 0 the factory, matching the cases in the nested
     * SwitchingProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MoreFragment arg1) {
      this.mainTabsViewModelProvider = new SwitchingProvider(appComponent, moreFragmentSubcomponent, 1);
      this.payViewModelProvider = new SwitchingProvider(appComponent, moreFragmentSubcomponent, 2);
      this.moreViewModelProvider = new SwitchingProvider(appComponent, moreFragmentSubcomponent, 3);
      this.webViewViewModelProvider = new SwitchingProvider(appComponent, moreFragmentSubcomponent, 4);
      this.environmentViewModelProvider = new SwitchingProvider(appComponent, moreFragmentSubcomponent, 5);
      this.accountInterstitialViewModelProvider = new SwitchingProvider(appComponent, moreFragmentSubcomponent, 6);
      this.goingPaperlessViewModelProvider = new SwitchingProvider(appComponent, moreFragmentSubcomponent, 7);
      // The factory's map reads the providers set above, so they must be assigned before the
      // factory is first requested.
      this.viewModelFactoryProvider = dagger.internal.g_2.a(new SwitchingProvider(appComponent, moreFragmentSubcomponent, 0));
    }

    /**
     * Same order as other fragments: base members, then the view model factory, then
     * MoreFragment's own members.
     */
    private MoreFragment injectMoreFragment(MoreFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, appComponent.analyticsRepository());
      BaseFragment_MembersInjector.injectAppState(instance, appComponent.injectAppViewModelProvider.get());
      BaseFragment_MembersInjector.injectRemoteConfig(instance, appComponent.googleRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFeatureToggles(instance, appComponent.janusRemoteConfigProvider.get());
      BaseFragment_MembersInjector.injectServiceChecker(instance, appComponent.providesAppServiceChecker$app_appReleaseProvider.get());
      BaseFragment_MembersInjector.injectBuildConfigInfoProvider(instance, appComponent.providesPackageInfoProvider$appxLaunchProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, appComponent.loggingProvider.get());
      MapViewModelFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      MoreFragment_MembersInjector.injectPreferenceProvider(instance, appComponent.preferencesProvider.get());
      // MoreFragment's own app state member is filled from mainFragmentComponent(), apart from the
      // base app state set above.
      MoreFragment_MembersInjector.injectAppState(instance, appComponent.mainFragmentComponent());
      MoreFragment_MembersInjector.injectNavigator(instance, appComponent.appNavigatorProvider.get());
      MoreFragment_MembersInjector.injectNavigationHelper(instance, appComponent.brandNavigatorProvider.get());
      return instance;
    }

    /**
     * Seven entries; each key's provider must be the one whose id builds that class.
     */
    private Map mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.builderWithExpectedSize(7).put(MainTabsViewModel.class, mainTabsViewModelProvider).put(PayViewModel.class, payViewModelProvider).put(MoreViewModel.class, moreViewModelProvider).put(WebViewViewModel.class, webViewViewModelProvider).put(EnvironmentViewModel.class, environmentViewModelProvider).put(AccountInterstitialViewModel.class, accountInterstitialViewModelProvider).put(GoingPaperlessInterstitialViewModel.class, goingPaperlessViewModelProvider).a();
    }

    /**
     * A new use case per call; ids 6 and 7 each get their own.
     */
    private FetchByKeyUseCase fetchByKeyUseCase() {
      return new FetchByKeyUseCase(appComponent.providesSettingsRepositoryProvider$app_appReleaseProvider.get());
    }

    private AccountFlagQueryUseCase accountFlagQueryUseCase() {
      return new AccountFlagQueryUseCase(appComponent.providesLocalDataSourceKtProvider.get());
    }

    private AccountStatusQueryUseCase accountStatusQueryUseCase() {
      return new AccountStatusQueryUseCase(appComponent.providesLocalDataSourceKtProvider.get());
    }

    /**
     * A new navigator per call; each PayViewModel built by id 2 gets its own.
     */
    private NewdayAppNavigator newdayAppNavigator() {
      return new NewdayAppNavigator(T7.b_2.a(appComponent.applicationModule), appComponent.injectAppViewModelProvider.get(), appComponent.acquisitionActivityProvider.get(), appComponent.analyticsRepository(), appComponent.brandNavigatorProvider.get(), appComponent.remoteFactorLoginHandler(), appComponent.biometricFactorLoginHandler(), appComponent.janusPermissionsRepositoryProvider.get());
    }

    @Override
    public void inject(Object instance) {
      injectJanus((MoreFragment) instance);
    }

    public void injectJanus(MoreFragment arg0) {
      injectMoreFragment(arg0);
    }

    /**
     * One provider class serving several bindings, chosen by id, so each binding needs no class of
     * its own.
     */
    private static final class SwitchingProvider implements dagger.internal.e_2 {
      private final AppComponentImpl appComponent;

      private final MoreFragmentSubcomponent moreFragmentSubcomponent;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent,
          MoreFragmentSubcomponent moreFragmentSubcomponent, int id) {
        this.appComponent = appComponent;
        this.moreFragmentSubcomponent = moreFragmentSubcomponent;
        this.id = id;
      }

      // Builds the binding selected by id; 0 is the view model factory.
      @Override
      public Object get() {
        // Each case builds a new object on every get(); ids and cases must stay in step with
        // initialize().
        switch (id) {
          case 0: 
          // The factory receives the map of view model providers, not view models, so each view
          // model is built only when the factory asks for it.
          return new ViewModelFactory(moreFragmentSubcomponent.mapOfClassOfAndProviderOfViewModel());

          case 1: 
          return new MainTabsViewModel(appComponent.accountOverviewUseCase(), appComponent.mainTabsUseCase(), moreFragmentSubcomponent.accountFlagQueryUseCase(), moreFragmentSubcomponent.accountStatusQueryUseCase(), appComponent.analyticsRepository(), appComponent.chatAssistantProvider.get());

          case 2: 
          return new PayViewModel(appComponent.preferencesProvider.get(), appComponent.googleRepositoryProvider.get(), appComponent.analyticsRepository(), appComponent.userHandler(), appComponent.upgradeUseCase(), appComponent.accountOverviewUseCase(), appComponent.loggingProvider.get(), appComponent.resourcesProvider(), moreFragmentSubcomponent.newdayAppNavigator());

          case 3: 
          return new MoreViewModel(appComponent.moreMenuUseCase(), appComponent.injectAppViewModelProvider.get(), appComponent.upgradeUseCase(), appComponent.blockCardUseCase(), appComponent.analyticsRepository(), appComponent.chatAssistantProvider.get(), appComponent.providesResourcesHelperProvider$app_appReleaseProvider.get(), appComponent.preferencesProvider.get(), appComponent.providesBrandLogoMapper$app_appReleaseProvider.get(), appComponent.providesFeatureTogglesProvider$app_appReleaseProvider.get(), appComponent.providesAppDispatchersProvider$app_appReleaseProvider.get(), appComponent.loggingProvider.get(), appComponent.databaseProvider.get());

          case 4: 
          return new WebViewViewModel(appComponent.webViewUrlUseCase(), appComponent.noKeyUseCase(), appComponent.webViewContentUseCase(), appComponent.injectAppViewModelProvider.get(), appComponent.providesAppDispatchersProvider$app_appReleaseProvider.get(), appComponent.googleRepositoryProvider.get(), appComponent.analyticsRepository(), appComponent.loggingProvider.get());

          case 5: 
          return new EnvironmentViewModel(appComponent.coreRepository(), appComponent.brandConfigProvider.get(), appComponent.providesGraphQLClientProvider$app_appReleaseProvider$base_appReleaseProvider.get());

          case 6: 
          return new AccountInterstitialViewModel(appComponent.analyticsRepository(), moreFragmentSubcomponent.fetchByKeyUseCase(), appComponent.loggingProvider.get());

          case 7: 
          return new GoingPaperlessInterstitialViewModel(moreFragmentSubcomponent.fetchByKeyUseCase());

          // Any id not set in initialize() is a programming error and fails fast with the id in
          // the message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Injects one WebViewFragment with its own view model providers, the web view client and config,
   * and chat and permission members.
   */
  private static final class WebViewFragmentSubcomponent implements WorkerInjector {
    private dagger.internal.e_2 mainTabsViewModelProvider;

    private dagger.internal.e_2 payViewModelProvider;

    private dagger.internal.e_2 moreViewModelProvider;

    private dagger.internal.e_2 webViewViewModelProvider;

    private dagger.internal.e_2 environmentViewModelProvider;

    private dagger.internal.e_2 accountInterstitialViewModelProvider;

    private dagger.internal.e_2 goingPaperlessViewModelProvider;

    private dagger.internal.e_2 viewModelFactoryProvider;

    private final AppComponentImpl appComponent;

    /**
     * Handed to the switching providers so they can call back into this subcomponent.
     */
    private final WebViewFragmentSubcomponent webViewFragmentSubcomponent = this;

    /**
     * Base fragment members first, then the view model factory, then BaseWebViewFragment members,
     * then WebViewFragment members, following the class hierarchy.
     */
    private uk.co.alviro.creditcard.core.ui.webview.WebViewFragment injectWebViewFragment(
        uk.co.alviro.creditcard.core.ui.webview.WebViewFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, appComponent.analyticsRepository());
      BaseFragment_MembersInjector.injectAppState(instance, appComponent.injectAppViewModelProvider.get());
      BaseFragment_MembersInjector.injectRemoteConfig(instance, appComponent.googleRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFeatureToggles(instance, appComponent.janusRemoteConfigProvider.get());
      BaseFragment_MembersInjector.injectServiceChecker(instance, appComponent.providesAppServiceChecker$app_appReleaseProvider.get());
      BaseFragment_MembersInjector.injectBuildConfigInfoProvider(instance, appComponent.providesPackageInfoProvider$appxLaunchProvider.get());
      BaseFragment_MembersInjector.injectLogger(instance, appComponent.loggingProvider.get());
      MapViewModelFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      BaseWebViewFragment_MembersInjector.injectWebViewClient(instance, appComponent.webViewClientProvider.get());
      BaseWebViewFragment_MembersInjector.injectWebViewConfig(instance, appComponent.webViewConfigProvider.get());
      WebViewFragment_MembersInjector.injectWebViewSettings(instance, appComponent.webViewSettings());
      WebViewFragment_MembersInjector.injectChatRepository(instance, appComponent.chatRepository());
      WebViewFragment_MembersInjector.injectNavigator(instance, appComponent.appNavigatorProvider.get());
      WebViewFragment_MembersInjector.injectPermissionsProvider(instance, appComponent.janusPermissionsRepositoryProvider.get());
      return instance;
    }

    /**
     * Seven entries keyed by view model class; keys and provider fields must line up with the
     * switching provider ids.
     */
    private Map mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.builderWithExpectedSize(7).put(MainTabsViewModel.class, mainTabsViewModelProvider).put(PayViewModel.class, payViewModelProvider).put(MoreViewModel.class, moreViewModelProvider).put(WebViewViewModel.class, webViewViewModelProvider).put(EnvironmentViewModel.class, environmentViewModelProvider).put(AccountInterstitialViewModel.class, accountInterstitialViewModelProvider).put(GoingPaperlessInterstitialViewModel.class, goingPaperlessViewModelProvider).a();
    }

    private AccountFlagQueryUseCase accountFlagQueryUseCase() {
      return new AccountFlagQueryUseCase(appComponent.providesLocalDataSourceKtProvider.get());
    }

    private AccountStatusQueryUseCase accountStatusQueryUseCase() {
      return new AccountStatusQueryUseCase(appComponent.providesLocalDataSourceKtProvider.get());
    }

    /**
     * A new navigator per call, used only by the PayViewModel built by id 2.
     */
    private NewdayAppNavigator newdayAppNavigator() {
      return new NewdayAppNavigator(T7.b_2.a(appComponent.applicationModule), appComponent.injectAppViewModelProvider.get(), appComponent.acquisitionActivityProvider.get(), appComponent.analyticsRepository(), appComponent.brandNavigatorProvider.get(), appComponent.remoteFactorLoginHandler(), appComponent.biometricFactorLoginHandler(), appComponent.janusPermissionsRepositoryProvider.get());
    }

    @Override
    public void inject(Object instance) {
      injectJanusWorker((WebViewFragment) instance);
    }

    public void injectJanusWorker(
        uk.co.alviro.creditcard.core.ui.webview.WebViewFragment arg0) {
      injectWebViewFragment(arg0);
    }

    /**
     * Builds the binding chosen by id for this subcomponent, calling back into it for
     * fragment-level helpers.
     */
    private static final class SwitchingProvider implements dagger.internal.e_2 {
      private final AppComponentImpl appComponent;

      private final WebViewFragmentSubcomponent webViewFragmentSubcomponent;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent,
          WebViewFragmentSubcomponent webViewFragmentSubcomponent, int id) {
        this.appComponent = appComponent;
        this.webViewFragmentSubcomponent = webViewFragmentSubcomponent;
        this.id = id;
      }

      // Builds the binding selected by id; 0 is the view model factory.
      @Override
      public Object get() {
        // Each call builds a new object; ids here must match those used when the providers are set
        // up.
        switch (id) {
          case 0: 
          return new ViewModelFactory(webViewFragmentSubcomponent.mapOfClassOfAndProviderOfViewModel());

          case 1: 
          return new MainTabsViewModel(appComponent.accountOverviewUseCase(), appComponent.mainTabsUseCase(), webViewFragmentSubcomponent.accountFlagQueryUseCase(), webViewFragmentSubcomponent.accountStatusQueryUseCase(), appComponent.analyticsRepository(), appComponent.chatAssistantProvider.get());

          case 2: 
          return new PayViewModel(appComponent.preferencesProvider.get(), appComponent.googleRepositoryProvider.get(), appComponent.analyticsRepository(), appComponent.userHandler(), appComponent.upgradeUseCase(), appComponent.accountOverviewUseCase(), appComponent.loggingProvider.get(), appComponent.resourcesProvider(), webViewFragmentSubcomponent.newdayAppNavigator());

          case 3: 
          return new MoreViewModel(appComponent.moreMenuUseCase(), appComponent.injectAppViewModelProvider.get(), appComponent.upgradeUseCase(), appComponent.blockCardUseCase(), appComponent.analyticsRepository(), appComponent.chatAssistantProvider.get(), appComponent.providesResourcesHelperProvider$app_appReleaseProvider.get(), appComponent.preferencesProvider.get(), appComponent.providesBrandLogoMapper$app_appReleaseProvider.get(), appComponent.providesFeatureTogglesProvider$app_appReleaseProvider.get(), appComponent.providesAppDispatchersProvider$app_appReleaseProvider.get(), appComponent.loggingProvider.get(), appComponent.databaseProvider.get());

          case 4: 
          return new WebViewViewModel(appComponent.webViewUrlUseCase(), appComponent.noKeyUseCase(), appComponent.webViewContentUseCase(), appComponent.injectAppViewModelProvider.get(), appComponent.providesAppDispatchersProvider$app_appReleaseProvider.get(), appComponent.googleRepositoryProvider.get(), appComponent.analyticsRepository(), appComponent.loggingProvider.get());

          case 5: 
          return new EnvironmentViewModel(appComponent.coreRepository(), appComponent.brandConfigProvider.get(), appComponent.providesGraphQLClientProvider$app_appReleaseProvider$base_appReleaseProvider.get());

          case 6: 
          return new AccountInterstitialViewModel(appComponent.analyticsRepository(), webViewFragmentSubcomponent.fetchByKeyUseCase(), appComponent.loggingProvider.get());

          case 7: 
          return new GoingPaperlessInterstitialViewModel(webViewFragmentSubcomponent.fetchByKeyUseCase());

          // Unknown ids fail fast with the id as the message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Creates a ViewModelActivityInjector for one ViewModelActivity per call.
   */
  private static final class BaseActivityInjectorFactory implements AndroidInjector.Factory {
    private final AppComponentImpl appComponent;

    private BaseActivityInjectorFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object arg0) {
      return createJanusInjector((ViewModelActivity) arg0);
    }

    public ViewModelActivityInjector createJanusInjector(ViewModelActivity arg0) {
      Preconditions.b(arg0);
      return new BaseActivitySubcomponentImpl(appComponent, arg0);
    }
  }
}
