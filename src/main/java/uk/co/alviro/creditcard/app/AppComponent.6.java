package uk.co.alviro.creditcard.app;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import account.AccountSession;
import account.AccountState;
import alerts.AlertsEntry;
import analytics.Analytics;
import bff.BffModule;
import bff.BffModule_ProvideRepositoryFactory;
import budget.BudgetEntry;
import cache.CacheStore;
import cards.CardsModule_ProvideMapperFactory;
import cards.CardsModule_ProvideRepositoryFactory;
import connectivity.ConnectivityMonitor;
import crashreporting.CrashReporter;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import di.AccountInterstitialActivitySubcomponent;
import app.di.AppModule;
import di.AppModule_ProvideDefaultsFactory;
import di.AppModule_ProvideHandlerFactory;
import di.AppModule_ProvideResourcesFactory;
import di.AppModule_ProvideSessionFactory;
import di.AppModule_ProvideTrackingFactory;
import di.BaseActivitySubcomponent;
import di.FasterPaymentInfoDialogFragmentSubcomponent;
import di.GoingPaperlessInterstitialActivitySubcomponent;
import uk.co.alviro.creditcard.app.MainTabsActivitySubcomponent;
import di.MessagingServiceSubcomponent;
import uk.co.alviro.creditcard.app.MoreActivitySubcomponent;
import uk.co.alviro.creditcard.app.PayFragmentSubcomponent;
import di.RepositoryModule;
import di.RepositoryModule_ProvideCachedDataFactory;
import di.RepositoryModule_ProvideConfiguredDataFactory;
import di.RepositoryModule_ProvideRemoteDataFactory;
import di.ServicesModule;
import di.SpendAuthActivitySubcomponent;
import uk.co.alviro.creditcard.app.WebDialogFragmentSubcomponent;
import disputes.DisputesEntry;
import documents.DocumentsEntry;
import app.environment.EnvironmentViewModel;
import errors.ErrorHandler;
import errors.ErrorReporter;
import features.FeatureFlags;
import permission.RemoteConfig;
import feedback.FeedbackEntry;
import help.HelpEntry;
import identity.IdentityEntry;
import insights.InsightsModule_ProvideRepositoryFactory;
import logging.Logger;
import messages.MessagesModule_ProvideRepositoryFactory;
import messaging.MessagingServiceInjector;
import offers.OffersModule_ProvideMapperFactory;
import offers.OffersModule_ProvideRepositoryFactory;
import overview.OverviewEntry;
import payees.PayeesEntry;
import permissions.PermissionChecker;
import presentation.DeepLinkHandler;
import presentation.ViewModelFactory;
import profile.ProfileModule;
import push.PushRegistry;
import referrals.ReferralsEntry;
import resources.ResourceProvider;
import services.ServicesModule_ProvideDefaultFactory;
import services.ServicesModule_ProvideWithContextFactory;
import storage.StorageModule;
import storage.StorageModule_ProvideReaderFactory;
import storage.StorageModule_ProvideStoreFactory;
import storage.StorageModule_ProvideWriterFactory;
import uk.co.alviro.android.ConnectionClient;
import uk.co.alviro.bff_rest.BffRestApi;
import uk.co.alviro.creditcard.app.navigation.BrandNavigator;
import uk.co.alviro.creditcard.app.navigation.NewdayAppNavigator;
import uk.co.alviro.creditcard.core.NotificationManagerProvider;
import uk.co.alviro.creditcard.core.repo.SettingsRepository;
import uk.co.alviro.creditcard.core.repo.UserAccountRepository;
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase;
import uk.co.alviro.creditcard.core.ui.base.BaseFragment_MembersInjector;
import uk.co.alviro.creditcard.core.ui.base.ViewModelActivity;
import uk.co.alviro.creditcard.core.ui.base.ViewModelFragment_MembersInjector;
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper;
import uk.co.alviro.creditcard.core.ui.webview.WebDialogFragment;
import uk.co.alviro.creditcard.core.ui.webview.WebDialogFragment_MembersInjector;
import uk.co.alviro.creditcard.core.ui.webview.WebViewViewModel;
import uk.co.alviro.creditcard.credit_coach.more.CreditCoachMoreMenuItemsProvider;
import uk.co.alviro.creditcard.feature_inbox.more.InboxMoreMenuItemsProvider;
import uk.co.alviro.creditcard.feature_retailers_discounts.more.RetailerDiscountsMoreMenuItemsProvider;
import uk.co.alviro.creditcard.loans.more.PersonalLoanMoreMenuItemsProvider;
import uk.co.alviro.creditcard.navigation.AppNavigator;
import uk.co.alviro.creditcard.notifications.service.NewDayMessagingService;
import uk.co.alviro.creditcard.psd2_spend_auth.old.SpendAuthActivity;
import uk.co.alviro.creditcard.rewards.more.RewardsMoreMenuItemsProvider;
import uk.co.alviro.creditcard.shared_usecases.FetchByKeyUseCase;
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialActivity;
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialViewModel;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialViewModel;
import uk.co.alviro.creditcard.ui.main.MainTabsActivity;
import uk.co.alviro.creditcard.ui.main.MainTabsViewModel;
import uk.co.alviro.creditcard.ui.main.more.AppMoreMenuItemsProvider;
import uk.co.alviro.creditcard.ui.main.more.MoreActivity;
import uk.co.alviro.creditcard.ui.main.more.MoreViewModel;
import uk.co.alviro.creditcard.ui.main.pay.PayFragmentInput;
import uk.co.alviro.creditcard.ui.main.pay.PayViewModel;
import uk.co.alviro.creditcard.usecase.AccountFlagQueryUseCase;
import uk.co.alviro.creditcard.usecase.AccountStatusQueryUseCase;
import uk.co.alviro.feature_faster_payments.fragments.FasterPaymentInfoDialogFragment;
import uk.co.alviro.feature_faster_payments.fragments.FasterPaymentInfoDialogFragment_MembersInjector;
import wallet.WalletMapper;
import wallet.WalletRepository;
import wallet.WalletStore;
import widgets.WidgetsEntry;

