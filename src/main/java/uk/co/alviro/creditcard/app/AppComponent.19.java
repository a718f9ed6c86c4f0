package uk.co.alviro.creditcard.app;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import appstate.AppState;
import app.config.BuildConfigInfoProvider;
import builders.ActivityComponentBuilder;
import builders.ActivityRetainedComponentBuilder;
import config.AnalyticsConfig;
import permission.PermissionsProvider;
import permission.RemoteConfig;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import di.AccountInterstitialActivityInjector;
import app.di.ActivityInjector;
import app.di.DialogInjector;
import app.di.FragmentInjector;
import app.di.MessagingInjector;
import app.di.ThemeValueProvider;
import app.di.ViewModelInjector;
import app.environment.CustomHeadersFragment;
import app.environment.EnvironmentFragment;
import lifecycle.ActivityRetainedLifecycle;
import logging.Logger;
import managers.ActivityRetainedLifecycleModule;
import managers.ActivityRetainedModule;
import state.ServiceChecker;
import state.StateSwitcher;
import uk.co.alviro.creditcard.accountsummary.AccountSummaryComposeFragment;
import uk.co.alviro.creditcard.accountsummary.AccountSummaryComposeFragmentMembersInjector;
import uk.co.alviro.creditcard.accountsummary.AccountSummaryFragment;
import uk.co.alviro.creditcard.accountsummary.AccountSummaryFragmentMembersInjector;
import uk.co.alviro.creditcard.accountsummary.AccountSummaryWebFragment;
import uk.co.alviro.creditcard.accountsummary.AccountSummaryWebFragmentMembersInjector;
import uk.co.alviro.creditcard.accountsummary.balance_breakdown.BalanceBreakdownFragment;
import uk.co.alviro.creditcard.accountsummary.cashback.CashbackFragment;
import uk.co.alviro.creditcard.accountsummary.cashback.CashbackFragmentMembersInjector;
import uk.co.alviro.creditcard.core.ui.base.BaseFragmentMembersInjector;
import uk.co.alviro.creditcard.core.ui.base.BaseHiltFragmentMembersInjector;
import uk.co.alviro.creditcard.navigation.AppNavigator;
import uk.co.alviro.creditcard.psd2_spend_auth.old.fragments.DecideOnTransactionFragment;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity;
import uk.co.alviro.creditcard.ui.main.more.MoreFragment;
import uk.co.alviro.feature_faster_payments.fragments.BankPortInFragment;
import uk.co.alviro.feature_faster_payments.fragments.ConfirmPaymentFragmentMembersInjector;
import uk.co.alviro.feature_faster_payments.fragments.FPChooseAmountFragment;
import uk.co.alviro.feature_faster_payments.fragments.FPChooseAmountFragmentMembers;
import uk.co.alviro.feature_faster_payments.fragments.FPConfirmPaymentFragment;
import uk.co.alviro.feature_faster_payments.fragments.FPEnterCustomAmountFragment;
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentOutcomeFragment;
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentPendingFallbackFragment;
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentPendingFallbackFragmentMembers;
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentPendingFragment;
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentSuccessFragment;
import uk.co.alviro.feature_faster_payments.fragments.FasterPaymentInfoDialogFragment;

// Members of AppComponent declared outside this file and used here:
//   private static final class AppComponentImpl
//   static getAnalytics, getAppStateProvider, getRemoteConfig, getStateSwitcher,
//   getServiceChecker, getBuildConfigInfoProvider, getLogger, getAnalyticsConfig,
//   getPermissionsProvider, getAppNavigator, getCacheModule (all taking AppComponentImpl)
//   the subcomponent classes created by the injector factories below
public abstract class AppComponent {

    /**
     * Builds an injector for each AccountInterstitialActivity it is given. It holds the app
     * component so every injector it creates resolves app-level bindings from the same place.
     */
    private static final class AccountInterstitialActivityInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private AccountInterstitialActivityInjectorFactory(AppComponentImpl appComponent){
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object obj) {
            // The cast runs before the null check. An object of any other type fails here with
            // ClassCastException. Null passes the cast and is rejected in createInjector with
            // NullPointerException.
            return createInjector((AccountInterstitialActivity) obj);
        }

