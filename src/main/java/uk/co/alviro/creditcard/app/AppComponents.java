package uk.co.alviro.creditcard.app;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsTracker;
import app.config.BuildConfigInfoProvider;
import chat.ChatProvider;
import common.Binder;
import support.FingerprintCipherManager;
import support.MarketingPushNotifications;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.environment.CustomHeadersFragment;
import app.environment.EnvironmentFragment;
import di.AccountInterstitialActivityInjector;
import app.di.ActivityInjector;
import app.di.ConfigInjector;
import app.di.ConnectivityScreenInjector;
import app.di.ContactScreenInjector;
import app.di.DialogInjector;
import app.di.FragmentInjector;
import app.di.LimitScreenInjector;
import app.di.MessagingInjector;
import di.NewDayMessagingServiceAndroidInjector;
import di.PSD2TransactionOutcomeFragmentInjector;
import di.PayInfoFragmentInjector;
import app.di.PdfScreenInjector;
import app.di.ReceiverInjector;
import di.RewardsActivityInjector;
import app.di.ServiceInjector;
import app.di.StatementScreenInjector;
import app.di.SyncInjector;
import app.di.TransactionScreenInjector;
import app.di.UnlockScreenInjector;
import di.ViewModelActivityInjector;
import app.di.ViewModelInjector;
import app.di.WorkerInjector;
import injection.InjectionTarget;
import logging.Logger;
import messaging.NewDayMessagingServiceMembersInjector;
import navigators.AppNavigatorFactory;
import navigators.BrandNavigatorFactory;
import navigators.NavigationFactory;
import permission.PermissionsProvider;
import permission.RemoteConfig;
import uk.co.alviro.creditcard.accountsummary.AccountSummaryComposeFragment;
import uk.co.alviro.creditcard.accountsummary.AccountSummaryFragment;
import uk.co.alviro.creditcard.accountsummary.AccountSummaryWebFragment;
import uk.co.alviro.creditcard.accountsummary.balance_breakdown.BalanceBreakdownFragment;
import uk.co.alviro.creditcard.accountsummary.cashback.CashbackFragment;
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInterstitialFragment;
import uk.co.alviro.creditcard.bip.OrionServicingActivity;
import uk.co.alviro.creditcard.bip.fragment.TipsFragment;
import uk.co.alviro.creditcard.chat.unauthenticated.UnAuthenticatedChatFragment;
import uk.co.alviro.creditcard.core.NotificationManagerProvider;
import uk.co.alviro.creditcard.core.ui.base.BaseFragmentMembersInjector;
import uk.co.alviro.creditcard.core.ui.base.ViewCardFragment_MembersInjector;
import uk.co.alviro.creditcard.core.ui.base.ViewModelActivity;
import uk.co.alviro.creditcard.core.ui.webview.WebDialogFragment;
import uk.co.alviro.creditcard.core.ui.webview.WebViewFragment;
import uk.co.alviro.creditcard.feature_transactions.TransactionsContainerFragment;
import uk.co.alviro.creditcard.loans.PersonalLoanActivity;
import uk.co.alviro.creditcard.more_screen.ui.MoreMenuFragment;
import uk.co.alviro.creditcard.mycard.ui.MyCardFragment;
import uk.co.alviro.creditcard.navigation.AppNavigator;
import uk.co.alviro.creditcard.notifications.service.NewDayMessagingService;
import uk.co.alviro.creditcard.psd2_spend_auth.old.SpendAuthActivity;
import uk.co.alviro.creditcard.psd2_spend_auth.old.fragments.DecideOnTransactionFragment;
import uk.co.alviro.creditcard.psd2_spend_auth.old.fragments.PSD2TransactionOutcomeFragment;
import uk.co.alviro.creditcard.rewards.ui.RewardsActivity;
import uk.co.alviro.creditcard.ui.event_logs.EventLogActivity;
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialActivity;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity;
import uk.co.alviro.creditcard.ui.main.MainTabsActivity;
import uk.co.alviro.creditcard.ui.main.more.MoreActivity;
import uk.co.alviro.creditcard.ui.main.more.MoreFragment;
import uk.co.alviro.creditcard.ui.main.pay.PayFragment;
import uk.co.alviro.creditcard.ui.main.pay.PayInfoFragment;
import uk.co.alviro.creditcard.ui.orion.help_and_support.HelpAndSupportFragment;
import uk.co.alviro.creditcard.ui.orion.payment.ExplanationDialogFragment;
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorFragment;
import uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceFragment;
import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendCapAdjustDialog;
import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapAdjustmentFragment;
import uk.co.alviro.creditcard.ui.orion.spend_cap.summary.SpendingCapSummaryFragment;
import uk.co.alviro.creditcard.ui.orion.view_card.RequestDialogFragment;
import uk.co.alviro.creditcard.ui.orion.view_card.ViewCardFieldInjections;
import uk.co.alviro.creditcard.ui.orion.view_card.ViewCardFragment;
import uk.co.alviro.creditcard.ui.webview.WebViewActivity;
import uk.co.alviro.feature_faster_payments.fragments.AbstractTechIssueFragment;
import uk.co.alviro.feature_faster_payments.fragments.BankPortInFragment;
import uk.co.alviro.feature_faster_payments.fragments.FPChooseAmountFragment;
import uk.co.alviro.feature_faster_payments.fragments.FPConfirmPaymentFragment;
import uk.co.alviro.feature_faster_payments.fragments.FPEnterCustomAmountFragment;
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentFailedFragment;
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentPendingFallbackFragment;
import uk.co.alviro.feature_faster_payments.fragments.ElvaRaFragment;
import uk.co.alviro.feature_faster_payments.fragments.PaymentPendingFragment;
import uk.co.alviro.feature_faster_payments.fragments.PaymentStatusFragment;
import uk.co.alviro.feature_faster_payments.fragments.PaymentSuccessFragment;
import uk.co.alviro.feature_faster_payments.fragments.TechIssueFragment;
import uk.co.alviro.ico_consent.IcoConsentBottomSheetFragment;

