package uk.co.alviro.creditcard.app;

import auth.AuthApi;
import basic.BasicViewModel;
import carbon.CarbonPreferenceRepository;
import cms.CmsClient;
import consent.ConsentRepository;
import creditcoach.CreditCoachRepository;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import deeplink.DeepLinkRepository;
import environment.CardPubEnvParser;
import environment.EnvironmentConfig;
import environment.EnvironmentParser;
import environment.EnvironmentState;
import flow.AppFlowTracker;
import app.environment.CustomHeadersFragment;
import injection.AccountInterstitialActivitySubcomponent;
import injection.ApiClientModule;
import injection.CustomHeadersFragmentSubcomponent;
import injection.DateTimeFormatterModule;
import injection.DecideOnTransactionFragmentSubcomponent;
import injection.GoingPaperlessInterstitialActivitySubcomponent;
import menu.MoreMenuRepository;
import providers.LazyProviders;
import service.ApiServiceBuilder;
import app.di.ApiClientWithCallSignProvider;
import session.AppSettingsManager;
import session.SessionPreferences;
import statement.StatementCache;
import store.SharedModelStore;
import uk.co.alviro.creditcard.accountsummary.AccountSummaryHeaderViewModel;
import uk.co.alviro.creditcard.accountsummary.AccountSummaryViewModel;
import uk.co.alviro.creditcard.accountsummary.AccountSummaryViewModelOld;
import uk.co.alviro.creditcard.accountsummary.balance_breakdown.BalanceBreakdownViewModel;
import uk.co.alviro.creditcard.accountsummary.cashback.CashbackInterstitialViewModel;
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInterstitialViewModel;
import uk.co.alviro.creditcard.carbon_calculator.ui.CarbonToggleViewModel;
import uk.co.alviro.creditcard.chat.ChatEngine;
import uk.co.alviro.creditcard.chat.unauthenticated.UnAuthenticatedChatViewModel;
import uk.co.alviro.creditcard.core.NotificationManagerProvider;
import uk.co.alviro.creditcard.core.repo.SessionRepository;
import uk.co.alviro.creditcard.core.repo.WalletStorage;
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase;
import app.di.ThemeValueProvider;
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper;
import uk.co.alviro.creditcard.core.utils.DateProvider;
import uk.co.alviro.creditcard.core.utils.JsonDeserializer;
import uk.co.alviro.creditcard.core.utils.callsign.CallSignManager;
import uk.co.alviro.creditcard.credit_coach.recalculator.CreditCoachCalculatorViewModel;
import uk.co.alviro.creditcard.credit_coach.summary.CreditCoachEligibilityViewModel;
import uk.co.alviro.creditcard.credit_coach.summary.CreditCoachViewModel;
import uk.co.alviro.creditcard.credit_coach.terms_and_conditions.CreditCoachRegisterTermsConditionsViewModel;
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitViewModel;
import uk.co.alviro.creditcard.feature_authentication_compose.bound_authentication.enter_passcode.ui.EnterPasscodeBoundViewModel;
import uk.co.alviro.creditcard.feature_authentication_compose.callsign.CallSignEmailConfirmationViewModel;
import uk.co.alviro.creditcard.feature_authentication_compose.sca_authentication.enter_passcode.ui.EnterPasscodeScaViewModel;
import uk.co.alviro.creditcard.feature_authentication_compose.ui.LogoutViewModel;
import uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_otp.ui.EnterOtpViewModel;
import uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_passcode.ui.EnterPasscodeViewModel;
import uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_username.ui.EnterUserNameViewModel;
import uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.select_phone.ui.SelectPhoneViewModel;
import uk.co.alviro.creditcard.feature_authentication_compose.warning.ui.WarningScreenViewModel;
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaModel;
import uk.co.alviro.creditcard.feature_inbox.ui.InboxViewModel;
import uk.co.alviro.creditcard.feature_instalment_plans.viewmodels.InstalmentPlanViewModel;
import uk.co.alviro.creditcard.feature_instalment_plans.viewmodels.InstalmentPlansViewModel;
import uk.co.alviro.creditcard.feature_pay_online.ui.viewmodels.PayOnlineSelectAmountViewModel;
import uk.co.alviro.creditcard.feature_pay_online.ui.viewmodels.PaymentAmountViewModel;
import uk.co.alviro.creditcard.feature_pdf_viewer.PdfViewModel;
import uk.co.alviro.creditcard.feature_retailers_discounts.viewmodel.RetailersDiscountsInterstitialViewModel;
import uk.co.alviro.creditcard.feature_retailers_discounts.viewmodel.RetailersDiscountsViewModel;
import uk.co.alviro.creditcard.feature_start_up.closure.ClosureViewModel;
import uk.co.alviro.creditcard.feature_start_up.maintenance.MaintenanceViewModel;
import uk.co.alviro.creditcard.feature_start_up.splash.SplashViewModel;
import uk.co.alviro.creditcard.feature_start_up.tombstone.TombstoneViewModel;
import uk.co.alviro.creditcard.feature_statements.viewmodels.StatementDetailsViewModel;
import uk.co.alviro.creditcard.feature_statements.viewmodels.StatementsViewModel;
import uk.co.alviro.creditcard.feature_transactions.viewmodels.AppStateViewModel;
import uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionActionsViewModel;
import uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionDisputeViewModel;
import uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionsListComposeViewModel;
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalViewModel;
import uk.co.alviro.creditcard.gpay.ui.WalletLoadInterstitialViewModel;
import uk.co.alviro.creditcard.interest_relief.TorroTraViewModel;
import uk.co.alviro.creditcard.library_deeplink.NewDayDeepLinkViewModel;
import uk.co.alviro.creditcard.loans.PersonalLoanViewModel;
import uk.co.alviro.creditcard.model.AppState;
import uk.co.alviro.creditcard.more_screen.ui.MoreMenuViewModel;
import uk.co.alviro.creditcard.mycard.ui.CardActivationViewModel;
import uk.co.alviro.creditcard.mycard.ui.CardDetailsViewModel;
import uk.co.alviro.creditcard.mycard.ui.MyCardViewModel;
import uk.co.alviro.creditcard.navigation.AppNavigator;
import uk.co.alviro.creditcard.payments.PaymentsViewModel;
import uk.co.alviro.creditcard.psd2_spend_auth.decision.DecisionViewModel;
import uk.co.alviro.creditcard.psd2_spend_auth.decisionApproved.DecisionApprovedViewModel;
import uk.co.alviro.creditcard.psd2_spend_auth.decisionDeclined.DecisionDeclinedViewModel;
import uk.co.alviro.creditcard.psd2_spend_auth.old.SpendAuthViewModel;
import uk.co.alviro.creditcard.psd2_spend_auth.old.fragments.DecideOnTransactionFragment;
import uk.co.alviro.creditcard.psd2_spend_auth.result.ResultViewModel;
import uk.co.alviro.creditcard.rewards.ui.RewardsViewModel;
import uk.co.alviro.creditcard.ui.card_details_promo_interstitial.CardDetailsPromoInterstitialViewModel;
import uk.co.alviro.creditcard.ui.credit_refund_interstitial.CreditRefundInterstitialViewModel;
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialActivity;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity;
import uk.co.alviro.creditcard.ui.orion.help_and_support.HelpAndSupportViewModel;
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel;
import uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceViewModel;
import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapAdjustmentViewModel;
import uk.co.alviro.creditcard.ui.orion.spend_cap.summary.SpendingCapSummaryViewModel;
import uk.co.alviro.creditcard.ui.orion.view_card.ViewCardViewModel;
import uk.co.alviro.creditcard.ui.statement_prefs.EStatementComposeViewModel;
import uk.co.alviro.feature_faster_payments.FasterPaymentViewModel;
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultViewModel;
import uk.co.alviro.ico_consent.IcoConsentViewModel;

