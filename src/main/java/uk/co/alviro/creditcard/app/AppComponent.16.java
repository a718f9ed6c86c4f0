package uk.co.alviro.creditcard.app;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import analytics.AnalyticsTracker;
import builders.ActivityBuilder;
import builders.FragmentBuilder;
import builders.RetainedBuilder;
import connectivity.ConnectivityMonitor;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import di.AccountInterstitialInjector;
import app.di.DialogInjector;
import app.di.LimitScreenInjector;
import di.ViewModelActivityInjector;
import di.ViewModelFactory;
import errors.ErrorDialogFactory;
import errors.ErrorHandler;
import featureflags.FeatureFlags;
import state.SavedStateHolder;
import theme.ThemeManager;
import uk.co.alviro.creditcard.core.repo.ConfigRepository;
import uk.co.alviro.creditcard.core.repo.UserRepository;
import uk.co.alviro.creditcard.core.ui.base.BaseActivityMembersInjector;
import uk.co.alviro.creditcard.core.ui.base.ToolbarController;
import uk.co.alviro.creditcard.core.ui.base.ViewModelActivity;
import uk.co.alviro.creditcard.credit_coach.CreditCoachEligibilityActivity;
import uk.co.alviro.creditcard.credit_coach.CreditCoachEligibilityActivityMembersInjector;
import uk.co.alviro.creditcard.credit_coach.CreditCoachEntryActivity;
import uk.co.alviro.creditcard.credit_coach.CreditCoachEntryActivityMembersInjector;
import uk.co.alviro.creditcard.credit_coach.CreditCoachInterstitialActivity;
import uk.co.alviro.creditcard.credit_coach.CreditCoachInterstitialActivityMembersInjector;
import uk.co.alviro.creditcard.credit_coach.recalculator.CreditCoachRepaymentCalculatorActivity;
import uk.co.alviro.creditcard.credit_coach.recalculator.CreditCoachRepaymentCalculatorActivityMembersInjector;
import uk.co.alviro.creditcard.credit_coach.terms_and_conditions.CreditCoachRegisterTermsConditionsActivity;
import uk.co.alviro.creditcard.credit_coach.terms_and_conditions.CreditCoachRegisterTermsConditionsActivityMembersInjector;
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitActivity;
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitActivityMembersInjector;
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaActivity;
import uk.co.alviro.creditcard.feature_start_up.closure.ClosureActivity;
import uk.co.alviro.creditcard.feature_start_up.closure.ClosureActivityMembersInjector;
import uk.co.alviro.creditcard.feature_statements.statement_prefs.EStatementComposeActivity;
import uk.co.alviro.creditcard.navigation.AppNavigator;
import uk.co.alviro.creditcard.psd2_spend_auth.old.fragments.DecideOnTransactionFragment;
import uk.co.alviro.creditcard.ui.credit_refund_interstitial.CreditRefundInterstitialActivity;
import uk.co.alviro.creditcard.ui.credit_refund_interstitial.CreditRefundInterstitialActivityMembersInjector;
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialActivity;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity;
import uk.co.alviro.feature_faster_payments.FasterPaymentActivity;
import uk.co.alviro.feature_faster_payments.FasterPaymentActivityMembersInjector;
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultActivity;
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultActivityMembersInjector;

/**
 * Dependency graph wiring: injector factories, component builders and member injection of activities.
 */
public abstract class AppComponent {

    /**
     * Builds a member injector for a DecideOnTransactionFragment. The factory holds only the
     * application component and no per-fragment state, so one instance can create injectors for
     * any number of fragments.
     */
    private static final class DecideOnTransactionFragmentInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private DecideOnTransactionFragmentInjectorFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Entry point for the untyped AndroidInjector.Factory contract. An instance of any other
         * type fails the cast with ClassCastException before an injector is built.
         */
        @Override
        public AndroidInjector create(Object instance) {
            return createInjector((DecideOnTransactionFragment) instance);
        }

