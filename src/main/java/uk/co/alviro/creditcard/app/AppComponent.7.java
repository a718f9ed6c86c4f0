package uk.co.alviro.creditcard.app;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;

import java.util.Map;
import di.DecideOnTransactionFragmentSubcomponent;
import di.PSD2TransactionOutcomeFragmentSubcomponent;
import di.ViewModelFragmentSubcomponent;
import uk.co.alviro.creditcard.app.WebViewFragmentSubcomponent;
import uk.co.alviro.creditcard.app.navigation.NewdayAppNavigator;
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper;
import uk.co.alviro.creditcard.core.ui.webview.WebViewFragment;
import uk.co.alviro.creditcard.core.ui.webview.WebViewViewModel;
import uk.co.alviro.creditcard.psd2_spend_auth.old.fragments.DecideOnTransactionFragment;
import uk.co.alviro.creditcard.psd2_spend_auth.old.fragments.PSD2TransactionOutcomeFragment;
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialViewModel;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialViewModel;
import uk.co.alviro.creditcard.ui.main.MainTabsViewModel;
import uk.co.alviro.creditcard.ui.main.more.MoreViewModel;
import uk.co.alviro.creditcard.ui.main.pay.PayViewModel;

/**
 * Holds the injector factories, component builders and per-fragment subcomponents. Every nested
 * part is handed the same SingletonCImpl, and bindings fetched through its providers are resolved
 * there.
 */
public abstract class AppComponent {

