package uk.co.alviro.creditcard.app;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import builders.ActivityBuilder;
import builders.ActivityRetainedBuilder;
import builders.FragmentBuilder;
import chat.ChatProvider;
import app.config.BuildConfigInfoProvider;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import di.AccountInterstitialActivitySubcomponent;
import di.BaseActivitySubcomponent;
import app.di.DialogInjector;
import app.di.LimitScreenInjector;
import app.di.ThemeValueProvider;
import logging.Logger;
import permission.AndroidPermissionsProvider;
import permission.PermissionsProvider;
import permission.RemoteConfig;
import retained.ActivityRetainedModule;
import uk.co.alviro.creditcard.core.repo.SessionRepository;
import uk.co.alviro.creditcard.core.repo.WalletCardHandler;
import uk.co.alviro.creditcard.core.ui.base.AppInfoProvider;
import uk.co.alviro.creditcard.core.ui.base.BaseActivityInjector;
import uk.co.alviro.creditcard.core.ui.base.ViewModelActivity;
import uk.co.alviro.creditcard.feature_authentication_compose.ui.ScaAuthenticationActivity;
import uk.co.alviro.creditcard.feature_pdf_viewer.PdfActivity;
import uk.co.alviro.creditcard.feature_retailers_discounts.RetailersDiscountsActivity;
import uk.co.alviro.creditcard.feature_retailers_discounts.interstitial.RetailersDiscountsInterstitialActivity;
import uk.co.alviro.creditcard.feature_start_up.tombstone.TombstoneActivity;
import uk.co.alviro.creditcard.feature_statements.StatementsActivity;
import uk.co.alviro.creditcard.feature_transactions.TransactionsActivity;
import uk.co.alviro.creditcard.loans.PersonalLoanActivity;
import uk.co.alviro.creditcard.navigation.AppNavigator;
import uk.co.alviro.creditcard.psd2_spend_auth.old.SpendAuthActivity;
import uk.co.alviro.creditcard.psd2_spend_auth.old.fragments.DecideOnTransactionFragment;
import uk.co.alviro.creditcard.rewards.ui.RewardsActivity;
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialActivity;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity;
import uk.co.alviro.creditcard.ui.splash.SplashActivity;
import app.viewmodel.AppState2;

/**
 * Holds the injector factories, builders and activity subcomponent that connect screens to the
 * app-level AppComponentImpl. Every nested class keeps a reference to that one AppComponentImpl
 * instead of copying its providers, so all of them read the app-wide bindings through it.
 */
public abstract class AppComponent
{
    /**
     * Creates DialogInjector instances for DecideOnTransactionFragment. The factory holds no
     * per-fragment state, so one instance can serve any number of fragments.
     */
    private static final class DecideOnTransactionFragmentInjectorFactory implements AndroidInjector.Factory
    {

        private final AppComponentImpl component;

        /**
         * The cast runs before the null check. An object of another type fails here with
         * ClassCastException, while null passes the cast and is rejected in createInjector.
         */
        @Override
        public AndroidInjector create(Object obj)
        {
            return createInjector((DecideOnTransactionFragment)obj);
        }

        /**
         * Null is rejected before any injector is built, so DecideOnTransactionFragmentInjector
         * never receives a null fragment. Each call returns a new injector.
         */
        public DialogInjector createInjector(DecideOnTransactionFragment decideontransactionfragment)
        {
            Preconditions.checkNotNull(decideontransactionfragment);
            return new DecideOnTransactionFragmentInjector(component, decideontransactionfragment);
        }

        private DecideOnTransactionFragmentInjectorFactory(AppComponentImpl appcomponentimpl)
        {
            component = appcomponentimpl;
        }

    }

    /**
     * Same pattern as the fragment factory above, but for GoingPaperlessInterstitialActivity, and
     * the injector it returns is typed as LimitScreenInjector.
     */
    private static final class GoingPaperlessInterstitialActivityInjectorFactory implements AndroidInjector.Factory
    {

        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object obj)
        {
            return createInjector((GoingPaperlessInterstitialActivity)obj);
        }

