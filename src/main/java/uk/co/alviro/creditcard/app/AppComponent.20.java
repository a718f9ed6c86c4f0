package uk.co.alviro.creditcard.app;

import android.app.Activity;
import androidx.lifecycle.SavedStateHandle;
import connectivity.ConnectivityMonitor;
import dagger.android.AndroidInjector;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import uk.co.alviro.creditcard.app.ViewModelComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import di.AccountInterstitialActivitySubcomponent;
import di.DecideOnTransactionFragmentSubcomponent;
import di.FasterPaymentInfoDialogFragmentSubcomponent;
import di.FeatureTogglesFactory;
import di.SpendAuthActivitySubcomponent;
import formatting.AmountFormatter;
import formatting.DateFormatter;
import logging.AppLogger;
import settings.AppSettings;
import support.SupportContacts;
import theme.ThemeManager;
import tracking.ErrorTracker;
import tracking.EventTracker;
import tracking.ScreenTracker;
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInterstitialFragment;
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInterstitialFragment_MembersInjector;
import uk.co.alviro.creditcard.bip.fragment.TipsFragment;
import uk.co.alviro.creditcard.chat.ChatEngine;
import uk.co.alviro.creditcard.chat.unauthenticated.UnAuthenticatedChatFragment;
import uk.co.alviro.creditcard.chat.unauthenticated.UnAuthenticatedChatFragment_MembersInjector;
import uk.co.alviro.creditcard.core.ui.base.BaseDialogFragment_MembersInjector;
import uk.co.alviro.creditcard.core.ui.base.BaseFragment_MembersInjector;
import uk.co.alviro.creditcard.core.ui.base.ThemedFragment_MembersInjector;
import uk.co.alviro.creditcard.feature_transactions.TransactionsContainerFragment;
import uk.co.alviro.creditcard.feature_transactions.TransactionsContainerFragment_MembersInjector;
import uk.co.alviro.creditcard.more_screen.ui.MoreMenuFragment;
import uk.co.alviro.creditcard.more_screen.ui.MoreMenuFragment_MembersInjector;
import uk.co.alviro.creditcard.mycard.ui.MyCardFragment;
import uk.co.alviro.creditcard.mycard.ui.MyCardFragment_MembersInjector;
import uk.co.alviro.creditcard.navigation.AppNavigator;
import uk.co.alviro.creditcard.psd2_spend_auth.old.SpendAuthActivity;
import uk.co.alviro.creditcard.psd2_spend_auth.old.fragments.DecideOnTransactionFragment;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity;
import uk.co.alviro.creditcard.ui.orion.help_and_support.HelpAndSupportFragment;
import uk.co.alviro.creditcard.ui.orion.help_and_support.HelpAndSupportFragment_MembersInjector;
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorFragment;
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorFragment_MembersInjector;
import uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceFragment;
import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapAdjustmentFragment;
import uk.co.alviro.creditcard.ui.orion.spend_cap.summary.SpendingCapSummaryFragment;
import uk.co.alviro.feature_faster_payments.fragments.FPBaseFragment_MembersInjector;
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentFailedFragment;
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentReviewFragment;
import uk.co.alviro.feature_faster_payments.fragments.FasterPaymentInfoDialogFragment;
import uk.co.alviro.feature_faster_payments.fragments.TechIssueFragment;

public abstract class AppComponent {

    /**
     * One instance backs one activity-retained scope. It keeps the singleton component so that
     * every activity component built from it can reach application-wide bindings.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
        private Provider lifecycleProvider;
        /**
         * Passed to child builders and providers instead of "this", so every child refers back to
         * this same retained component.
         */
        private final ActivityRetainedComponentImpl self = this;
        private final SingletonComponentImpl singletonComponent;