        public AccountInterstitialActivityInjector createInjector(final AccountInterstitialActivity data) {
            // This rejects null before a component is built around it, so the injector never holds
            // a null activity.
            Preconditions.checkNotNull(data);
            // A new component is built on every call and nothing is cached. Each activity instance
            // gets its own injector, and all of them share the one appComponent.
            return new AccountInterstitialActivityComponent(appComponent, data);
        }
    }

    /**
     * Builds an injector for each CustomHeadersFragment it is given, and passes in the shared app
     * component.
     */
    private static final class CardFragmentInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private CardFragmentInjectorFactory(AppComponentImpl appComponent){
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object obj) {
            // As in every factory here, a wrong type fails at this cast, and null fails at the
            // check that follows.
            return createSubcomponent((CustomHeadersFragment) obj);
        }

        public FragmentInjector createSubcomponent(final CustomHeadersFragment data) {
            Preconditions.checkNotNull(data);
            return new CustomHeadersFragmentComponentImpl(appComponent, data);
        }
    }

    private static final class ActivitySubcomponentImpl extends ActivitySubcomponent {

        /**
         * Each value is a fully qualified class name. It has to match the runtime name of its
         * class exactly. Moving or renaming a class without updating its string leaves the entry
         * pointing at no class.
         */
        private abstract static class ViewModelClassNames {
            static String accountSummaryViewModelOldName = "uk.co.alviro.creditcard.accountsummary.AccountSummaryViewModelOld";
            static String selectPhoneViewModelName = "uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.select_phone.ui.SelectPhoneViewModel";
            static String payOnlineSelectAmountViewModelName = "uk.co.alviro.creditcard.feature_pay_online.ui.viewmodels.PayOnlineSelectAmountViewModel";
            static String personalLoanViewModelName = "uk.co.alviro.creditcard.loans.PersonalLoanViewModel";
            static String newDayDeepLinkViewModelName = "uk.co.alviro.creditcard.library_deeplink.NewDayDeepLinkViewModel";
            static String spendingCapSummaryViewModelName = "uk.co.alviro.creditcard.ui.orion.spend_cap.summary.SpendingCapSummaryViewModel";
            static String splashViewModelName = "uk.co.alviro.creditcard.feature_start_up.splash.SplashViewModel";
            static String rewardsViewModelName = "uk.co.alviro.creditcard.rewards.ui.RewardsViewModel";
            static String spendAuthViewModelName = "uk.co.alviro.creditcard.psd2_spend_auth.old.SpendAuthViewModel";
            static String closureViewModelName = "uk.co.alviro.creditcard.feature_start_up.closure.d";
            static String enterPasscodeViewModelName = "uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_passcode.ui.EnterPasscodeViewModel";
            static String instalmentPlanViewModelName = "uk.co.alviro.creditcard.feature_instalment_plans.viewmodels.InstalmentPlanViewModel";
            static String retailersDiscountsViewModelName = "uk.co.alviro.creditcard.feature_retailers_discounts.viewmodel.RetailersDiscountsViewModel";
            static String creditCoachTermsViewModelName = "uk.co.alviro.creditcard.credit_coach.terms_and_conditions.CreditCoachRegisterTermsConditionsViewModel";
            static String payBreakdownInterstitialViewModelName = "uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInterstitialViewModel";
            static String statementDetailsViewModelName = "uk.co.alviro.creditcard.feature_statements.viewmodels.StatementDetailsViewModel";
            static String cashbackInterstitialViewModelName = "uk.co.alviro.creditcard.accountsummary.cashback.CashbackInterstitialViewModel";
            static String tombstoneViewModelName = "uk.co.alviro.creditcard.feature_start_up.tombstone.d";
            static String creditCoachCalculatorViewModelName = "uk.co.alviro.creditcard.credit_coach.recalculator.CreditCoachCalculatorViewModel";
            static String obleZaModelName = "uk.co.alviro.creditcard.feature_card_name_options.ObleZaModel";
            static String creditRefundInterstitialName = "uk.co.alviro.creditcard.ui.credit_refund_interstitial.c";
            static String paymentCalculatorViewModelName = "uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel";
            static String helpAndSupportViewModelName = "uk.co.alviro.creditcard.ui.orion.help_and_support.HelpAndSupportViewModel";
            static String spendingCapAdjustmentViewModelName = "uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapAdjustmentViewModel";
            static String balanceBreakdownViewModelName = "uk.co.alviro.creditcard.accountsummary.balance_breakdown.BalanceBreakdownViewModel";
            static String transactionsListComposeViewModelName = "uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionsListComposeViewModel";
            static String torroTraViewModelName = "uk.co.alviro.creditcard.interest_relief.TorroTraViewModel";
            static String accountSummaryAltName = "uk.co.alviro.creditcard.accountsummary.u";
            static String payOnlineViewModelName = "uk.co.alviro.creditcard.feature_pay_online.ui.viewmodels.a";
            static String transactionsViewModelAltName = "uk.co.alviro.creditcard.feature_transactions.viewmodels.e";
            static String decisionDeclinedViewModelName = "uk.co.alviro.creditcard.psd2_spend_auth.decisionDeclined.DecisionDeclinedViewModel";
        }

        private ActivitySubcomponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent,
                                         Activity activity) {
        }
    }

    /**
     * Collects the Activity for one ActivitySubcomponentImpl. The builder keeps its activity after
     * build(), so calling build() again yields a second, separate subcomponent for the same
     * activity.
     */
    private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        private Activity activity;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityComponent;

        private ActivityComponentBuilderImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public ActivityComponentBuilderImpl activity(Activity activity) {
            // Null is rejected when it is set. build() therefore only has to catch the case where
            // activity() was never called.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override public ActivitySubcomponent build() {
            // Throws IllegalStateException if activity() was never called on this builder.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivitySubcomponentImpl(appComponent, activityComponent, activity);
        }
    }

    /**
     * Builds one ActivityRetainedComponentImpl. The module is required, and build() refuses to run
     * without it.
     */
    private static final class ActivityRetainedComponentBuilderImpl
            implements ActivityRetainedComponentBuilder {
        private ActivityRetainedModule module;
        private final AppComponentImpl appComponent;

        private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponentBuilderImpl module(ActivityRetainedModule module) {
            // Null is rejected here, so build() only has to detect a module that was never
            // supplied.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ActivityRetainedSubcomponent build() {
            // Throws IllegalStateException if module() was never called.
            Preconditions.checkBuilderRequirement(module, ActivityRetainedModule.class);
            return new ActivityRetainedComponentImpl(appComponent, module);
        }
    }

    /**
     * Holds one retained lifecycle and hands out activity builders tied to itself. Every activity
     * subcomponent built from it shares that lifecycle.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedSubcomponent {
        private Provider lifecycleProvider;
        /**
         * Field initializers run before the constructor body, so this self-reference is already
         * set when initialize() passes it to the SwitchingProvider. Moving this assignment into
         * the constructor after initialize() would hand the provider a null.
         */
        private final ActivityRetainedComponentImpl activityRetainedComponent = this;
        private final AppComponentImpl appComponent;

        private ActivityRetainedComponentImpl(AppComponentImpl appComponent, ActivityRetainedModule module) {
            // This must come before initialize(), because the SwitchingProvider built there
            // captures appComponent at construction and would otherwise keep a null for good.
            this.appComponent = appComponent;
            initialize(module);
        }

        private void initialize(ActivityRetainedModule module) {
            // DoubleCheck makes the lifecycle a lazy singleton for this retained component. The
            // first get() creates it under a lock, and every later get() returns that same
            // instance. A second ActivityRetainedComponentImpl gets its own lifecycle. Id 0 is the
            // only id the SwitchingProvider accepts.
            lifecycleProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, 0));
        }

        @Override
        public ActivityComponentBuilder activity() {
            // Returns a fresh builder on every call. Builders do not share an activity, but they
            // all share this retained component.
            return new ActivityComponentBuilderImpl(appComponent, activityRetainedComponent);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The first call creates the lifecycle, and later calls return the cached one. The
            // cast relies on id 0 being the lifecycle binding.
            return (ActivityRetainedLifecycle) lifecycleProvider.get();
        }

        // Provides the binding selected by id; only id 0 (the retained lifecycle) exists.
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponent;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, int id) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                // Any id other than 0 is a wiring mistake. It fails fast with an AssertionError
                // carrying the id instead of returning null. Adding a binding means adding a
                // branch here and passing the matching id where the provider is created.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // This runs on every raw get(), but the DoubleCheck wrapper in initialize() means
                // it runs at most once for each retained component.
                return ActivityRetainedLifecycleModule.provideActivityRetainedLifecycle();
            }
        }
    }

    private static final class DecideOnTransactionFragmentInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private DecideOnTransactionFragmentInjectorFactory(AppComponentImpl component){
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object obj) {
            // A wrong type fails at this cast, and null fails at the check in createInjector.
            return createInjector((DecideOnTransactionFragment) obj);
        }

        public DialogInjector createInjector(final DecideOnTransactionFragment data) {
            Preconditions.checkNotNull(data);
            // One new injector per fragment instance, with nothing cached between calls.
            return new DecideOnTransactionFragmentInjector(component, data);
        }
    }

    private static final class ElvaRaFragmentInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private ElvaRaFragmentInjectorFactory(AppComponentImpl appComponent){
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object obj) {
            // A wrong type fails at this cast, and null fails at the check in createSubcomponent.
            return createSubcomponent((FasterPaymentInfoDialogFragment) obj);
        }

        public ActivityInjector createSubcomponent(final FasterPaymentInfoDialogFragment data) {
            Preconditions.checkNotNull(data);
            return new ElvaRaFragmentMembersInjector(appComponent, data);
        }
    }

    private static final class EnvironmentFragmentInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl componentImpl;

        private EnvironmentFragmentInjectorFactory(AppComponentImpl componentImpl){
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object obj) {
            // A wrong type fails at this cast, and null fails at the check in createSubcomponent.
            return createSubcomponent((EnvironmentFragment) obj);
        }

        public ViewModelInjector createSubcomponent(final EnvironmentFragment data) {
            Preconditions.checkNotNull(data);
            return new ReviewActivityComponentImpl(componentImpl, data);
        }
    }

    private static final class MoreFragmentInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private MoreFragmentInjectorFactory(AppComponentImpl appComponent){
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object obj) {
            // A wrong type fails at this cast, and null fails at the check in createSubcomponent.
            return createSubcomponent((MoreFragment) obj);
        }

        public MessagingInjector createSubcomponent(final MoreFragment data) {
            Preconditions.checkNotNull(data);
            return new MoreFragmentSubcomponent(appComponent, data);
        }
    }

    /**
     * Sets dependencies on fragment instances from app-level bindings. Each inject method writes
     * fields on the instance it is given and returns that same instance, so callers can chain on
     * the result.
     */
    private static final class FragmentComponentImpl extends ScreenInterfaceBinding {
        private final FragmentComponentImpl fragment = this;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivitySubcomponentImpl activityComponent;

        private FragmentComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent,
                                      ActivitySubcomponentImpl activityComponent, Fragment fragment) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        private AccountSummaryComposeFragment injectAccountSummaryComposeFragment(AccountSummaryComposeFragment instance) {
            // getAnalytics yields the value directly. The other getters return providers that are
            // read with get() at the moment of injection, so a fragment receives whatever each
            // provider supplies at that time, not a value captured when this component was built.
            BaseHiltFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseHiltFragmentMembersInjector.injectAppState(instance, (AppState) AppComponentImpl.getAppStateProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(instance, (RemoteConfig) AppComponentImpl.getRemoteConfig(appComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(instance, (StateSwitcher) AppComponentImpl.getStateSwitcher(appComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(instance, (ServiceChecker) AppComponentImpl.getServiceChecker(appComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(instance, (Logger) AppComponentImpl.getLogger(appComponent).get());
            // The theme is derived from the cache module on every injection rather than stored in
            // the component.
            AccountSummaryComposeFragmentMembersInjector.injectTheme(instance, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            return instance;
        }

        private AccountSummaryFragment injectAccountSummaryFragment(AccountSummaryFragment instance) {
            BaseHiltFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseHiltFragmentMembersInjector.injectAppState(instance, (AppState) AppComponentImpl.getAppStateProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(instance, (RemoteConfig) AppComponentImpl.getRemoteConfig(appComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(instance, (StateSwitcher) AppComponentImpl.getStateSwitcher(appComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(instance, (ServiceChecker) AppComponentImpl.getServiceChecker(appComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(instance, (Logger) AppComponentImpl.getLogger(appComponent).get());
            // The app state provider is read again here, separately from the base-class read
            // above.
            AccountSummaryFragmentMembersInjector.injectViewModelFactory(instance, (AppState) AppComponentImpl.getAppStateProvider(appComponent).get());
            // The analytics config comes from its own provider, separate from the analytics value
            // set on the base class.
            AccountSummaryFragmentMembersInjector.injectAnalytics(instance, (AnalyticsConfig) AppComponentImpl.getAnalyticsConfig(appComponent).get());
            return instance;
        }

        private AccountSummaryWebFragment injectAccountSummaryWebFragment(AccountSummaryWebFragment instance) {
            BaseHiltFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseHiltFragmentMembersInjector.injectAppState(instance, (AppState) AppComponentImpl.getAppStateProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(instance, (RemoteConfig) AppComponentImpl.getRemoteConfig(appComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(instance, (StateSwitcher) AppComponentImpl.getStateSwitcher(appComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(instance, (ServiceChecker) AppComponentImpl.getServiceChecker(appComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(instance, (Logger) AppComponentImpl.getLogger(appComponent).get());
            // Beyond the shared base members, only the analytics config is added here.
            AccountSummaryWebFragmentMembersInjector.injectAnalytics(instance, (AnalyticsConfig) AppComponentImpl.getAnalyticsConfig(appComponent).get());
            return instance;
        }

        private BalanceBreakdownFragment injectBalanceBreakdownFragment(BalanceBreakdownFragment instance) {
            // This fragment uses the BaseFragment injector, which sets only analytics, logger and
            // build-config info. App state, remote config, state switcher and service checker are
            // not injected for it.
            BaseFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseFragmentMembersInjector.injectLogger(instance, (Logger) AppComponentImpl.getLogger(appComponent).get());
            BaseFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(appComponent).get());
            return instance;
        }

        private CashbackFragment injectCashbackFragment(CashbackFragment instance) {
            // The same reduced base set as BalanceBreakdownFragment, followed by a view model
            // factory and a navigator.
            BaseFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseFragmentMembersInjector.injectLogger(instance, (Logger) AppComponentImpl.getLogger(appComponent).get());
            BaseFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(appComponent).get());
            // The view model factory field receives the remote config value read at this moment.
            CashbackFragmentMembersInjector.injectViewModelFactory(instance, (RemoteConfig) AppComponentImpl.getRemoteConfig(appComponent).get());
            CashbackFragmentMembersInjector.injectNavigator(instance, (AppNavigator) AppComponentImpl.getAppNavigator(appComponent).get());
            return instance;
        }

        private BankPortInFragment injectBankPortInFragment(BankPortInFragment instance) {
            // Only the shared base members are injected for this fragment. Nothing
            // fragment-specific follows.
            BaseHiltFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseHiltFragmentMembersInjector.injectAppState(instance, (AppState) AppComponentImpl.getAppStateProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(instance, (RemoteConfig) AppComponentImpl.getRemoteConfig(appComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(instance, (StateSwitcher) AppComponentImpl.getStateSwitcher(appComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(instance, (ServiceChecker) AppComponentImpl.getServiceChecker(appComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(instance, (Logger) AppComponentImpl.getLogger(appComponent).get());
            return instance;
        }

        private FPChooseAmountFragment injectFPChooseAmountFragment(FPChooseAmountFragment instance) {
            BaseHiltFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseHiltFragmentMembersInjector.injectAppState(instance, (AppState) AppComponentImpl.getAppStateProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(instance, (RemoteConfig) AppComponentImpl.getRemoteConfig(appComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(instance, (StateSwitcher) AppComponentImpl.getStateSwitcher(appComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(instance, (ServiceChecker) AppComponentImpl.getServiceChecker(appComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(instance, (Logger) AppComponentImpl.getLogger(appComponent).get());
            // The permissions provider is the only member added beyond the shared base set.
            FPChooseAmountFragmentMembers.setConfig(instance, (PermissionsProvider) AppComponentImpl.getPermissionsProvider(appComponent).get());
            return instance;
        }

        private FPConfirmPaymentFragment injectFPConfirmPaymentFragment(FPConfirmPaymentFragment instance) {
            BaseHiltFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseHiltFragmentMembersInjector.injectAppState(instance, (AppState) AppComponentImpl.getAppStateProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(instance, (RemoteConfig) AppComponentImpl.getRemoteConfig(appComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(instance, (StateSwitcher) AppComponentImpl.getStateSwitcher(appComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(instance, (ServiceChecker) AppComponentImpl.getServiceChecker(appComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(instance, (Logger) AppComponentImpl.getLogger(appComponent).get());
            // Two members are added after the base set. App state is read from its provider a
            // second time for the fragment's own field.
            ConfirmPaymentFragmentMembersInjector.injectPermissionsProvider(instance, (PermissionsProvider) AppComponentImpl.getPermissionsProvider(appComponent).get());
            ConfirmPaymentFragmentMembersInjector.injectAppState(instance, (AppState) AppComponentImpl.getAppStateProvider(appComponent).get());
            return instance;
        }

        private FPEnterCustomAmountFragment injectFPEnterCustomAmountFragment(FPEnterCustomAmountFragment instance) {
            // Only the shared base members are injected here.
            BaseHiltFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseHiltFragmentMembersInjector.injectAppState(instance, (AppState) AppComponentImpl.getAppStateProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(instance, (RemoteConfig) AppComponentImpl.getRemoteConfig(appComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(instance, (StateSwitcher) AppComponentImpl.getStateSwitcher(appComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(instance, (ServiceChecker) AppComponentImpl.getServiceChecker(appComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(instance, (Logger) AppComponentImpl.getLogger(appComponent).get());
            return instance;
        }

        private FPPaymentSuccessFragment injectFPPaymentSuccessFragment(FPPaymentSuccessFragment instance) {
            // Only the shared base members are injected here.
            BaseHiltFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseHiltFragmentMembersInjector.injectAppState(instance, (AppState) AppComponentImpl.getAppStateProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(instance, (RemoteConfig) AppComponentImpl.getRemoteConfig(appComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(instance, (StateSwitcher) AppComponentImpl.getStateSwitcher(appComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(instance, (ServiceChecker) AppComponentImpl.getServiceChecker(appComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(instance, (Logger) AppComponentImpl.getLogger(appComponent).get());
            return instance;
        }

        private FPPaymentPendingFallbackFragment injectFPPaymentPendingFallbackFragment(FPPaymentPendingFallbackFragment instance) {
            BaseHiltFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseHiltFragmentMembersInjector.injectAppState(instance, (AppState) AppComponentImpl.getAppStateProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(instance, (RemoteConfig) AppComponentImpl.getRemoteConfig(appComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(instance, (StateSwitcher) AppComponentImpl.getStateSwitcher(appComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(instance, (ServiceChecker) AppComponentImpl.getServiceChecker(appComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(instance, (Logger) AppComponentImpl.getLogger(appComponent).get());
            // Three members are added beyond the base set. The navigator, permissions provider and
            // app state are each read from their providers at injection time.
            FPPaymentPendingFallbackFragmentMembers.setNavigator(instance, (AppNavigator) AppComponentImpl.getAppNavigator(appComponent).get());
            FPPaymentPendingFallbackFragmentMembers.setConfig(instance, (PermissionsProvider) AppComponentImpl.getPermissionsProvider(appComponent).get());
            FPPaymentPendingFallbackFragmentMembers.setEventTracker(instance, (AppState) AppComponentImpl.getAppStateProvider(appComponent).get());
            return instance;
        }

        private FPPaymentPendingFragment injectFPPaymentPendingFragment(FPPaymentPendingFragment instance) {
            // Only the shared base members are injected here.
            BaseHiltFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseHiltFragmentMembersInjector.injectAppState(instance, (AppState) AppComponentImpl.getAppStateProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(instance, (RemoteConfig) AppComponentImpl.getRemoteConfig(appComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(instance, (StateSwitcher) AppComponentImpl.getStateSwitcher(appComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(instance, (ServiceChecker) AppComponentImpl.getServiceChecker(appComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(instance, (Logger) AppComponentImpl.getLogger(appComponent).get());
            return instance;
        }

        private FPPaymentOutcomeFragment injectFPPaymentOutcomeFragment(FPPaymentOutcomeFragment instance) {
            // Only the shared base members are injected here.
            BaseHiltFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseHiltFragmentMembersInjector.injectAppState(instance, (AppState) AppComponentImpl.getAppStateProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(instance, (RemoteConfig) AppComponentImpl.getRemoteConfig(appComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(instance, (StateSwitcher) AppComponentImpl.getStateSwitcher(appComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(instance, (ServiceChecker) AppComponentImpl.getServiceChecker(appComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(instance, (Logger) AppComponentImpl.getLogger(appComponent).get());
            return instance;
        }
    }
}