/**
 * Container for the injector factories, builders and subcomponent implementations. Every nested
 * type keeps the AppComponentImpl it was created with, and app-wide dependencies always come from
 * that instance.
 */
public abstract class AppComponent {

   /**
    * Maps a GoingPaperlessInterstitialActivity to its subcomponent. create() casts the untyped
    * argument, so a wrong type fails with ClassCastException. A null passes the cast and is
    * rejected by checkNotNull in createSubcomponent.
    */
   private static final class GoingPaperlessInterstitialActivitySubcomponentFactory implements AndroidInjector.Factory {
      private final AppComponent.AppComponentImpl appComponent;

      private GoingPaperlessInterstitialActivitySubcomponentFactory(AppComponent.AppComponentImpl appComponent) {
         this.appComponent = appComponent;
      }

      @Override
      public AndroidInjector create(Object instance) {
         return createSubcomponent((GoingPaperlessInterstitialActivity) instance);
      }

      public GoingPaperlessInterstitialActivitySubcomponent createSubcomponent(GoingPaperlessInterstitialActivity activity) {
         Preconditions.checkNotNull(activity);
         return new AppComponent.GoingPaperlessInterstitialActivitySubcomponentImpl(appComponent, activity);
      }
   }

   /**
    * Same contract for AccountInterstitialActivity: a wrong type fails at the cast and null fails
    * at checkNotNull. A new subcomponent is built on each call.
    */
   private static final class AccountInterstitialActivityInjectorFactory implements AndroidInjector.Factory {
      private final AppComponent.AppComponentImpl appComponent;

      private AccountInterstitialActivityInjectorFactory(AppComponent.AppComponentImpl appComponent) {
         this.appComponent = appComponent;
      }

      @Override
      public AndroidInjector create(Object instance) {
         return createSubcomponent((AccountInterstitialActivity) instance);
      }

      public AccountInterstitialActivitySubcomponent createSubcomponent(AccountInterstitialActivity activity) {
         Preconditions.checkNotNull(activity);
         return new AppComponent.AccountInterstitialActivityComponent(appComponent, activity);
      }
   }

   /**
    * Same contract for SpendAuthActivity: the cast checks the type, then checkNotNull rejects
    * null.
    */
   private static final class SpendAuthActivitySubcomponentFactory implements AndroidInjector.Factory {
      private final AppComponent.AppComponentImpl appComponent;

      private SpendAuthActivitySubcomponentFactory(AppComponent.AppComponentImpl appComponent) {
         this.appComponent = appComponent;
      }

      @Override
      public AndroidInjector create(Object instance) {
         return createSubcomponent((SpendAuthActivity) instance);
      }

      public SpendAuthActivitySubcomponent createSubcomponent(SpendAuthActivity activity) {
         Preconditions.checkNotNull(activity);
         return new AppComponent.SpendAuthActivitySubcomponentImpl(appComponent, activity);
      }
   }

   /**
    * Same contract for MainTabsActivity: the cast checks the type, then checkNotNull rejects null.
    */
   private static final class MainTabsActivitySubcomponentFactory implements AndroidInjector.Factory {
      private final AppComponent.AppComponentImpl appComponent;

      private MainTabsActivitySubcomponentFactory(AppComponent.AppComponentImpl appComponent) {
         this.appComponent = appComponent;
      }

      @Override
      public AndroidInjector create(Object instance) {
         return createSubcomponent((MainTabsActivity) instance);
      }

      public MainTabsActivitySubcomponent createSubcomponent(MainTabsActivity activity) {
         Preconditions.checkNotNull(activity);
         return new AppComponent.MainTabsActivitySubcomponentImpl(appComponent, activity);
      }
   }

   /**
    * Same contract for MoreActivity: the cast checks the type, then checkNotNull rejects null.
    */
   private static final class MoreActivitySubcomponentFactory implements AndroidInjector.Factory {
      private final AppComponent.AppComponentImpl appComponent;

      private MoreActivitySubcomponentFactory(AppComponent.AppComponentImpl appComponent) {
         this.appComponent = appComponent;
      }

      @Override
      public AndroidInjector create(Object instance) {
         return createSubcomponent((MoreActivity) instance);
      }

      public MoreActivitySubcomponent createSubcomponent(MoreActivity activity) {
         Preconditions.checkNotNull(activity);
         return new AppComponent.MoreActivitySubcomponentImpl(appComponent, activity);
      }
   }

   /**
    * Accepts any ViewModelActivity, subclasses included, because both the cast and the parameter
    * use that base type.
    */
   private static final class BaseActivityInjectorFactory implements AndroidInjector.Factory {
      private final AppComponent.AppComponentImpl appComponent;

