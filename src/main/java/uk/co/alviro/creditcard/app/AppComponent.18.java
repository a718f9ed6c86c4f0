package uk.co.alviro.creditcard.app;

import androidx.fragment.app.Fragment;

import chat.ChatProvider;
import com.google.common.collect.ImmutableMap;
import app.viewmodel.AppState2;
import core.ViewModelFactory;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import di.AccountInterstitialActivityInjector;
import di.ApiClientWithCallSignProvider_ProvideApiClientWithCallSignFactory;
import app.di.DialogInjector;
import app.di.FragmentInjector;
import app.di.PdfScreenInjector;
import app.di.ViewModelInjector;
import app.environment.CustomHeadersFragment;
import app.environment.EnvironmentFragment;
import app.environment.EnvironmentViewModel;
import app.config2.BrandConfig;
import app.config2.FeatureFlagRepository;
import features.FeatureToggles;
import graphql.GraphQLClientProvider;
import java.util.Map;
import logging.Logger2;
import network.ApiClient;
import network.Dispatchers;
import pdf.PdfActivityModule;
import pdf.PdfActivityModuleInjector;
import permission.RemoteConfig;
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase;
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper;
import uk.co.alviro.creditcard.core.ui.webview.WebViewViewModel;
import uk.co.alviro.creditcard.credit_coach.CreditCoachEligibilityActivity;
import uk.co.alviro.creditcard.credit_coach.terms_and_conditions.CreditCoachRegisterTermsConditionsActivity;
import uk.co.alviro.creditcard.feature_authentication_compose.ui.ScaAuthenticationActivity;
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaActivity;
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansActivity;
import uk.co.alviro.creditcard.feature_pay_online.ui.PayOnlineActivity;
import uk.co.alviro.creditcard.feature_pdf_viewer.PdfActivity;
import uk.co.alviro.creditcard.feature_start_up.maintenance.MaintenanceActivity;
import uk.co.alviro.creditcard.feature_statements.statement_prefs.EStatementComposeActivity;
import uk.co.alviro.creditcard.feature_transactions.TransactionsActivity;
import uk.co.alviro.creditcard.interest_relief.TorroTraActivity;
import uk.co.alviro.creditcard.mycard.ui.CardActivationActivity;
import uk.co.alviro.creditcard.navigation.AppNavigator;
import uk.co.alviro.creditcard.psd2_spend_auth.old.fragments.DecideOnTransactionFragment;
import uk.co.alviro.creditcard.rewards.ui.RewardsActivity;
import uk.co.alviro.creditcard.ui.card_details_promo_interstitial.CardDetailsPromoInterstitialActivity;
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialViewModel;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialViewModel;
import uk.co.alviro.creditcard.ui.main.MainTabsActivity;
import uk.co.alviro.creditcard.ui.main.MainTabsViewModel;
import uk.co.alviro.creditcard.ui.main.more.MoreViewModel;
import uk.co.alviro.creditcard.ui.main.pay.PayViewModel;
import uk.co.alviro.feature_faster_payments.FasterPaymentActivity;

public abstract class AppComponent {

    /**
     * Activity-retained scope. It holds the root component plus one lazily created, cached object,
     * and hands out a new activity component builder on each a() call.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedSubcomponent {
        private final AppComponentImpl appComponent;

        /**
         * Passed to nested providers and builders so they all refer to this exact component
         * instance.
         */
        private final ActivityRetainedComponentImpl self = this;

        private Provider componentProvider;