        /**
         * Typed variant. Every call returns a new DialogInjector bound to this one fragment, so
         * two fragments never share an injector.
         */
        public DialogInjector createInjector(DecideOnTransactionFragment fragment) {
            // A null fragment is rejected here with NullPointerException, so the failure does not
            // surface later inside the injector.
            Preconditions.checkNotNull(fragment);
            return new DecideOnTransactionFragmentInjector(appComponent, fragment);
        }
    }

    /**
     * Builds a member injector for a GoingPaperlessInterstitialActivity. Like the fragment
     * factory, it keeps only the application component between calls.
     */
    private static final class GoingPaperlessInterstitialActivityInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private GoingPaperlessInterstitialActivityInjectorFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * The cast fails with ClassCastException when the instance is not a
         * GoingPaperlessInterstitialActivity.
         */
        @Override
        public AndroidInjector create(Object instance) {
            return createInjector((GoingPaperlessInterstitialActivity) instance);
        }

        /**
         * Returns a new LimitScreenInjector per activity instance. Null is rejected before
         * construction.
         */
        public LimitScreenInjector createInjector(GoingPaperlessInterstitialActivity activity) {
            Preconditions.checkNotNull(activity);
            return new GoingPaperlessInterstitialInjector(appComponent, activity);
        }
    }

    /**
     * Builds the injector for an AccountInterstitialActivity. It keeps no per-activity state, so
     * it is reusable across instances.
     */
    private static final class AccountInterstitialActivityInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private AccountInterstitialActivityInjectorFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * The cast fails with ClassCastException for any type other than
         * AccountInterstitialActivity.
         */
        @Override
        public AndroidInjector create(Object instance) {
            return createInjector((AccountInterstitialActivity) instance);
        }

        /**
         * Each call creates a fresh AccountInterstitialActivityComponent tied to this activity.
         * Null is refused first.
         */
        public AccountInterstitialInjector createInjector(AccountInterstitialActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AccountInterstitialActivityComponent(appComponent, activity);
        }
    }

    /**
     * Builds injectors for any ViewModelActivity, including its subclasses, because the cast and
     * the parameter accept the base type.
     */
    private static final class BaseActivityInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private BaseActivityInjectorFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Any object that is not a ViewModelActivity fails the cast with ClassCastException.
         */
        @Override
        public AndroidInjector create(Object instance) {
            return createInjector((ViewModelActivity) instance);
        }

        /**
         * Returns a new ViewModelActivityInjector per activity. A null activity fails with
         * NullPointerException.
         */
        public ViewModelActivityInjector createInjector(ViewModelActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ViewModelActivityInjectorImpl(appComponent, activity);
        }
    }

    /**
     * Builder for the fragment-level component. The application, retained and activity components
     * it receives are handed unchanged to the fragment component it builds.
     */
    private static final class FragmentComponentImplBuilder implements FragmentBuilder {
        /**
         * This is the only mutable state. It stays null until fragment(...) is called.
         */
        private Fragment fragment;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;

        private FragmentComponentImplBuilder(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * Throws IllegalStateException when fragment(...) was never called. The field is not
         * cleared afterwards, so a second build() creates a second component for the same
         * fragment.
         */
        @Override
        public AppFragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragment);
        }

        /**
         * Null is rejected immediately, so build() can fail only for a missing call, never for a
         * null argument. Returns this so calls can be chained.
         */
        @Override
        public FragmentComponentImplBuilder fragment(Fragment fragment) {
            this.fragment = (Fragment) Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * Builder for the activity-level component. It needs the application and retained components,
     * which are passed on unchanged.
     */
    private static final class ActivityComponentImplBuilder implements ActivityBuilder {
        private Activity activity;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private ActivityComponentImplBuilder(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        /**
         * Null is rejected immediately with NullPointerException. Returns this for chaining.
         */
        @Override
        public ActivityComponentImplBuilder activity(Activity activity) {
            this.activity = (Activity) Preconditions.checkNotNull(activity);
            return this;
        }

        /**
         * Throws IllegalStateException if activity(...) was never called. Repeated calls reuse the
         * stored activity and create separate components.
         */
        @Override
        public AppActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
        }
    }

    /**
     * Builder for the retained component. It needs only the application component and a
     * SavedStateHolder, while activity builders in turn require a retained component.
     */
    private static final class ActivityRetainedComponentImplBuilder implements RetainedBuilder {
        /**
         * Stays null until savedStateHolder(...) is called. build() refuses to proceed while it is
         * unset.
         */
        private SavedStateHolder savedStateHolder;
        private final AppComponentImpl appComponent;

        private ActivityRetainedComponentImplBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Throws IllegalStateException when no SavedStateHolder was supplied. The holder is not
         * cleared, so later builds share it.
         */
        @Override
        public AppActivityRetainedComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHolder, SavedStateHolder.class);
            return new ActivityRetainedComponentImpl(appComponent, savedStateHolder);
        }

        /**
         * A null holder fails here with NullPointerException rather than in build(). Returns this
         * for chaining.
         */
        @Override
        public ActivityRetainedComponentImplBuilder savedStateHolder(SavedStateHolder savedStateHolder) {
            this.savedStateHolder = (SavedStateHolder) Preconditions.checkNotNull(savedStateHolder);
            return this;
        }
    }

    /**
     * Activity-level component. It keeps references to the retained and application components it
     * was built from and fills activity fields from application-level providers.
     */
    private static final class ActivityComponentImpl extends AppActivityComponent {
        private Provider activityProvider;
        private Provider contextProvider;
        private Provider lifecycleProvider;
        private Provider navigationProvider;
        private Provider dialogProvider;
        private final ActivityComponentImpl activityComponent = this;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        /**
         * Sets only the fields declared through BaseActivityMembersInjector. No view model factory
         * is assigned to this activity here.
         */
        private ObleZaActivity injectObleZaActivity(ObleZaActivity activity) {
            // The providers are untyped, so every get() result is cast. A binding of a different
            // type fails with ClassCastException during injection, not at startup.
            BaseActivityMembersInjector.injectAnalyticsTracker(activity,
                    (AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
            BaseActivityMembersInjector.injectThemeManager(activity,
                    (ThemeManager) AppComponentImpl.themeManagerProvider(appComponent).get());
            BaseActivityMembersInjector.injectErrorHandler(activity,
                    (ErrorHandler) AppComponentImpl.errorHandlerProvider(appComponent).get());
            // The session monitor comes from a direct accessor rather than a provider, so no cast
            // is involved.
            BaseActivityMembersInjector.injectSessionMonitor(activity, AppComponentImpl.sessionMonitor(appComponent));
            BaseActivityMembersInjector.injectUserRepository(activity,
                    (UserRepository) AppComponentImpl.userRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectConfigRepository(activity,
                    (ConfigRepository) AppComponentImpl.configRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectAppNavigator(activity,
                    (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseActivityMembersInjector.injectToolbarController(activity,
                    (ToolbarController) AppComponentImpl.toolbarControllerProvider(appComponent).get());
            BaseActivityMembersInjector.injectConnectivityMonitor(activity,
                    (ConnectivityMonitor) AppComponentImpl.connectivityMonitorProvider(appComponent).get());
            BaseActivityMembersInjector.injectFeatureFlags(activity,
                    (FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get());
            // Returns the same instance that was passed in, so calls can be chained.
            return activity;
        }

        /**
         * Only the view model factory is set here. This method assigns none of the
         * BaseActivityMembersInjector fields.
         */
        private ClosureActivity injectClosureActivity(ClosureActivity activity) {
            // ViewModelFactory.create is called on every injection with the current view model
            // providers.
            ClosureActivityMembersInjector.injectViewModelFactory(activity,
                    ViewModelFactory.create(AppComponentImpl.viewModelProviders(appComponent)));
            return activity;
        }

        /**
         * Base-class members come first in the same order as the other activities, then the
         * subclass member. Keep base before subclass when adding a field.
         */
        private CreditCoachEligibilityActivity injectCreditCoachEligibilityActivity(CreditCoachEligibilityActivity activity) {
            BaseActivityMembersInjector.injectAnalyticsTracker(activity,
                    (AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
            BaseActivityMembersInjector.injectThemeManager(activity,
                    (ThemeManager) AppComponentImpl.themeManagerProvider(appComponent).get());
            BaseActivityMembersInjector.injectErrorHandler(activity,
                    (ErrorHandler) AppComponentImpl.errorHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectSessionMonitor(activity, AppComponentImpl.sessionMonitor(appComponent));
            BaseActivityMembersInjector.injectUserRepository(activity,
                    (UserRepository) AppComponentImpl.userRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectConfigRepository(activity,
                    (ConfigRepository) AppComponentImpl.configRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectAppNavigator(activity,
                    (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseActivityMembersInjector.injectToolbarController(activity,
                    (ToolbarController) AppComponentImpl.toolbarControllerProvider(appComponent).get());
            BaseActivityMembersInjector.injectConnectivityMonitor(activity,
                    (ConnectivityMonitor) AppComponentImpl.connectivityMonitorProvider(appComponent).get());
            BaseActivityMembersInjector.injectFeatureFlags(activity,
                    (FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get());
            // This subclass member is set only after every base member has been assigned.
            CreditCoachEligibilityActivityMembersInjector.injectViewModelFactory(activity,
                    ViewModelFactory.create(AppComponentImpl.viewModelProviders(appComponent)));
            return activity;
        }

        /**
         * Base members, then the error dialog factory, then the view model factory.
         */
        private CreditCoachEntryActivity injectCreditCoachEntryActivity(CreditCoachEntryActivity activity) {
            BaseActivityMembersInjector.injectAnalyticsTracker(activity,
                    (AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
            BaseActivityMembersInjector.injectThemeManager(activity,
                    (ThemeManager) AppComponentImpl.themeManagerProvider(appComponent).get());
            BaseActivityMembersInjector.injectErrorHandler(activity,
                    (ErrorHandler) AppComponentImpl.errorHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectSessionMonitor(activity, AppComponentImpl.sessionMonitor(appComponent));
            BaseActivityMembersInjector.injectUserRepository(activity,
                    (UserRepository) AppComponentImpl.userRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectConfigRepository(activity,
                    (ConfigRepository) AppComponentImpl.configRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectAppNavigator(activity,
                    (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseActivityMembersInjector.injectToolbarController(activity,
                    (ToolbarController) AppComponentImpl.toolbarControllerProvider(appComponent).get());
            BaseActivityMembersInjector.injectConnectivityMonitor(activity,
                    (ConnectivityMonitor) AppComponentImpl.connectivityMonitorProvider(appComponent).get());
            BaseActivityMembersInjector.injectFeatureFlags(activity,
                    (FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get());
            // Cast like the base fields, so a mismatched error dialog binding fails here with
            // ClassCastException.
            CreditCoachEntryActivityMembersInjector.injectErrorDialogFactory(activity,
                    (ErrorDialogFactory) AppComponentImpl.errorDialogFactoryProvider(appComponent).get());
            // The view model factory is built per injection, after all other fields are set.
            CreditCoachEntryActivityMembersInjector.injectViewModelFactory(activity,
                    ViewModelFactory.create(AppComponentImpl.viewModelProviders(appComponent)));
            return activity;
        }

        /**
         * Base members followed by the view model factory, the same shape as the eligibility
         * injector.
         */
        private CreditCoachInterstitialActivity injectCreditCoachInterstitialActivity(CreditCoachInterstitialActivity activity) {
            BaseActivityMembersInjector.injectAnalyticsTracker(activity,
                    (AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
            BaseActivityMembersInjector.injectThemeManager(activity,
                    (ThemeManager) AppComponentImpl.themeManagerProvider(appComponent).get());
            BaseActivityMembersInjector.injectErrorHandler(activity,
                    (ErrorHandler) AppComponentImpl.errorHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectSessionMonitor(activity, AppComponentImpl.sessionMonitor(appComponent));
            BaseActivityMembersInjector.injectUserRepository(activity,
                    (UserRepository) AppComponentImpl.userRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectConfigRepository(activity,
                    (ConfigRepository) AppComponentImpl.configRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectAppNavigator(activity,
                    (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseActivityMembersInjector.injectToolbarController(activity,
                    (ToolbarController) AppComponentImpl.toolbarControllerProvider(appComponent).get());
            BaseActivityMembersInjector.injectConnectivityMonitor(activity,
                    (ConnectivityMonitor) AppComponentImpl.connectivityMonitorProvider(appComponent).get());
            BaseActivityMembersInjector.injectFeatureFlags(activity,
                    (FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get());
            CreditCoachInterstitialActivityMembersInjector.injectViewModelFactory(activity,
                    ViewModelFactory.create(AppComponentImpl.viewModelProviders(appComponent)));
            return activity;
        }

        /**
         * Base members followed by the view model factory.
         */
        private CreditCoachRegisterTermsConditionsActivity injectCreditCoachRegisterTermsConditionsActivity(
                CreditCoachRegisterTermsConditionsActivity activity) {
            BaseActivityMembersInjector.injectAnalyticsTracker(activity,
                    (AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
            BaseActivityMembersInjector.injectThemeManager(activity,
                    (ThemeManager) AppComponentImpl.themeManagerProvider(appComponent).get());
            BaseActivityMembersInjector.injectErrorHandler(activity,
                    (ErrorHandler) AppComponentImpl.errorHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectSessionMonitor(activity, AppComponentImpl.sessionMonitor(appComponent));
            BaseActivityMembersInjector.injectUserRepository(activity,
                    (UserRepository) AppComponentImpl.userRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectConfigRepository(activity,
                    (ConfigRepository) AppComponentImpl.configRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectAppNavigator(activity,
                    (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseActivityMembersInjector.injectToolbarController(activity,
                    (ToolbarController) AppComponentImpl.toolbarControllerProvider(appComponent).get());
            BaseActivityMembersInjector.injectConnectivityMonitor(activity,
                    (ConnectivityMonitor) AppComponentImpl.connectivityMonitorProvider(appComponent).get());
            BaseActivityMembersInjector.injectFeatureFlags(activity,
                    (FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get());
            CreditCoachRegisterTermsConditionsActivityMembersInjector.injectViewModelFactory(activity,
                    ViewModelFactory.create(AppComponentImpl.viewModelProviders(appComponent)));
            return activity;
        }

        /**
         * Base members followed by the view model factory.
         */
        private CreditCoachRepaymentCalculatorActivity injectCreditCoachRepaymentCalculatorActivity(
                CreditCoachRepaymentCalculatorActivity activity) {
            BaseActivityMembersInjector.injectAnalyticsTracker(activity,
                    (AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
            BaseActivityMembersInjector.injectThemeManager(activity,
                    (ThemeManager) AppComponentImpl.themeManagerProvider(appComponent).get());
            BaseActivityMembersInjector.injectErrorHandler(activity,
                    (ErrorHandler) AppComponentImpl.errorHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectSessionMonitor(activity, AppComponentImpl.sessionMonitor(appComponent));
            BaseActivityMembersInjector.injectUserRepository(activity,
                    (UserRepository) AppComponentImpl.userRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectConfigRepository(activity,
                    (ConfigRepository) AppComponentImpl.configRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectAppNavigator(activity,
                    (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseActivityMembersInjector.injectToolbarController(activity,
                    (ToolbarController) AppComponentImpl.toolbarControllerProvider(appComponent).get());
            BaseActivityMembersInjector.injectConnectivityMonitor(activity,
                    (ConnectivityMonitor) AppComponentImpl.connectivityMonitorProvider(appComponent).get());
            BaseActivityMembersInjector.injectFeatureFlags(activity,
                    (FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get());
            CreditCoachRepaymentCalculatorActivityMembersInjector.injectViewModelFactory(activity,
                    ViewModelFactory.create(AppComponentImpl.viewModelProviders(appComponent)));
            return activity;
        }

        /**
         * Base members followed by the view model factory.
         */
        private CreditRefundInterstitialActivity injectCreditRefundInterstitialActivity(CreditRefundInterstitialActivity activity) {
            BaseActivityMembersInjector.injectAnalyticsTracker(activity,
                    (AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
            BaseActivityMembersInjector.injectThemeManager(activity,
                    (ThemeManager) AppComponentImpl.themeManagerProvider(appComponent).get());
            BaseActivityMembersInjector.injectErrorHandler(activity,
                    (ErrorHandler) AppComponentImpl.errorHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectSessionMonitor(activity, AppComponentImpl.sessionMonitor(appComponent));
            BaseActivityMembersInjector.injectUserRepository(activity,
                    (UserRepository) AppComponentImpl.userRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectConfigRepository(activity,
                    (ConfigRepository) AppComponentImpl.configRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectAppNavigator(activity,
                    (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseActivityMembersInjector.injectToolbarController(activity,
                    (ToolbarController) AppComponentImpl.toolbarControllerProvider(appComponent).get());
            BaseActivityMembersInjector.injectConnectivityMonitor(activity,
                    (ConnectivityMonitor) AppComponentImpl.connectivityMonitorProvider(appComponent).get());
            BaseActivityMembersInjector.injectFeatureFlags(activity,
                    (FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get());
            CreditRefundInterstitialActivityMembersInjector.injectViewModelFactory(activity,
                    ViewModelFactory.create(AppComponentImpl.viewModelProviders(appComponent)));
            return activity;
        }

        /**
         * Base members followed by the view model factory.
         */
        private DirectDebitActivity injectDirectDebitActivity(DirectDebitActivity activity) {
            BaseActivityMembersInjector.injectAnalyticsTracker(activity,
                    (AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
            BaseActivityMembersInjector.injectThemeManager(activity,
                    (ThemeManager) AppComponentImpl.themeManagerProvider(appComponent).get());
            BaseActivityMembersInjector.injectErrorHandler(activity,
                    (ErrorHandler) AppComponentImpl.errorHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectSessionMonitor(activity, AppComponentImpl.sessionMonitor(appComponent));
            BaseActivityMembersInjector.injectUserRepository(activity,
                    (UserRepository) AppComponentImpl.userRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectConfigRepository(activity,
                    (ConfigRepository) AppComponentImpl.configRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectAppNavigator(activity,
                    (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseActivityMembersInjector.injectToolbarController(activity,
                    (ToolbarController) AppComponentImpl.toolbarControllerProvider(appComponent).get());
            BaseActivityMembersInjector.injectConnectivityMonitor(activity,
                    (ConnectivityMonitor) AppComponentImpl.connectivityMonitorProvider(appComponent).get());
            BaseActivityMembersInjector.injectFeatureFlags(activity,
                    (FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get());
            DirectDebitActivityMembersInjector.injectViewModelFactory(activity,
                    ViewModelFactory.create(AppComponentImpl.viewModelProviders(appComponent)));
            return activity;
        }

        /**
         * Base members only, as for ObleZaActivity. No view model factory is set.
         */
        private EStatementComposeActivity injectEStatementComposeActivity(EStatementComposeActivity activity) {
            BaseActivityMembersInjector.injectAnalyticsTracker(activity,
                    (AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
            BaseActivityMembersInjector.injectThemeManager(activity,
                    (ThemeManager) AppComponentImpl.themeManagerProvider(appComponent).get());
            BaseActivityMembersInjector.injectErrorHandler(activity,
                    (ErrorHandler) AppComponentImpl.errorHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectSessionMonitor(activity, AppComponentImpl.sessionMonitor(appComponent));
            BaseActivityMembersInjector.injectUserRepository(activity,
                    (UserRepository) AppComponentImpl.userRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectConfigRepository(activity,
                    (ConfigRepository) AppComponentImpl.configRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectAppNavigator(activity,
                    (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseActivityMembersInjector.injectToolbarController(activity,
                    (ToolbarController) AppComponentImpl.toolbarControllerProvider(appComponent).get());
            BaseActivityMembersInjector.injectConnectivityMonitor(activity,
                    (ConnectivityMonitor) AppComponentImpl.connectivityMonitorProvider(appComponent).get());
            BaseActivityMembersInjector.injectFeatureFlags(activity,
                    (FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get());
            return activity;
        }

        /**
         * Base members plus the error dialog factory. This activity receives no view model factory
         * here.
         */
        private FasterPaymentActivity injectFasterPaymentActivity(FasterPaymentActivity activity) {
            BaseActivityMembersInjector.injectAnalyticsTracker(activity,
                    (AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
            BaseActivityMembersInjector.injectThemeManager(activity,
                    (ThemeManager) AppComponentImpl.themeManagerProvider(appComponent).get());
            BaseActivityMembersInjector.injectErrorHandler(activity,
                    (ErrorHandler) AppComponentImpl.errorHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectSessionMonitor(activity, AppComponentImpl.sessionMonitor(appComponent));
            BaseActivityMembersInjector.injectUserRepository(activity,
                    (UserRepository) AppComponentImpl.userRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectConfigRepository(activity,
                    (ConfigRepository) AppComponentImpl.configRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectAppNavigator(activity,
                    (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseActivityMembersInjector.injectToolbarController(activity,
                    (ToolbarController) AppComponentImpl.toolbarControllerProvider(appComponent).get());
            BaseActivityMembersInjector.injectConnectivityMonitor(activity,
                    (ConnectivityMonitor) AppComponentImpl.connectivityMonitorProvider(appComponent).get());
            BaseActivityMembersInjector.injectFeatureFlags(activity,
                    (FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get());
            FasterPaymentActivityMembersInjector.injectErrorDialogFactory(activity,
                    (ErrorDialogFactory) AppComponentImpl.errorDialogFactoryProvider(appComponent).get());
            return activity;
        }

        /**
         * Base members, then the error dialog factory, then the result formatter.
         */
        private FasterPaymentResultActivity injectFasterPaymentResultActivity(FasterPaymentResultActivity activity) {
            BaseActivityMembersInjector.injectAnalyticsTracker(activity,
                    (AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
            BaseActivityMembersInjector.injectThemeManager(activity,
                    (ThemeManager) AppComponentImpl.themeManagerProvider(appComponent).get());
            BaseActivityMembersInjector.injectErrorHandler(activity,
                    (ErrorHandler) AppComponentImpl.errorHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectSessionMonitor(activity, AppComponentImpl.sessionMonitor(appComponent));
            BaseActivityMembersInjector.injectUserRepository(activity,
                    (UserRepository) AppComponentImpl.userRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectConfigRepository(activity,
                    (ConfigRepository) AppComponentImpl.configRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectAppNavigator(activity,
                    (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseActivityMembersInjector.injectToolbarController(activity,
                    (ToolbarController) AppComponentImpl.toolbarControllerProvider(appComponent).get());
            BaseActivityMembersInjector.injectConnectivityMonitor(activity,
                    (ConnectivityMonitor) AppComponentImpl.connectivityMonitorProvider(appComponent).get());
            BaseActivityMembersInjector.injectFeatureFlags(activity,
                    (FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get());
            FasterPaymentResultActivityMembersInjector.injectErrorDialogFactory(activity,
                    (ErrorDialogFactory) AppComponentImpl.errorDialogFactoryProvider(appComponent).get());
            // The formatter comes from a direct accessor, not a provider, so no cast is needed.
            FasterPaymentResultActivityMembersInjector.injectResultFormatter(activity,
                    AppComponentImpl.resultFormatter(appComponent));
            return activity;
        }
    }
}