// Dagger component implementations, Android injector factories and component builders.
public abstract class AppComponents {

    /**
     * This is the injector for one NewDayMessagingService. It keeps only the singleton component,
     * and it asks the providers for values again on every injectMembers call.
     */
    private static final class NewDayMessagingServiceInjector implements NewDayMessagingServiceAndroidInjector {

        private final SingletonComponentImpl appComponentImpl;

        private final NewDayMessagingServiceInjector newDayMessagingServiceInjector = this;

        private NewDayMessagingServiceInjector(SingletonComponentImpl appComponentImpl, NewDayMessagingService newDayMessagingService) {
            this.appComponentImpl = appComponentImpl;
        }
        /**
         * Sets the chat provider, notification manager and marketing push notifications on the
         * service from singleton-component providers. It returns the same instance it was given.
         */
        private NewDayMessagingService injectMessagingService(NewDayMessagingService messagingService) {
            // The providers are raw, hence the casts. A provider that yields another type fails
            // here with ClassCastException, at injection time rather than at wiring time.
            NewDayMessagingServiceMembersInjector.injectChatProvider(messagingService, (ChatProvider) SingletonComponentImpl.getChatProvider(appComponentImpl).get());
            NewDayMessagingServiceMembersInjector.injectNotificationManager(messagingService, (NotificationManagerProvider) SingletonComponentImpl.getNotificationManagerProvider(appComponentImpl).get());
            NewDayMessagingServiceMembersInjector.injectMarketingPushNotifications(messagingService, (MarketingPushNotifications) SingletonComponentImpl.getMarketingPushNotifications(appComponentImpl).get());
            return messagingService;
        }

        @Override
        public void inject(Object seedInstance) {
            // The seed must be a NewDayMessagingService. Any other type throws ClassCastException
            // before any member is set.
            injectMembers((NewDayMessagingService) seedInstance);
        }

        public void injectMembers(NewDayMessagingService arg0) {
            injectMessagingService(arg0);
        }
    }

    /**
     * This is the retained component. It outlives the individual activity components built from
     * it, and it owns one cached binding.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedSubcomponent {

        private final SingletonComponentImpl appComponentImpl;

        /**
         * This self-reference is handed to the SwitchingProvider and to each
         * ActivityComponentBuilder so they can reach this component's bindings.
         */
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

        private Provider componentProvider;