      private BaseActivityInjectorFactory(AppComponent.AppComponentImpl appComponent) {
         this.appComponent = appComponent;
      }

      @Override
      public AndroidInjector create(Object instance) {
         return createSubcomponent((ViewModelActivity) instance);
      }

      public BaseActivitySubcomponent createSubcomponent(ViewModelActivity activity) {
         Preconditions.checkNotNull(activity);
         return new AppComponent.BaseActivitySubcomponentImpl(appComponent, activity);
      }
   }

   /**
    * Builds an activity subcomponent. a(...) must be called with a non-null activity before
    * build(), or checkBuilderRequirement throws IllegalStateException. Each build() makes a new
    * ActivitySubcomponentImpl that shares the app and retained components given here.
    */
   private static final class ActivityComponentBuilder implements Q7.a_2 {
      private Activity activity;

      private final AppComponent.AppComponentImpl appComponent;

      private final AppComponent.ActivityRetainedComponentImpl activityComponent;

      private ActivityComponentBuilder(AppComponent.AppComponentImpl appComponent,
          AppComponent.ActivityRetainedComponentImpl activityComponent) {
         this.appComponent = appComponent;
         this.activityComponent = activityComponent;
      }

      @Override
      public AppComponent.ActivityComponentBuilder a(Activity activity) {
         // Null is rejected here at once, so a null activity fails at this call rather than at
         // build().
         this.activity = Preconditions.checkNotNull(activity);
         return this;
      }

      @Override
      public AppActivityComponent build() {
         Preconditions.checkBuilderRequirement(activity, Activity.class);
         return new AppComponent.ActivitySubcomponentImpl(appComponent, activityComponent, activity);
      }
   }

   /**
    * build() requires a module from a(...) first, or checkBuilderRequirement throws
    * IllegalStateException. Each build() makes a new ActivityRetainedComponentImpl.
    */
   private static final class ActivityRetainedComponentBuilder implements Q7.b_2 {
      private S7.g_2 module;

      private final AppComponent.AppComponentImpl appComponent;

      private ActivityRetainedComponentBuilder(AppComponent.AppComponentImpl appComponent) {
         this.appComponent = appComponent;
      }

      @Override
      public AppActivityRetainedComponent build() {
         Preconditions.checkBuilderRequirement(module, S7.g_2.class);
         return new AppComponent.ActivityRetainedComponentImpl(appComponent, module);
      }

      @Override
      public AppComponent.ActivityRetainedComponentBuilder a(S7.g_2 module) {
         // Null is rejected here rather than at build().
         this.module = Preconditions.checkNotNull(module);
         return this;
      }
   }

   /**
    * This holds the module instances and the provider fields for app-wide bindings. Subcomponents
    * and SwitchingProvider read them through static accessors, passing this component explicitly.
    */
   private static final class AppComponentImpl extends AppSingletonComponent {
      private Provider crashReporterProvider;

      private Provider appNavigatorProvider;

      private Provider cacheStoreProvider;

      private Provider errorHandlerProvider;

      private Provider featureFlagsProvider;

      private Provider walletStoreProvider;

      private Provider remoteConfigProvider;

      private Provider accountStateProvider;

      private Provider referralsSourceProvider;

      private Provider disputesSourceProvider;

      private Provider bffRestApiProvider;

      private Provider repositoryDataProvider;

      private Provider storeProvider;

      private Provider resourceProviderProvider;

      private Provider cardsRepositoryProvider;

      private Provider analyticsProvider;

      private Provider helpSourceProvider;

      private Provider connectionClientProvider;

      private Provider accountSessionProvider;

      private Provider loggerProvider;

      private Provider connectivityMonitorProvider;

      private final AppComponent.AppComponentImpl component = this;

      private final AppModule appModule;

      private final T7.a_2 applicationContextModule;

      private final ServicesModule servicesModule;

      private final RepositoryModule repositoryModule;

      private final ProfileModule profileModule;

      private final BffModule bffModule;

      private final StorageModule storageModule;

      /**
       * Each instance carries one fixed id and dispatches on it in get(). Ids 100 to 132 are
       * handled by getSecondHundred.
       */
      private static final class SwitchingProvider implements Provider {
         private final AppComponent.AppComponentImpl appComponent;

         private final int id;