        private ActivityRetainedComponentImpl(AppComponentImpl appComponent,
            S7.g_2 holder) {
            // The root must be stored before initialize runs, because the SwitchingProvider
            // created there reads this field. With the two lines swapped, that provider would
            // capture null and fail on first use.
            this.appComponent = appComponent;

            initialize(holder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final S7.g_2 holder) {
            // DoubleCheck memoizes: the first get() runs switch id 0 and every later get() returns
            // that same object. Its double-checked locking also keeps concurrent first calls from
            // creating two instances.
            this.componentProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponent, self, 0));
        }

        /**
         * Returns a new builder on every call; builders are never shared between callers.
         */
        @Override
        public Q7.a_2 a() {
            return new ActivityComponentBuilderImpl(appComponent, self);
        }

        @Override
        public M7.a_2 b() {
            // Always returns the one instance held by componentProvider, created lazily on the
            // first call to b(). The cast is unchecked, so a type mismatch shows up here as a
            // ClassCastException.
            return (M7.a_2) componentProvider.get();
        }

        /**
         * One provider class serves every binding of this component, chosen by switchId. Only id 0
         * exists, so adding a binding needs both a new case in get() and a new provider with that
         * id in initialize.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponent;

            private final ActivityRetainedComponentImpl subcomponent;

            private final int switchId;

            SwitchingProvider(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl subcomponent, int switchId) {
                this.appComponent = appComponent;
                this.subcomponent = subcomponent;
                this.switchId = switchId;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T get() {
                // Any id other than 0 is a wiring error, not an input case, so it fails hard with
                // AssertionError instead of returning null.
                if (switchId != 0) {
                    throw new AssertionError(switchId);
                }
                return (T) S7.c_2.a();
            }
        }
    }

    /**
     * Collects the fragment, then creates a fragment component tied to the root, retained and
     * activity components it was given. The builder can be reused: each build() creates a new
     * component with the last fragment set.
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
        public FragmentComponent build() {
            // Throws IllegalStateException if a(fragment) was never called, so a component without
            // a fragment is never built.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);

            return new FragmentComponentImpl(component, activityComponent, activityComponent2, fragment);
        }

        @Override
        public FragmentComponentBuilder a(Fragment fragment) {
            // A null fragment fails here with NullPointerException rather than later inside the
            // component. Calling a() again replaces the earlier fragment.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * Activity-scoped component. It supplies the view model map, the view model providers, and one
     * members-injection overload for each supported activity type.
     */
    private static final class ActivitySubcomponentImpl extends ActivitySubcomponent {
        private Provider viewModelFactoryProvider;

        private Provider mainTabsViewModelProvider;

        private Provider payViewModelProvider;

        private Provider moreViewModelProvider;

        private Provider webViewViewModelProvider;

        private Provider environmentViewModelProvider;

        private Provider accountInterstitialViewModelProvider;

        private final ActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityComponent;

        /**
         * Builds a fresh map on every call and wraps it so callers can look view models up by
         * Class. A lookup by Class uses the class's runtime name, so each key string must equal
         * that name exactly, or the lookup returns null. The builder throws
         * IllegalArgumentException from build() if two entries share a key, so a duplicated key
         * fails here at runtime, not at compile time. There are 70 entries, matching the expected
         * size of 70, so the builder never resizes. Adding a 71st entry still works; it only costs
         * a resize.
         */
        @Override
        public Map i() {
            return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(70)
                    .put(ViewModelKeys.accountOverviewViewModel, uk.co.alviro.creditcard.accountsummary.AccountOverviewViewModelKeyModule.provide())
                    .put(ViewModelKeys.accountSummaryViewModel, uk.co.alviro.creditcard.accountsummary.AccountSummaryViewModelKeyModule.provide())
                    .put(ViewModelKeys.accountWidgetsViewModel, uk.co.alviro.creditcard.accountsummary.AccountWidgetsViewModelKeyModule.provide())
                    .put(ViewModelKeys.balanceBreakdownViewModel, uk.co.alviro.creditcard.accountsummary.balance_breakdown.BalanceBreakdownViewModelKeyModule.provide())
                    .put(ViewModelKeys.brandViewModel, brand.BrandViewModelKeyModule.provide())
                    .put(ViewModelKeys.callSignEmailConfirmationViewModel, uk.co.alviro.creditcard.feature_authentication_compose.callsign.CallSignEmailConfirmationViewModelKeyModule.provide())
                    .put(ViewModelKeys.carbonCalculatorViewModel, uk.co.alviro.creditcard.carbon_calculator.ui.CarbonCalculatorViewModelKeyModule.provide())
                    .put(ViewModelKeys.cardActivationViewModel, uk.co.alviro.creditcard.mycard.ui.CardActivationViewModelKeyModule.provide())
                    .put(ViewModelKeys.cardDetailsPromoInterstitialViewModel, uk.co.alviro.creditcard.ui.card_details_promo_interstitial.CardDetailsPromoInterstitialViewModelKeyModule.provide())
                    .put(ViewModelKeys.cardDetailsViewModel, uk.co.alviro.creditcard.mycard.ui.CardDetailsViewModelKeyModule.provide())
                    .put(ViewModelKeys.obleZaViewModel, uk.co.alviro.creditcard.feature_card_name_options.ObleZaViewModelKeyModule.provide())
                    .put(ViewModelKeys.cashbackViewModel, uk.co.alviro.creditcard.accountsummary.cashback.CashbackViewModelKeyModule.provide())
                    .put(ViewModelKeys.closureViewModel, uk.co.alviro.creditcard.feature_start_up.closure.ClosureViewModelKeyModule.provide())
                    .put(ViewModelKeys.creditCoachRecalculatorViewModel, uk.co.alviro.creditcard.credit_coach.recalculator.CreditCoachRecalculatorViewModelKeyModule.provide())
                    .put(ViewModelKeys.creditCoachEligibilityViewModel, uk.co.alviro.creditcard.credit_coach.summary.CreditCoachEligibilityViewModelKeyModule.provide())
                    .put(ViewModelKeys.creditCoachTermsConditionsViewModel, uk.co.alviro.creditcard.credit_coach.terms_and_conditions.CreditCoachTermsConditionsViewModelKeyModule.provide())
                    .put(ViewModelKeys.creditCoachViewModel, uk.co.alviro.creditcard.credit_coach.summary.CreditCoachViewModelKeyModule.provide())
                    .put(ViewModelKeys.creditRefundInterstitialViewModel, uk.co.alviro.creditcard.ui.credit_refund_interstitial.CreditRefundInterstitialViewModelKeyModule.provide())
                    .put(ViewModelKeys.decisionApprovedViewModel, uk.co.alviro.creditcard.psd2_spend_auth.decisionApproved.DecisionApprovedViewModelKeyModule.provide())
                    .put(ViewModelKeys.decisionDeclinedViewModel, uk.co.alviro.creditcard.psd2_spend_auth.decisionDeclined.DecisionDeclinedViewModelKeyModule.provide())
                    .put(ViewModelKeys.decisionViewModel, uk.co.alviro.creditcard.psd2_spend_auth.decision.DecisionViewModelKeyModule.provide())
                    .put(ViewModelKeys.directDebitViewModel, uk.co.alviro.creditcard.direct_debit.ui.DirectDebitViewModelKeyModule.provide())
                    .put(ViewModelKeys.eStatementComposeViewModel, uk.co.alviro.creditcard.ui.statement_prefs.EStatementComposeViewModelKeyModule.provide())
                    .put(ViewModelKeys.enterOtpViewModel,
                    uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_otp.ui.EnterOtpViewModelKeyModule.provide())
                    .put(ViewModelKeys.enterPasscodeBoundViewModel,
                    uk.co.alviro.creditcard.feature_authentication_compose.bound_authentication.enter_passcode.ui.EnterPasscodeBoundViewModelKeyModule.provide())
                    .put(ViewModelKeys.enterPasscodeScaViewModel,
                    uk.co.alviro.creditcard.feature_authentication_compose.sca_authentication.enter_passcode.ui.EnterPasscodeScaViewModelKeyModule.provide())
                    .put(ViewModelKeys.enterPasscodeUnboundViewModel,
                    uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_passcode.ui.EnterPasscodeUnboundViewModelKeyModule.provide())
                    .put(ViewModelKeys.enterUserNameViewModel,
                    uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_username.ui.EnterUserNameViewModelKeyModule.provide())
                    .put(ViewModelKeys.fasterPaymentResultViewModel, uk.co.alviro.feature_faster_payments.result.FasterPaymentResultViewModelKeyModule.provide())
                    .put(ViewModelKeys.fasterPaymentViewModel, uk.co.alviro.feature_faster_payments.FasterPaymentViewModelKeyModule.provide())
                    .put(ViewModelKeys.helpAndSupportViewModel, uk.co.alviro.creditcard.ui.orion.help_and_support.HelpAndSupportViewModelKeyModule.provide())
                    .put(ViewModelKeys.icoConsentViewModel, uk.co.alviro.ico_consent.IcoConsentViewModelKeyModule.provide())
                    .put(ViewModelKeys.inboxViewModel, uk.co.alviro.creditcard.feature_inbox.ui.InboxViewModelKeyModule.provide())
                    .put(ViewModelKeys.instalmentPlansViewModel, uk.co.alviro.creditcard.feature_instalment_plans.viewmodels.InstalmentPlansViewModelKeyModule.provide())
                    .put(ViewModelKeys.torroTraViewModel, uk.co.alviro.creditcard.interest_relief.TorroTraViewModelKeyModule.provide())
                    .put(ViewModelKeys.authenticationViewModel, uk.co.alviro.creditcard.feature_authentication_compose.ui.AuthenticationViewModelKeyModule.provide())
                    .put(ViewModelKeys.maintenanceViewModel, uk.co.alviro.creditcard.feature_start_up.maintenance.MaintenanceViewModelKeyModule.provide())
                    .put(ViewModelKeys.moreMenuViewModel, uk.co.alviro.creditcard.more_screen.ui.MoreMenuViewModelKeyModule.provide())
                    .put(ViewModelKeys.myCardViewModel, uk.co.alviro.creditcard.mycard.ui.MyCardViewModelKeyModule.provide())
                    .put(ViewModelKeys.deeplinkViewModel, uk.co.alviro.creditcard.library_deeplink.DeeplinkViewModelKeyModule.provide())
                    .put(ViewModelKeys.notificationPreferenceViewModel, uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceViewModelKeyModule.provide())
                    .put(ViewModelKeys.payBreakdownViewModel, uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownViewModelKeyModule.provide())
                    .put(ViewModelKeys.payOnlineViewModel, uk.co.alviro.creditcard.feature_pay_online.ui.viewmodels.PayOnlineViewModelKeyModule.provide())
                    .put(ViewModelKeys.payOnlineConfirmationViewModel, uk.co.alviro.creditcard.feature_pay_online.ui.viewmodels.PayOnlineConfirmationViewModelKeyModule.provide())
                    .put(ViewModelKeys.paymentViewModel, uk.co.alviro.creditcard.ui.orion.payment.PaymentViewModelKeyModule.provide())
                    .put(ViewModelKeys.paymentsViewModel, uk.co.alviro.creditcard.payments.PaymentsViewModelKeyModule.provide())
                    .put(ViewModelKeys.pdfViewModel, uk.co.alviro.creditcard.feature_pdf_viewer.PdfViewModelKeyModule.provide())
                    .put(ViewModelKeys.loansViewModel, uk.co.alviro.creditcard.loans.LoansViewModelKeyModule.provide())
                    .put(ViewModelKeys.instalmentPlanOptionsViewModel, uk.co.alviro.creditcard.feature_instalment_plans.viewmodels.InstalmentPlanOptionsViewModelKeyModule.provide())
                    .put(ViewModelKeys.spendAuthResultViewModel, uk.co.alviro.creditcard.psd2_spend_auth.result.SpendAuthResultViewModelKeyModule.provide())
                    .put(ViewModelKeys.retailersDiscountsInterstitialViewModel, uk.co.alviro.creditcard.feature_retailers_discounts.viewmodel.RetailersDiscountsInterstitialViewModelKeyModule.provide())
                    .put(ViewModelKeys.retailersDiscountsViewModel, uk.co.alviro.creditcard.feature_retailers_discounts.viewmodel.RetailersDiscountsViewModelKeyModule.provide())
                    .put(ViewModelKeys.rewardsViewModel, uk.co.alviro.creditcard.rewards.ui.RewardsViewModelKeyModule.provide())
                    .put(ViewModelKeys.selectPhoneViewModel,
                    uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.select_phone.ui.SelectPhoneViewModelKeyModule.provide())
                    .put(ViewModelKeys.spendAuthViewModel, uk.co.alviro.creditcard.psd2_spend_auth.old.SpendAuthViewModelKeyModule.provide())
                    .put(ViewModelKeys.spendCapAdjustViewModel, uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendCapAdjustViewModelKeyModule.provide())
                    .put(ViewModelKeys.spendCapSummaryViewModel, uk.co.alviro.creditcard.ui.orion.spend_cap.summary.SpendCapSummaryViewModelKeyModule.provide())
                    .put(ViewModelKeys.splashViewModel, uk.co.alviro.creditcard.feature_start_up.splash.SplashViewModelKeyModule.provide())
                    .put(ViewModelKeys.statementDetailsViewModel, uk.co.alviro.creditcard.feature_statements.viewmodels.StatementDetailsViewModelKeyModule.provide())
                    .put(ViewModelKeys.statementsViewModel, uk.co.alviro.creditcard.feature_statements.viewmodels.StatementsViewModelKeyModule.provide())
                    .put(ViewModelKeys.tombstoneViewModel, uk.co.alviro.creditcard.feature_start_up.tombstone.TombstoneViewModelKeyModule.provide())
                    .put(ViewModelKeys.transactionDetailsViewModel, uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionDetailsViewModelKeyModule.provide())
                    .put(ViewModelKeys.transactionDisputeViewModel, uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionDisputeViewModelKeyModule.provide())
                    .put(ViewModelKeys.transactionsViewModel, uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionsViewModelKeyModule.provide())
                    .put(ViewModelKeys.transactionsFilterViewModel, uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionsFilterViewModelKeyModule.provide())
                    .put(ViewModelKeys.unAuthenticatedChatViewModel, uk.co.alviro.creditcard.chat.unauthenticated.UnAuthenticatedChatViewModelKeyModule.provide())
                    .put(ViewModelKeys.viewCardViewModel, uk.co.alviro.creditcard.ui.orion.view_card.ViewCardViewModelKeyModule.provide())
                    .put(ViewModelKeys.walletLoadInterstitialViewModel, uk.co.alviro.creditcard.gpay.ui.WalletLoadInterstitialViewModelKeyModule.provide())
                    .put(ViewModelKeys.warningScreenViewModel, uk.co.alviro.creditcard.feature_authentication_compose.warning.ui.WarningScreenViewModelKeyModule.provide())
                    .put(ViewModelKeys.welcomePortalViewModel, uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalViewModelKeyModule.provide()).build());
        }

        /**
         * The overload is chosen by the static type at the call site. An activity passed under a
         * more general declared type will not reach its own injector.
         */
        @Override
        public void injectMembers(PayOnlineActivity payOnlineActivity) {
            injectPayOnlineActivity(payOnlineActivity);
        }

        @Override
        public void injectMembers(uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthActivity spendAuthActivity) {
            injectSpendAuthActivity(spendAuthActivity);
        }

        @Override
        public void injectMembers(TorroTraActivity torroTraActivity) {
            injectTorroTraMembers(torroTraActivity);
        }

        @Override
        public void injectMembers(PdfActivity pdfActivity) {
            injectPdfActivity(pdfActivity);
        }

        @Override
        public void injectMembers(EStatementComposeActivity eStatementComposeActivity) {
            injectEStatementComposeActivity(eStatementComposeActivity);
        }

        @Override
        public void injectMembers(ObleZaActivity obleZaActivity) {
            injectObleZaActivity(obleZaActivity);
        }

        @Override
        public void injectMembers(CreditCoachRegisterTermsConditionsActivity creditCoachRegisterTermsConditionsActivity) {
            injectCreditCoachRegisterTermsConditionsActivity(creditCoachRegisterTermsConditionsActivity);
        }

        @Override
        public void injectMembers(CreditCoachEligibilityActivity creditCoachEligibilityActivity) {
            injectCreditCoachEligibilityActivity(creditCoachEligibilityActivity);
        }

        @Override
        public void injectMembers(MainTabsActivity mainTabsActivity) {
            injectMainTabsMembers(mainTabsActivity);
        }

        @Override
        public void injectMembers(ScaAuthenticationActivity scaAuthenticationActivity) {
            injectScaAuthenticationActivity(scaAuthenticationActivity);
        }

        @Override
        public void injectMembers(TransactionsActivity transactionsActivity) {
            injectTransactionsActivity(transactionsActivity);
        }

        @Override
        public void injectMembers(CardDetailsPromoInterstitialActivity cardDetailsPromoInterstitialActivity) {
            injectCardDetailsPromoInterstitialActivity(cardDetailsPromoInterstitialActivity);
        }

        @Override
        public void injectMembers(InstalmentPlansActivity instalmentPlansActivity) {
            injectInstalmentPlansMembers(instalmentPlansActivity);
        }

        @Override
        public void injectMembers(MaintenanceActivity maintenanceActivity) {
            injectMaintenanceMembers(maintenanceActivity);
        }

        @Override
        public void injectMembers(FasterPaymentActivity fasterPaymentActivity) {
            injectFasterPaymentActivity(fasterPaymentActivity);
        }

        @Override
        public void injectMembers(RewardsActivity rewardsActivity) {
            injectRewardsActivity(rewardsActivity);
        }

        @Override
        public void injectMembers(CardActivationActivity cardActivationActivity) {
            injectCardActivationActivity(cardActivationActivity);
        }

        /**
         * Serves the view model bindings of this activity scope by id, 0 through 8. get() itself
         * caches nothing: cases 0–3 and 5–8 call new on every call, and case 4 calls the factory
         * every time. Single-instance behaviour comes only from a caching wrapper around the
         * provider.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponent;

            private final ActivityRetainedComponentImpl activityComponentImpl;

            private final ActivitySubcomponentImpl activitySubcomponentImpl;

            private final int switchId;

            SwitchingProvider(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityComponentImpl,
                ActivitySubcomponentImpl activitySubcomponentImpl, int switchId) {
                this.appComponent = appComponent;
                this.activityComponentImpl = activityComponentImpl;
                this.activitySubcomponentImpl = activitySubcomponentImpl;
                this.switchId = switchId;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T get() {
                switch (switchId) {
                    case 0:
                    // Each call makes a new factory over a new view model map, because
                    // getViewModelMap is called again every time.
                    return (T) new ViewModelFactory(ActivitySubcomponentImpl.getViewModelMap(activitySubcomponentImpl));

                    case 1:
                    // Arguments are positional and must follow the constructor's parameter order.
                    // The casts on provider results are unchecked, so a binding of the wrong type
                    // throws ClassCastException at this call, when the view model is first
                    // requested.
                    return (T) new MainTabsViewModel(AppComponentImpl.getAccountDetailsUseCase(appComponent), AppComponentImpl.getMainTabsUseCase(appComponent), ActivitySubcomponentImpl.getTabsUseCase(activitySubcomponentImpl), ActivitySubcomponentImpl.getTabBadgesUseCase(activitySubcomponentImpl), AppComponentImpl.getAppRepository(appComponent), (ChatProvider) AppComponentImpl.getChatProviderProvider(appComponent).get());

                    case 2:
                    return (T) new PayViewModel((FeatureFlagRepository) AppComponentImpl.getFeatureFlagRepositoryProvider(appComponent).get(), (RemoteConfig) AppComponentImpl.getRemoteConfigProvider(appComponent).get(), AppComponentImpl.getAppRepository(appComponent), AppComponentImpl.getPaymentUseCase(appComponent), AppComponentImpl.getCustomerUseCase(appComponent), AppComponentImpl.getAccountDetailsUseCase(appComponent), (Logger2) AppComponentImpl.getLoggerProvider(appComponent).get(), AppComponentImpl.getPaymentOptionsUseCase(appComponent), ActivitySubcomponentImpl.getAnalytics(activitySubcomponentImpl));

                    case 3:
                    return (T) new MoreViewModel(AppComponentImpl.getMoreScreenPresenter(appComponent), (AppState2) AppComponentImpl.getAppStateProvider(appComponent).get(), AppComponentImpl.getCustomerUseCase(appComponent), AppComponentImpl.getMoreMenuUseCase(appComponent), AppComponentImpl.getAppRepository(appComponent), (ChatProvider) AppComponentImpl.getChatProviderProvider(appComponent).get(), (ApiClient) ActivitySubcomponentImpl.getApiClientProvider(activitySubcomponentImpl).get(), (FeatureFlagRepository) AppComponentImpl.getFeatureFlagRepositoryProvider(appComponent).get(), (BrandLogoMapper) AppComponentImpl.getBrandLogoMapperProvider(appComponent).get(), (FeatureToggles) AppComponentImpl.getFeatureTogglesProvider(appComponent).get(), (Dispatchers) AppComponentImpl.getDispatchersProvider(appComponent).get(), (Logger2) AppComponentImpl.getLoggerProvider(appComponent).get(), (AppDatabase) AppComponentImpl.getAppDatabaseProvider(appComponent).get());

                    case 4:
                    return (T) ApiClientWithCallSignProvider_ProvideApiClientWithCallSignFactory.provideApiClientWithCallSign(AppComponentImpl.getAppModule(appComponent), T7.b_2.a(AppComponentImpl.getBuilderModule(appComponent)), AppComponentImpl.getAppRepository(appComponent));

                    case 5:
                    return (T) new WebViewViewModel(AppComponentImpl.provideSecondInterceptorProvider(appComponent), AppComponentImpl.provideThirdInterceptorProvider(appComponent), AppComponentImpl.getSessionOverrideUseCase(appComponent), (AppState2) AppComponentImpl.getAppStateProvider(appComponent).get(), (Dispatchers) AppComponentImpl.getDispatchersProvider(appComponent).get(), (RemoteConfig) AppComponentImpl.getRemoteConfigProvider(appComponent).get(), AppComponentImpl.getAppRepository(appComponent), (Logger2) AppComponentImpl.getLoggerProvider(appComponent).get());

                    case 6:
                    return (T) new EnvironmentViewModel(AppComponentImpl.getCoreRepository(appComponent), (BrandConfig) AppComponentImpl.getBrandConfigProvider(appComponent).get(), (GraphQLClientProvider) AppComponentImpl.getGraphQLClientProviderProvider(appComponent).get());

                    case 7:
                    return (T) new AccountInterstitialViewModel(AppComponentImpl.getAppRepository(appComponent), ActivitySubcomponentImpl.getDismissNotificationUseCase(activitySubcomponentImpl), (Logger2) AppComponentImpl.getLoggerProvider(appComponent).get());

                    case 8:
                    return (T) new GoingPaperlessInterstitialViewModel(ActivitySubcomponentImpl.getDismissNotificationUseCase(activitySubcomponentImpl));

                    // Ids are fixed where the providers are created, so this fires only when a
                    // provider is given an id with no case here.
                    default: throw new AssertionError(switchId);
                }
            }
        }

        // Fully qualified class names of the view models, used as map keys
        private abstract static class ViewModelKeys {
            /**
             * These strings are the keys that i() matches against runtime class names. Copy them
             * exactly as written, short or long, and never tidy them into a "readable" form, or
             * the matching view model stops resolving. The fields are static and not final, and
             * i() reads them when it runs, so any reassignment before that call changes the key
             * that entry is stored under.
             */
            static String moreMenuViewModel = "uk.co.alviro.creditcard.more_screen.ui.MoreMenuViewModel";
            static String pdfViewModel = "uk.co.alviro.creditcard.feature_pdf_viewer.PdfViewModel";
            static String walletLoadInterstitialViewModel = "uk.co.alviro.creditcard.gpay.ui.WalletLoadInterstitialViewModel";
            static String fasterPaymentViewModel = "uk.co.alviro.feature_faster_payments.FasterPaymentViewModel";
            static String enterUserNameViewModel = "uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_username.ui.EnterUserNameViewModel";
            static String welcomePortalViewModel = "uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalViewModel";
            static String creditCoachViewModel = "uk.co.alviro.creditcard.credit_coach.summary.CreditCoachViewModel";
            static String icoConsentViewModel = "uk.co.alviro.ico_consent.g";
            static String decisionApprovedViewModel = "uk.co.alviro.creditcard.psd2_spend_auth.decisionApproved.c";
            static String notificationPreferenceViewModel = "uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceViewModel";
            static String directDebitViewModel = "uk.co.alviro.creditcard.direct_debit.ui.DirectDebitViewModel";
            static String fasterPaymentResultViewModel = "uk.co.alviro.feature_faster_payments.result.FasterPaymentResultViewModel";
            static String transactionDisputeViewModel = "uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionDisputeViewModel";
            static String myCardViewModel = "uk.co.alviro.creditcard.mycard.ui.MyCardViewModel";
            static String callSignEmailConfirmationViewModel = "uk.co.alviro.creditcard.feature_authentication_compose.callsign.CallSignEmailConfirmationViewModel";
            static String maintenanceViewModel = "uk.co.alviro.creditcard.feature_start_up.maintenance.d";
            static String brandViewModel = "rc.a";
            static String enterPasscodeBoundViewModel = "uk.co.alviro.creditcard.feature_authentication_compose.bound_authentication.enter_passcode.ui.EnterPasscodeBoundViewModel";
            static String cardDetailsViewModel = "uk.co.alviro.creditcard.mycard.ui.CardDetailsViewModel";
            static String warningScreenViewModel = "uk.co.alviro.creditcard.feature_authentication_compose.warning.ui.WarningScreenViewModel";
            static String instalmentPlanOptionsViewModel = "uk.co.alviro.creditcard.feature_instalment_plans.viewmodels.b";
            static String inboxViewModel = "uk.co.alviro.creditcard.feature_inbox.ui.InboxViewModel";
            static String retailersDiscountsInterstitialViewModel = "uk.co.alviro.creditcard.feature_retailers_discounts.viewmodel.RetailersDiscountsInterstitialViewModel";
            static String paymentsViewModel = "uk.co.alviro.creditcard.payments.PaymentsViewModel";
            static String accountSummaryViewModel = "uk.co.alviro.creditcard.accountsummary.AccountSummaryViewModel";
            static String spendAuthResultViewModel = "uk.co.alviro.creditcard.psd2_spend_auth.result.c";
            static String authenticationViewModel = "uk.co.alviro.creditcard.feature_authentication_compose.ui.i";
            static String cardDetailsPromoInterstitialViewModel = "uk.co.alviro.creditcard.ui.card_details_promo_interstitial.c";
            static String statementsViewModel = "uk.co.alviro.creditcard.feature_statements.viewmodels.StatementsViewModel";
            static String transactionDetailsViewModel = "uk.co.alviro.creditcard.feature_transactions.viewmodels.a";
            static String creditCoachEligibilityViewModel = "uk.co.alviro.creditcard.credit_coach.summary.CreditCoachEligibilityViewModel";
            static String cardActivationViewModel = "uk.co.alviro.creditcard.mycard.ui.CardActivationViewModel";
            static String unAuthenticatedChatViewModel = "uk.co.alviro.creditcard.chat.unauthenticated.UnAuthenticatedChatViewModel";
            static String decisionViewModel = "uk.co.alviro.creditcard.psd2_spend_auth.decision.DecisionViewModel";
            static String eStatementComposeViewModel = "uk.co.alviro.creditcard.ui.statement_prefs.EStatementComposeViewModel";
            static String enterOtpViewModel = "uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_otp.ui.EnterOtpViewModel";
            static String enterPasscodeScaViewModel = "uk.co.alviro.creditcard.feature_authentication_compose.sca_authentication.enter_passcode.ui.EnterPasscodeScaViewModel";
            static String viewCardViewModel = "uk.co.alviro.creditcard.ui.orion.view_card.ViewCardViewModel";
            static String carbonCalculatorViewModel = "uk.co.alviro.creditcard.carbon_calculator.ui.c";
        }
    }

    /**
     * One of several factories that each take a single target type and return a new injector bound
     * to the root component.
     */
    private static final class EnvironmentFragmentInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private EnvironmentFragmentInjectorFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object object) {
            return createInjector((EnvironmentFragment) object);
        }

        /**
         * Creates a new injector for each fragment; nothing is cached between calls.
         */
        public ViewModelInjector createInjector(EnvironmentFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ReviewActivityComponentImpl(appComponent, fragment);
        }
    }

    /**
     * Writes the root component's AppNavigator into a PdfActivityModule. The module given to the
     * constructor is not stored; only the one passed to injectMembers is written to.
     */
    private static final class NavigatorInjector implements PdfScreenInjector {
        private final AppComponentImpl componentImpl;

        private final NavigatorInjector self = this;

        private NavigatorInjector(AppComponentImpl componentImpl,
            PdfActivityModule module) {
            this.componentImpl = componentImpl;
        }

        /**
         * Reads the navigator from the root provider at injection time and returns the same
         * module, so calls can be chained.
         */
        private PdfActivityModule injectNavigator(PdfActivityModule module) {
            PdfActivityModuleInjector.injectAppNavigator(module, (AppNavigator) AppComponentImpl.getAppNavigatorProvider(componentImpl).get());
            return module;
        }

        @Override
        public void inject(Object object) {
            android.support.v4.media.session.b_2.a(object);
            injectMembers(null);
        }

        public void injectMembers(PdfActivityModule module) {
            injectNavigator(module);
        }
    }

    private static final class AndroidInjectorSubcomponentFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private AndroidInjectorSubcomponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object object) {
            android.support.v4.media.session.b_2.a(object);
            return createInjector(null);
        }

        /**
         * A null instance fails with NullPointerException. The instance is passed to
         * NavigatorInjector, whose constructor does not keep it.
         */
        public PdfScreenInjector createInjector(PdfActivityModule instance) {
            Preconditions.checkNotNull(instance);
            return new NavigatorInjector(appComponent, instance);
        }
    }

    private static final class CardFragmentInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private CardFragmentInjectorFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object object) {
            // Same cast rule as the other factories: a wrong type throws ClassCastException, and
            // null is rejected by checkNotNull below.
            return createInjector((CustomHeadersFragment) object);
        }

        public FragmentInjector createInjector(CustomHeadersFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CustomHeadersFragmentInjectorImpl(appComponent, fragment);
        }
    }

    private static final class AccountInterstitialActivityInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private AccountInterstitialActivityInjectorFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object object) {
            // Any object other than an AccountInterstitialActivity throws ClassCastException. A
            // null activity is stopped by checkNotNull in createInjector.
            return createInjector((AccountInterstitialActivity) object);
        }

        public AccountInterstitialActivityInjector createInjector(AccountInterstitialActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AccountInterstitialActivityComponent(appComponent, activity);
        }
    }

    private static final class DecideOnTransactionFragmentInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private DecideOnTransactionFragmentInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object object) {
            // Any object other than a DecideOnTransactionFragment throws ClassCastException. A
            // null fragment is stopped by checkNotNull in createInjector.
            return createInjector((DecideOnTransactionFragment) object);
        }

        public DialogInjector createInjector(
            DecideOnTransactionFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DecideOnTransactionFragmentInjector(component, fragment);
        }
    }
}