        private ActivityRetainedComponentImpl(SingletonComponentImpl appComponentImpl, S7.g_2 activityRetainedModule) {
            this.appComponentImpl = appComponentImpl;

            // This must run in the constructor. Until it runs, componentProvider is unset, and b()
            // would throw NullPointerException.
            initialize(activityRetainedModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final S7.g_2 activityRetainedModuleParam) {
            // DoubleCheck makes the id 0 binding compute at most once per retained component.
            // Every later b() call returns that same object, and two threads racing on the first
            // call still get one instance.
            this.componentProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, 0));
        }

        @Override
        public Q7.a_2 a() {
            // Each call makes a new builder. Every activity built from it gets its own activity
            // component, while all of them share this retained component.
            return new ActivityComponentBuilder(appComponentImpl, activityRetainedComponentImpl);
        }

        @Override
        public M7.a_2 b() {
            // The cast is needed because the provider is raw. The object returned is the single
            // cached instance held by componentProvider.
            return ((M7.a_2) componentProvider.get());
        }

        /**
         * One provider class serves every binding of this component, chosen by id. A new binding
         * needs both a new case here and a provider built with that id.
         */
        private static final class SwitchingProvider implements Provider {

            private final SingletonComponentImpl appComponentImpl;

            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

            private final int id;

            SwitchingProvider(SingletonComponentImpl appComponentImpl,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                switch (id) {
                    case 0:
                    return S7.c_2.a();

                    // Only id 0 is wired in this component. Any other id is a wiring mistake and
                    // fails at once with an AssertionError carrying the bad id, rather than
                    // returning null.
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * This fragment component is tied to one activity component and one retained component. Most
     * inject methods forward to a private helper that sets that fragment's members.
     */
    private static final class FragmentComponentImpl extends FragmentSubcomponent {

        private final SingletonComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivitySubcomponentImpl activitySubcomponentImpl;

        private final FragmentComponentImpl fragmentComponentImpl = this;

        /**
         * SpendCapAdjustDialog gets nothing injected, so this call leaves the dialog untouched.
         * The same holds for RequestDialogFragment, IcoConsentBottomSheetFragment and
         * ExplanationDialogFragment below.
         */
        @Override
        public void injectSpendCapAdjustDialog(SpendCapAdjustDialog arg0) {
        }

        @Override
        public void injectMoreMenuFragment(MoreMenuFragment arg0) {
            injectMoreMenuFragment2(arg0);
        }

        @Override
        public void injectTipsFragment(TipsFragment arg0) {
            injectTipsFragment2(arg0);
        }

        @Override
        public void injectTechIssueFragment(TechIssueFragment arg0) {
            injectTechIssueFragment2(arg0);
        }

        @Override
        public void injectBalanceBreakdownFragment(BalanceBreakdownFragment arg0) {
            injectBalanceBreakdownFragment2(arg0);
        }

        @Override
        public void injectSpendingCapAdjustmentFragment(SpendingCapAdjustmentFragment arg0) {
            injectSpendingCapAdjustmentFragment2(arg0);
        }

        @Override
        public void injectTransactionsContainerFragment(TransactionsContainerFragment arg0) {
            injectTransactionsContainerFragment2(arg0);
        }

        /**
         * This delegates to the enclosing activity component, so a fragment sees the same value as
         * its activity instead of building its own.
         */
        @Override
        public R7.a_2.c_2 a() {
            return activitySubcomponentImpl.a();
        }

        @Override
        public void injectAccountSummaryWebFragment(AccountSummaryWebFragment arg0) {
            injectAccountSummaryWebFragment2(arg0);
        }

        @Override
        public void injectFPEnterCustomAmountFragment(FPEnterCustomAmountFragment arg0) {
            injectFPEnterCustomAmountFragment2(arg0);
        }

        @Override
        public void injectAccountSummaryComposeFragment(AccountSummaryComposeFragment arg0) {
            injectAccountSummaryComposeFragment2(arg0);
        }

        @Override
        public void injectFPPaymentFailedFragment(FPPaymentFailedFragment arg0) {
            injectFPPaymentFailedFragment2(arg0);
        }

        @Override
        public void injectAbstractTechIssueFragment(AbstractTechIssueFragment arg0) {
            injectAbstractTechIssueFragment2(arg0);
        }

        @Override
        public void injectUnAuthenticatedChatFragment(UnAuthenticatedChatFragment arg0) {
            injectUnAuthenticatedChatFragment2(arg0);
        }

        @Override
        public void injectCashbackFragment(CashbackFragment arg0) {
            injectCashbackFragment2(arg0);
        }

        @Override
        public void injectBankPortInFragment(BankPortInFragment arg0) {
            injectBankPortInFragment2(arg0);
        }

        @Override
        public void injectPaymentCalculatorFragment(PaymentCalculatorFragment arg0) {
            injectPaymentCalculatorFragment2(arg0);
        }

        @Override
        public void injectPayBreakdownInterstitialFragment(PayBreakdownInterstitialFragment arg0) {
            injectPayBreakdownInterstitialFragment2(arg0);
        }

        @Override
        public void injectFPPaymentPendingFallbackFragment(FPPaymentPendingFallbackFragment arg0) {
            injectFPPaymentPendingFallbackFragment2(arg0);
        }

        @Override
        public void injectPaymentSuccessFragment(PaymentSuccessFragment arg0) {
            injectPaymentSuccessFragment2(arg0);
        }

        @Override
        public void injectFPConfirmPaymentFragment(FPConfirmPaymentFragment arg0) {
            injectFPConfirmPaymentFragment2(arg0);
        }

        @Override
        public void injectPaymentStatusFragment(PaymentStatusFragment arg0) {
            injectPaymentStatusFragment2(arg0);
        }

        @Override
        public void injectSpendingCapSummaryFragment(SpendingCapSummaryFragment arg0) {
            injectSpendingCapSummaryFragment2(arg0);
        }

        @Override
        public void injectRequestDialogFragment(RequestDialogFragment arg0) {
        }

        @Override
        public void injectNotificationPreferenceFragment(NotificationPreferenceFragment arg0) {
            injectNotificationPreferenceFragment2(arg0);
        }

        @Override
        public void injectHelpAndSupportFragment(HelpAndSupportFragment arg0) {
            injectHelpAndSupportFragment2(arg0);
        }

        @Override
        public void injectMyCardFragment(MyCardFragment arg0) {
            injectMyCardFragment2(arg0);
        }

        @Override
        public void injectViewCardFragment(ViewCardFragment arg0) {
            injectViewCardFragment2(arg0);
        }

        @Override
        public void injectPaymentPendingFragment(PaymentPendingFragment arg0) {
            injectPaymentPendingFragment2(arg0);
        }

        @Override
        public void injectFPChooseAmountFragment(FPChooseAmountFragment arg0) {
            injectFPChooseAmountFragment2(arg0);
        }

        @Override
        public void injectIcoConsentBottomSheetFragment(IcoConsentBottomSheetFragment arg0) {
        }

        @Override
        public void injectExplanationDialogFragment(ExplanationDialogFragment arg0) {
        }

        @Override
        public void injectAccountSummaryFragment(AccountSummaryFragment arg0) {
            injectAccountSummaryFragment2(arg0);
        }

        /**
         * Order is base-fragment members first, then ViewCardFragment members, then the
         * ViewCardFieldInjections setters. Each value is fetched from a singleton-component
         * provider at the moment of injection.
         */
        private ViewCardFragment injectViewCardFragment2(ViewCardFragment viewCardFragment) {
            // The Android injector is passed as it is, not taken through a provider's get().
            BaseFragmentMembersInjector.injectAndroidInjector(viewCardFragment, SingletonComponentImpl.getAndroidInjector(appComponentImpl));
            BaseFragmentMembersInjector.injectAnalyticsTracker(viewCardFragment, (AnalyticsTracker) SingletonComponentImpl.getAnalyticsTracker(appComponentImpl).get());
            BaseFragmentMembersInjector.injectRemoteConfig(viewCardFragment, (RemoteConfig) SingletonComponentImpl.getRemoteConfig(appComponentImpl).get());
            BaseFragmentMembersInjector.injectAppNavigatorFactory(viewCardFragment, (AppNavigatorFactory) SingletonComponentImpl.getAppNavigatorFactory(appComponentImpl).get());
            BaseFragmentMembersInjector.injectBrandNavigatorFactory(viewCardFragment, (BrandNavigatorFactory) SingletonComponentImpl.getBrandNavigatorFactory(appComponentImpl).get());
            BaseFragmentMembersInjector.injectBuildConfigInfoProvider(viewCardFragment, (BuildConfigInfoProvider) SingletonComponentImpl.getBuildConfigInfoProvider(appComponentImpl).get());
            BaseFragmentMembersInjector.injectLogger(viewCardFragment, (Logger) SingletonComponentImpl.getLogger(appComponentImpl).get());
            ViewCardFragment_MembersInjector.injectBinder(viewCardFragment, (Binder) SingletonComponentImpl.getBinder(appComponentImpl).get());
            // Whatever the setter name says, the value passed is the NavigationFactory.
            ViewCardFragment_MembersInjector.injectReviewManager(viewCardFragment, (NavigationFactory) SingletonComponentImpl.getNavigationFactory(appComponentImpl).get());
            // Go by the cast types for these three setters: FingerprintCipherManager, AppNavigator
            // and PermissionsProvider, in that order.
            ViewCardFieldInjections.setCardPresenter(viewCardFragment, (FingerprintCipherManager) SingletonComponentImpl.getFingerprintCipherManager(appComponentImpl).get());
            ViewCardFieldInjections.setNavigator(viewCardFragment, (AppNavigator) SingletonComponentImpl.getAppNavigator(appComponentImpl).get());
            ViewCardFieldInjections.setDetailsProvider(viewCardFragment, (PermissionsProvider) SingletonComponentImpl.getPermissionsProvider(appComponentImpl).get());
            return viewCardFragment;
        }
    }

    /**
     * This factory builds a NewDayMessagingService injector. Every create call returns a new
     * injector object.
     */
    private static final class MessagingServiceSubcomponentFactory implements AndroidInjector.Factory {

        private final SingletonComponentImpl appComponentImpl;

        private MessagingServiceSubcomponentFactory(SingletonComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            // The seed must be a NewDayMessagingService. Any other type throws ClassCastException
            // here.
            return create((NewDayMessagingService) seedInstance);
        }

        public NewDayMessagingServiceAndroidInjector create(NewDayMessagingService arg0) {
            // A null seed throws NullPointerException, so no injector is ever built without an
            // instance.
            Preconditions.checkNotNull(arg0);
            return new NewDayMessagingServiceInjector(appComponentImpl, arg0);
        }
    }

    /**
     * This factory takes a ElvaRaFragment seed and returns a
     * ElvaRaFragmentMembersInjector. Like every factory below, it casts the Object seed,
     * so a wrong type throws ClassCastException and a null seed throws NullPointerException.
     */
    private static final class ElvaRaFragmentInjectorFactory implements AndroidInjector.Factory {

        private final SingletonComponentImpl appComponentImpl;

        private ElvaRaFragmentInjectorFactory(SingletonComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((ElvaRaFragment) seedInstance);
        }

        public ActivityInjector create(ElvaRaFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new ElvaRaFragmentMembersInjector(appComponentImpl, arg0);
        }
    }

    /**
     * This factory takes a WebDialogFragment seed and builds a WebDialogFragmentSubcomponent, one
     * per call.
     */
    private static final class WebDialogFragmentSubcomponentFactory implements AndroidInjector.Factory {

        private final SingletonComponentImpl appComponentImpl;

        private WebDialogFragmentSubcomponentFactory(SingletonComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((WebDialogFragment) seedInstance);
        }

        public SyncInjector create(WebDialogFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new WebDialogFragmentSubcomponent(appComponentImpl, arg0);
        }
    }

    /**
     * This factory takes a PayInfoFragment seed, not a PayFragment, and builds a
     * PayFragmentComponentImpl.
     */
    private static final class PaySubcomponentFactory implements AndroidInjector.Factory {

        private final SingletonComponentImpl appComponentImpl;

        private PaySubcomponentFactory(SingletonComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((PayInfoFragment) seedInstance);
        }

        public PayInfoFragmentInjector create(PayInfoFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new PayFragmentComponentImpl(appComponentImpl, arg0);
        }
    }

    /**
     * This factory takes a CustomHeadersFragment seed and builds a
     * CustomHeadersFragmentInjectorImpl.
     */
    private static final class CardFragmentInjectorFactory implements AndroidInjector.Factory {

        private final SingletonComponentImpl appComponentImpl;

        private CardFragmentInjectorFactory(SingletonComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((CustomHeadersFragment) seedInstance);
        }

        public FragmentInjector create(CustomHeadersFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new CustomHeadersFragmentInjectorImpl(appComponentImpl, arg0);
        }
    }

    /**
     * This factory takes an EnvironmentFragment seed and builds a ReviewActivityComponentImpl.
     */
    private static final class EnvironmentFragmentSubcomponentFactory implements AndroidInjector.Factory {

        private final SingletonComponentImpl appComponentImpl;

        private EnvironmentFragmentSubcomponentFactory(SingletonComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((EnvironmentFragment) seedInstance);
        }

        public ViewModelInjector create(EnvironmentFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new ReviewActivityComponentImpl(appComponentImpl, arg0);
        }
    }

    /**
     * This factory takes a DecideOnTransactionFragment seed and builds a
     * DecideOnTransactionFragmentInjector.
     */
    private static final class DecideOnTransactionFragmentInjectorFactory implements AndroidInjector.Factory {

        private final SingletonComponentImpl appComponentImpl;

        private DecideOnTransactionFragmentInjectorFactory(SingletonComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((DecideOnTransactionFragment) seedInstance);
        }

        public DialogInjector create(DecideOnTransactionFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new DecideOnTransactionFragmentInjector(appComponentImpl, arg0);
        }
    }

    /**
     * This factory takes a PSD2TransactionOutcomeFragment seed and builds a
     * PsdTransactionOutcomeSubcomponent.
     */
    private static final class PSD2TransactionOutcomeSubcomponentFactory implements AndroidInjector.Factory {

        private final SingletonComponentImpl appComponentImpl;

        private PSD2TransactionOutcomeSubcomponentFactory(SingletonComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((PSD2TransactionOutcomeFragment) seedInstance);
        }

        public PSD2TransactionOutcomeFragmentInjector create(PSD2TransactionOutcomeFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new PsdTransactionOutcomeSubcomponent(appComponentImpl, arg0);
        }
    }

    /**
     * This factory takes a WebViewFragment seed and builds a WebViewFragmentSubcomponent.
     */
    private static final class WebViewFragmentSubcomponentFactory implements AndroidInjector.Factory {

        private final SingletonComponentImpl appComponentImpl;

        private WebViewFragmentSubcomponentFactory(SingletonComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((WebViewFragment) seedInstance);
        }

        public WorkerInjector create(WebViewFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new WebViewFragmentSubcomponent(appComponentImpl, arg0);
        }
    }

    /**
     * This factory takes a MoreFragment seed and builds a MoreFragmentSubcomponent.
     */
    private static final class MoreFragmentInjectorFactory implements AndroidInjector.Factory {

        private final SingletonComponentImpl appComponentImpl;

        private MoreFragmentInjectorFactory(SingletonComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((MoreFragment) seedInstance);
        }

        public MessagingInjector create(MoreFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new MoreFragmentSubcomponent(appComponentImpl, arg0);
        }
    }

    /**
     * This factory takes a PayFragment seed and builds a PayFragmentSubcomponent.
     */
    private static final class PayFragmentSubcomponentFactory implements AndroidInjector.Factory {

        private final SingletonComponentImpl appComponentImpl;

        private PayFragmentSubcomponentFactory(SingletonComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((PayFragment) seedInstance);
        }

        public ConfigInjector create(PayFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new PayFragmentSubcomponent(appComponentImpl, arg0);
        }
    }

    /**
     * This factory takes a GoingPaperlessInterstitialActivity seed and builds a
     * GoingPaperlessInterstitialInjector.
     */
    private static final class GoingPaperlessInterstitialActivityInjectorFactory implements AndroidInjector.Factory {

        private final SingletonComponentImpl appComponentImpl;

        private GoingPaperlessInterstitialActivityInjectorFactory(SingletonComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((GoingPaperlessInterstitialActivity) seedInstance);
        }

        public LimitScreenInjector create(GoingPaperlessInterstitialActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new GoingPaperlessInterstitialInjector(appComponentImpl, arg0);
        }
    }

    /**
     * This factory takes a RewardsActivity seed and builds a RewardsActivitySubcomponent.
     */
    private static final class RewardsSubcomponentFactory implements AndroidInjector.Factory {

        private final SingletonComponentImpl appComponentImpl;

        private RewardsSubcomponentFactory(SingletonComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((RewardsActivity) seedInstance);
        }

        public RewardsActivityInjector create(RewardsActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new RewardsActivitySubcomponent(appComponentImpl, arg0);
        }
    }

    /**
     * This factory takes a PersonalLoanActivity seed and builds a
     * PersonalLoanActivitySubcomponentImpl, one per call.
     */
    private static final class PersonalLoanActivityInjectorBuilder implements AndroidInjector.Factory {

        private final SingletonComponentImpl appComponentImpl;

        private PersonalLoanActivityInjectorBuilder(SingletonComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((PersonalLoanActivity) seedInstance);
        }

        public TransactionScreenInjector create(PersonalLoanActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new PersonalLoanActivitySubcomponentImpl(appComponentImpl, arg0);
        }
    }

    /**
     * This factory takes an AccountInterstitialActivity seed and builds an
     * AccountInterstitialActivityComponent.
     */
    private static final class AccountInterstitialActivityInjectorFactory implements AndroidInjector.Factory {

        private final SingletonComponentImpl appComponentImpl;

        private AccountInterstitialActivityInjectorFactory(SingletonComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((AccountInterstitialActivity) seedInstance);
        }

        public AccountInterstitialActivityInjector create(AccountInterstitialActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new AccountInterstitialActivityComponent(appComponentImpl, arg0);
        }
    }

    /**
     * This factory takes an OrionServicingActivity seed and builds an
     * OrionServicingActivityMembersInjector.
     */
    private static final class OrionServicingSubcomponentFactory implements AndroidInjector.Factory {

        private final SingletonComponentImpl appComponentImpl;

        private OrionServicingSubcomponentFactory(SingletonComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((OrionServicingActivity) seedInstance);
        }

        public ReceiverInjector create(OrionServicingActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new OrionServicingActivityMembersInjector(appComponentImpl, arg0);
        }
    }

    /**
     * This factory takes a SpendAuthActivity seed and builds a SpendAuthActivityMembersInjector.
     */
    private static final class SpendAuthSubcomponentFactory implements AndroidInjector.Factory {

        private final SingletonComponentImpl appComponentImpl;

        private SpendAuthSubcomponentFactory(SingletonComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((SpendAuthActivity) seedInstance);
        }

        public StatementScreenInjector create(SpendAuthActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new SpendAuthActivityMembersInjector(appComponentImpl, arg0);
        }
    }

    /**
     * This factory takes a WebViewActivity seed and builds a WebViewActivityComponent.
     */
    private static final class WebViewActivitySubcomponentFactory implements AndroidInjector.Factory {

        private final SingletonComponentImpl appComponentImpl;

        private WebViewActivitySubcomponentFactory(SingletonComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((WebViewActivity) seedInstance);
        }

        public ContactScreenInjector create(WebViewActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new WebViewActivityComponent(appComponentImpl, arg0);
        }
    }

    /**
     * This factory takes an EventLogActivity seed and builds an EventLogActivityComponent.
     */
    private static final class EventLogInjectorFactory implements AndroidInjector.Factory {

        private final SingletonComponentImpl appComponentImpl;

        private EventLogInjectorFactory(SingletonComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((EventLogActivity) seedInstance);
        }

        public ConnectivityScreenInjector create(EventLogActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new EventLogActivityComponent(appComponentImpl, arg0);
        }
    }

    /**
     * This factory takes a MainTabsActivity seed and builds a MainTabsActivitySubcomponent.
     */
    private static final class MainTabsSubcomponentFactory implements AndroidInjector.Factory {

        private final SingletonComponentImpl appComponentImpl;

        private MainTabsSubcomponentFactory(SingletonComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((MainTabsActivity) seedInstance);
        }

        public UnlockScreenInjector create(MainTabsActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new MainTabsActivitySubcomponent(appComponentImpl, arg0);
        }
    }

    /**
     * This factory takes a MoreActivity seed and builds a MoreActivitySubcomponent.
     */
    private static final class MoreSubcomponentFactory implements AndroidInjector.Factory {

        private final SingletonComponentImpl appComponentImpl;

        private MoreSubcomponentFactory(SingletonComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((MoreActivity) seedInstance);
        }

        public ServiceInjector create(MoreActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new MoreActivitySubcomponent(appComponentImpl, arg0);
        }
    }

    private static final class AndroidInjectorSubcomponentFactory implements AndroidInjector.Factory {

        private final SingletonComponentImpl appComponentImpl;

        private AndroidInjectorSubcomponentFactory(SingletonComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            android.support.v4.media.session.b_2.a(seedInstance);
            return create((InjectionTarget) null);
        }

        /**
         * A null target throws NullPointerException before any NavigatorInjector is built.
         */
        public PdfScreenInjector create(InjectionTarget arg0) {
            Preconditions.checkNotNull(arg0);
            return new NavigatorInjector(appComponentImpl, arg0);
        }
    }

    /**
     * This factory takes a ViewModelActivity seed and builds a BaseActivitySubcomponentImpl.
     */
    private static final class BaseActivityInjectorFactory implements AndroidInjector.Factory {

        private final SingletonComponentImpl appComponentImpl;

        private BaseActivityInjectorFactory(SingletonComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((ViewModelActivity) seedInstance);
        }

        public ViewModelActivityInjector create(ViewModelActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new BaseActivitySubcomponentImpl(appComponentImpl, arg0);
        }
    }

    /**
     * This builder needs both the lifecycle value and the module before build() succeeds. The
     * parent component references are fixed when the builder is created.
     */
    private static final class ViewModelComponentBuilder implements Q7.d_2 {

        private final SingletonComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private androidx.lifecycle.P_2 lifecycleOwner;

        private M7.c_2 viewModelModule;

        private ViewModelComponentBuilder(SingletonComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ViewModelComponentBuilder a(androidx.lifecycle.P_2 arg0) {
            // A null argument is rejected here with NullPointerException instead of being stored
            // and only found at build().
            this.lifecycleOwner = Preconditions.checkNotNull(arg0);
            return this;
        }

        @Override
        public ViewModelComponentBuilder b(M7.c_2 arg0) {
            this.viewModelModule = Preconditions.checkNotNull(arg0);
            return this;
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException naming the missing type if a() or b() was never called.
            // Both checks run before any component is created.
            Preconditions.checkBuilderRequirement(lifecycleOwner, androidx.lifecycle.P_2.class);
            Preconditions.checkBuilderRequirement(viewModelModule, M7.c_2.class);
            // build() does not clear the builder, so calling it twice creates two components over
            // the same lifecycle value and module.
            return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, lifecycleOwner, viewModelModule);
        }
    }

    /**
     * This builder makes one fragment component. Only the fragment is supplied by the caller; the
     * retained and activity components come from the constructor.
     */
    private static final class FragmentComponentBuilder implements Q7.c_2 {

        private final SingletonComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivitySubcomponentImpl activitySubcomponentImpl;

        private Fragment fragment;

        private FragmentComponentBuilder(SingletonComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivitySubcomponentImpl activitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activitySubcomponentImpl = activitySubcomponentImpl;
        }

        @Override
        public FragmentSubcomponent build() {
            // Throws IllegalStateException if a() was never called, so no fragment component
            // exists without its fragment.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activitySubcomponentImpl, fragment);
        }

        @Override
        public FragmentComponentBuilder a(Fragment arg0) {
            this.fragment = Preconditions.checkNotNull(arg0);
            return this;
        }
    }

    /**
     * This builder makes one activity component under the given retained component. The activity
     * is the only required input.
     */
    private static final class ActivityComponentBuilder implements Q7.a_2 {

        private final SingletonComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private Activity activity;

        private ActivityComponentBuilder(SingletonComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ActivityComponentBuilder a(Activity arg0) {
            this.activity = Preconditions.checkNotNull(arg0);
            return this;
        }

        @Override
        public ActivitySubcomponent build() {
            // Throws IllegalStateException if no activity was set. Each build() returns a new
            // activity component.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivitySubcomponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
        }
    }

    /**
     * This builder makes one retained component from the singleton component plus the required
     * module.
     */
    private static final class ActivityRetainedComponentBuilder implements Q7.b_2 {

        private final SingletonComponentImpl appComponentImpl;

        private S7.g_2 module;

        private ActivityRetainedComponentBuilder(SingletonComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityRetainedComponentBuilder a(S7.g_2 arg0) {
            this.module = Preconditions.checkNotNull(arg0);
            return this;
        }

        @Override
        public ActivityRetainedSubcomponent build() {
            // Throws IllegalStateException if the module was never set. Otherwise the constructor
            // wires the cached provider straight away.
            Preconditions.checkBuilderRequirement(module, S7.g_2.class);
            return new ActivityRetainedComponentImpl(appComponentImpl, module);
        }
    }
}