    /**
     * Factory behind AndroidInjector for DecideOnTransactionFragment. Each create call makes a new
     * subcomponent, so the view model factory it caches lives only as long as that subcomponent.
     */
    private static final class DecideOnTransactionFragmentSubcomponentFactory
            implements dagger.android.AndroidInjector.Factory<DecideOnTransactionFragment> {
        private final SingletonCImpl singletonCImpl;

        private DecideOnTransactionFragmentSubcomponentFactory(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        /**
         * A null fragment is rejected with NullPointerException before any subcomponent is built,
         * so the constructor never sees null.
         */
        @Override
        public DecideOnTransactionFragmentSubcomponent create(DecideOnTransactionFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new DecideOnTransactionFragmentSubcomponentImpl(singletonCImpl, fragment);
        }
    }

    /**
     * Injector factory for AccountInterstitialActivity. It holds no state besides the shared
     * SingletonCImpl, so one factory can serve any number of activities.
     */
    private static final class AccountInterstitialActivitySubcomponentFactory
            implements dagger.android.AndroidInjector.Factory<AccountInterstitialActivity> {
        private final SingletonCImpl singletonCImpl;

        private AccountInterstitialActivitySubcomponentFactory(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        /**
         * A null activity throws NullPointerException here, before a subcomponent exists.
         */
        @Override
        public di.AccountInterstitialActivitySubcomponent create(AccountInterstitialActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new AccountInterstitialActivitySubcomponentImpl(singletonCImpl, activity);
        }
    }

    /**
     * Injector factory for BaseActivity. It follows the same rules as the other factories: one new
     * subcomponent per call, sharing SingletonCImpl.
     */
    private static final class BaseActivitySubcomponentFactory
            implements dagger.android.AndroidInjector.Factory<uk.co.alviro.creditcard.core.ui.base.BaseActivity> {
        private final SingletonCImpl singletonCImpl;

        private BaseActivitySubcomponentFactory(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        /**
         * A null activity fails fast with NullPointerException.
         */
        @Override
        public di.BaseActivitySubcomponent create(uk.co.alviro.creditcard.core.ui.base.BaseActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new BaseActivitySubcomponentImpl(singletonCImpl, activity);
        }
    }

    /**
     * Builder for ActivityCImpl. activity() must be called before build(). Calling activity()
     * twice keeps the last value, and nothing is reset after build(), so one builder would build
     * again with the same activity.
     */
    private static final class ActivityCBuilder
            implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        private Activity activity;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * Null is rejected when set, so build() can only fail if activity() was never called.
         */
        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException naming Activity when no activity
         * was supplied. No partly wired ActivityCImpl is ever created.
         */
        @Override
        public ActivityC build() {
            dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Builder for ActivityRetainedCImpl. savedStateHandleHolder must be supplied before build().
     * The builder keeps only that holder plus the shared SingletonCImpl.
     */
    private static final class ActivityRetainedCBuilder
            implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
        private final SingletonCImpl singletonCImpl;

        private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        /**
         * Throws IllegalStateException if savedStateHandleHolder() was never called. Null is
         * already refused by the setter.
         */
        @Override
        public ActivityRetainedC build() {
            dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandleHolder,
                    dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
        }

        /**
         * A null holder throws NullPointerException here rather than at build().
         */
        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(
                dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
            savedStateHandleHolder = dagger.internal.Preconditions.checkNotNull(holder);
            return this;
        }
    }

    private static final class ViewModelFragmentSubcomponentImpl implements ViewModelFragmentSubcomponent {
        private dagger.internal.Provider mainTabsViewModelProvider;
        private dagger.internal.Provider payViewModelProvider;
        private dagger.internal.Provider moreViewModelProvider;
        private dagger.internal.Provider webViewViewModelProvider;
        private final ViewModelFragmentSubcomponentImpl viewModelFragmentSubcomponentImpl = this;

        // Creates the binding registered under the given id on each request.
        private static final class SwitchingProvider implements dagger.internal.Provider {
            private final SingletonCImpl singletonCImpl;
            private final ViewModelFragmentSubcomponentImpl viewModelFragmentSubcomponentImpl;
            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl,
                    ViewModelFragmentSubcomponentImpl viewModelFragmentSubcomponentImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.viewModelFragmentSubcomponentImpl = viewModelFragmentSubcomponentImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                switch (id) {
                    case 0:
                        return new common.ViewModelFactory(
                                ViewModelFragmentSubcomponentImpl.accessViewModelProviders(viewModelFragmentSubcomponentImpl));
                    case 1:
                        return new MainTabsViewModel(SingletonCImpl.getCustomerUseCase(singletonCImpl),
                                SingletonCImpl.getNotificationsUseCase(singletonCImpl),
                                ViewModelFragmentSubcomponentImpl.accessGetAccountsUseCase(viewModelFragmentSubcomponentImpl),
                                ViewModelFragmentSubcomponentImpl.accessGetSelectedAccountUseCase(viewModelFragmentSubcomponentImpl),
                                SingletonCImpl.featureToggles(singletonCImpl),
                                (chat.ChatProvider) SingletonCImpl.chatProviderProvider(singletonCImpl).get());
                    case 2:
                        return new PayViewModel((account.AccountManager) SingletonCImpl.accountManagerProvider(singletonCImpl).get(),
                                (platform.NetworkMonitor) SingletonCImpl.networkMonitorProvider(singletonCImpl).get(),
                                SingletonCImpl.featureToggles(singletonCImpl),
                                SingletonCImpl.getBalanceUseCase(singletonCImpl), SingletonCImpl.getCardDetailsUseCase(singletonCImpl),
                                SingletonCImpl.getCustomerUseCase(singletonCImpl),
                                (logging.Logger) SingletonCImpl.loggerProvider(singletonCImpl).get(),
                                SingletonCImpl.getPaymentOptionsUseCase(singletonCImpl),
                                ViewModelFragmentSubcomponentImpl.accessNewdayAppNavigator(viewModelFragmentSubcomponentImpl));
                    case 3:
                        return new MoreViewModel(SingletonCImpl.moreMenuBuilder(singletonCImpl),
                                (common.AppState) SingletonCImpl.appStateProvider(singletonCImpl).get(),
                                SingletonCImpl.getCardDetailsUseCase(singletonCImpl), SingletonCImpl.getMoreItemsUseCase(singletonCImpl),
                                SingletonCImpl.featureToggles(singletonCImpl),
                                (chat.ChatProvider) SingletonCImpl.chatProviderProvider(singletonCImpl).get(),
                                (concurrency.ApplicationScope) SingletonCImpl.applicationScopeProvider(singletonCImpl).get(),
                                (account.AccountManager) SingletonCImpl.accountManagerProvider(singletonCImpl).get(),
                                (BrandLogoMapper) SingletonCImpl.brandLogoMapperProvider(singletonCImpl).get(),
                                (account.CardManager) SingletonCImpl.cardManagerProvider(singletonCImpl).get(),
                                (concurrency.DispatcherProvider) SingletonCImpl.dispatcherProviderProvider(singletonCImpl).get(),
                                (logging.Logger) SingletonCImpl.loggerProvider(singletonCImpl).get(),
                                (uk.co.alviro.creditcard.core.repo.data.local.AppDatabase) SingletonCImpl.appDatabaseProvider(singletonCImpl).get());
                    case 4:
                        return new WebViewViewModel(SingletonCImpl.getWebAuthHeadersUseCase(singletonCImpl),
                                SingletonCImpl.getWebFirstStepAuthHeadersUseCase(singletonCImpl),
                                SingletonCImpl.getWebUrlUseCase(singletonCImpl),
                                (common.AppState) SingletonCImpl.appStateProvider(singletonCImpl).get(),
                                (concurrency.DispatcherProvider) SingletonCImpl.dispatcherProviderProvider(singletonCImpl).get(),
                                (platform.NetworkMonitor) SingletonCImpl.networkMonitorProvider(singletonCImpl).get(),
                                SingletonCImpl.featureToggles(singletonCImpl),
                                (logging.Logger) SingletonCImpl.loggerProvider(singletonCImpl).get());
                    case 5:
                        return new screens.ScreenViewModel(SingletonCImpl.contentRepository(singletonCImpl),
                                (account.SessionManager) SingletonCImpl.sessionManagerProvider(singletonCImpl).get(),
                                (graphql.GraphQLClientProvider) SingletonCImpl.graphQLClientProviderProvider(singletonCImpl).get());
                    case 6:
                        return new AccountInterstitialViewModel(SingletonCImpl.featureToggles(singletonCImpl),
                                ViewModelFragmentSubcomponentImpl.accessInterstitialUseCase(viewModelFragmentSubcomponentImpl),
                                (logging.Logger) SingletonCImpl.loggerProvider(singletonCImpl).get());
                    case 7:
                        return new GoingPaperlessInterstitialViewModel(
                                ViewModelFragmentSubcomponentImpl.accessInterstitialUseCase(viewModelFragmentSubcomponentImpl));
                    default:
                        // An id outside 0 to 7 throws AssertionError carrying the bad id.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Object graph for one DecideOnTransactionFragment. It holds one provider per view model class
     * plus a cached view model factory. The provider fields stay null until initialize() runs from
     * the constructor.
     */
    private static final class DecideOnTransactionFragmentSubcomponentImpl implements DecideOnTransactionFragmentSubcomponent {
        private dagger.internal.Provider mainTabsViewModelProvider;
        private dagger.internal.Provider payViewModelProvider;
        private dagger.internal.Provider moreViewModelProvider;
        private dagger.internal.Provider webViewViewModelProvider;
        private dagger.internal.Provider screenViewModelProvider;
        private dagger.internal.Provider accountInterstitialViewModelProvider;
        private dagger.internal.Provider goingPaperlessInterstitialViewModelProvider;
        private dagger.internal.Provider viewModelFactoryProvider;
        /**
         * Self-reference handed to each SwitchingProvider so that its get() can call back into
         * this instance's private factory methods.
         */
        private final DecideOnTransactionFragmentSubcomponentImpl decideOnTransactionFragmentSubcomponentImpl = this;
        private final SingletonCImpl singletonCImpl;

        /**
         * initialize() runs inside the constructor, so every provider field is set before inject()
         * can be called.
         */
        private DecideOnTransactionFragmentSubcomponentImpl(SingletonCImpl singletonCImpl, DecideOnTransactionFragment fragment) {
            this.singletonCImpl = singletonCImpl;
            initialize(fragment);
        }

        /**
         * Static accessors let the nested static SwitchingProvider reach this instance's private
         * factory methods. Each call builds a new object; none is cached.
         */
        static uk.co.alviro.creditcard.shared_usecases.InterstitialUseCase accessInterstitialUseCase(
                DecideOnTransactionFragmentSubcomponentImpl subcomponent) {
            return subcomponent.interstitialUseCase();
        }

        static uk.co.alviro.creditcard.usecase.GetAccountsUseCase accessGetAccountsUseCase(
                DecideOnTransactionFragmentSubcomponentImpl subcomponent) {
            return subcomponent.getAccountsUseCase();
        }

        static uk.co.alviro.creditcard.usecase.GetSelectedAccountUseCase accessGetSelectedAccountUseCase(
                DecideOnTransactionFragmentSubcomponentImpl subcomponent) {
            return subcomponent.getSelectedAccountUseCase();
        }

        /**
         * Returns a newly built map on every call. In practice it is read once, when the cached
         * factory is first created.
         */
        static Map accessViewModelProviders(DecideOnTransactionFragmentSubcomponentImpl subcomponent) {
            return subcomponent.viewModelProviders();
        }

        static NewdayAppNavigator accessNewdayAppNavigator(DecideOnTransactionFragmentSubcomponentImpl subcomponent) {
            return subcomponent.newdayAppNavigator();
        }

        /**
         * Makes a new InterstitialUseCase on each call. The two interstitial view models (ids 6
         * and 7) each get their own, wrapping whatever the repository provider returns.
         */
        private uk.co.alviro.creditcard.shared_usecases.InterstitialUseCase interstitialUseCase() {
            return new uk.co.alviro.creditcard.shared_usecases.InterstitialUseCase(
                    (uk.co.alviro.creditcard.core.repo.InterstitialRepository) SingletonCImpl.interstitialRepositoryProvider(singletonCImpl)
                            .get());
        }

        /**
         * Id scheme: 1 MainTabs, 2 Pay, 3 More, 4 WebView, 5 Screen, 6 AccountInterstitial, 7
         * GoingPaperless, 0 the factory. Each id must match its case in SwitchingProvider.get();
         * swapping two would register the wrong view model under a class key. The seven view model
         * providers are not cached, so each request builds a new view model. The factory provider
         * is assigned last. Its map is built only on the first get(), which comes after all seven
         * fields are set. If a field were still null at that point, ImmutableMap would throw
         * NullPointerException.
         */
        private void initialize(DecideOnTransactionFragment fragment) {
            mainTabsViewModelProvider = new DecideOnTransactionFragmentSubcomponentImpl.SwitchingProvider(singletonCImpl,
                    decideOnTransactionFragmentSubcomponentImpl, 1);
            payViewModelProvider = new DecideOnTransactionFragmentSubcomponentImpl.SwitchingProvider(singletonCImpl,
                    decideOnTransactionFragmentSubcomponentImpl, 2);
            moreViewModelProvider = new DecideOnTransactionFragmentSubcomponentImpl.SwitchingProvider(singletonCImpl,
                    decideOnTransactionFragmentSubcomponentImpl, 3);
            webViewViewModelProvider = new DecideOnTransactionFragmentSubcomponentImpl.SwitchingProvider(singletonCImpl,
                    decideOnTransactionFragmentSubcomponentImpl, 4);
            screenViewModelProvider = new DecideOnTransactionFragmentSubcomponentImpl.SwitchingProvider(singletonCImpl,
                    decideOnTransactionFragmentSubcomponentImpl, 5);
            accountInterstitialViewModelProvider = new DecideOnTransactionFragmentSubcomponentImpl.SwitchingProvider(singletonCImpl,
                    decideOnTransactionFragmentSubcomponentImpl, 6);
            goingPaperlessInterstitialViewModelProvider = new DecideOnTransactionFragmentSubcomponentImpl.SwitchingProvider(
                    singletonCImpl, decideOnTransactionFragmentSubcomponentImpl, 7);
            // The view model factory is created once per subcomponent.
            viewModelFactoryProvider = dagger.internal.DoubleCheck.provider(
                    new DecideOnTransactionFragmentSubcomponentImpl.SwitchingProvider(singletonCImpl,
                            decideOnTransactionFragmentSubcomponentImpl, 0));
        }

        /**
         * Fills the base fragment fields first, then the view model factory. The other
         * dependencies are fetched from SingletonCImpl providers on every injection. The factory
         * comes from the DoubleCheck provider, so every fragment injected through this
         * subcomponent gets the same factory instance.
         */
        private DecideOnTransactionFragment injectDecideOnTransactionFragment(DecideOnTransactionFragment fragment) {
            uk.co.alviro.creditcard.core.ui.base.BaseFragmentInjector.injectFeatureToggles(fragment,
                    SingletonCImpl.featureToggles(singletonCImpl));
            uk.co.alviro.creditcard.core.ui.base.BaseFragmentInjector.injectAppState(fragment,
                    (common.AppState) SingletonCImpl.appStateProvider(singletonCImpl).get());
            uk.co.alviro.creditcard.core.ui.base.BaseFragmentInjector.injectNetworkMonitor(fragment,
                    (platform.NetworkMonitor) SingletonCImpl.networkMonitorProvider(singletonCImpl).get());
            uk.co.alviro.creditcard.core.ui.base.BaseFragmentInjector.injectSnackbarPresenter(fragment,
                    (messages.SnackbarPresenter) SingletonCImpl.snackbarPresenterProvider(singletonCImpl).get());
            uk.co.alviro.creditcard.core.ui.base.BaseFragmentInjector.injectDialogPresenter(fragment,
                    (messages.DialogPresenter) SingletonCImpl.dialogPresenterProvider(singletonCImpl).get());
            uk.co.alviro.creditcard.core.ui.base.BaseFragmentInjector.injectErrorHandler(fragment,
                    (feedback.ErrorHandler) SingletonCImpl.errorHandlerProvider(singletonCImpl).get());
            uk.co.alviro.creditcard.core.ui.base.BaseFragmentInjector.injectLogger(fragment,
                    (logging.Logger) SingletonCImpl.loggerProvider(singletonCImpl).get());
            // The first call to get() here creates the factory, and with it the class-to-provider
            // map.
            uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragmentInjector.injectViewModelFactory(fragment,
                    (common.ViewModelFactory) viewModelFactoryProvider.get());
            // Returns the same fragment it was given, now populated.
            return fragment;
        }

        /**
         * New use case per call, wrapping the user account repository from SingletonCImpl.
         */
        private uk.co.alviro.creditcard.usecase.GetAccountsUseCase getAccountsUseCase() {
            return new uk.co.alviro.creditcard.usecase.GetAccountsUseCase(
                    (uk.co.alviro.creditcard.core.repo.UserAccountRepository) SingletonCImpl.userAccountRepositoryProvider(singletonCImpl).get());
        }

        /**
         * Built the same way as getAccountsUseCase(), from the same repository provider, but as a
         * separate object.
         */
        private uk.co.alviro.creditcard.usecase.GetSelectedAccountUseCase getSelectedAccountUseCase() {
            return new uk.co.alviro.creditcard.usecase.GetSelectedAccountUseCase(
                    (uk.co.alviro.creditcard.core.repo.UserAccountRepository) SingletonCImpl.userAccountRepositoryProvider(singletonCImpl).get());
        }

        /**
         * Keys are view model classes and values are providers, so no view model is built until
         * the factory asks for one. The size hint of 7 matches the entry count; it is only a hint,
         * so more entries still work. A duplicate class key makes build() throw
         * IllegalArgumentException, and a null provider throws NullPointerException.
         */
        private Map viewModelProviders() {
            return ImmutableMap.builderWithExpectedSize(7).put(MainTabsViewModel.class, mainTabsViewModelProvider)
                    .put(PayViewModel.class, payViewModelProvider)
                    .put(MoreViewModel.class, moreViewModelProvider).put(WebViewViewModel.class, webViewViewModelProvider)
                    .put(screens.ScreenViewModel.class, screenViewModelProvider)
                    .put(AccountInterstitialViewModel.class, accountInterstitialViewModelProvider)
                    .put(GoingPaperlessInterstitialViewModel.class, goingPaperlessInterstitialViewModelProvider).build();
        }

        /**
         * A new navigator is made each time a PayViewModel is built. It takes the application
         * context, not the fragment, so the navigator holds no reference to the fragment or its
         * activity.
         */
        private NewdayAppNavigator newdayAppNavigator() {
            return new NewdayAppNavigator(
                    dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(
                            SingletonCImpl.applicationContextModule(singletonCImpl)),
                    (common.AppState) SingletonCImpl.appStateProvider(singletonCImpl).get(),
                    (deeplink.DeepLinkHandler) SingletonCImpl.deepLinkHandlerProvider(singletonCImpl).get(),
                    SingletonCImpl.featureToggles(singletonCImpl),
                    (uk.co.alviro.creditcard.app.navigation.NavigationRouter) SingletonCImpl.navigationRouterProvider(singletonCImpl).get(),
                    SingletonCImpl.postLoginManager(singletonCImpl), SingletonCImpl.externalNavigator(singletonCImpl),
                    (platform.BrowserLauncher) SingletonCImpl.browserLauncherProvider(singletonCImpl).get());
        }

        /**
         * Public injection entry point. The returned fragment is discarded because injection
         * mutates it in place.
         */
        @Override
        public void inject(DecideOnTransactionFragment fragment) {
            injectDecideOnTransactionFragment(fragment);
        }

        // Creates the binding registered under the given id on each request.
        private static final class SwitchingProvider implements dagger.internal.Provider {
            private final SingletonCImpl singletonCImpl;
            private final DecideOnTransactionFragmentSubcomponentImpl decideOnTransactionFragmentSubcomponentImpl;
            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl,
                    DecideOnTransactionFragmentSubcomponentImpl decideOnTransactionFragmentSubcomponentImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.decideOnTransactionFragmentSubcomponentImpl = decideOnTransactionFragmentSubcomponentImpl;
                this.id = id;
            }

            /**
             * Providers here are raw, so get() returns Object and every dependency is cast at the
             * call site. A binding of the wrong type fails with ClassCastException when the view
             * model is created, not at startup.
             */
            @Override
            public Object get() {
                // Ids must stay in step with initialize(). Cases 1 to 7 build a fresh view model
                // per call; case 0 is only ever reached through the DoubleCheck wrapper.
                switch (id) {
                    case 0:
                        // The factory receives the map built at this moment. Providers added to
                        // the fields later would not reach an existing factory.
                        return new common.ViewModelFactory(
                                DecideOnTransactionFragmentSubcomponentImpl.accessViewModelProviders(decideOnTransactionFragmentSubcomponentImpl));
                    case 1:
                        // The two account use cases come from this subcomponent, and the remaining
                        // dependencies from SingletonCImpl.
                        return new MainTabsViewModel(SingletonCImpl.getCustomerUseCase(singletonCImpl),
                                SingletonCImpl.getNotificationsUseCase(singletonCImpl),
                                DecideOnTransactionFragmentSubcomponentImpl.accessGetAccountsUseCase(decideOnTransactionFragmentSubcomponentImpl),
                                DecideOnTransactionFragmentSubcomponentImpl.accessGetSelectedAccountUseCase(decideOnTransactionFragmentSubcomponentImpl),
                                SingletonCImpl.featureToggles(singletonCImpl),
                                (chat.ChatProvider) SingletonCImpl.chatProviderProvider(singletonCImpl).get());
                    case 2:
                        // Gets a new navigator from this subcomponent along with its other
                        // dependencies.
                        return new PayViewModel((account.AccountManager) SingletonCImpl.accountManagerProvider(singletonCImpl).get(),
                                (platform.NetworkMonitor) SingletonCImpl.networkMonitorProvider(singletonCImpl).get(),
                                SingletonCImpl.featureToggles(singletonCImpl),
                                SingletonCImpl.getBalanceUseCase(singletonCImpl), SingletonCImpl.getCardDetailsUseCase(singletonCImpl),
                                SingletonCImpl.getCustomerUseCase(singletonCImpl),
                                (logging.Logger) SingletonCImpl.loggerProvider(singletonCImpl).get(),
                                SingletonCImpl.getPaymentOptionsUseCase(singletonCImpl),
                                DecideOnTransactionFragmentSubcomponentImpl.accessNewdayAppNavigator(decideOnTransactionFragmentSubcomponentImpl));
                    case 3:
                        // Takes thirteen dependencies in a fixed positional order. Reordering the
                        // constructor parameters requires the same change here, or the casts fail
                        // at runtime.
                        return new MoreViewModel(SingletonCImpl.moreMenuBuilder(singletonCImpl),
                                (common.AppState) SingletonCImpl.appStateProvider(singletonCImpl).get(),
                                SingletonCImpl.getCardDetailsUseCase(singletonCImpl), SingletonCImpl.getMoreItemsUseCase(singletonCImpl),
                                SingletonCImpl.featureToggles(singletonCImpl),
                                (chat.ChatProvider) SingletonCImpl.chatProviderProvider(singletonCImpl).get(),
                                (concurrency.ApplicationScope) SingletonCImpl.applicationScopeProvider(singletonCImpl).get(),
                                (account.AccountManager) SingletonCImpl.accountManagerProvider(singletonCImpl).get(),
                                (BrandLogoMapper) SingletonCImpl.brandLogoMapperProvider(singletonCImpl).get(),
                                (account.CardManager) SingletonCImpl.cardManagerProvider(singletonCImpl).get(),
                                (concurrency.DispatcherProvider) SingletonCImpl.dispatcherProviderProvider(singletonCImpl).get(),
                                (logging.Logger) SingletonCImpl.loggerProvider(singletonCImpl).get(),
                                (uk.co.alviro.creditcard.core.repo.data.local.AppDatabase) SingletonCImpl.appDatabaseProvider(singletonCImpl).get());
                    case 4:
                        return new WebViewViewModel(SingletonCImpl.getWebAuthHeadersUseCase(singletonCImpl),
                                SingletonCImpl.getWebFirstStepAuthHeadersUseCase(singletonCImpl),
                                SingletonCImpl.getWebUrlUseCase(singletonCImpl),
                                (common.AppState) SingletonCImpl.appStateProvider(singletonCImpl).get(),
                                (concurrency.DispatcherProvider) SingletonCImpl.dispatcherProviderProvider(singletonCImpl).get(),
                                (platform.NetworkMonitor) SingletonCImpl.networkMonitorProvider(singletonCImpl).get(),
                                SingletonCImpl.featureToggles(singletonCImpl),
                                (logging.Logger) SingletonCImpl.loggerProvider(singletonCImpl).get());
                    case 5:
                        return new screens.ScreenViewModel(SingletonCImpl.contentRepository(singletonCImpl),
                                (account.SessionManager) SingletonCImpl.sessionManagerProvider(singletonCImpl).get(),
                                (graphql.GraphQLClientProvider) SingletonCImpl.graphQLClientProviderProvider(singletonCImpl).get());
                    case 6:
                        // This use case and the one passed to case 7 are separate instances.
                        return new AccountInterstitialViewModel(SingletonCImpl.featureToggles(singletonCImpl),
                                DecideOnTransactionFragmentSubcomponentImpl.accessInterstitialUseCase(decideOnTransactionFragmentSubcomponentImpl),
                                (logging.Logger) SingletonCImpl.loggerProvider(singletonCImpl).get());
                    case 7:
                        return new GoingPaperlessInterstitialViewModel(
                                DecideOnTransactionFragmentSubcomponentImpl.accessInterstitialUseCase(decideOnTransactionFragmentSubcomponentImpl));
                    default:
                        // Reached only if initialize() registers an id outside 0 to 7. The id is
                        // kept in the error message.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Object graph for one PSD2TransactionOutcomeFragment. It uses the same provider fields, id
     * scheme and cached factory as the DecideOnTransactionFragment subcomponent, so a change to
     * one usually needs the same change here.
     */
    private static final class PSD2TransactionOutcomeFragmentSubcomponentImpl implements PSD2TransactionOutcomeFragmentSubcomponent {
        private dagger.internal.Provider mainTabsViewModelProvider;
        private dagger.internal.Provider payViewModelProvider;
        private dagger.internal.Provider moreViewModelProvider;
        private dagger.internal.Provider webViewViewModelProvider;
        private dagger.internal.Provider screenViewModelProvider;
        private dagger.internal.Provider accountInterstitialViewModelProvider;
        private dagger.internal.Provider goingPaperlessInterstitialViewModelProvider;
        private dagger.internal.Provider viewModelFactoryProvider;
        /**
         * Passed to each SwitchingProvider so that its get() can reach this instance's private
         * factory methods.
         */
        private final PSD2TransactionOutcomeFragmentSubcomponentImpl psd2TransactionOutcomeFragmentSubcomponentImpl = this;
        private final SingletonCImpl singletonCImpl;

        /**
         * initialize() is called here, so providers are ready before any inject() call.
         */
        private PSD2TransactionOutcomeFragmentSubcomponentImpl(SingletonCImpl singletonCImpl, PSD2TransactionOutcomeFragment fragment) {
            this.singletonCImpl = singletonCImpl;
            initialize(fragment);
        }

        /**
         * Static accessors for the nested SwitchingProvider. Every call returns a newly built
         * object.
         */
        static uk.co.alviro.creditcard.shared_usecases.InterstitialUseCase accessInterstitialUseCase(
                PSD2TransactionOutcomeFragmentSubcomponentImpl subcomponent) {
            return subcomponent.interstitialUseCase();
        }

        static uk.co.alviro.creditcard.usecase.GetAccountsUseCase accessGetAccountsUseCase(
                PSD2TransactionOutcomeFragmentSubcomponentImpl subcomponent) {
            return subcomponent.getAccountsUseCase();
        }

        static uk.co.alviro.creditcard.usecase.GetSelectedAccountUseCase accessGetSelectedAccountUseCase(
                PSD2TransactionOutcomeFragmentSubcomponentImpl subcomponent) {
            return subcomponent.getSelectedAccountUseCase();
        }

        static Map accessViewModelProviders(PSD2TransactionOutcomeFragmentSubcomponentImpl subcomponent) {
            return subcomponent.viewModelProviders();
        }

        static NewdayAppNavigator accessNewdayAppNavigator(PSD2TransactionOutcomeFragmentSubcomponentImpl subcomponent) {
            return subcomponent.newdayAppNavigator();
        }

        /**
         * New InterstitialUseCase per call, so the two interstitial view models never share one.
         */
        private uk.co.alviro.creditcard.shared_usecases.InterstitialUseCase interstitialUseCase() {
            return new uk.co.alviro.creditcard.shared_usecases.InterstitialUseCase(
                    (uk.co.alviro.creditcard.core.repo.InterstitialRepository) SingletonCImpl.interstitialRepositoryProvider(singletonCImpl)
                            .get());
        }

        /**
         * Ids 1 to 7 are the view models in map order and 0 is the factory. The factory provider
         * is set last and wrapped in DoubleCheck. The map inside it is built on the first get(),
         * after every field here is assigned.
         */
        private void initialize(PSD2TransactionOutcomeFragment fragment) {
            mainTabsViewModelProvider = new PSD2TransactionOutcomeFragmentSubcomponentImpl.SwitchingProvider(singletonCImpl,
                    psd2TransactionOutcomeFragmentSubcomponentImpl, 1);
            payViewModelProvider = new PSD2TransactionOutcomeFragmentSubcomponentImpl.SwitchingProvider(singletonCImpl,
                    psd2TransactionOutcomeFragmentSubcomponentImpl, 2);
            moreViewModelProvider = new PSD2TransactionOutcomeFragmentSubcomponentImpl.SwitchingProvider(singletonCImpl,
                    psd2TransactionOutcomeFragmentSubcomponentImpl, 3);
            webViewViewModelProvider = new PSD2TransactionOutcomeFragmentSubcomponentImpl.SwitchingProvider(singletonCImpl,
                    psd2TransactionOutcomeFragmentSubcomponentImpl, 4);
            screenViewModelProvider = new PSD2TransactionOutcomeFragmentSubcomponentImpl.SwitchingProvider(singletonCImpl,
                    psd2TransactionOutcomeFragmentSubcomponentImpl, 5);
            accountInterstitialViewModelProvider = new PSD2TransactionOutcomeFragmentSubcomponentImpl.SwitchingProvider(
                    singletonCImpl, psd2TransactionOutcomeFragmentSubcomponentImpl, 6);
            goingPaperlessInterstitialViewModelProvider = new PSD2TransactionOutcomeFragmentSubcomponentImpl.SwitchingProvider(
                    singletonCImpl, psd2TransactionOutcomeFragmentSubcomponentImpl, 7);
            // The view model factory is created once per subcomponent.
            viewModelFactoryProvider = dagger.internal.DoubleCheck.provider(
                    new PSD2TransactionOutcomeFragmentSubcomponentImpl.SwitchingProvider(singletonCImpl,
                            psd2TransactionOutcomeFragmentSubcomponentImpl, 0));
        }

        /**
         * Base fragment fields come first, then the cached view model factory. Every fragment
         * injected through this subcomponent shares that one factory.
         */
        private PSD2TransactionOutcomeFragment injectPSD2TransactionOutcomeFragment(PSD2TransactionOutcomeFragment fragment) {
            uk.co.alviro.creditcard.core.ui.base.BaseFragmentInjector.injectFeatureToggles(fragment,
                    SingletonCImpl.featureToggles(singletonCImpl));
            uk.co.alviro.creditcard.core.ui.base.BaseFragmentInjector.injectAppState(fragment,
                    (common.AppState) SingletonCImpl.appStateProvider(singletonCImpl).get());
            uk.co.alviro.creditcard.core.ui.base.BaseFragmentInjector.injectNetworkMonitor(fragment,
                    (platform.NetworkMonitor) SingletonCImpl.networkMonitorProvider(singletonCImpl).get());
            uk.co.alviro.creditcard.core.ui.base.BaseFragmentInjector.injectSnackbarPresenter(fragment,
                    (messages.SnackbarPresenter) SingletonCImpl.snackbarPresenterProvider(singletonCImpl).get());
            uk.co.alviro.creditcard.core.ui.base.BaseFragmentInjector.injectDialogPresenter(fragment,
                    (messages.DialogPresenter) SingletonCImpl.dialogPresenterProvider(singletonCImpl).get());
            uk.co.alviro.creditcard.core.ui.base.BaseFragmentInjector.injectErrorHandler(fragment,
                    (feedback.ErrorHandler) SingletonCImpl.errorHandlerProvider(singletonCImpl).get());
            uk.co.alviro.creditcard.core.ui.base.BaseFragmentInjector.injectLogger(fragment,
                    (logging.Logger) SingletonCImpl.loggerProvider(singletonCImpl).get());
            // The first get() on the factory provider builds the factory and its class-to-provider
            // map; later calls reuse it.
            uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragmentInjector.injectViewModelFactory(fragment,
                    (common.ViewModelFactory) viewModelFactoryProvider.get());
            return fragment;
        }

        /**
         * Builds a new use case per call over the user account repository.
         */
        private uk.co.alviro.creditcard.usecase.GetAccountsUseCase getAccountsUseCase() {
            return new uk.co.alviro.creditcard.usecase.GetAccountsUseCase(
                    (uk.co.alviro.creditcard.core.repo.UserAccountRepository) SingletonCImpl.userAccountRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.usecase.GetSelectedAccountUseCase getSelectedAccountUseCase() {
            return new uk.co.alviro.creditcard.usecase.GetSelectedAccountUseCase(
                    (uk.co.alviro.creditcard.core.repo.UserAccountRepository) SingletonCImpl.userAccountRepositoryProvider(singletonCImpl).get());
        }

        /**
         * Must list the same seven classes as the switch in SwitchingProvider.get(). A duplicate
         * key throws IllegalArgumentException at build(), and a null provider throws
         * NullPointerException.
         */
        private Map viewModelProviders() {
            return ImmutableMap.builderWithExpectedSize(7).put(MainTabsViewModel.class, mainTabsViewModelProvider)
                    .put(PayViewModel.class, payViewModelProvider)
                    .put(MoreViewModel.class, moreViewModelProvider).put(WebViewViewModel.class, webViewViewModelProvider)
                    .put(screens.ScreenViewModel.class, screenViewModelProvider)
                    .put(AccountInterstitialViewModel.class, accountInterstitialViewModelProvider)
                    .put(GoingPaperlessInterstitialViewModel.class, goingPaperlessInterstitialViewModelProvider).build();
        }

        /**
         * Built once per PayViewModel with the application context, so it keeps no reference to
         * the fragment.
         */
        private NewdayAppNavigator newdayAppNavigator() {
            return new NewdayAppNavigator(
                    dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(
                            SingletonCImpl.applicationContextModule(singletonCImpl)),
                    (common.AppState) SingletonCImpl.appStateProvider(singletonCImpl).get(),
                    (deeplink.DeepLinkHandler) SingletonCImpl.deepLinkHandlerProvider(singletonCImpl).get(),
                    SingletonCImpl.featureToggles(singletonCImpl),
                    (uk.co.alviro.creditcard.app.navigation.NavigationRouter) SingletonCImpl.navigationRouterProvider(singletonCImpl).get(),
                    SingletonCImpl.postLoginManager(singletonCImpl), SingletonCImpl.externalNavigator(singletonCImpl),
                    (platform.BrowserLauncher) SingletonCImpl.browserLauncherProvider(singletonCImpl).get());
        }

        /**
         * Injects in place; the returned fragment is discarded.
         */
        @Override
        public void inject(PSD2TransactionOutcomeFragment fragment) {
            injectPSD2TransactionOutcomeFragment(fragment);
        }

        // Creates the binding registered under the given id on each request.
        private static final class SwitchingProvider implements dagger.internal.Provider {
            private final SingletonCImpl singletonCImpl;
            private final PSD2TransactionOutcomeFragmentSubcomponentImpl psd2TransactionOutcomeFragmentSubcomponentImpl;
            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl,
                    PSD2TransactionOutcomeFragmentSubcomponentImpl psd2TransactionOutcomeFragmentSubcomponentImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.psd2TransactionOutcomeFragmentSubcomponentImpl = psd2TransactionOutcomeFragmentSubcomponentImpl;
                this.id = id;
            }

            /**
             * Raw provider: get() returns Object, and each dependency is cast where it is used, so
             * a wrong binding type fails only when that view model is created.
             */
            @Override
            public Object get() {
                // Case ids must match those assigned in initialize(). Case 0 is reached only
                // through the DoubleCheck wrapper, so the factory is built once per subcomponent.
                switch (id) {
                    case 0:
                        // The factory is given the map as it exists on this first call.
                        return new common.ViewModelFactory(
                                PSD2TransactionOutcomeFragmentSubcomponentImpl.accessViewModelProviders(psd2TransactionOutcomeFragmentSubcomponentImpl));
                    case 1:
                        return new MainTabsViewModel(SingletonCImpl.getCustomerUseCase(singletonCImpl),
                                SingletonCImpl.getNotificationsUseCase(singletonCImpl),
                                PSD2TransactionOutcomeFragmentSubcomponentImpl.accessGetAccountsUseCase(psd2TransactionOutcomeFragmentSubcomponentImpl),
                                PSD2TransactionOutcomeFragmentSubcomponentImpl.accessGetSelectedAccountUseCase(psd2TransactionOutcomeFragmentSubcomponentImpl),
                                SingletonCImpl.featureToggles(singletonCImpl),
                                (chat.ChatProvider) SingletonCImpl.chatProviderProvider(singletonCImpl).get());
                    case 2:
                        return new PayViewModel((account.AccountManager) SingletonCImpl.accountManagerProvider(singletonCImpl).get(),
                                (platform.NetworkMonitor) SingletonCImpl.networkMonitorProvider(singletonCImpl).get(),
                                SingletonCImpl.featureToggles(singletonCImpl),
                                SingletonCImpl.getBalanceUseCase(singletonCImpl), SingletonCImpl.getCardDetailsUseCase(singletonCImpl),
                                SingletonCImpl.getCustomerUseCase(singletonCImpl),
                                (logging.Logger) SingletonCImpl.loggerProvider(singletonCImpl).get(),
                                SingletonCImpl.getPaymentOptionsUseCase(singletonCImpl),
                                PSD2TransactionOutcomeFragmentSubcomponentImpl.accessNewdayAppNavigator(psd2TransactionOutcomeFragmentSubcomponentImpl));
                    case 3:
                        return new MoreViewModel(SingletonCImpl.moreMenuBuilder(singletonCImpl),
                                (common.AppState) SingletonCImpl.appStateProvider(singletonCImpl).get(),
                                SingletonCImpl.getCardDetailsUseCase(singletonCImpl), SingletonCImpl.getMoreItemsUseCase(singletonCImpl),
                                SingletonCImpl.featureToggles(singletonCImpl),
                                (chat.ChatProvider) SingletonCImpl.chatProviderProvider(singletonCImpl).get(),
                                (concurrency.ApplicationScope) SingletonCImpl.applicationScopeProvider(singletonCImpl).get(),
                                (account.AccountManager) SingletonCImpl.accountManagerProvider(singletonCImpl).get(),
                                (BrandLogoMapper) SingletonCImpl.brandLogoMapperProvider(singletonCImpl).get(),
                                (account.CardManager) SingletonCImpl.cardManagerProvider(singletonCImpl).get(),
                                (concurrency.DispatcherProvider) SingletonCImpl.dispatcherProviderProvider(singletonCImpl).get(),
                                (logging.Logger) SingletonCImpl.loggerProvider(singletonCImpl).get(),
                                (uk.co.alviro.creditcard.core.repo.data.local.AppDatabase) SingletonCImpl.appDatabaseProvider(singletonCImpl).get());
                    case 4:
                        return new WebViewViewModel(SingletonCImpl.getWebAuthHeadersUseCase(singletonCImpl),
                                SingletonCImpl.getWebFirstStepAuthHeadersUseCase(singletonCImpl),
                                SingletonCImpl.getWebUrlUseCase(singletonCImpl),
                                (common.AppState) SingletonCImpl.appStateProvider(singletonCImpl).get(),
                                (concurrency.DispatcherProvider) SingletonCImpl.dispatcherProviderProvider(singletonCImpl).get(),
                                (platform.NetworkMonitor) SingletonCImpl.networkMonitorProvider(singletonCImpl).get(),
                                SingletonCImpl.featureToggles(singletonCImpl),
                                (logging.Logger) SingletonCImpl.loggerProvider(singletonCImpl).get());
                    case 5:
                        return new screens.ScreenViewModel(SingletonCImpl.contentRepository(singletonCImpl),
                                (account.SessionManager) SingletonCImpl.sessionManagerProvider(singletonCImpl).get(),
                                (graphql.GraphQLClientProvider) SingletonCImpl.graphQLClientProviderProvider(singletonCImpl).get());
                    case 6:
                        return new AccountInterstitialViewModel(SingletonCImpl.featureToggles(singletonCImpl),
                                PSD2TransactionOutcomeFragmentSubcomponentImpl.accessInterstitialUseCase(psd2TransactionOutcomeFragmentSubcomponentImpl),
                                (logging.Logger) SingletonCImpl.loggerProvider(singletonCImpl).get());
                    case 7:
                        return new GoingPaperlessInterstitialViewModel(
                                PSD2TransactionOutcomeFragmentSubcomponentImpl.accessInterstitialUseCase(psd2TransactionOutcomeFragmentSubcomponentImpl));
                    default:
                        // Only an id outside 0 to 7 gets here. AssertionError keeps the id for
                        // diagnosis.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Object graph for one WebViewFragment, laid out like the other fragment subcomponents: seven
     * view model providers and a cached factory.
     */
    private static final class WebViewFragmentSubcomponentImpl implements WebViewFragmentSubcomponent {
        private dagger.internal.Provider mainTabsViewModelProvider;
        private dagger.internal.Provider payViewModelProvider;
        private dagger.internal.Provider moreViewModelProvider;
        private dagger.internal.Provider webViewViewModelProvider;
        private dagger.internal.Provider screenViewModelProvider;
        private dagger.internal.Provider accountInterstitialViewModelProvider;
        private dagger.internal.Provider goingPaperlessInterstitialViewModelProvider;
        private dagger.internal.Provider viewModelFactoryProvider;
        /**
         * Self-reference given to the providers created in initialize().
         */
        private final WebViewFragmentSubcomponentImpl webViewFragmentSubcomponentImpl = this;
        private final SingletonCImpl singletonCImpl;

        /**
         * Providers are assigned during construction, before the subcomponent is used.
         */
        private WebViewFragmentSubcomponentImpl(SingletonCImpl singletonCImpl, WebViewFragment fragment) {
            this.singletonCImpl = singletonCImpl;
            initialize(fragment);
        }

        /**
         * Static accessors returning new objects on each call, for use by provider code.
         */
        static uk.co.alviro.creditcard.shared_usecases.InterstitialUseCase accessInterstitialUseCase(
                WebViewFragmentSubcomponentImpl subcomponent) {
            return subcomponent.interstitialUseCase();
        }

        static uk.co.alviro.creditcard.usecase.GetAccountsUseCase accessGetAccountsUseCase(
                WebViewFragmentSubcomponentImpl subcomponent) {
            return subcomponent.getAccountsUseCase();
        }

        static uk.co.alviro.creditcard.usecase.GetSelectedAccountUseCase accessGetSelectedAccountUseCase(
                WebViewFragmentSubcomponentImpl subcomponent) {
            return subcomponent.getSelectedAccountUseCase();
        }

        static Map accessViewModelProviders(WebViewFragmentSubcomponentImpl subcomponent) {
            return subcomponent.viewModelProviders();
        }

        static NewdayAppNavigator accessNewdayAppNavigator(WebViewFragmentSubcomponentImpl subcomponent) {
            return subcomponent.newdayAppNavigator();
        }

        /**
         * New InterstitialUseCase per call over the interstitial repository.
         */
        private uk.co.alviro.creditcard.shared_usecases.InterstitialUseCase interstitialUseCase() {
            return new uk.co.alviro.creditcard.shared_usecases.InterstitialUseCase(
                    (uk.co.alviro.creditcard.core.repo.InterstitialRepository) SingletonCImpl.interstitialRepositoryProvider(singletonCImpl)
                            .get());
        }

        /**
         * Same id scheme as the other fragment subcomponents: 1 to 7 for the view models and 0 for
         * the factory. The factory provider is assigned last and wrapped so that only one factory
         * is made.
         */
        private void initialize(WebViewFragment fragment) {
            mainTabsViewModelProvider = new WebViewFragmentSubcomponentImpl.SwitchingProvider(singletonCImpl,
                    webViewFragmentSubcomponentImpl, 1);
            payViewModelProvider = new WebViewFragmentSubcomponentImpl.SwitchingProvider(singletonCImpl,
                    webViewFragmentSubcomponentImpl, 2);
            moreViewModelProvider = new WebViewFragmentSubcomponentImpl.SwitchingProvider(singletonCImpl,
                    webViewFragmentSubcomponentImpl, 3);
            webViewViewModelProvider = new WebViewFragmentSubcomponentImpl.SwitchingProvider(singletonCImpl,
                    webViewFragmentSubcomponentImpl, 4);
            screenViewModelProvider = new WebViewFragmentSubcomponentImpl.SwitchingProvider(singletonCImpl,
                    webViewFragmentSubcomponentImpl, 5);
            accountInterstitialViewModelProvider = new WebViewFragmentSubcomponentImpl.SwitchingProvider(singletonCImpl,
                    webViewFragmentSubcomponentImpl, 6);
            goingPaperlessInterstitialViewModelProvider = new WebViewFragmentSubcomponentImpl.SwitchingProvider(singletonCImpl,
                    webViewFragmentSubcomponentImpl, 7);
            // The view model factory is created once per subcomponent.
            viewModelFactoryProvider = dagger.internal.DoubleCheck.provider(
                    new WebViewFragmentSubcomponentImpl.SwitchingProvider(singletonCImpl, webViewFragmentSubcomponentImpl, 0));
        }
    }
}