        private ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent, SavedStateHandleHolder savedStateHandleHolder) {
            this.singletonComponent = singletonComponent;
            // This must run after singletonComponent is assigned, because initialize hands that
            // field to the SwitchingProvider. Swapping the two lines would build the provider with
            // a null singleton component.
            initialize(savedStateHandleHolder);
        }

        private void initialize(SavedStateHandleHolder savedStateHandleHolder) {
            // DoubleCheck creates the lifecycle lazily on the first get() and then returns that
            // same instance for the life of this component, even under concurrent calls. Without
            // the wrapper, each get() would produce a fresh lifecycle object.
            lifecycleProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, self, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new builder is returned on every call. Each activity component built from one
            // shares this retained component and its lifecycle.
            return new ActivityComponentBuilderImpl(singletonComponent, self);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The cast is needed because the field holds a raw Provider. Thanks to DoubleCheck,
            // repeated calls return one and the same lifecycle instance.
            return (ActivityRetainedLifecycle) lifecycleProvider.get();
        }

        // Id 0 is the only binding: the activity-retained lifecycle.
        private static final class SwitchingProvider implements Provider {
            private final SingletonComponentImpl singletonComponent;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            private final int id;

            /**
             * The id picks which binding get() builds. Only 0 is accepted.
             */
            SwitchingProvider(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, int id) {
                this.singletonComponent = singletonComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                // Any id other than 0 fails fast with an AssertionError carrying the id. A new
                // binding added to this component needs its own branch here before its id is used.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // Creation only once per component is guaranteed by the DoubleCheck wrapper around
                // this provider, not by this switch.
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Builds one subcomponent per injected dialog fragment instance. The subcomponent shares this
     * factory's singleton component.
     */
    private static final class FasterPaymentInfoDialogFragmentSubcomponentFactory implements AndroidInjector.Factory<FasterPaymentInfoDialogFragment> {
        private final SingletonComponentImpl singletonComponent;

        private FasterPaymentInfoDialogFragmentSubcomponentFactory(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public FasterPaymentInfoDialogFragmentSubcomponent create(FasterPaymentInfoDialogFragment fragment) {
            // A null fragment is rejected with a NullPointerException before any subcomponent
            // exists.
            Preconditions.checkNotNull(fragment);
            return new FasterPaymentInfoDialogFragmentSubcomponentImpl(singletonComponent, fragment);
        }
    }

    private static final class DecideOnTransactionFragmentSubcomponentFactory implements AndroidInjector.Factory<DecideOnTransactionFragment> {
        private final SingletonComponentImpl singletonComponent;

        private DecideOnTransactionFragmentSubcomponentFactory(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public DecideOnTransactionFragmentSubcomponent create(DecideOnTransactionFragment fragment) {
            // A null fragment is rejected with a NullPointerException before any subcomponent
            // exists. Each call yields a distinct subcomponent bound to that fragment.
            Preconditions.checkNotNull(fragment);
            return new DecideOnTransactionFragmentSubcomponentImpl(singletonComponent, fragment);
        }
    }

    private static final class AccountInterstitialActivitySubcomponentFactory implements AndroidInjector.Factory<AccountInterstitialActivity> {
        private final SingletonComponentImpl singletonComponent;

        private AccountInterstitialActivitySubcomponentFactory(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public AccountInterstitialActivitySubcomponent create(AccountInterstitialActivity activity) {
            // A null activity is rejected with a NullPointerException. Each call yields a distinct
            // subcomponent tied to that activity instance.
            Preconditions.checkNotNull(activity);
            return new AccountInterstitialActivitySubcomponentImpl(singletonComponent, activity);
        }
    }

    private static final class SpendAuthActivitySubcomponentFactory implements AndroidInjector.Factory<SpendAuthActivity> {
        private final SingletonComponentImpl singletonComponent;

        private SpendAuthActivitySubcomponentFactory(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public SpendAuthActivitySubcomponent create(SpendAuthActivity activity) {
            // A null activity is rejected with a NullPointerException. Each call yields a distinct
            // subcomponent tied to that activity instance.
            Preconditions.checkNotNull(activity);
            return new SpendAuthActivitySubcomponentImpl(singletonComponent, activity);
        }
    }

    /**
     * Both the saved-state handle and the view-model lifecycle must be supplied before build().
     * The setters may be called in either order, and a second call replaces the earlier value.
     */
    private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;
        private final SingletonComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelComponent build() {
            // build() throws IllegalStateException if either setter was never called. Because the
            // setters reject null, a null field here can only mean the value was never supplied.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent, savedStateHandle, viewModelLifecycle);
        }

        @Override
        public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
            // A null handle throws a NullPointerException here instead of surfacing later as a
            // missing builder requirement.
            savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle lifecycle) {
            // A null lifecycle throws a NullPointerException here instead of surfacing later as a
            // missing builder requirement.
            viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
            return this;
        }
    }

    /**
     * An activity must be supplied before build(). The resulting component is bound to both the
     * singleton and the retained component passed in at construction.
     */
    private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        private Activity activity;
        private final SingletonComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private ActivityComponentBuilderImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilderImpl activity(Activity activity) {
            // A null activity throws a NullPointerException immediately. Calling the setter again
            // replaces the stored activity.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // build() throws IllegalStateException if activity(...) was never called.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(singletonComponent, activityRetainedComponent, activity);
        }
    }

    /**
     * Requires a SavedStateHandleHolder before build(). Every retained component it creates is a
     * new instance sharing the same singleton component.
     */
    private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        private SavedStateHandleHolder savedStateHandleHolder;
        private final SingletonComponentImpl singletonComponent;

        private ActivityRetainedComponentBuilderImpl(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ActivityRetainedComponent build() {
            // build() throws IllegalStateException if savedStateHandleHolder(...) was never
            // called.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(singletonComponent, savedStateHandleHolder);
        }

        @Override
        public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder holder) {
            // A null holder throws a NullPointerException immediately, so build() never sees a
            // null holder that was passed in explicitly.
            savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }
    }

    /**
     * Member injection for fragments. Each inject method writes into the fragment it receives and
     * returns that same instance. Base-class fields are set first, then themed-fragment fields,
     * then the fragment's own fields, following the class hierarchy.
     */
    private static final class FragmentComponentImpl extends FragmentComponent {
        private final FragmentComponentImpl self = this;
        private final SingletonComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;

        /**
         * Faster-payments fragments get the full base-fragment set plus a navigator through the
         * FPBaseFragment injector. They receive no theme manager or error tracker.
         */
        private FPPaymentReviewFragment injectFPPaymentReviewFragment(FPPaymentReviewFragment fragment) {
            // viewModelFactory is resolved on every injection through the singleton component. No
            // value is cached in this fragment component.
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, SingletonComponentImpl.viewModelFactory(singletonComponent));
            // Each get() asks the singleton-level provider again on every injection. Whether
            // instances are shared depends on how those providers are scoped.
            BaseFragment_MembersInjector.injectAppSettings(fragment, (AppSettings) SingletonComponentImpl.appSettingsProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectAmountFormatter(fragment, (AmountFormatter) SingletonComponentImpl.amountFormatterProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectScreenTracker(fragment, (ScreenTracker) SingletonComponentImpl.screenTrackerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectEventTracker(fragment, (EventTracker) SingletonComponentImpl.eventTrackerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectAppLogger(fragment, (AppLogger) SingletonComponentImpl.appLoggerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectConnectivityMonitor(fragment, (ConnectivityMonitor) SingletonComponentImpl.connectivityMonitorProvider(singletonComponent).get());
            FPBaseFragment_MembersInjector.injectAppNavigator(fragment, (AppNavigator) SingletonComponentImpl.appNavigatorProvider(singletonComponent).get());
            return fragment;
        }

        private FPPaymentFailedFragment injectFPPaymentFailedFragment(FPPaymentFailedFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, SingletonComponentImpl.viewModelFactory(singletonComponent));
            BaseFragment_MembersInjector.injectAppSettings(fragment, (AppSettings) SingletonComponentImpl.appSettingsProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectAmountFormatter(fragment, (AmountFormatter) SingletonComponentImpl.amountFormatterProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectScreenTracker(fragment, (ScreenTracker) SingletonComponentImpl.screenTrackerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectEventTracker(fragment, (EventTracker) SingletonComponentImpl.eventTrackerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectAppLogger(fragment, (AppLogger) SingletonComponentImpl.appLoggerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectConnectivityMonitor(fragment, (ConnectivityMonitor) SingletonComponentImpl.connectivityMonitorProvider(singletonComponent).get());
            FPBaseFragment_MembersInjector.injectAppNavigator(fragment, (AppNavigator) SingletonComponentImpl.appNavigatorProvider(singletonComponent).get());
            return fragment;
        }

        private TechIssueFragment injectTechIssueFragment(TechIssueFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, SingletonComponentImpl.viewModelFactory(singletonComponent));
            BaseFragment_MembersInjector.injectAppSettings(fragment, (AppSettings) SingletonComponentImpl.appSettingsProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectAmountFormatter(fragment, (AmountFormatter) SingletonComponentImpl.amountFormatterProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectScreenTracker(fragment, (ScreenTracker) SingletonComponentImpl.screenTrackerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectEventTracker(fragment, (EventTracker) SingletonComponentImpl.eventTrackerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectAppLogger(fragment, (AppLogger) SingletonComponentImpl.appLoggerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectConnectivityMonitor(fragment, (ConnectivityMonitor) SingletonComponentImpl.connectivityMonitorProvider(singletonComponent).get());
            FPBaseFragment_MembersInjector.injectAppNavigator(fragment, (AppNavigator) SingletonComponentImpl.appNavigatorProvider(singletonComponent).get());
            return fragment;
        }

        /**
         * Themed fragment that also needs support contacts. The contacts are set last, after the
         * base and themed fields.
         */
        private HelpAndSupportFragment injectHelpAndSupportFragment(HelpAndSupportFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, SingletonComponentImpl.viewModelFactory(singletonComponent));
            BaseFragment_MembersInjector.injectAppSettings(fragment, (AppSettings) SingletonComponentImpl.appSettingsProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectAmountFormatter(fragment, (AmountFormatter) SingletonComponentImpl.amountFormatterProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectScreenTracker(fragment, (ScreenTracker) SingletonComponentImpl.screenTrackerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectEventTracker(fragment, (EventTracker) SingletonComponentImpl.eventTrackerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectAppLogger(fragment, (AppLogger) SingletonComponentImpl.appLoggerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectConnectivityMonitor(fragment, (ConnectivityMonitor) SingletonComponentImpl.connectivityMonitorProvider(singletonComponent).get());
            // Theme manager and error tracker come from the ThemedFragment injector. Fragments not
            // derived from it, such as the more-menu and my-card fragments, never receive them.
            ThemedFragment_MembersInjector.injectThemeManager(fragment, (ThemeManager) SingletonComponentImpl.themeManagerProvider(singletonComponent).get());
            ThemedFragment_MembersInjector.injectErrorTracker(fragment, (ErrorTracker) SingletonComponentImpl.errorTrackerProvider(singletonComponent).get());
            HelpAndSupportFragment_MembersInjector.injectSupportContacts(fragment, (SupportContacts) SingletonComponentImpl.supportContactsProvider(singletonComponent).get());
            return fragment;
        }

        /**
         * Not a themed fragment. It gets only the base set plus feature toggles.
         */
        private MoreMenuFragment injectMoreMenuFragment(MoreMenuFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, SingletonComponentImpl.viewModelFactory(singletonComponent));
            BaseFragment_MembersInjector.injectAppSettings(fragment, (AppSettings) SingletonComponentImpl.appSettingsProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectAmountFormatter(fragment, (AmountFormatter) SingletonComponentImpl.amountFormatterProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectScreenTracker(fragment, (ScreenTracker) SingletonComponentImpl.screenTrackerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectEventTracker(fragment, (EventTracker) SingletonComponentImpl.eventTrackerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectAppLogger(fragment, (AppLogger) SingletonComponentImpl.appLoggerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectConnectivityMonitor(fragment, (ConnectivityMonitor) SingletonComponentImpl.connectivityMonitorProvider(singletonComponent).get());
            // Feature toggles are built by calling FeatureTogglesFactory.provide directly on each
            // injection, with no Provider or caching at this level. Two fragments injected one
            // after the other each get the value returned by their own call.
            MoreMenuFragment_MembersInjector.injectFeatureToggles(fragment, FeatureTogglesFactory.provide(SingletonComponentImpl.appModule(singletonComponent)));
            return fragment;
        }

        /**
         * Same shape as the more-menu injection: the base set plus feature toggles, with no themed
         * fields.
         */
        private MyCardFragment injectMyCardFragment(MyCardFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, SingletonComponentImpl.viewModelFactory(singletonComponent));
            BaseFragment_MembersInjector.injectAppSettings(fragment, (AppSettings) SingletonComponentImpl.appSettingsProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectAmountFormatter(fragment, (AmountFormatter) SingletonComponentImpl.amountFormatterProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectScreenTracker(fragment, (ScreenTracker) SingletonComponentImpl.screenTrackerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectEventTracker(fragment, (EventTracker) SingletonComponentImpl.eventTrackerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectAppLogger(fragment, (AppLogger) SingletonComponentImpl.appLoggerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectConnectivityMonitor(fragment, (ConnectivityMonitor) SingletonComponentImpl.connectivityMonitorProvider(singletonComponent).get());
            // Feature toggles are built by calling FeatureTogglesFactory.provide directly on each
            // injection, with no Provider or caching at this level.
            MyCardFragment_MembersInjector.injectFeatureToggles(fragment, FeatureTogglesFactory.provide(SingletonComponentImpl.appModule(singletonComponent)));
            return fragment;
        }

        private NotificationPreferenceFragment injectNotificationPreferenceFragment(NotificationPreferenceFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, SingletonComponentImpl.viewModelFactory(singletonComponent));
            BaseFragment_MembersInjector.injectAppSettings(fragment, (AppSettings) SingletonComponentImpl.appSettingsProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectAmountFormatter(fragment, (AmountFormatter) SingletonComponentImpl.amountFormatterProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectScreenTracker(fragment, (ScreenTracker) SingletonComponentImpl.screenTrackerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectEventTracker(fragment, (EventTracker) SingletonComponentImpl.eventTrackerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectAppLogger(fragment, (AppLogger) SingletonComponentImpl.appLoggerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectConnectivityMonitor(fragment, (ConnectivityMonitor) SingletonComponentImpl.connectivityMonitorProvider(singletonComponent).get());
            ThemedFragment_MembersInjector.injectThemeManager(fragment, (ThemeManager) SingletonComponentImpl.themeManagerProvider(singletonComponent).get());
            ThemedFragment_MembersInjector.injectErrorTracker(fragment, (ErrorTracker) SingletonComponentImpl.errorTrackerProvider(singletonComponent).get());
            return fragment;
        }

        /**
         * Dialog fragment with a different base class. It gets only a view-model factory,
         * connectivity monitor and logger from BaseDialogFragment. It has no app settings, screen
         * tracker or event tracker, and its amount formatter and navigator come from its own
         * injector.
         */
        private PayBreakdownInterstitialFragment injectPayBreakdownInterstitialFragment(PayBreakdownInterstitialFragment fragment) {
            BaseDialogFragment_MembersInjector.injectViewModelFactory(fragment, SingletonComponentImpl.viewModelFactory(singletonComponent));
            BaseDialogFragment_MembersInjector.injectConnectivityMonitor(fragment, (ConnectivityMonitor) SingletonComponentImpl.connectivityMonitorProvider(singletonComponent).get());
            BaseDialogFragment_MembersInjector.injectAppLogger(fragment, (AppLogger) SingletonComponentImpl.appLoggerProvider(singletonComponent).get());
            PayBreakdownInterstitialFragment_MembersInjector.injectAmountFormatter(fragment, (AmountFormatter) SingletonComponentImpl.amountFormatterProvider(singletonComponent).get());
            PayBreakdownInterstitialFragment_MembersInjector.injectAppNavigator(fragment, (AppNavigator) SingletonComponentImpl.appNavigatorProvider(singletonComponent).get());
            return fragment;
        }

        /**
         * The only themed fragment here that also takes a date formatter. The navigator and date
         * formatter are set after the themed fields.
         */
        private PaymentCalculatorFragment injectPaymentCalculatorFragment(PaymentCalculatorFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, SingletonComponentImpl.viewModelFactory(singletonComponent));
            BaseFragment_MembersInjector.injectAppSettings(fragment, (AppSettings) SingletonComponentImpl.appSettingsProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectAmountFormatter(fragment, (AmountFormatter) SingletonComponentImpl.amountFormatterProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectScreenTracker(fragment, (ScreenTracker) SingletonComponentImpl.screenTrackerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectEventTracker(fragment, (EventTracker) SingletonComponentImpl.eventTrackerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectAppLogger(fragment, (AppLogger) SingletonComponentImpl.appLoggerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectConnectivityMonitor(fragment, (ConnectivityMonitor) SingletonComponentImpl.connectivityMonitorProvider(singletonComponent).get());
            ThemedFragment_MembersInjector.injectThemeManager(fragment, (ThemeManager) SingletonComponentImpl.themeManagerProvider(singletonComponent).get());
            ThemedFragment_MembersInjector.injectErrorTracker(fragment, (ErrorTracker) SingletonComponentImpl.errorTrackerProvider(singletonComponent).get());
            PaymentCalculatorFragment_MembersInjector.injectAppNavigator(fragment, (AppNavigator) SingletonComponentImpl.appNavigatorProvider(singletonComponent).get());
            PaymentCalculatorFragment_MembersInjector.injectDateFormatter(fragment, (DateFormatter) SingletonComponentImpl.dateFormatterProvider(singletonComponent).get());
            return fragment;
        }

        private SpendingCapAdjustmentFragment injectSpendingCapAdjustmentFragment(SpendingCapAdjustmentFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, SingletonComponentImpl.viewModelFactory(singletonComponent));
            BaseFragment_MembersInjector.injectAppSettings(fragment, (AppSettings) SingletonComponentImpl.appSettingsProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectAmountFormatter(fragment, (AmountFormatter) SingletonComponentImpl.amountFormatterProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectScreenTracker(fragment, (ScreenTracker) SingletonComponentImpl.screenTrackerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectEventTracker(fragment, (EventTracker) SingletonComponentImpl.eventTrackerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectAppLogger(fragment, (AppLogger) SingletonComponentImpl.appLoggerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectConnectivityMonitor(fragment, (ConnectivityMonitor) SingletonComponentImpl.connectivityMonitorProvider(singletonComponent).get());
            ThemedFragment_MembersInjector.injectThemeManager(fragment, (ThemeManager) SingletonComponentImpl.themeManagerProvider(singletonComponent).get());
            ThemedFragment_MembersInjector.injectErrorTracker(fragment, (ErrorTracker) SingletonComponentImpl.errorTrackerProvider(singletonComponent).get());
            return fragment;
        }

        private SpendingCapSummaryFragment injectSpendingCapSummaryFragment(SpendingCapSummaryFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, SingletonComponentImpl.viewModelFactory(singletonComponent));
            BaseFragment_MembersInjector.injectAppSettings(fragment, (AppSettings) SingletonComponentImpl.appSettingsProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectAmountFormatter(fragment, (AmountFormatter) SingletonComponentImpl.amountFormatterProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectScreenTracker(fragment, (ScreenTracker) SingletonComponentImpl.screenTrackerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectEventTracker(fragment, (EventTracker) SingletonComponentImpl.eventTrackerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectAppLogger(fragment, (AppLogger) SingletonComponentImpl.appLoggerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectConnectivityMonitor(fragment, (ConnectivityMonitor) SingletonComponentImpl.connectivityMonitorProvider(singletonComponent).get());
            ThemedFragment_MembersInjector.injectThemeManager(fragment, (ThemeManager) SingletonComponentImpl.themeManagerProvider(singletonComponent).get());
            ThemedFragment_MembersInjector.injectErrorTracker(fragment, (ErrorTracker) SingletonComponentImpl.errorTrackerProvider(singletonComponent).get());
            return fragment;
        }

        private TipsFragment injectTipsFragment(TipsFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, SingletonComponentImpl.viewModelFactory(singletonComponent));
            BaseFragment_MembersInjector.injectAppSettings(fragment, (AppSettings) SingletonComponentImpl.appSettingsProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectAmountFormatter(fragment, (AmountFormatter) SingletonComponentImpl.amountFormatterProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectScreenTracker(fragment, (ScreenTracker) SingletonComponentImpl.screenTrackerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectEventTracker(fragment, (EventTracker) SingletonComponentImpl.eventTrackerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectAppLogger(fragment, (AppLogger) SingletonComponentImpl.appLoggerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectConnectivityMonitor(fragment, (ConnectivityMonitor) SingletonComponentImpl.connectivityMonitorProvider(singletonComponent).get());
            ThemedFragment_MembersInjector.injectThemeManager(fragment, (ThemeManager) SingletonComponentImpl.themeManagerProvider(singletonComponent).get());
            ThemedFragment_MembersInjector.injectErrorTracker(fragment, (ErrorTracker) SingletonComponentImpl.errorTrackerProvider(singletonComponent).get());
            return fragment;
        }

        /**
         * Themed fragment that also receives feature toggles, which are created fresh from the app
         * module on this call.
         */
        private TransactionsContainerFragment injectTransactionsContainerFragment(TransactionsContainerFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, SingletonComponentImpl.viewModelFactory(singletonComponent));
            BaseFragment_MembersInjector.injectAppSettings(fragment, (AppSettings) SingletonComponentImpl.appSettingsProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectAmountFormatter(fragment, (AmountFormatter) SingletonComponentImpl.amountFormatterProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectScreenTracker(fragment, (ScreenTracker) SingletonComponentImpl.screenTrackerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectEventTracker(fragment, (EventTracker) SingletonComponentImpl.eventTrackerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectAppLogger(fragment, (AppLogger) SingletonComponentImpl.appLoggerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectConnectivityMonitor(fragment, (ConnectivityMonitor) SingletonComponentImpl.connectivityMonitorProvider(singletonComponent).get());
            ThemedFragment_MembersInjector.injectThemeManager(fragment, (ThemeManager) SingletonComponentImpl.themeManagerProvider(singletonComponent).get());
            ThemedFragment_MembersInjector.injectErrorTracker(fragment, (ErrorTracker) SingletonComponentImpl.errorTrackerProvider(singletonComponent).get());
            // Feature toggles are built by calling FeatureTogglesFactory.provide directly on each
            // injection, with no Provider or caching at this level.
            TransactionsContainerFragment_MembersInjector.injectFeatureToggles(fragment, FeatureTogglesFactory.provide(SingletonComponentImpl.appModule(singletonComponent)));
            return fragment;
        }

        /**
         * Shares no base injector with the other fragments. It receives only a chat engine and a
         * logger: no view-model factory, trackers or connectivity monitor.
         */
        private UnAuthenticatedChatFragment injectUnAuthenticatedChatFragment(UnAuthenticatedChatFragment fragment) {
            UnAuthenticatedChatFragment_MembersInjector.injectChatEngine(fragment, (ChatEngine) SingletonComponentImpl.chatEngineProvider(singletonComponent).get());
            UnAuthenticatedChatFragment_MembersInjector.injectAppLogger(fragment, (AppLogger) SingletonComponentImpl.appLoggerProvider(singletonComponent).get());
            return fragment;
        }
    }
}