        public LimitScreenInjector createInjector(GoingPaperlessInterstitialActivity goingpaperlessinterstitialactivity)
        {
            Preconditions.checkNotNull(goingpaperlessinterstitialactivity);
            return new GoingPaperlessInterstitialInjector(component, goingpaperlessinterstitialactivity);
        }

        private GoingPaperlessInterstitialActivityInjectorFactory(AppComponentImpl appcomponentimpl)
        {
            component = appcomponentimpl;
        }

    }

    /**
     * AccountInterstitialActivity gets its own subcomponent, AccountInterstitialActivityComponent,
     * instead of going through ActivitySubcomponentImpl.
     */
    private static final class AccountInterstitialActivityInjectorFactory implements AndroidInjector.Factory
    {

        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object obj)
        {
            return createInjector((AccountInterstitialActivity)obj);
        }

        public AccountInterstitialActivitySubcomponent createInjector(AccountInterstitialActivity accountinterstitialactivity)
        {
            Preconditions.checkNotNull(accountinterstitialactivity);
            return new AccountInterstitialActivityComponent(component, accountinterstitialactivity);
        }

        private AccountInterstitialActivityInjectorFactory(AppComponentImpl appcomponentimpl)
        {
            component = appcomponentimpl;
        }

    }

    /**
     * create accepts any object cast to ViewModelActivity, so every subclass of it is injected
     * through BaseActivitySubcomponentImpl.
     */
    private static final class BaseActivityInjectorFactory implements AndroidInjector.Factory
    {

        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object obj)
        {
            return createInjector((ViewModelActivity)obj);
        }

        /**
         * A new subcomponent is made for every call, and nothing is cached between activities.
         */
        public BaseActivitySubcomponent createInjector(ViewModelActivity viewmodelactivity)
        {
            Preconditions.checkNotNull(viewmodelactivity);
            BaseActivitySubcomponentImpl baseactivitysubcomponentimpl = new BaseActivitySubcomponentImpl(appComponent, viewmodelactivity);
            return baseactivitysubcomponentimpl;
        }

        private BaseActivityInjectorFactory(AppComponentImpl appcomponentimpl)
        {
            appComponent = appcomponentimpl;
        }

    }

    /**
     * Builds the fragment-level component. The app, retained and activity components are fixed at
     * construction, and only the fragment is supplied afterwards.
     */
    private static final class FragmentComponentBuilder implements FragmentBuilder
    {

        private Fragment fragment;
        private final AppComponentImpl component;
        private final ActivityRetainedComponentImpl activityComponent;
        private final ActivitySubcomponentImpl activityComponent2;

        @Override
        public ScreenInterfaceBinding build()
        {
            // Throws IllegalStateException when fragment(...) was never called. Because the setter
            // refuses null, the field is either unset or non-null at this point.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // build may be called more than once. Each call yields a new FragmentComponentImpl
            // tied to the same fragment and the same three parents.
            return new FragmentComponentImpl(component, activityComponent, activityComponent2, fragment);
        }

        /**
         * Null fails here at once rather than later in build. Calling this again replaces the
         * earlier fragment.
         */
        @Override
        public FragmentComponentBuilder fragment(Fragment fragment)
        {
            this.fragment = (Fragment)Preconditions.checkNotNull(fragment);
            return this;
        }


        /**
         * The constructor is private, so only code inside AppComponent can make a builder, and
         * every builder carries a parent chain that starts at AppComponentImpl.
         */
        private FragmentComponentBuilder(AppComponentImpl appcomponentimpl, ActivityRetainedComponentImpl activityretainedcomponentimpl, ActivitySubcomponentImpl activitysubcomponentimpl)
        {
            component = appcomponentimpl;
            activityComponent = activityretainedcomponentimpl;
            activityComponent2 = activitysubcomponentimpl;
        }

    }

    /**
     * Same shape as the fragment builder, one level up: the app and retained components are fixed,
     * and the activity is supplied later.
     */
    private static final class ActivityComponentBuilder
        implements ActivityBuilder
    {

        private Activity activity;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityComponent;

        /**
         * Null is refused immediately, and a second call overwrites the first activity.
         */
        @Override
        public ActivityComponentBuilder activity(Activity activity)
        {
            this.activity = (Activity)Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivitySubcomponent build()
        {
            // Throws IllegalStateException if activity(...) was skipped. Each successful build
            // makes a new ActivitySubcomponentImpl.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivitySubcomponentImpl(appComponent, activityComponent, activity);
        }


        private ActivityComponentBuilder(AppComponentImpl appcomponentimpl, ActivityRetainedComponentImpl activityretainedcomponentimpl)
        {
            appComponent = appcomponentimpl;
            activityComponent = activityretainedcomponentimpl;
        }

    }

    /**
     * Builds the retained component that sits between the app component and the activity
     * subcomponent. It needs an ActivityRetainedModule rather than an activity.
     */
    private static final class ActivityRetainedComponentBuilder
        implements ActivityRetainedBuilder
    {

        private ActivityRetainedModule module;
        private final AppComponentImpl appComponent;

        @Override
        public ActivityRetainedSubcomponent build()
        {
            // The module is mandatory, so calling build without setModule throws
            // IllegalStateException instead of producing a component with no module.
            Preconditions.checkBuilderRequirement(module, ActivityRetainedModule.class);
            return new ActivityRetainedComponentImpl(appComponent, module);
        }

        /**
         * Null is refused here, so a build that succeeds always holds a non-null module.
         */
        @Override
        public ActivityRetainedComponentBuilder setModule(ActivityRetainedModule activityretainedmodule)
        {
            module = (ActivityRetainedModule)Preconditions.checkNotNull(activityretainedmodule);
            return this;
        }


        private ActivityRetainedComponentBuilder(AppComponentImpl appcomponentimpl)
        {
            appComponent = appcomponentimpl;
        }

    }

    // Each inject method first sets the dependencies shared by all base activities,
    // then the ones a single activity needs on top of them.
    private static final class ActivitySubcomponentImpl extends ActivitySubcomponent
    {

        private dagger.internal.Provider cacheProvider;
        private dagger.internal.Provider payViewModelProvider;
        private dagger.internal.Provider mainTabsViewModelProvider;
        private dagger.internal.Provider interstitialViewModelProvider;
        private dagger.internal.Provider accountInterstitialViewModelProvider;
        private final ActivitySubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityComponent;

        /**
         * Each base dependency is fetched with get() on every injection. Whether two activities
         * share an instance is decided by the provider, not here, so changing a provider's scope
         * changes what every screen receives.
         */
        private ScaAuthenticationActivity injectScaAuthenticationActivity(ScaAuthenticationActivity scaauthenticationactivity)
        {
            BaseActivityInjector.injectAppState(scaauthenticationactivity, (AppState2)appComponent.appStateProvider.get());
            BaseActivityInjector.injectChatProvider(scaauthenticationactivity, (ChatProvider)appComponent.chatProviderProvider.get());
            BaseActivityInjector.injectPermissionsProvider(scaauthenticationactivity, (PermissionsProvider)appComponent.bindsPermissionsProvider.get());
            // Analytics is the only base dependency read through a static accessor on
            // AppComponentImpl instead of a provider field. Changing how it is obtained means
            // changing it in every inject method below.
            BaseActivityInjector.injectAnalytics(scaauthenticationactivity, AppComponentImpl.getAnalytics(appComponent));
            BaseActivityInjector.injectSessionRepository(scaauthenticationactivity, (SessionRepository)appComponent.sessionRepositoryProvider.get());
            BaseActivityInjector.injectWalletCardHandler(scaauthenticationactivity, (WalletCardHandler)appComponent.walletCardHandlerProvider.get());
            BaseActivityInjector.injectAppNavigator(scaauthenticationactivity, (AppNavigator)appComponent.appNavigatorProvider.get());
            BaseActivityInjector.injectAppInfoProvider(scaauthenticationactivity, (AppInfoProvider)appComponent.appInfoProviderProvider.get());
            BaseActivityInjector.injectBuildConfigInfoProvider(scaauthenticationactivity, (BuildConfigInfoProvider)appComponent.buildConfigInfoProviderProvider.get());
            BaseActivityInjector.injectLogger(scaauthenticationactivity, (Logger)appComponent.loggerProvider.get());
            // The theme is built from the cache module on every injection and is not stored in
            // this subcomponent. Two activities injected one after the other each trigger their
            // own bindTheme call.
            uk.co.alviro.creditcard.feature_authentication_compose.ui.ScaAuthenticationThemeBinder.injectTheme(scaauthenticationactivity, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            return scaauthenticationactivity;
        }

        /**
         * Base set, then a theme from the same cache-module source as the other themed screens.
         */
        private RetailersDiscountsInterstitialActivity injectRetailersDiscountsInterstitialActivity(RetailersDiscountsInterstitialActivity retailersdiscountsinterstitialactivity)
        {
            BaseActivityInjector.injectAppState(retailersdiscountsinterstitialactivity, (AppState2)appComponent.appStateProvider.get());
            BaseActivityInjector.injectChatProvider(retailersdiscountsinterstitialactivity, (ChatProvider)appComponent.chatProviderProvider.get());
            BaseActivityInjector.injectPermissionsProvider(retailersdiscountsinterstitialactivity, (PermissionsProvider)appComponent.bindsPermissionsProvider.get());
            BaseActivityInjector.injectAnalytics(retailersdiscountsinterstitialactivity, AppComponentImpl.getAnalytics(appComponent));
            BaseActivityInjector.injectSessionRepository(retailersdiscountsinterstitialactivity, (SessionRepository)appComponent.sessionRepositoryProvider.get());
            BaseActivityInjector.injectWalletCardHandler(retailersdiscountsinterstitialactivity, (WalletCardHandler)appComponent.walletCardHandlerProvider.get());
            BaseActivityInjector.injectAppNavigator(retailersdiscountsinterstitialactivity, (AppNavigator)appComponent.appNavigatorProvider.get());
            BaseActivityInjector.injectAppInfoProvider(retailersdiscountsinterstitialactivity, (AppInfoProvider)appComponent.appInfoProviderProvider.get());
            BaseActivityInjector.injectBuildConfigInfoProvider(retailersdiscountsinterstitialactivity, (BuildConfigInfoProvider)appComponent.buildConfigInfoProviderProvider.get());
            BaseActivityInjector.injectLogger(retailersdiscountsinterstitialactivity, (Logger)appComponent.loggerProvider.get());
            uk.co.alviro.creditcard.feature_retailers_discounts.interstitial.RetailersDiscountsInterstitialBinder.injectTheme(retailersdiscountsinterstitialactivity, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            return retailersdiscountsinterstitialactivity;
        }

        private RetailersDiscountsActivity injectRetailersDiscountsActivity(RetailersDiscountsActivity retailersdiscountsactivity)
        {
            BaseActivityInjector.injectAppState(retailersdiscountsactivity, (AppState2)appComponent.appStateProvider.get());
            BaseActivityInjector.injectChatProvider(retailersdiscountsactivity, (ChatProvider)appComponent.chatProviderProvider.get());
            BaseActivityInjector.injectPermissionsProvider(retailersdiscountsactivity, (PermissionsProvider)appComponent.bindsPermissionsProvider.get());
            BaseActivityInjector.injectAnalytics(retailersdiscountsactivity, AppComponentImpl.getAnalytics(appComponent));
            BaseActivityInjector.injectSessionRepository(retailersdiscountsactivity, (SessionRepository)appComponent.sessionRepositoryProvider.get());
            BaseActivityInjector.injectWalletCardHandler(retailersdiscountsactivity, (WalletCardHandler)appComponent.walletCardHandlerProvider.get());
            BaseActivityInjector.injectAppNavigator(retailersdiscountsactivity, (AppNavigator)appComponent.appNavigatorProvider.get());
            BaseActivityInjector.injectAppInfoProvider(retailersdiscountsactivity, (AppInfoProvider)appComponent.appInfoProviderProvider.get());
            BaseActivityInjector.injectBuildConfigInfoProvider(retailersdiscountsactivity, (BuildConfigInfoProvider)appComponent.buildConfigInfoProviderProvider.get());
            BaseActivityInjector.injectLogger(retailersdiscountsactivity, (Logger)appComponent.loggerProvider.get());
            uk.co.alviro.creditcard.feature_retailers_discounts.RetailersDiscountsActivityBinder.injectTheme(retailersdiscountsactivity, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            return retailersdiscountsactivity;
        }

        /**
         * Base set, then a theme from PersonalLoanThemeBinder using the shared cache-module value.
         */
        private PersonalLoanActivity injectPersonalLoanActivity(PersonalLoanActivity personalloanactivity)
        {
            BaseActivityInjector.injectAppState(personalloanactivity, (AppState2)appComponent.appStateProvider.get());
            BaseActivityInjector.injectChatProvider(personalloanactivity, (ChatProvider)appComponent.chatProviderProvider.get());
            BaseActivityInjector.injectPermissionsProvider(personalloanactivity, (PermissionsProvider)appComponent.bindsPermissionsProvider.get());
            BaseActivityInjector.injectAnalytics(personalloanactivity, AppComponentImpl.getAnalytics(appComponent));
            BaseActivityInjector.injectSessionRepository(personalloanactivity, (SessionRepository)appComponent.sessionRepositoryProvider.get());
            BaseActivityInjector.injectWalletCardHandler(personalloanactivity, (WalletCardHandler)appComponent.walletCardHandlerProvider.get());
            BaseActivityInjector.injectAppNavigator(personalloanactivity, (AppNavigator)appComponent.appNavigatorProvider.get());
            BaseActivityInjector.injectAppInfoProvider(personalloanactivity, (AppInfoProvider)appComponent.appInfoProviderProvider.get());
            BaseActivityInjector.injectBuildConfigInfoProvider(personalloanactivity, (BuildConfigInfoProvider)appComponent.buildConfigInfoProviderProvider.get());
            BaseActivityInjector.injectLogger(personalloanactivity, (Logger)appComponent.loggerProvider.get());
            uk.co.alviro.creditcard.loans.PersonalLoanThemeBinder.injectTheme(personalloanactivity, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            return personalloanactivity;
        }

        /**
         * TransactionsActivity gets only the base set, and no theme binder is called for it.
         */
        private TransactionsActivity injectTransactionsActivity(TransactionsActivity transactionsactivity)
        {
            BaseActivityInjector.injectAppState(transactionsactivity, (AppState2)appComponent.appStateProvider.get());
            BaseActivityInjector.injectChatProvider(transactionsactivity, (ChatProvider)appComponent.chatProviderProvider.get());
            BaseActivityInjector.injectPermissionsProvider(transactionsactivity, (PermissionsProvider)appComponent.bindsPermissionsProvider.get());
            BaseActivityInjector.injectAnalytics(transactionsactivity, AppComponentImpl.getAnalytics(appComponent));
            BaseActivityInjector.injectSessionRepository(transactionsactivity, (SessionRepository)appComponent.sessionRepositoryProvider.get());
            BaseActivityInjector.injectWalletCardHandler(transactionsactivity, (WalletCardHandler)appComponent.walletCardHandlerProvider.get());
            BaseActivityInjector.injectAppNavigator(transactionsactivity, (AppNavigator)appComponent.appNavigatorProvider.get());
            BaseActivityInjector.injectAppInfoProvider(transactionsactivity, (AppInfoProvider)appComponent.appInfoProviderProvider.get());
            BaseActivityInjector.injectBuildConfigInfoProvider(transactionsactivity, (BuildConfigInfoProvider)appComponent.buildConfigInfoProviderProvider.get());
            BaseActivityInjector.injectLogger(transactionsactivity, (Logger)appComponent.loggerProvider.get());
            return transactionsactivity;
        }

        /**
         * The base set is followed by a call to PdfThemeInjector.injectTheme.
         */
        private PdfActivity injectPdfActivity(PdfActivity pdfactivity)
        {
            BaseActivityInjector.injectAppState(pdfactivity, (AppState2)appComponent.appStateProvider.get());
            BaseActivityInjector.injectChatProvider(pdfactivity, (ChatProvider)appComponent.chatProviderProvider.get());
            BaseActivityInjector.injectPermissionsProvider(pdfactivity, (PermissionsProvider)appComponent.bindsPermissionsProvider.get());
            BaseActivityInjector.injectAnalytics(pdfactivity, AppComponentImpl.getAnalytics(appComponent));
            BaseActivityInjector.injectSessionRepository(pdfactivity, (SessionRepository)appComponent.sessionRepositoryProvider.get());
            BaseActivityInjector.injectWalletCardHandler(pdfactivity, (WalletCardHandler)appComponent.walletCardHandlerProvider.get());
            BaseActivityInjector.injectAppNavigator(pdfactivity, (AppNavigator)appComponent.appNavigatorProvider.get());
            BaseActivityInjector.injectAppInfoProvider(pdfactivity, (AppInfoProvider)appComponent.appInfoProviderProvider.get());
            BaseActivityInjector.injectBuildConfigInfoProvider(pdfactivity, (BuildConfigInfoProvider)appComponent.buildConfigInfoProviderProvider.get());
            BaseActivityInjector.injectLogger(pdfactivity, (Logger)appComponent.loggerProvider.get());
            // The value passed is the AndroidPermissionsProvider, not a theme from the cache
            // module. It is a separate binding from the PermissionsProvider given in the base set.
            uk.co.alviro.creditcard.feature_pdf_viewer.PdfThemeInjector.injectTheme(pdfactivity, (AndroidPermissionsProvider)appComponent.androidPermissionsProvider.get());
            return pdfactivity;
        }

        private RewardsActivity injectRewardsActivity(RewardsActivity rewardsactivity)
        {
            BaseActivityInjector.injectAppState(rewardsactivity, (AppState2)appComponent.appStateProvider.get());
            BaseActivityInjector.injectChatProvider(rewardsactivity, (ChatProvider)appComponent.chatProviderProvider.get());
            BaseActivityInjector.injectPermissionsProvider(rewardsactivity, (PermissionsProvider)appComponent.bindsPermissionsProvider.get());
            BaseActivityInjector.injectAnalytics(rewardsactivity, AppComponentImpl.getAnalytics(appComponent));
            BaseActivityInjector.injectSessionRepository(rewardsactivity, (SessionRepository)appComponent.sessionRepositoryProvider.get());
            BaseActivityInjector.injectWalletCardHandler(rewardsactivity, (WalletCardHandler)appComponent.walletCardHandlerProvider.get());
            BaseActivityInjector.injectAppNavigator(rewardsactivity, (AppNavigator)appComponent.appNavigatorProvider.get());
            BaseActivityInjector.injectAppInfoProvider(rewardsactivity, (AppInfoProvider)appComponent.appInfoProviderProvider.get());
            BaseActivityInjector.injectBuildConfigInfoProvider(rewardsactivity, (BuildConfigInfoProvider)appComponent.buildConfigInfoProviderProvider.get());
            BaseActivityInjector.injectLogger(rewardsactivity, (Logger)appComponent.loggerProvider.get());
            uk.co.alviro.creditcard.rewards.ui.RewardsThemeBinder.injectTheme(rewardsactivity, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            return rewardsactivity;
        }

        /**
         * Statements goes through StatementsThemeHelper.setTheme rather than an injectTheme
         * method, but it receives the same kind of theme value as the other themed screens.
         */
        private StatementsActivity injectStatementsActivity2(StatementsActivity statementsactivity)
        {
            BaseActivityInjector.injectAppState(statementsactivity, (AppState2)appComponent.appStateProvider.get());
            BaseActivityInjector.injectChatProvider(statementsactivity, (ChatProvider)appComponent.chatProviderProvider.get());
            BaseActivityInjector.injectPermissionsProvider(statementsactivity, (PermissionsProvider)appComponent.bindsPermissionsProvider.get());
            BaseActivityInjector.injectAnalytics(statementsactivity, AppComponentImpl.getAnalytics(appComponent));
            BaseActivityInjector.injectSessionRepository(statementsactivity, (SessionRepository)appComponent.sessionRepositoryProvider.get());
            BaseActivityInjector.injectWalletCardHandler(statementsactivity, (WalletCardHandler)appComponent.walletCardHandlerProvider.get());
            BaseActivityInjector.injectAppNavigator(statementsactivity, (AppNavigator)appComponent.appNavigatorProvider.get());
            BaseActivityInjector.injectAppInfoProvider(statementsactivity, (AppInfoProvider)appComponent.appInfoProviderProvider.get());
            BaseActivityInjector.injectBuildConfigInfoProvider(statementsactivity, (BuildConfigInfoProvider)appComponent.buildConfigInfoProviderProvider.get());
            BaseActivityInjector.injectLogger(statementsactivity, (Logger)appComponent.loggerProvider.get());
            uk.co.alviro.creditcard.feature_statements.StatementsThemeHelper.setTheme(statementsactivity, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            return statementsactivity;
        }

        /**
         * Like TransactionsActivity, SplashActivity gets only the base set.
         */
        private SplashActivity injectSplashActivity2(SplashActivity splashactivity)
        {
            BaseActivityInjector.injectAppState(splashactivity, (AppState2)appComponent.appStateProvider.get());
            BaseActivityInjector.injectChatProvider(splashactivity, (ChatProvider)appComponent.chatProviderProvider.get());
            BaseActivityInjector.injectPermissionsProvider(splashactivity, (PermissionsProvider)appComponent.bindsPermissionsProvider.get());
            BaseActivityInjector.injectAnalytics(splashactivity, AppComponentImpl.getAnalytics(appComponent));
            BaseActivityInjector.injectSessionRepository(splashactivity, (SessionRepository)appComponent.sessionRepositoryProvider.get());
            BaseActivityInjector.injectWalletCardHandler(splashactivity, (WalletCardHandler)appComponent.walletCardHandlerProvider.get());
            BaseActivityInjector.injectAppNavigator(splashactivity, (AppNavigator)appComponent.appNavigatorProvider.get());
            BaseActivityInjector.injectAppInfoProvider(splashactivity, (AppInfoProvider)appComponent.appInfoProviderProvider.get());
            BaseActivityInjector.injectBuildConfigInfoProvider(splashactivity, (BuildConfigInfoProvider)appComponent.buildConfigInfoProviderProvider.get());
            BaseActivityInjector.injectLogger(splashactivity, (Logger)appComponent.loggerProvider.get());
            return splashactivity;
        }

        /**
         * This handles the SpendAuthActivity from the old package, because that is the one
         * imported. The newer class of the same simple name must be written with its full package
         * in the method below.
         */
        private SpendAuthActivity injectOldSpendAuthActivity(SpendAuthActivity spendauthactivity)
        {
            BaseActivityInjector.injectAppState(spendauthactivity, (AppState2)appComponent.appStateProvider.get());
            BaseActivityInjector.injectChatProvider(spendauthactivity, (ChatProvider)appComponent.chatProviderProvider.get());
            BaseActivityInjector.injectPermissionsProvider(spendauthactivity, (PermissionsProvider)appComponent.bindsPermissionsProvider.get());
            BaseActivityInjector.injectAnalytics(spendauthactivity, AppComponentImpl.getAnalytics(appComponent));
            BaseActivityInjector.injectSessionRepository(spendauthactivity, (SessionRepository)appComponent.sessionRepositoryProvider.get());
            BaseActivityInjector.injectWalletCardHandler(spendauthactivity, (WalletCardHandler)appComponent.walletCardHandlerProvider.get());
            BaseActivityInjector.injectAppNavigator(spendauthactivity, (AppNavigator)appComponent.appNavigatorProvider.get());
            BaseActivityInjector.injectAppInfoProvider(spendauthactivity, (AppInfoProvider)appComponent.appInfoProviderProvider.get());
            BaseActivityInjector.injectBuildConfigInfoProvider(spendauthactivity, (BuildConfigInfoProvider)appComponent.buildConfigInfoProviderProvider.get());
            BaseActivityInjector.injectLogger(spendauthactivity, (Logger)appComponent.loggerProvider.get());
            // The old spend-auth screen receives RemoteConfig as its extra dependency, while the
            // newer one receives a theme.
            uk.co.alviro.creditcard.psd2_spend_auth.old.SpendAuthRemoteConfigInjector.injectRemoteConfig(spendauthactivity, (RemoteConfig)appComponent.remoteConfigProvider.get());
            return spendauthactivity;
        }

        /**
         * Fully qualified because the simple name SpendAuthActivity in this file already refers to
         * the old-package class. Dropping the package would make both methods take the old class.
         */
        private uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthActivity injectSpendAuthActivity(uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthActivity spendauthactivity)
        {
            BaseActivityInjector.injectAppState(spendauthactivity, (AppState2)appComponent.appStateProvider.get());
            BaseActivityInjector.injectChatProvider(spendauthactivity, (ChatProvider)appComponent.chatProviderProvider.get());
            BaseActivityInjector.injectPermissionsProvider(spendauthactivity, (PermissionsProvider)appComponent.bindsPermissionsProvider.get());
            BaseActivityInjector.injectAnalytics(spendauthactivity, AppComponentImpl.getAnalytics(appComponent));
            BaseActivityInjector.injectSessionRepository(spendauthactivity, (SessionRepository)appComponent.sessionRepositoryProvider.get());
            BaseActivityInjector.injectWalletCardHandler(spendauthactivity, (WalletCardHandler)appComponent.walletCardHandlerProvider.get());
            BaseActivityInjector.injectAppNavigator(spendauthactivity, (AppNavigator)appComponent.appNavigatorProvider.get());
            BaseActivityInjector.injectAppInfoProvider(spendauthactivity, (AppInfoProvider)appComponent.appInfoProviderProvider.get());
            BaseActivityInjector.injectBuildConfigInfoProvider(spendauthactivity, (BuildConfigInfoProvider)appComponent.buildConfigInfoProviderProvider.get());
            BaseActivityInjector.injectLogger(spendauthactivity, (Logger)appComponent.loggerProvider.get());
            // Unlike the old screen, this one gets no RemoteConfig, only the shared theme value.
            uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthThemeBinder.injectTheme(spendauthactivity, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            return spendauthactivity;
        }

        // The tombstone screen gets none of the base-activity dependencies.
        private TombstoneActivity injectTombstoneActivity(TombstoneActivity tombstoneactivity)
        {
            // This still reads appComponent for the cache module behind the theme. No
            // BaseActivityInjector call is made, so those fields are left as the activity itself
            // sets them.
            uk.co.alviro.creditcard.feature_start_up.tombstone.TombstoneThemeHelper.setTheme(tombstoneactivity, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            return tombstoneactivity;
        }

    }

}