/**
 * Holds the injector factories for the screens above and the view-model component implementation.
 * Every factory and subcomponent keeps a reference to the same AppComponentImpl.
 */
public abstract class AppComponent {

    /**
     * Creates the injector subcomponent for a CustomHeadersFragment, despite the factory's name.
     * It is typed as AndroidInjector.Factory, so callers pass a plain Object, and the type is
     * checked by the cast in create().
     */
    private static final class CardFragmentInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private CardFragmentInjectorFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // Any object that is not a CustomHeadersFragment fails here with ClassCastException. A
            // null passes the cast and is rejected by the null check in createInjector.
            return createInjector((CustomHeadersFragment) instance);
        }

        public CustomHeadersFragmentSubcomponent createInjector(CustomHeadersFragment fragment) {
            // Throws NullPointerException on null, so the subcomponent is never built without its
            // fragment.
            Preconditions.checkNotNull(fragment);
            // Each call returns a new subcomponent for this fragment. All of them share the same
            // parent component.
            return new CustomHeadersFragmentSubcomponentImpl(appComponent, fragment);
        }
    }

    /**
     * Creates the injector subcomponent for a DecideOnTransactionFragment. It follows the same
     * cast-then-null-check rules as the factory above.
     */
    private static final class DecideOnTransactionFragmentInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private DecideOnTransactionFragmentInjectorFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // A wrong type throws ClassCastException. A null reaches createInjector and is
            // rejected there.
            return createInjector((DecideOnTransactionFragment) instance);
        }

        public DecideOnTransactionFragmentSubcomponent createInjector(DecideOnTransactionFragment fragment) {
            // A null fragment stops here with NullPointerException before any subcomponent exists.
            Preconditions.checkNotNull(fragment);
            return new DecideOnTransactionFragmentSubcomponentImpl(appComponent, fragment);
        }
    }

    /**
     * Creates the injector subcomponent for a GoingPaperlessInterstitialActivity, one new
     * subcomponent per call.
     */
    private static final class GoingPaperlessInterstitialActivityInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private GoingPaperlessInterstitialActivityInjectorFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // A wrong type throws ClassCastException. A null reaches createInjector and is
            // rejected there.
            return createInjector((GoingPaperlessInterstitialActivity) instance);
        }

        public GoingPaperlessInterstitialActivitySubcomponent createInjector(GoingPaperlessInterstitialActivity activity) {
            // A null activity stops here with NullPointerException.
            Preconditions.checkNotNull(activity);
            return new GoingPaperlessInterstitialActivitySubcomponentImpl(appComponent, activity);
        }
    }

    /**
     * Creates the injector subcomponent for an AccountInterstitialActivity, one new subcomponent
     * per call.
     */
    private static final class AccountInterstitialActivityInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private AccountInterstitialActivityInjectorFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // A wrong type throws ClassCastException. A null reaches createInjector and is
            // rejected there.
            return createInjector((AccountInterstitialActivity) instance);
        }

        public AccountInterstitialActivitySubcomponent createInjector(AccountInterstitialActivity activity) {
            // A null activity stops here with NullPointerException.
            Preconditions.checkNotNull(activity);
            return new AccountInterstitialActivitySubcomponentImpl(appComponent, activity);
        }
    }

    /**
     * Child component that supplies view models. It keeps one Provider field per view model and
     * resolves app-wide dependencies through the parent component held in appComponent.
     */
    private static final class ViewModelComponentImpl extends ViewModelComponent {
        private Provider directDebitViewModelProvider;
        private Provider eStatementComposeViewModelProvider;
        private Provider enterOtpViewModelProvider;
        private Provider enterPasscodeBoundViewModelProvider;
        private Provider enterPasscodeScaViewModelProvider;
        private Provider enterPasscodeViewModelProvider;
        private Provider enterUserNameViewModelProvider;
        private Provider fasterPaymentResultViewModelProvider;
        private Provider fasterPaymentViewModelProvider;
        private Provider helpAndSupportViewModelProvider;
        private Provider icoConsentViewModelProvider;
        private Provider inboxViewModelProvider;
        private Provider instalmentPlanViewModelProvider;
        private Provider torroTraViewModelProvider;
        private Provider logoutViewModelProvider;
        private Provider maintenanceViewModelProvider;
        private Provider moreMenuViewModelProvider;
        private Provider myCardViewModelProvider;
        private Provider newDayDeepLinkViewModelProvider;
        private Provider notificationPreferenceViewModelProvider;
        private Provider payBreakdownInterstitialViewModelProvider;
        private Provider paymentAmountViewModelProvider;
        private Provider payOnlineSelectAmountViewModelProvider;
        private Provider paymentCalculatorViewModelProvider;
        private Provider paymentsViewModelProvider;
        private Provider pdfViewModelProvider;
        private Provider personalLoanViewModelProvider;
        private Provider instalmentPlansViewModelProvider;
        private Provider resultViewModelProvider;
        private Provider accountSummaryViewModelOldProvider;
        private Provider retailersDiscountsInterstitialViewModelProvider;
        private Provider sharedApiClientProvider;
        private Provider retailersDiscountsViewModelProvider;
        private Provider accountSummaryViewModelProvider;
        private Provider rewardsViewModelProvider;
        private Provider accountSummaryHeaderViewModelProvider;
        private Provider selectPhoneViewModelProvider;
        private Provider spendAuthViewModelProvider;
        private Provider balanceBreakdownViewModelProvider;
        private Provider spendingCapAdjustmentViewModelProvider;
        private Provider basicViewModelProvider;
        private Provider spendingCapSummaryViewModelProvider;
        private Provider callSignEmailConfirmationViewModelProvider;
        private Provider splashViewModelProvider;
        private Provider carbonToggleViewModelProvider;
        private Provider statementDetailsViewModelProvider;
        private Provider cardActivationViewModelProvider;
        private Provider statementsViewModelProvider;
        private Provider cardDetailsPromoInterstitialViewModelProvider;
        private Provider tombstoneViewModelProvider;
        private Provider cardDetailsViewModelProvider;
        private Provider transactionActionsViewModelProvider;
        private Provider obleZaModelProvider;
        private Provider transactionDisputeViewModelProvider;
        private Provider cashbackInterstitialViewModelProvider;
        private Provider transactionsListComposeViewModelProvider;
        private Provider closureViewModelProvider;
        private Provider appStateViewModelProvider;
        private Provider creditCoachCalculatorViewModelProvider;
        private Provider unAuthenticatedChatViewModelProvider;
        private Provider creditCoachEligibilityViewModelProvider;
        private Provider viewCardViewModelProvider;
        private Provider creditCoachRegisterTermsConditionsViewModelProvider;
        private Provider walletLoadInterstitialViewModelProvider;
        private Provider creditCoachViewModelProvider;
        private Provider warningScreenViewModelProvider;
        private Provider creditRefundInterstitialViewModelProvider;
        private Provider decisionApprovedViewModelProvider;
        private Provider decisionDeclinedViewModelProvider;
        private Provider decisionViewModelProvider;
        /**
         * Self reference, so the static accessors can take this component the same way they take
         * the parent.
         */
        private final ViewModelComponentImpl viewModelComponent = this;
        /**
         * Parent component. App-wide bindings such as the navigator, logger and environment
         * parsers are always fetched from here.
         */
        private final AppComponentImpl appComponent;

        // Builds the binding selected by providerId.
        private static final class SwitchingProvider implements Provider {
            /**
             * Dependencies come from two places. App-wide ones are fetched through this parent
             * component. Ones owned by the view-model component come through viewModelComponent.
             * Each static accessor takes one of the two, so they cannot be swapped.
             */
            private final AppComponentImpl appComponent;
            private final ViewModelComponentImpl viewModelComponent;
            /**
             * Fixed for the life of the provider. It selects the single case that get() runs, so
             * each binding needs its own SwitchingProvider instance.
             */
            private final int providerId;

            @Override
            public Object get() {
                // Each call runs the constructor again. Nothing in this method keeps the result,
                // so two get() calls on one provider yield two distinct objects, and any reuse
                // must come from whoever holds the provider.
                switch (providerId) {
                    // Arguments are positional and must follow the constructor's parameter order.
                    // Provider results are typed Object, so each get() result is cast. A binding
                    // of the wrong type fails with ClassCastException when this case runs, not at
                    // compile time. Accessors without a trailing get() return the dependency
                    // directly.
                    case 0:
                        return new AccountSummaryViewModelOld(
                                (ApiClientWithCallSignProvider) ViewModelComponentImpl.apiClientProvider(viewModelComponent).get(),
                                ViewModelComponentImpl.balanceUseCase(viewModelComponent),
                                AppComponentImpl.statementsRepository(appComponent),
                                ViewModelComponentImpl.transactionsUseCase(viewModelComponent),
                                AppComponentImpl.statementDetailsRepository(appComponent),
                                AppComponentImpl.accountRepository(appComponent),
                                AppComponentImpl.legacySummaryRepository(appComponent),
                                AppComponentImpl.balanceRepository(appComponent),
                                ViewModelComponentImpl.accountOverviewUseCase(viewModelComponent),
                                AppComponentImpl.promotionsRepository(appComponent),
                                AppComponentImpl.cardRepository(appComponent),
                                (CardPubEnvParser) AppComponentImpl.cardPubEnvParserProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent),
                                AppComponentImpl.customerRepository(appComponent),
                                (BrandLogoMapper) AppComponentImpl.brandLogoMapperProvider(appComponent).get(),
                                ViewModelComponentImpl.paymentDueUseCase(viewModelComponent),
                                (ApiServiceBuilder) AppComponentImpl.apiServiceBuilderProvider(appComponent).get(),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                (EnvironmentParser) AppComponentImpl.environmentParserProvider(appComponent).get(),
                                (EnvironmentConfig) AppComponentImpl.environmentConfigProvider(appComponent).get(),
                                (AppSettingsManager) AppComponentImpl.appSettingsManagerProvider(appComponent).get());
                    // This is the only case that builds something other than a view model: the API
                    // client from ApiClientModule. The authenticator provider is passed wrapped by
                    // LazyProviders.lazy, not resolved with get() here, unlike the builder and
                    // logger, which are fetched on every call.
                    case 1:
                        return ApiClientModule.provideApiClient(AppComponentImpl.apiClientBuilder(appComponent),
                                LazyProviders.lazy(AppComponentImpl.authenticatorProvider(appComponent)),
                                AppComponentImpl.clientLogger(appComponent));
                    // This takes 18 arguments against 21 in case 0. It leaves out
                    // transactionsUseCase, statementDetailsRepository and legacySummaryRepository,
                    // so a change to a dependency shared by both summary view models must be made
                    // in both cases.
                    case 2:
                        return new AccountSummaryViewModel(
                                (ApiClientWithCallSignProvider) ViewModelComponentImpl.apiClientProvider(viewModelComponent).get(),
                                ViewModelComponentImpl.balanceUseCase(viewModelComponent),
                                AppComponentImpl.statementsRepository(appComponent),
                                AppComponentImpl.accountRepository(appComponent),
                                AppComponentImpl.balanceRepository(appComponent),
                                ViewModelComponentImpl.accountOverviewUseCase(viewModelComponent),
                                AppComponentImpl.promotionsRepository(appComponent),
                                AppComponentImpl.cardRepository(appComponent),
                                (CardPubEnvParser) AppComponentImpl.cardPubEnvParserProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent),
                                AppComponentImpl.customerRepository(appComponent),
                                (BrandLogoMapper) AppComponentImpl.brandLogoMapperProvider(appComponent).get(),
                                ViewModelComponentImpl.paymentDueUseCase(viewModelComponent),
                                (ApiServiceBuilder) AppComponentImpl.apiServiceBuilderProvider(appComponent).get(),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                (EnvironmentParser) AppComponentImpl.environmentParserProvider(appComponent).get(),
                                (EnvironmentConfig) AppComponentImpl.environmentConfigProvider(appComponent).get(),
                                (AppSettingsManager) AppComponentImpl.appSettingsManagerProvider(appComponent).get());
                    // This header view model needs only the two environment parsers and the
                    // logger, none of the account repositories used by cases 0 and 2.
                    case 3:
                        return new AccountSummaryHeaderViewModel(
                                (EnvironmentParser) AppComponentImpl.environmentParserProvider(appComponent).get(),
                                (CardPubEnvParser) AppComponentImpl.cardPubEnvParserProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent));
                    case 4:
                        return new BalanceBreakdownViewModel(ViewModelComponentImpl.balanceUseCase(viewModelComponent),
                                AppComponentImpl.accountRepository(appComponent));
                    // No dependencies, so this case needs neither component.
                    case 5:
                        return new BasicViewModel();
                    case 6:
                        return new CallSignEmailConfirmationViewModel(AppComponentImpl.clientLogger(appComponent),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                (CallSignManager) AppComponentImpl.callSignManagerProvider(appComponent).get());
                    case 7:
                        return new CarbonToggleViewModel(
                                (CarbonPreferenceRepository) AppComponentImpl.carbonPreferenceRepositoryProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent));
                    // cardActivationRepository comes from this view-model component, while
                    // appDatabase and the navigator come from the parent.
                    case 8:
                        return new CardActivationViewModel(ViewModelComponentImpl.activateCardUseCase(viewModelComponent),
                                (BrandLogoMapper) AppComponentImpl.brandLogoMapperProvider(appComponent).get(),
                                ViewModelComponentImpl.cardActivationRepository(viewModelComponent),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                (AppDatabase) AppComponentImpl.appDatabaseProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent),
                                DateTimeFormatterModule.provideDateTimeFormatter(AppComponentImpl.dateTimeFormatterConfig(appComponent)));
                    case 9:
                        return new CardDetailsPromoInterstitialViewModel(
                                (AppDatabase) AppComponentImpl.appDatabaseProvider(appComponent).get(),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent));
                    case 10:
                        return new CardDetailsViewModel(ViewModelComponentImpl.cardDetailsUseCase(viewModelComponent),
                                (ApiServiceBuilder) AppComponentImpl.apiServiceBuilderProvider(appComponent).get());
                    case 11:
                        return new ObleZaModel(
                                (CardPubEnvParser) AppComponentImpl.cardPubEnvParserProvider(appComponent).get(),
                                (ApiServiceBuilder) AppComponentImpl.apiServiceBuilderProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                ViewModelComponentImpl.cardNameRepository(viewModelComponent),
                                (CarbonPreferenceRepository) AppComponentImpl.carbonPreferenceRepositoryProvider(appComponent).get());
                    case 12:
                        return new CashbackInterstitialViewModel(AppComponentImpl.accountRepository(appComponent),
                                (ApiServiceBuilder) AppComponentImpl.apiServiceBuilderProvider(appComponent).get(),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                (EnvironmentParser) AppComponentImpl.environmentParserProvider(appComponent).get());
                    case 13:
                        return new ClosureViewModel((AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                (ApiClientWithCallSignProvider) ViewModelComponentImpl.apiClientProvider(viewModelComponent).get(),
                                (SharedModelStore) AppComponentImpl.sharedModelStoreProvider(appComponent).get());
                    case 14:
                        return new CreditCoachCalculatorViewModel(AppComponentImpl.accountRepository(appComponent),
                                (CreditCoachRepository) AppComponentImpl.creditCoachRepositoryProvider(appComponent).get(),
                                (ApiServiceBuilder) AppComponentImpl.apiServiceBuilderProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent),
                                (ApiClientWithCallSignProvider) ViewModelComponentImpl.apiClientProvider(viewModelComponent).get());
                    case 15:
                        return new CreditCoachEligibilityViewModel(ViewModelComponentImpl.creditCoachUseCase(viewModelComponent),
                                (ApiServiceBuilder) AppComponentImpl.apiServiceBuilderProvider(appComponent).get(),
                                AppComponentImpl.creditCoachEligibilityRepository(appComponent),
                                (ApiClientWithCallSignProvider) ViewModelComponentImpl.apiClientProvider(viewModelComponent).get());
                    case 16:
                        return new CreditCoachRegisterTermsConditionsViewModel(
                                ViewModelComponentImpl.creditCoachUseCase(viewModelComponent),
                                ViewModelComponentImpl.termsRepository(viewModelComponent),
                                ViewModelComponentImpl.registerCreditCoachUseCase(viewModelComponent),
                                (CardPubEnvParser) AppComponentImpl.cardPubEnvParserProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent),
                                (ApiServiceBuilder) AppComponentImpl.apiServiceBuilderProvider(appComponent).get(),
                                (ApiClientWithCallSignProvider) ViewModelComponentImpl.apiClientProvider(viewModelComponent).get(),
                                AppComponentImpl.featureFlags(appComponent),
                                (SharedModelStore) AppComponentImpl.sharedModelStoreProvider(appComponent).get(),
                                (EnvironmentParser) AppComponentImpl.environmentParserProvider(appComponent).get());
                    // CreditCoachViewModel is the only case here that takes creditCoachHandler,
                    // creditCoachLaunchCache and creditCoachConfigUseCase. creditCoachUseCase is
                    // shared with cases 15 and 16.
                    case 17:
                        return new CreditCoachViewModel(ViewModelComponentImpl.creditCoachUseCase(viewModelComponent),
                                ViewModelComponentImpl.creditCoachSummaryUseCase(viewModelComponent),
                                ViewModelComponentImpl.creditScoreUseCase(viewModelComponent),
                                ViewModelComponentImpl.creditCoachTipsUseCase(viewModelComponent),
                                AppComponentImpl.featureFlags(appComponent),
                                (CardPubEnvParser) AppComponentImpl.cardPubEnvParserProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent),
                                (ApiServiceBuilder) AppComponentImpl.apiServiceBuilderProvider(appComponent).get(),
                                (ApiClientWithCallSignProvider) ViewModelComponentImpl.apiClientProvider(viewModelComponent).get(),
                                ViewModelComponentImpl.creditCoachHandler(viewModelComponent),
                                ViewModelComponentImpl.creditCoachLaunchCache(viewModelComponent),
                                ViewModelComponentImpl.creditCoachConfigUseCase(viewModelComponent),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get());
                    case 18:
                        return new CreditRefundInterstitialViewModel(
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent));
                    case 19:
                        return new DecisionApprovedViewModel((AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                (CardPubEnvParser) AppComponentImpl.cardPubEnvParserProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent));
                    // Cases 20, 21 and 55 each call spendAuthRepository, so all three depend on
                    // the same accessor.
                    case 20:
                        return new DecisionDeclinedViewModel(ViewModelComponentImpl.spendAuthRepository(viewModelComponent),
                                AppComponentImpl.clientLogger(appComponent));
                    case 21:
                        return new DecisionViewModel(ViewModelComponentImpl.spendAuthRepository(viewModelComponent),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent));
                    case 22:
                        return new DirectDebitViewModel(ViewModelComponentImpl.directDebitSetupUseCase(viewModelComponent),
                                ViewModelComponentImpl.directDebitSeenRepository(viewModelComponent),
                                ViewModelComponentImpl.directDebitClosedRepository(viewModelComponent),
                                (SharedModelStore) AppComponentImpl.sharedModelStoreProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent),
                                (ApiServiceBuilder) AppComponentImpl.apiServiceBuilderProvider(appComponent).get(),
                                (ApiClientWithCallSignProvider) ViewModelComponentImpl.apiClientProvider(viewModelComponent).get(),
                                (CardPubEnvParser) AppComponentImpl.cardPubEnvParserProvider(appComponent).get());
                    case 23:
                        return new EStatementComposeViewModel(AppComponentImpl.updateStatementPreference(appComponent),
                                AppComponentImpl.getStatementPreference(appComponent),
                                AppComponentImpl.clientLogger(appComponent),
                                (ApiServiceBuilder) AppComponentImpl.apiServiceBuilderProvider(appComponent).get());
                    // The longest authentication constructor here at 18 arguments. Several share
                    // the parent's repositories, such as passcodeRepository and
                    // biometricRepository, with case 25, so a change to one of those accessors
                    // affects both.
                    case 24:
                        return new EnterOtpViewModel(AppComponentImpl.clientLogger(appComponent),
                                (AuthApi) AppComponentImpl.authApiProvider(appComponent).get(),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                ViewModelComponentImpl.verifyOtpUseCase(viewModelComponent),
                                ViewModelComponentImpl.loginUseCase(viewModelComponent),
                                AppComponentImpl.loginTypeRepository(appComponent),
                                ViewModelComponentImpl.registerDeviceUseCase(viewModelComponent),
                                AppComponentImpl.passcodeRepository(appComponent),
                                AppComponentImpl.biometricRepository(appComponent),
                                AppComponentImpl.versionCheckRepository(appComponent),
                                (ApiClientWithCallSignProvider) ViewModelComponentImpl.apiClientProvider(viewModelComponent).get(),
                                (WalletStorage) AppComponentImpl.walletStorageProvider(appComponent).get(),
                                AppComponentImpl.identifierKeyCache(appComponent),
                                (CardPubEnvParser) AppComponentImpl.cardPubEnvParserProvider(appComponent).get(),
                                (EnvironmentState) AppComponentImpl.environmentStateProvider(appComponent).get(),
                                (AppSettingsManager) AppComponentImpl.appSettingsManagerProvider(appComponent).get(),
                                (EnvironmentParser) AppComponentImpl.environmentParserProvider(appComponent).get(),
                                (AppFlowTracker) AppComponentImpl.appFlowTrackerProvider(appComponent).get());
                    // passcodeValidator is shared with case 26, and loginUseCase with case 24.
                    case 25:
                        return new EnterPasscodeBoundViewModel(ViewModelComponentImpl.forgottenPasscodeUseCase(viewModelComponent),
                                ViewModelComponentImpl.boundLoginUseCase(viewModelComponent),
                                ViewModelComponentImpl.passcodeValidator(viewModelComponent),
                                AppComponentImpl.biometricRepository(appComponent),
                                AppComponentImpl.deviceBindingRepository(appComponent),
                                (AuthApi) AppComponentImpl.authApiProvider(appComponent).get(),
                                (EnvironmentState) AppComponentImpl.environmentStateProvider(appComponent).get(),
                                AppComponentImpl.identifierKeyCache(appComponent),
                                AppComponentImpl.clientLogger(appComponent),
                                AppComponentImpl.passcodeRepository(appComponent),
                                ViewModelComponentImpl.loginUseCase(viewModelComponent),
                                AppComponentImpl.loginTypeRepository(appComponent),
                                (EnvironmentParser) AppComponentImpl.environmentParserProvider(appComponent).get(),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                (ApiClientWithCallSignProvider) ViewModelComponentImpl.apiClientProvider(viewModelComponent).get(),
                                (AppSettingsManager) AppComponentImpl.appSettingsManagerProvider(appComponent).get(),
                                (AppFlowTracker) AppComponentImpl.appFlowTrackerProvider(appComponent).get(),
                                (CallSignManager) AppComponentImpl.callSignManagerProvider(appComponent).get());
                    case 26:
                        return new EnterPasscodeScaViewModel(ViewModelComponentImpl.scaRepository(viewModelComponent),
                                ViewModelComponentImpl.scaChallengeUseCase(viewModelComponent),
                                ViewModelComponentImpl.passcodeValidator(viewModelComponent),
                                AppComponentImpl.deviceBindingRepository(appComponent),
                                (AuthApi) AppComponentImpl.authApiProvider(appComponent).get(),
                                (AppFlowTracker) AppComponentImpl.appFlowTrackerProvider(appComponent).get(),
                                (EnvironmentState) AppComponentImpl.environmentStateProvider(appComponent).get(),
                                (EnvironmentParser) AppComponentImpl.environmentParserProvider(appComponent).get(),
                                (ApiClientWithCallSignProvider) ViewModelComponentImpl.apiClientProvider(viewModelComponent).get(),
                                AppComponentImpl.clientLogger(appComponent),
                                (AppSettingsManager) AppComponentImpl.appSettingsManagerProvider(appComponent).get(),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get());
                    case 27:
                        return new EnterPasscodeViewModel(AppComponentImpl.clientLogger(appComponent),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                (AuthApi) AppComponentImpl.authApiProvider(appComponent).get(),
                                (EnvironmentParser) AppComponentImpl.environmentParserProvider(appComponent).get(),
                                (ApiClientWithCallSignProvider) ViewModelComponentImpl.apiClientProvider(viewModelComponent).get(),
                                (AppSettingsManager) AppComponentImpl.appSettingsManagerProvider(appComponent).get());
                    case 28:
                        return new EnterUserNameViewModel(AppComponentImpl.clientLogger(appComponent),
                                (ApiClientWithCallSignProvider) ViewModelComponentImpl.apiClientProvider(viewModelComponent).get(),
                                ViewModelComponentImpl.updateUsernameRepository(viewModelComponent),
                                (EnvironmentParser) AppComponentImpl.environmentParserProvider(appComponent).get(),
                                (AuthApi) AppComponentImpl.authApiProvider(appComponent).get(),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                (AppSettingsManager) AppComponentImpl.appSettingsManagerProvider(appComponent).get());
                    case 29:
                        return new FasterPaymentResultViewModel(
                                ViewModelComponentImpl.fasterPaymentResultRepository(viewModelComponent),
                                ViewModelComponentImpl.fasterPaymentRepository(viewModelComponent),
                                AppComponentImpl.clientLogger(appComponent),
                                (ApiServiceBuilder) AppComponentImpl.apiServiceBuilderProvider(appComponent).get(),
                                (AuthApi) AppComponentImpl.authApiProvider(appComponent).get(),
                                AppComponentImpl.customerRepository(appComponent));
                    // paymentUrlGenerator is also used by cases 44, 45 and 46. Changing what it
                    // returns affects all four payment view models.
                    case 30:
                        return new FasterPaymentViewModel(AppComponentImpl.clientLogger(appComponent),
                                ViewModelComponentImpl.fasterPaymentRepository(viewModelComponent),
                                ViewModelComponentImpl.paymentUrlGenerator(viewModelComponent),
                                ViewModelComponentImpl.howItWorksRepository(viewModelComponent),
                                AppComponentImpl.featureFlags(appComponent),
                                (ApiServiceBuilder) AppComponentImpl.apiServiceBuilderProvider(appComponent).get(),
                                (CardPubEnvParser) AppComponentImpl.cardPubEnvParserProvider(appComponent).get());
                    case 31:
                        return new HelpAndSupportViewModel(AppComponentImpl.accountRepository(appComponent));
                    case 32:
                        return new IcoConsentViewModel((AppDatabase) AppComponentImpl.appDatabaseProvider(appComponent).get());
                    case 33:
                        return new InboxViewModel(ViewModelComponentImpl.inboxRepository(viewModelComponent),
                                ViewModelComponentImpl.inboxMessagesUseCase(viewModelComponent),
                                (ApiServiceBuilder) AppComponentImpl.apiServiceBuilderProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get());
                    case 34:
                        return new InstalmentPlanViewModel(ViewModelComponentImpl.instalmentPlanRepository(viewModelComponent),
                                ViewModelComponentImpl.instalmentPlanUseCase(viewModelComponent),
                                (ApiServiceBuilder) AppComponentImpl.apiServiceBuilderProvider(appComponent).get(),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                (EnvironmentParser) AppComponentImpl.environmentParserProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent));
                    case 35:
                        return new TorroTraViewModel(ViewModelComponentImpl.torroTraRepository(viewModelComponent),
                                ViewModelComponentImpl.paymentModeRetriever(viewModelComponent),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                (AppDatabase) AppComponentImpl.appDatabaseProvider(appComponent).get(),
                                (EnvironmentParser) AppComponentImpl.environmentParserProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent));
                    case 36:
                        return new LogoutViewModel((AuthApi) AppComponentImpl.authApiProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent));
                    case 37:
                        return new MaintenanceViewModel(AppComponentImpl.clientLogger(appComponent));
                    case 38:
                        return new MoreMenuViewModel((MoreMenuRepository) AppComponentImpl.moreMenuRepositoryProvider(appComponent).get(),
                                (AuthApi) AppComponentImpl.authApiProvider(appComponent).get(),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent),
                                AppComponentImpl.customerRepository(appComponent),
                                (BrandLogoMapper) AppComponentImpl.brandLogoMapperProvider(appComponent).get(),
                                (ApiClientWithCallSignProvider) ViewModelComponentImpl.apiClientProvider(viewModelComponent).get(),
                                (CarbonPreferenceRepository) AppComponentImpl.carbonPreferenceRepositoryProvider(appComponent).get(),
                                (EnvironmentParser) AppComponentImpl.environmentParserProvider(appComponent).get(),
                                (CmsClient) AppComponentImpl.cmsClientProvider(appComponent).get(),
                                (CardPubEnvParser) AppComponentImpl.cardPubEnvParserProvider(appComponent).get());
                    case 39:
                        return new MyCardViewModel((WalletStorage) AppComponentImpl.walletStorageProvider(appComponent).get(),
                                (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get(),
                                ViewModelComponentImpl.userCardUseCase(viewModelComponent),
                                AppComponentImpl.cardControlsRepository(appComponent),
                                (CardPubEnvParser) AppComponentImpl.cardPubEnvParserProvider(appComponent).get(),
                                (EnvironmentParser) AppComponentImpl.environmentParserProvider(appComponent).get(),
                                (ApiServiceBuilder) AppComponentImpl.apiServiceBuilderProvider(appComponent).get(),
                                (BrandLogoMapper) AppComponentImpl.brandLogoMapperProvider(appComponent).get(),
                                (ThemeValueProvider) AppComponentImpl.themeProvider(appComponent).get(),
                                (CarbonPreferenceRepository) AppComponentImpl.carbonPreferenceRepositoryProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                AppComponentImpl.cardRepository(appComponent),
                                ViewModelComponentImpl.walletProvisioningUseCase(viewModelComponent),
                                ViewModelComponentImpl.directDebitStatusUseCase(viewModelComponent),
                                (AppSettingsManager) AppComponentImpl.appSettingsManagerProvider(appComponent).get());
                    case 40:
                        return new NewDayDeepLinkViewModel((AuthApi) AppComponentImpl.authApiProvider(appComponent).get(),
                                ViewModelComponentImpl.deepLinkResolver(viewModelComponent),
                                (DeepLinkRepository) AppComponentImpl.deepLinkRepositoryProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent));
                    // icoConsentRepository comes from the parent and is shared with case 56. Case
                    // 32 builds IcoConsentViewModel from the database alone.
                    case 41:
                        return new NotificationPreferenceViewModel(AppComponentImpl.icoConsentRepository(appComponent),
                                AppComponentImpl.notificationPrefsRepository(appComponent),
                                AppComponentImpl.clientLogger(appComponent));
                    case 42:
                        return new PayBreakdownInterstitialViewModel(AppComponentImpl.outstandingBalanceRepository(appComponent),
                                AppComponentImpl.accountRepository(appComponent),
                                ViewModelComponentImpl.payBreakdownUseCase(viewModelComponent),
                                ViewModelComponentImpl.paymentDueUseCase(viewModelComponent),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                (EnvironmentParser) AppComponentImpl.environmentParserProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent));
                    case 43:
                        return new PaymentAmountViewModel(
                                (ApiClientWithCallSignProvider) ViewModelComponentImpl.apiClientProvider(viewModelComponent).get());
                    case 44:
                        return new PayOnlineSelectAmountViewModel(ViewModelComponentImpl.payOnlineRepository(viewModelComponent),
                                AppComponentImpl.featureFlags(appComponent),
                                ViewModelComponentImpl.paymentUrlGenerator(viewModelComponent),
                                (CardPubEnvParser) AppComponentImpl.cardPubEnvParserProvider(appComponent).get(),
                                (ApiClientWithCallSignProvider) ViewModelComponentImpl.apiClientProvider(viewModelComponent).get(),
                                AppComponentImpl.clientLogger(appComponent));
                    case 45:
                        return new PaymentCalculatorViewModel(ViewModelComponentImpl.paymentGateway(viewModelComponent),
                                ViewModelComponentImpl.fetchCarbonScore(viewModelComponent),
                                ViewModelComponentImpl.supportContactDetailsRepository(viewModelComponent),
                                AppComponentImpl.featureFlags(appComponent),
                                (StatementCache) AppComponentImpl.statementCacheProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent),
                                (ApiServiceBuilder) AppComponentImpl.apiServiceBuilderProvider(appComponent).get(),
                                (DateProvider) AppComponentImpl.dateProvider(appComponent).get(),
                                ViewModelComponentImpl.paymentUrlGenerator(viewModelComponent));
                    case 46:
                        return new PaymentsViewModel(ViewModelComponentImpl.paymentsRepository(viewModelComponent),
                                (SharedModelStore) AppComponentImpl.sharedModelStoreProvider(appComponent).get(),
                                ViewModelComponentImpl.fetchPaymentRemittance(viewModelComponent),
                                AppComponentImpl.featureFlags(appComponent),
                                ViewModelComponentImpl.updateBlockDecisionRepository(viewModelComponent),
                                ViewModelComponentImpl.shouldDisplayNudge(viewModelComponent),
                                ViewModelComponentImpl.postPaymentResultUseCase(viewModelComponent),
                                ViewModelComponentImpl.postTransactionModalFlow(viewModelComponent),
                                ViewModelComponentImpl.paymentUrlGenerator(viewModelComponent),
                                (CardPubEnvParser) AppComponentImpl.cardPubEnvParserProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent),
                                (ApiServiceBuilder) AppComponentImpl.apiServiceBuilderProvider(appComponent).get(),
                                (ApiClientWithCallSignProvider) ViewModelComponentImpl.apiClientProvider(viewModelComponent).get(),
                                (AuthApi) AppComponentImpl.authApiProvider(appComponent).get());
                    case 47:
                        return new PdfViewModel(AppComponentImpl.pdfRepository(appComponent),
                                ViewModelComponentImpl.pdfDownloader(viewModelComponent),
                                ViewModelComponentImpl.pdfFileRepository(viewModelComponent),
                                (ApiServiceBuilder) AppComponentImpl.apiServiceBuilderProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent));
                    case 48:
                        return new PersonalLoanViewModel(ViewModelComponentImpl.personalLoanRepository(viewModelComponent),
                                AppComponentImpl.clientLogger(appComponent),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                (CardPubEnvParser) AppComponentImpl.cardPubEnvParserProvider(appComponent).get(),
                                (EnvironmentParser) AppComponentImpl.environmentParserProvider(appComponent).get());
                    // No dependencies, unlike InstalmentPlanViewModel in case 34, which takes a
                    // repository, a use case and app services.
                    case 49:
                        return new InstalmentPlansViewModel();
                    case 50:
                        return new ResultViewModel((AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                (AppSettingsManager) AppComponentImpl.appSettingsManagerProvider(appComponent).get(),
                                (EnvironmentParser) AppComponentImpl.environmentParserProvider(appComponent).get(),
                                (ApiClientWithCallSignProvider) ViewModelComponentImpl.apiClientProvider(viewModelComponent).get(),
                                AppComponentImpl.clientLogger(appComponent));
                    case 51:
                        return new RetailersDiscountsInterstitialViewModel(
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                (AppDatabase) AppComponentImpl.appDatabaseProvider(appComponent).get());
                    case 52:
                        return new RetailersDiscountsViewModel(ViewModelComponentImpl.voucherRepository(viewModelComponent),
                                ViewModelComponentImpl.discountsPreference(viewModelComponent),
                                ViewModelComponentImpl.discountsVouchers(viewModelComponent),
                                (ApiServiceBuilder) AppComponentImpl.apiServiceBuilderProvider(appComponent).get(),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent),
                                (EnvironmentParser) AppComponentImpl.environmentParserProvider(appComponent).get(),
                                (AppSettingsManager) AppComponentImpl.appSettingsManagerProvider(appComponent).get());
                    case 53:
                        return new RewardsViewModel((AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                ViewModelComponentImpl.rewardsStatusUseCase(viewModelComponent),
                                (EnvironmentParser) AppComponentImpl.environmentParserProvider(appComponent).get());
                    case 54:
                        return new SelectPhoneViewModel(AppComponentImpl.clientLogger(appComponent),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                ViewModelComponentImpl.phoneNumbersRepository(viewModelComponent),
                                (ApiClientWithCallSignProvider) ViewModelComponentImpl.apiClientProvider(viewModelComponent).get());
                    case 55:
                        return new SpendAuthViewModel(ViewModelComponentImpl.spendAuthRepository(viewModelComponent),
                                (ApiClientWithCallSignProvider) ViewModelComponentImpl.apiClientProvider(viewModelComponent).get(),
                                AppComponentImpl.clientLogger(appComponent),
                                (CardPubEnvParser) AppComponentImpl.cardPubEnvParserProvider(appComponent).get());
                    case 56:
                        return new SpendingCapAdjustmentViewModel(ViewModelComponentImpl.spendingCapRepository(viewModelComponent),
                                AppComponentImpl.icoConsentRepository(appComponent));
                    // supportContactDetailsRepository is shared with cases 45 and 67.
                    case 57:
                        return new SpendingCapSummaryViewModel(ViewModelComponentImpl.permissionStatusProvider(viewModelComponent),
                                ViewModelComponentImpl.spendingCapRepository(viewModelComponent),
                                ViewModelComponentImpl.supportContactDetailsRepository(viewModelComponent));
                    // The notification manager is fetched through the notificationManager accessor
                    // and cast to NotificationManagerProvider. It is the only argument in this
                    // switch obtained that way.
                    case 58:
                        return new SplashViewModel((AuthApi) AppComponentImpl.authApiProvider(appComponent).get(),
                                (NotificationManagerProvider) AppComponentImpl.notificationManager(appComponent).get(),
                                (WalletStorage) AppComponentImpl.walletStorageProvider(appComponent).get(),
                                ViewModelComponentImpl.versionChecker(viewModelComponent),
                                (ApiServiceBuilder) AppComponentImpl.apiServiceBuilderProvider(appComponent).get());
                    case 59:
                        return new StatementDetailsViewModel(AppComponentImpl.statementDetailsRepository(appComponent),
                                AppComponentImpl.clientLogger(appComponent),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get());
                    case 60:
                        return new StatementsViewModel(AppComponentImpl.statementsRepository(appComponent),
                                (ApiClientWithCallSignProvider) ViewModelComponentImpl.apiClientProvider(viewModelComponent).get(),
                                (ApiServiceBuilder) AppComponentImpl.apiServiceBuilderProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent),
                                ViewModelComponentImpl.statementsDownloader(viewModelComponent),
                                ViewModelComponentImpl.statementsHistoryRepository(viewModelComponent),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get());
                    case 61:
                        return new TombstoneViewModel((AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                (CarbonPreferenceRepository) AppComponentImpl.carbonPreferenceRepositoryProvider(appComponent).get());
                    case 62:
                        return new TransactionActionsViewModel(AppComponentImpl.clientLogger(appComponent),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                (ApiClientWithCallSignProvider) ViewModelComponentImpl.apiClientProvider(viewModelComponent).get(),
                                (ApiServiceBuilder) AppComponentImpl.apiServiceBuilderProvider(appComponent).get(),
                                (CardPubEnvParser) AppComponentImpl.cardPubEnvParserProvider(appComponent).get(),
                                (SharedModelStore) AppComponentImpl.sharedModelStoreProvider(appComponent).get(),
                                (EnvironmentParser) AppComponentImpl.environmentParserProvider(appComponent).get());
                    case 63:
                        return new TransactionDisputeViewModel(AppComponentImpl.clientLogger(appComponent),
                                (ApiClientWithCallSignProvider) ViewModelComponentImpl.apiClientProvider(viewModelComponent).get(),
                                (EnvironmentParser) AppComponentImpl.environmentParserProvider(appComponent).get(),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get());
                    case 64:
                        return new TransactionsListComposeViewModel(
                                (ApiClientWithCallSignProvider) ViewModelComponentImpl.apiClientProvider(viewModelComponent).get(),
                                ViewModelComponentImpl.balanceUseCase(viewModelComponent),
                                ViewModelComponentImpl.transactionsUseCase(viewModelComponent),
                                AppComponentImpl.statementDetailsRepository(appComponent),
                                AppComponentImpl.statementsRepository(appComponent),
                                AppComponentImpl.transactionsRepository(appComponent),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                (ApiServiceBuilder) AppComponentImpl.apiServiceBuilderProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent),
                                (CardPubEnvParser) AppComponentImpl.cardPubEnvParserProvider(appComponent).get());
                    case 65:
                        return new AppStateViewModel((AuthApi) AppComponentImpl.authApiProvider(appComponent).get());
                    case 66:
                        return new UnAuthenticatedChatViewModel((CmsClient) AppComponentImpl.cmsClientProvider(appComponent).get(),
                                (ChatEngine) AppComponentImpl.chatEngineProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent));
                    // This takes the widest spread of app-wide state in the switch, including
                    // AppState, SessionPreferences and ConsentRepository. Each is fetched and cast
                    // on every get().
                    case 67:
                        return new ViewCardViewModel(ViewModelComponentImpl.supportContactDetailsRepository(viewModelComponent),
                                ViewModelComponentImpl.cardDetailsUseCase(viewModelComponent),
                                (EnvironmentState) AppComponentImpl.environmentStateProvider(appComponent).get(),
                                (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get(),
                                ViewModelComponentImpl.userCardUseCase(viewModelComponent),
                                (WalletStorage) AppComponentImpl.walletStorageProvider(appComponent).get(),
                                (AppState) AppComponentImpl.appStateProvider(appComponent).get(),
                                AppComponentImpl.passcodeRepository(appComponent),
                                AppComponentImpl.deviceBindingRepository(appComponent),
                                (JsonDeserializer) AppComponentImpl.jsonDeserializerProvider(appComponent).get(),
                                (CardPubEnvParser) AppComponentImpl.cardPubEnvParserProvider(appComponent).get(),
                                (SessionPreferences) AppComponentImpl.sessionPreferencesProvider(appComponent).get(),
                                (ConsentRepository) AppComponentImpl.consentRepositoryProvider(appComponent).get(),
                                (ApiServiceBuilder) AppComponentImpl.apiServiceBuilderProvider(appComponent).get(),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get());
                    case 68:
                        return new WalletLoadInterstitialViewModel(ViewModelComponentImpl.userCardUseCase(viewModelComponent),
                                (WalletStorage) AppComponentImpl.walletStorageProvider(appComponent).get(),
                                (ApiServiceBuilder) AppComponentImpl.apiServiceBuilderProvider(appComponent).get(),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get());
                    case 69:
                        return new WarningScreenViewModel(AppComponentImpl.clientLogger(appComponent),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                (AuthApi) AppComponentImpl.authApiProvider(appComponent).get(),
                                (EnvironmentParser) AppComponentImpl.environmentParserProvider(appComponent).get(),
                                (ApiClientWithCallSignProvider) ViewModelComponentImpl.apiClientProvider(viewModelComponent).get(),
                                (AppSettingsManager) AppComponentImpl.appSettingsManagerProvider(appComponent).get());
                    // userCardUseCase is also used by cases 39, 67 and 68.
                    // updateStatementPreference is shared with case 23.
                    case 70:
                        return new WelcomePortalViewModel(
                                (CardPubEnvParser) AppComponentImpl.cardPubEnvParserProvider(appComponent).get(),
                                AppComponentImpl.outstandingBalanceRepository(appComponent),
                                AppComponentImpl.accountRepository(appComponent),
                                AppComponentImpl.updateStatementPreference(appComponent),
                                ViewModelComponentImpl.welcomePortalRepository(viewModelComponent),
                                ViewModelComponentImpl.welcomeTasksRepository(viewModelComponent),
                                ViewModelComponentImpl.creditCoachRcmUseCase(viewModelComponent),
                                (ApiServiceBuilder) AppComponentImpl.apiServiceBuilderProvider(appComponent).get(),
                                AppComponentImpl.cardControlsRepository(appComponent),
                                (WalletStorage) AppComponentImpl.walletStorageProvider(appComponent).get(),
                                (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get(),
                                ViewModelComponentImpl.userCardUseCase(viewModelComponent),
                                (CarbonPreferenceRepository) AppComponentImpl.carbonPreferenceRepositoryProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent),
                                (SharedModelStore) AppComponentImpl.sharedModelStoreProvider(appComponent).get());
                    default:
                        // Only ids 0 to 70 have a case. Any other id means the provider was made
                        // for a binding this switch does not handle, and that shows up only when
                        // get() is called, with the id as the error message. A new binding needs
                        // both a new case and a matching id.
                        throw new AssertionError(providerId);
                }
            }
        }
    }
}