         /**
          * A case written with new returns a new object on every call. Dependencies fetched
          * through another provider's get() are shared or not as that provider decides.
          * Dependencies obtained through a static helper such as analytics come from a direct
          * call.
          */
         private Object getSecondHundred() {
            switch (id) {
            case 100:
               return ServicesModule_ProvideDefaultFactory.provide(AppComponentImpl.servicesModule(appComponent));
            case 101:
               return ServicesModule_ProvideWithContextFactory.provide(AppComponentImpl.servicesModule(appComponent),
                     T7.b_2.a(AppComponentImpl.applicationContextModule(appComponent)));
            case 102:
               return RepositoryModule_ProvideCachedDataFactory.provide(AppComponentImpl.repositoryModule(appComponent),
                     (ConnectionClient) AppComponentImpl.connectionClientProvider(appComponent).get(),
                     (CacheStore) AppComponentImpl.cacheStoreProvider(appComponent).get(),
                     (AppDatabase) AppComponentImpl.appDatabaseProvider(appComponent).get(),
                     (ErrorHandler) AppComponentImpl.errorHandlerProvider(appComponent).get(),
                     AppComponentImpl.analytics(appComponent),
                     (Logger) AppComponentImpl.loggerProvider(appComponent).get(),
                     (CrashReporter) AppComponentImpl.crashReporterProvider(appComponent).get(),
                     (AccountSession) AppComponentImpl.accountSessionProvider(appComponent).get());
            case 103:
               return AppModule_ProvideDefaultsFactory.provide(AppComponentImpl.appModule(appComponent));
            case 104:
               return BffModule_ProvideRepositoryFactory.provide(AppComponentImpl.bffModule(appComponent),
                     (ConnectionClient) AppComponentImpl.connectionClientProvider(appComponent).get(),
                     (BffRestApi) AppComponentImpl.bffRestApiProvider(appComponent).get(),
                     (ConnectivityMonitor) AppComponentImpl.connectivityMonitorProvider(appComponent).get(),
                     (CacheStore) AppComponentImpl.cacheStoreProvider(appComponent).get(),
                     (ErrorHandler) AppComponentImpl.errorHandlerProvider(appComponent).get(),
                     AppComponentImpl.analytics(appComponent),
                     (Logger) AppComponentImpl.loggerProvider(appComponent).get(),
                     (CrashReporter) AppComponentImpl.crashReporterProvider(appComponent).get(),
                     (AccountSession) AppComponentImpl.accountSessionProvider(appComponent).get());
            case 105:
               return StorageModule_ProvideStoreFactory.provide(AppComponentImpl.storageModule(appComponent),
                     (ConnectivityMonitor) AppComponentImpl.connectivityMonitorProvider(appComponent).get(),
                     StorageModule_ProvideReaderFactory.provide(AppComponentImpl.storageModule(appComponent)),
                     StorageModule_ProvideWriterFactory.provide(AppComponentImpl.storageModule(appComponent)));
            case 106:
               return InsightsModule_ProvideRepositoryFactory.provide(AppComponentImpl.insightsModule(appComponent),
                     AppComponentImpl.insightsSource(appComponent));
            case 107:
               return new CreditCoachMoreMenuItemsProvider(
                     (FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                     (AccountState) AppComponentImpl.accountStateProvider(appComponent).get(),
                     (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                     (AppDatabase) AppComponentImpl.appDatabaseProvider(appComponent).get());
            case 108:
               return AppModule_ProvideTrackingFactory.provide(AppComponentImpl.appModule(appComponent),
                     T7.b_2.a(AppComponentImpl.applicationContextModule(appComponent)),
                     AppComponentImpl.analytics(appComponent));
            case 109:
               return new AppMoreMenuItemsProvider(
                     (ResourceProvider) AppComponentImpl.resourceProviderProvider(appComponent).get(),
                     (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                     (FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                     (RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get(),
                     (AccountState) AppComponentImpl.accountStateProvider(appComponent).get());
            case 110:
               return new InboxMoreMenuItemsProvider(
                     (FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                     (AccountState) AppComponentImpl.accountStateProvider(appComponent).get(),
                     (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                     (AppDatabase) AppComponentImpl.appDatabaseProvider(appComponent).get());
            case 111:
               return new RetailerDiscountsMoreMenuItemsProvider(
                     (FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                     (AccountState) AppComponentImpl.accountStateProvider(appComponent).get(),
                     (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            case 112:
               return new PersonalLoanMoreMenuItemsProvider(
                     (FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                     (AccountState) AppComponentImpl.accountStateProvider(appComponent).get(),
                     (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            case 113:
               return new RewardsMoreMenuItemsProvider(
                     (FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                     (AccountState) AppComponentImpl.accountStateProvider(appComponent).get(),
                     (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            case 114:
               return MessagesModule_ProvideRepositoryFactory.provide(AppComponentImpl.messagesModule(appComponent),
                     AppComponentImpl.messagesSource(appComponent),
                     (RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get(),
                     (CrashReporter) AppComponentImpl.crashReporterProvider(appComponent).get());
            case 115:
               return new AlertsEntry();
            case 116:
               return new PayeesEntry();
            case 117:
               return new DocumentsEntry();
            case 118:
               return new HelpEntry(AppComponentImpl.helpSource(appComponent));
            case 119:
               return new IdentityEntry((FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get());
            case 120:
               return new FeedbackEntry();
            case 121:
               return new ReferralsEntry(AppComponentImpl.referralsSource(appComponent));
            case 122:
               return new DisputesEntry(AppComponentImpl.disputesSource(appComponent));
            case 123:
               return new OverviewEntry();
            case 124:
               return new BudgetEntry(AppComponentImpl.budgetSource(appComponent));
            case 125:
               return new WidgetsEntry();
            case 126:
               return AppModule_ProvideResourcesFactory.provide(AppComponentImpl.appModule(appComponent));
            case 127:
               return RepositoryModule_ProvideConfiguredDataFactory.provide(AppComponentImpl.repositoryModule(appComponent),
                     (ConnectionClient) AppComponentImpl.connectionClientProvider(appComponent).get(),
                     (CacheStore) AppComponentImpl.cacheStoreProvider(appComponent).get(),
                     (ErrorHandler) AppComponentImpl.errorHandlerProvider(appComponent).get(),
                     AppComponentImpl.analytics(appComponent),
                     (FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                     (Logger) AppComponentImpl.loggerProvider(appComponent).get(),
                     (CrashReporter) AppComponentImpl.crashReporterProvider(appComponent).get(),
                     (AccountSession) AppComponentImpl.accountSessionProvider(appComponent).get(),
                     (AppDatabase) AppComponentImpl.appDatabaseProvider(appComponent).get());
            case 128:
               return OffersModule_ProvideRepositoryFactory.provide(AppComponentImpl.offersModule(appComponent),
                     (ErrorHandler) AppComponentImpl.errorHandlerProvider(appComponent).get(),
                     AppComponentImpl.analytics(appComponent),
                     (Logger) AppComponentImpl.loggerProvider(appComponent).get(),
                     (CrashReporter) AppComponentImpl.crashReporterProvider(appComponent).get(),
                     (AccountSession) AppComponentImpl.accountSessionProvider(appComponent).get(),
                     (ConnectivityMonitor) AppComponentImpl.connectivityMonitorProvider(appComponent).get(),
                     (ResourceProvider) AppComponentImpl.resourceProviderProvider(appComponent).get(),
                     OffersModule_ProvideMapperFactory.provide(AppComponentImpl.offersModule(appComponent)));
            case 129:
               return AppModule_ProvideSessionFactory.provide(AppComponentImpl.appModule(appComponent),
                     T7.b_2.a(AppComponentImpl.applicationContextModule(appComponent)),
                     (WalletStore) AppComponentImpl.walletStoreProvider(appComponent).get(),
                     (ConnectionClient) AppComponentImpl.connectionClientProvider(appComponent).get());
            // The cards mapper is likewise requested from CardsModule inline on each call.
            case 130:
               return CardsModule_ProvideRepositoryFactory.provide(AppComponentImpl.cardsModule(appComponent),
                     (ErrorHandler) AppComponentImpl.errorHandlerProvider(appComponent).get(),
                     AppComponentImpl.analytics(appComponent),
                     (Logger) AppComponentImpl.loggerProvider(appComponent).get(),
                     (CrashReporter) AppComponentImpl.crashReporterProvider(appComponent).get(),
                     (AccountSession) AppComponentImpl.accountSessionProvider(appComponent).get(),
                     (ConnectivityMonitor) AppComponentImpl.connectivityMonitorProvider(appComponent).get(),
                     CardsModule_ProvideMapperFactory.provide(AppComponentImpl.cardsModule(appComponent)));
            case 131:
               return RepositoryModule_ProvideRemoteDataFactory.provide(AppComponentImpl.repositoryModule(appComponent),
                     (ConnectionClient) AppComponentImpl.connectionClientProvider(appComponent).get(),
                     (CacheStore) AppComponentImpl.cacheStoreProvider(appComponent).get(),
                     (ErrorHandler) AppComponentImpl.errorHandlerProvider(appComponent).get(),
                     AppComponentImpl.analytics(appComponent),
                     (Logger) AppComponentImpl.loggerProvider(appComponent).get(),
                     (CrashReporter) AppComponentImpl.crashReporterProvider(appComponent).get(),
                     (AccountSession) AppComponentImpl.accountSessionProvider(appComponent).get());
            case 132:
               return AppModule_ProvideHandlerFactory.provide(AppComponentImpl.appModule(appComponent),
                     AppComponentImpl.handlerSource(appComponent));
            default:
               // Ids 133 to 199 pass the block check in get() but have no case, so they end here.
               // A new binding in this block needs a case here before any provider is given its
               // id.
               throw new AssertionError(id);
            }
         }

         // Bindings are split into blocks of one hundred ids, one method per block.
         @Override
         public Object get() {
            // Integer division picks the block. Id 132 gives 1 and goes to getSecondHundred, id 57
            // gives 0 and goes to getFirstHundred, and id 250 gives 2 and throws. Java division
            // truncates toward zero, so an id from -99 to -1 also gives 0 and is sent to the first
            // block.
            int hundred = id / 100;
            if (hundred != 0) {
               if (hundred != 1) {
                  throw new AssertionError(id);
               }
               return getSecondHundred();
            }
            return getFirstHundred();
         }
      }
   }

   private static final class MessagingServiceSubcomponentImpl implements MessagingServiceSubcomponent {
      private final AppComponent.MessagingServiceSubcomponentImpl messagingServiceSubcomponent = this;

      private final AppComponent.AppComponentImpl appComponent;

      private MessagingServiceSubcomponentImpl(AppComponent.AppComponentImpl appComponent,
          NewDayMessagingService service) {
         this.appComponent = appComponent;
      }

      /**
       * Sets the three fields in the order shown, each fetched from its app-level provider at
       * injection time. Returns the same instance it was given.
       */
      private NewDayMessagingService injectMessagingService(NewDayMessagingService service) {
         MessagingServiceInjector.injectPushRegistry(service,
               (PushRegistry) AppComponentImpl.pushRegistryProvider(appComponent).get());
         MessagingServiceInjector.injectNotificationManagerProvider(service,
               (NotificationManagerProvider) AppComponentImpl.notificationManagerProviderProvider(appComponent).get());
         MessagingServiceInjector.injectErrorReporter(service,
               (ErrorReporter) AppComponentImpl.errorReporterProvider(appComponent).get());
         return service;
      }

      @Override
      public void inject(Object instance) {
         injectService((NewDayMessagingService) instance);
      }

      public void injectService(NewDayMessagingService service) {
         injectMessagingService(service);
      }
   }

   private static final class FasterPaymentInfoDialogFragmentSubcomponentImpl implements FasterPaymentInfoDialogFragmentSubcomponent {
      private final AppComponent.FasterPaymentInfoDialogFragmentSubcomponentImpl fasterPaymentInfoDialogFragmentSubcomponent = this;

      private final AppComponent.AppComponentImpl appComponent;

      private FasterPaymentInfoDialogFragmentSubcomponentImpl(AppComponent.AppComponentImpl appComponent,
          FasterPaymentInfoDialogFragment fragment) {
         this.appComponent = appComponent;
      }

      /**
       * Uses the same base fragment injection order as WebDialogFragment, then sets its own
       * FeatureFlags. No view model factory is set for this fragment.
       */
      private FasterPaymentInfoDialogFragment injectFasterPaymentInfoDialogFragment(
          FasterPaymentInfoDialogFragment fragment) {
         BaseFragment_MembersInjector.injectAnalytics(fragment, AppComponentImpl.analytics(appComponent));
         BaseFragment_MembersInjector.injectCrashReporter(fragment,
               (CrashReporter) AppComponentImpl.crashReporterProvider(appComponent).get());
         BaseFragment_MembersInjector.injectResourceProvider(fragment,
               (ResourceProvider) AppComponentImpl.resourceProviderProvider(appComponent).get());
         FasterPaymentInfoDialogFragment_MembersInjector.injectFeatureFlags(fragment,
               (FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get());
         return fragment;
      }

      @Override
      public void inject(Object instance) {
         injectFragment((FasterPaymentInfoDialogFragment) instance);
      }

      public void injectFragment(FasterPaymentInfoDialogFragment fragment) {
         injectFasterPaymentInfoDialogFragment(fragment);
      }
   }

   private static final class WebDialogFragmentSubcomponentImpl implements WebDialogFragmentSubcomponent {
      private Provider mainTabsViewModelProvider;

      private Provider payViewModelProvider;

      private Provider moreViewModelProvider;

      private Provider webViewViewModelProvider;

      private Provider environmentViewModelProvider;

      private Provider accountInterstitialViewModelProvider;

      private Provider goingPaperlessViewModelProvider;

      private Provider viewModelFactoryProvider;

      private final AppComponent.WebDialogFragmentSubcomponentImpl webDialogFragmentSubcomponent = this;

      private final AppComponent.AppComponentImpl appComponent;

      private WebDialogFragmentSubcomponentImpl(AppComponent.AppComponentImpl appComponent,
          WebDialogFragment fragment) {
         this.appComponent = appComponent;
         initialize(fragment);
      }

      /**
       * These static accessors let the nested SwitchingProvider reach this subcomponent's private
       * creators. Each call builds a new object and nothing is cached.
       */
      static FetchByKeyUseCase fetchByKeyUseCase(AppComponent.WebDialogFragmentSubcomponentImpl subcomponent) {
         return subcomponent.createFetchByKeyUseCase();
      }

      static AccountFlagQueryUseCase accountFlagQueryUseCase(
          AppComponent.WebDialogFragmentSubcomponentImpl subcomponent) {
         return subcomponent.createAccountFlagQueryUseCase();
      }

      static AccountStatusQueryUseCase accountStatusQueryUseCase(
          AppComponent.WebDialogFragmentSubcomponentImpl subcomponent) {
         return subcomponent.createAccountStatusQueryUseCase();
      }

      static Map viewModelProviderMap(AppComponent.WebDialogFragmentSubcomponentImpl subcomponent) {
         return subcomponent.createViewModelProviderMap();
      }

      static NewdayAppNavigator appNavigator(AppComponent.WebDialogFragmentSubcomponentImpl subcomponent) {
         return subcomponent.createAppNavigator();
      }

      private FetchByKeyUseCase createFetchByKeyUseCase() {
         return new FetchByKeyUseCase(
               (SettingsRepository) AppComponentImpl.settingsRepositoryProvider(appComponent).get());
      }

      /**
       * Ids 1 to 7 stand for the seven view models and id 0 for ViewModelFactory, and each must
       * match its case in SwitchingProvider.get. The constructor calls this before any injection
       * can happen, so every field is set before the factory builds its map.
       */
      private void initialize(WebDialogFragment fragment) {
         mainTabsViewModelProvider = new AppComponent.WebDialogFragmentSubcomponentImpl.SwitchingProvider(appComponent, webDialogFragmentSubcomponent, 1);
         payViewModelProvider = new AppComponent.WebDialogFragmentSubcomponentImpl.SwitchingProvider(appComponent, webDialogFragmentSubcomponent, 2);
         moreViewModelProvider = new AppComponent.WebDialogFragmentSubcomponentImpl.SwitchingProvider(appComponent, webDialogFragmentSubcomponent, 3);
         webViewViewModelProvider = new AppComponent.WebDialogFragmentSubcomponentImpl.SwitchingProvider(appComponent, webDialogFragmentSubcomponent, 4);
         environmentViewModelProvider = new AppComponent.WebDialogFragmentSubcomponentImpl.SwitchingProvider(appComponent, webDialogFragmentSubcomponent, 5);
         accountInterstitialViewModelProvider = new AppComponent.WebDialogFragmentSubcomponentImpl.SwitchingProvider(appComponent, webDialogFragmentSubcomponent, 6);
         goingPaperlessViewModelProvider = new AppComponent.WebDialogFragmentSubcomponentImpl.SwitchingProvider(appComponent, webDialogFragmentSubcomponent, 7);
         // Only the view model factory provider is passed through dagger.internal.g_2.a. The seven
         // view model providers are plain SwitchingProvider instances.
         viewModelFactoryProvider = dagger.internal.g_2.a(new AppComponent.WebDialogFragmentSubcomponentImpl.SwitchingProvider(appComponent, webDialogFragmentSubcomponent, 0));
      }

      /**
       * Base fragment fields are set before the fragment's own fields. The ViewModelFactory comes
       * from this subcomponent's provider; every other dependency comes from the app component.
       */
      private WebDialogFragment injectWebDialogFragment(WebDialogFragment fragment) {
         BaseFragment_MembersInjector.injectAnalytics(fragment, AppComponentImpl.analytics(appComponent));
         BaseFragment_MembersInjector.injectCrashReporter(fragment,
               (CrashReporter) AppComponentImpl.crashReporterProvider(appComponent).get());
         BaseFragment_MembersInjector.injectResourceProvider(fragment,
               (ResourceProvider) AppComponentImpl.resourceProviderProvider(appComponent).get());
         ViewModelFragment_MembersInjector.injectViewModelFactory(fragment,
               (ViewModelFactory) viewModelFactoryProvider.get());
         WebDialogFragment_MembersInjector.injectFeatureFlags(fragment,
               (FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get());
         return fragment;
      }

      private AccountFlagQueryUseCase createAccountFlagQueryUseCase() {
         return new AccountFlagQueryUseCase(
               (UserAccountRepository) AppComponentImpl.userAccountRepositoryProvider(appComponent).get());
      }

      private AccountStatusQueryUseCase createAccountStatusQueryUseCase() {
         return new AccountStatusQueryUseCase(
               (UserAccountRepository) AppComponentImpl.userAccountRepositoryProvider(appComponent).get());
      }

      /**
       * The map is built only when provider 0 runs, and it reads the seven provider fields at that
       * moment, so initialize must already have set them. ImmutableMap rejects a null value with
       * NullPointerException and a duplicate key with IllegalArgumentException at build(). The
       * expected size of 7 matches the seven entries. Adding a view model takes four changes that
       * must agree: a field, an id in initialize, a case in SwitchingProvider.get, and a put here.
       */
      private Map createViewModelProviderMap() {
         return ImmutableMap.builderWithExpectedSize(7).put(MainTabsViewModel.class, mainTabsViewModelProvider)
               .put(PayViewModel.class, payViewModelProvider).put(MoreViewModel.class, moreViewModelProvider)
               .put(WebViewViewModel.class, webViewViewModelProvider)
               .put(EnvironmentViewModel.class, environmentViewModelProvider)
               .put(AccountInterstitialViewModel.class, accountInterstitialViewModelProvider)
               .put(GoingPaperlessInterstitialViewModel.class, goingPaperlessViewModelProvider).build();
      }

      /**
       * Arguments are positional and must follow the NewdayAppNavigator constructor. The
       * navigation settings and config come from direct AppComponentImpl calls rather than
       * providers, so those calls are made each time a navigator is built.
       */
      private NewdayAppNavigator createAppNavigator() {
         return new NewdayAppNavigator(T7.b_2.a(AppComponentImpl.applicationContextModule(appComponent)),
               (DeepLinkHandler) AppComponentImpl.deepLinkHandlerProvider(appComponent).get(),
               (PermissionChecker) AppComponentImpl.permissionCheckerProvider(appComponent).get(),
               AppComponentImpl.analytics(appComponent),
               (BrandNavigator) AppComponentImpl.brandNavigatorProvider(appComponent).get(),
               AppComponentImpl.navigationSettings(appComponent), AppComponentImpl.navigationConfig(appComponent),
               (FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get());
      }

      @Override
      public void inject(Object instance) {
         injectFragment((WebDialogFragment) instance);
      }

      public void injectFragment(WebDialogFragment fragment) {
         injectWebDialogFragment(fragment);
      }

      private static final class SwitchingProvider implements Provider {
         private final AppComponent.AppComponentImpl appComponent;

         private final AppComponent.WebDialogFragmentSubcomponentImpl webDialogFragmentSubcomponent;

         private final int id;

         SwitchingProvider(AppComponent.AppComponentImpl appComponent,
             AppComponent.WebDialogFragmentSubcomponentImpl webDialogFragmentSubcomponent, int id) {
            this.appComponent = appComponent;
            this.webDialogFragmentSubcomponent = webDialogFragmentSubcomponent;
            this.id = id;
         }

         @Override
         public Object get() {
            // Cases 1 to 7 build a new view model on every call. Ids outside 0 to 7 reach the
            // AssertionError.
            switch (id) {
            case 0:
               // The factory receives a new map of providers, not of view models, so building the
               // factory creates no view model.
               return new ViewModelFactory(
                     WebDialogFragmentSubcomponentImpl.viewModelProviderMap(webDialogFragmentSubcomponent));
            case 1:
               return new MainTabsViewModel(AppComponentImpl.localSearchUseCase(appComponent),
                     AppComponentImpl.balanceUseCase(appComponent),
                     WebDialogFragmentSubcomponentImpl.accountFlagQueryUseCase(webDialogFragmentSubcomponent),
                     WebDialogFragmentSubcomponentImpl.accountStatusQueryUseCase(webDialogFragmentSubcomponent),
                     AppComponentImpl.analytics(appComponent),
                     (PushRegistry) AppComponentImpl.pushRegistryProvider(appComponent).get());
            case 2:
               // PayViewModel is the only view model here that takes a navigator. It gets a newly
               // built NewdayAppNavigator each time this case runs.
               return new PayViewModel((WalletRepository) AppComponentImpl.walletRepositoryProvider(appComponent).get(),
                     (RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get(),
                     AppComponentImpl.analytics(appComponent),
                     AppComponentImpl.applicationInContextUseCase(appComponent),
                     AppComponentImpl.accountOverviewUseCase(appComponent),
                     AppComponentImpl.localSearchUseCase(appComponent),
                     (CrashReporter) AppComponentImpl.crashReporterProvider(appComponent).get(),
                     AppComponentImpl.paymentDetailsUseCase(appComponent),
                     WebDialogFragmentSubcomponentImpl.appNavigator(webDialogFragmentSubcomponent));
            case 3:
               return new MoreViewModel(AppComponentImpl.moreMenuUseCase(appComponent),
                     (DeepLinkHandler) AppComponentImpl.deepLinkHandlerProvider(appComponent).get(),
                     AppComponentImpl.accountOverviewUseCase(appComponent),
                     AppComponentImpl.moreSectionsUseCase(appComponent),
                     AppComponentImpl.analytics(appComponent),
                     (PushRegistry) AppComponentImpl.pushRegistryProvider(appComponent).get(),
                     (AccountState) AppComponentImpl.accountStateProvider(appComponent).get(),
                     (WalletRepository) AppComponentImpl.walletRepositoryProvider(appComponent).get(),
                     (BrandLogoMapper) AppComponentImpl.brandLogoMapperProvider(appComponent).get(),
                     (WalletMapper) AppComponentImpl.walletMapperProvider(appComponent).get(),
                     (AccountSession) AppComponentImpl.accountSessionProvider(appComponent).get(),
                     (CrashReporter) AppComponentImpl.crashReporterProvider(appComponent).get(),
                     (AppDatabase) AppComponentImpl.appDatabaseProvider(appComponent).get());
            case 4:
               return new WebViewViewModel(AppComponentImpl.webContentUseCase(appComponent),
                     AppComponentImpl.webSessionUseCase(appComponent),
                     AppComponentImpl.webTokenUseCase(appComponent),
                     (DeepLinkHandler) AppComponentImpl.deepLinkHandlerProvider(appComponent).get(),
                     (AccountSession) AppComponentImpl.accountSessionProvider(appComponent).get(),
                     (RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get(),
                     AppComponentImpl.analytics(appComponent),
                     (CrashReporter) AppComponentImpl.crashReporterProvider(appComponent).get());
            case 5:
               return new EnvironmentViewModel(AppComponentImpl.environmentUseCase(appComponent),
                     (WalletStore) AppComponentImpl.walletStoreProvider(appComponent).get(),
                     (ConnectivityMonitor) AppComponentImpl.connectivityMonitorProvider(appComponent).get());
            case 6:
               // Cases 6 and 7 each get their own FetchByKeyUseCase, because
               // createFetchByKeyUseCase builds a new one on every call.
               return new AccountInterstitialViewModel(AppComponentImpl.analytics(appComponent),
                     WebDialogFragmentSubcomponentImpl.fetchByKeyUseCase(webDialogFragmentSubcomponent),
                     (CrashReporter) AppComponentImpl.crashReporterProvider(appComponent).get());
            case 7:
               return new GoingPaperlessInterstitialViewModel(
                     WebDialogFragmentSubcomponentImpl.fetchByKeyUseCase(webDialogFragmentSubcomponent));
            default:
               throw new AssertionError(id);
            }
         }
      }
   }

   /**
    * Keeps the same set of view model provider fields as WebDialogFragmentSubcomponentImpl, but is
    * created from a PayFragmentInput instead of a fragment. Its constructor runs initialize before
    * the subcomponent is used.
    */
   private static final class PayFragmentComponentImpl implements PayFragmentSubcomponent {
      private Provider mainTabsViewModelProvider;

      private Provider payViewModelProvider;

      private Provider moreViewModelProvider;

      private Provider webViewViewModelProvider;

      private Provider environmentViewModelProvider;

      private Provider accountInterstitialViewModelProvider;

      private Provider goingPaperlessViewModelProvider;

      private Provider viewModelFactoryProvider;

      private final AppComponent.PayFragmentComponentImpl payFragmentComponent = this;

      private final AppComponent.AppComponentImpl appComponent;

      private PayFragmentComponentImpl(AppComponent.AppComponentImpl appComponent,
          PayFragmentInput payFragmentInput) {
         this.appComponent = appComponent;
         initialize(payFragmentInput);
      }

      /**
       * Static accessors like these give nested classes access to the private creators. Each call
       * returns a newly built use case.
       */
      static FetchByKeyUseCase fetchByKeyUseCase(AppComponent.PayFragmentComponentImpl payFragmentComponent) {
         return payFragmentComponent.createFetchByKeyUseCase();
      }

      static AccountFlagQueryUseCase accountFlagQueryUseCase(
          AppComponent.PayFragmentComponentImpl payFragmentComponent) {
         return payFragmentComponent.createAccountFlagQueryUseCase();
      }
   }
}
