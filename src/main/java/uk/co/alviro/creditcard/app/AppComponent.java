package uk.co.alviro.creditcard.app;

import android.app.Activity;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import di.AccountInterstitialActivitySubcomponent;
import app.di.AppModule;
import di.CoreModule;
import di.InjectionTargetSubcomponent;
import di.RepositoryFactoryModule;
import di.ThemeModule;
import di.UseCaseModule;
import java.util.Set;
import target.InjectionTarget;
import uk.co.alviro.creditcard.chat.ChatEngine;
import uk.co.alviro.creditcard.chat.usecase.startchat.StartChatUseCase;
import uk.co.alviro.creditcard.credit_coach.repo.CreditCoachRepositoryImpl;
import uk.co.alviro.creditcard.direct_debit.DirectDebitRepositoryImpl;
import uk.co.alviro.creditcard.feature_statements.data.repository.StatementsRepositoryImpl;
import uk.co.alviro.creditcard.feature_transactions.data.repository.TransactionsRepositoryImpl;
import uk.co.alviro.creditcard.play_integrity.usecase.VerifyIntegrityUseCase;
import uk.co.alviro.creditcard.shared_usecases.UpdateServerTogglesUseCase;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity;
import backend.BackendModule;
import uk.co.alviro.creditcard.shared_usecases.GetMostRecentStatementBalanceUseCase;
import config.ConfigModule;
import dagger.internal.DoubleCheck;
import uk.co.alviro.creditcard.shared_usecases.FetchSummaryUseCase;
import database.DatabaseModule;
import app.di.ActivityInjectorModuleA;
import di.AppConfigModule;
import di.DispatcherModule;
import app.di.FeatureStatementsSecondUseCaseProvider;
import app.di.FeatureStatementsUseCaseProvider;
import app.di.MarketingPreferencesUseCaseProvider;
import di.NavigationTargetComponent;
import app.di.RepositoryFactoryProvider;
import app.di.RepositoryModule;
import di.ScreenComponent;
import app.di.ThemeProvider;
import app.di.WebAuthHeadersUseCaseProvider;
import app.di.WebFirstStepAuthUseCaseProvider;
import features.FeatureFlagsModule;
import features.FeaturesModule;
import logging.LoggingModule;
import messaging.MessagingModule;
import navigationtarget.NavigationTarget;
import navigationtarget.NavigationTargetInjector;
import network.NetworkModule;
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase;
import push.PushModule;
import retailers.RetailersDiscountsModule;
import screen.InjectableScreen;
import security.SecurityModule;
import session.AuthModule;
import session.EventBusModule;
import statements.StatementsModule;
import uk.co.alviro.creditcard.bip.usecase.GetMarketingPreferencesUseCase;
import uk.co.alviro.creditcard.bip.usecase.SetMarketingPreferencesUseCase;
import uk.co.alviro.creditcard.chat.usecase.startchat.StartConversationUseCase;
import uk.co.alviro.creditcard.chat.usecase.startchat.GetAuthKeyUseCase;
import uk.co.alviro.creditcard.chat.usecase.RefreshTokenAndReconnectUseCase;
import uk.co.alviro.creditcard.chat.usecase.startchat.RegisterForPushUseCase;
import uk.co.alviro.creditcard.core.repo.AccountRepository;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.rewards.data.repository.RewardsRepository;
import uk.co.alviro.creditcard.feature_retailers_discounts.data.repository.RetailersDiscountsRepositoryImpl;
import uk.co.alviro.creditcard.feature_statements.usecases.GetStatementDetailsUseCase;
import uk.co.alviro.creditcard.navigation.AppNavigator;
import uk.co.alviro.creditcard.feature_statements.usecases.LoadStatementsUseCase;
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.LoadCardsUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetWebAuthHeadersUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetWebFirstStepAuthHeadersUseCase;
import uk.co.alviro.creditcard.shared_usecases.SavePdfToFileUseCase;
import uk.co.alviro.creditcard.ui.main.more.MoreMenuBuilder;
import uk.co.alviro.creditcard.shared_usecases.SyncRepositoryUseCase;
import uk.co.alviro.creditcard.shared_usecases.LoadAccountListUseCase;
import uk.co.alviro.creditcard.utils.interstitials.PostLoginManager;
import java.util.Map;
import di.ComponentsModule;
import di.PresentationModule;
import di.UseCasesModule;
import uk.co.alviro.creditcard.bip.OrionServicingActivity;
import uk.co.alviro.creditcard.core.NotificationManagerProvider;
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper;
import uk.co.alviro.creditcard.core.ui.webview.WebDialogFragment;
import uk.co.alviro.creditcard.core.ui.webview.WebViewFragment;
import uk.co.alviro.creditcard.core.utils.callsign.CallSignManager;
import uk.co.alviro.creditcard.feature_instalment_plans.data.repository.InstalmentPlanRepositoryImpl;
import uk.co.alviro.creditcard.loans.PersonalLoanActivity;
import uk.co.alviro.creditcard.model.AppState;
import uk.co.alviro.creditcard.notifications.service.NewDayMessagingService;
import uk.co.alviro.creditcard.psd2_spend_auth.old.SpendAuthActivity;
import uk.co.alviro.creditcard.psd2_spend_auth.old.fragments.DecideOnTransactionFragment;
import uk.co.alviro.creditcard.psd2_spend_auth.old.fragments.PSD2TransactionOutcomeFragment;
import uk.co.alviro.creditcard.rewards.ui.RewardsActivity;
import uk.co.alviro.creditcard.shared_usecases.IsDirectDebitSetupUseCase;
import uk.co.alviro.creditcard.ui.event_logs.EventLogActivity;
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialActivity;
import uk.co.alviro.creditcard.ui.main.MainTabsActivity;
import uk.co.alviro.creditcard.ui.main.more.MoreActivity;
import uk.co.alviro.creditcard.ui.main.more.MoreFragment;
import uk.co.alviro.creditcard.ui.main.pay.PayFragment;
import uk.co.alviro.creditcard.ui.webview.WebViewActivity;
import uk.co.alviro.creditcard.utils.interstitials.BipPostLoginManager;
import uk.co.alviro.ico_consent.events.OnboardingEventTracker;
import uk.co.alviro.creditcard.credit_coach.usecase.CanShowCreditCoachInterstitialUseCase;
import uk.co.alviro.creditcard.feature_card_name_options.data.repository.ObleZaRepositoryImpl;
import uk.co.alviro.creditcard.gpay.usecase.CanShowAddToGooglePayButtonUseCase;
import uk.co.alviro.creditcard.gpay.usecase.CanShowGoogleWalletPromptUseCase;
import uk.co.alviro.creditcard.library_openapi_generator.ClientInterface.OpenApiRestClientInterface;
import di.CustomHeadersFragmentSubcomponent;
import di.NewDayMessagingServiceSubcomponent;
import di.ServiceModule;
import uk.co.alviro.android.ConnectionClient;
import uk.co.alviro.creditcard.chat.usecase.engine.ChatEngineLogoutUseCase;
import uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionConnectionClient;
import account.AccountSession;
import alerts.AlertsEntry;
import analytics.Analytics;
import bff.BffModule;
import cache.CacheStore;
import connectivity.ConnectivityMonitor;
import crashreporting.CrashReporter;
import di.BaseActivitySubcomponent;
import di.FasterPaymentInfoDialogFragmentSubcomponent;
import di.GoingPaperlessInterstitialActivitySubcomponent;
import uk.co.alviro.creditcard.app.MainTabsActivitySubcomponent;
import di.MessagingServiceSubcomponent;
import uk.co.alviro.creditcard.app.MoreActivitySubcomponent;
import uk.co.alviro.creditcard.app.PayFragmentSubcomponent;
import di.ServicesModule;
import di.SpendAuthActivitySubcomponent;
import uk.co.alviro.creditcard.app.WebDialogFragmentSubcomponent;
import documents.DocumentsEntry;
import app.environment.EnvironmentViewModel;
import errors.ErrorHandler;
import errors.ErrorReporter;
import permission.RemoteConfig;
import feedback.FeedbackEntry;
import identity.IdentityEntry;
import logging.Logger;
import overview.OverviewEntry;
import payees.PayeesEntry;
import app.viewmodel.PermissionChecker;
import app.deeplink.DeepLinkHandler;
import profile.ProfileModule;
import push.PushRegistry;
import resources.ResourceProvider;
import storage.StorageModule;
import uk.co.alviro.bff_rest.BffRestApi;
import uk.co.alviro.creditcard.app.navigation.BrandNavigator;
import uk.co.alviro.creditcard.app.navigation.NewdayAppNavigator;
import uk.co.alviro.creditcard.core.repo.SettingsRepository;
import uk.co.alviro.creditcard.core.repo.UserAccountRepository;
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase;
import uk.co.alviro.creditcard.core.ui.base.BaseFragment_MembersInjector;
import uk.co.alviro.creditcard.core.ui.base.ViewModelActivity;
import uk.co.alviro.creditcard.core.ui.base.ViewModelFragment_MembersInjector;
import uk.co.alviro.creditcard.core.ui.webview.WebDialogFragment_MembersInjector;
import uk.co.alviro.creditcard.core.ui.webview.WebViewViewModel;
import uk.co.alviro.creditcard.credit_coach.more.CreditCoachMoreMenuItemsProvider;
import uk.co.alviro.creditcard.feature_inbox.more.InboxMoreMenuItemsProvider;
import uk.co.alviro.creditcard.feature_retailers_discounts.more.RetailerDiscountsMoreMenuItemsProvider;
import uk.co.alviro.creditcard.loans.more.PersonalLoanMoreMenuItemsProvider;
import uk.co.alviro.creditcard.rewards.more.RewardsMoreMenuItemsProvider;
import uk.co.alviro.creditcard.shared_usecases.FetchByKeyUseCase;
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialViewModel;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialViewModel;
import uk.co.alviro.creditcard.ui.main.MainTabsViewModel;
import uk.co.alviro.creditcard.ui.main.more.AppMoreMenuItemsProvider;
import uk.co.alviro.creditcard.ui.main.more.MoreViewModel;
import uk.co.alviro.creditcard.ui.main.pay.PayViewModel;
import uk.co.alviro.creditcard.usecase.AccountCheckQueryUseCase;
import uk.co.alviro.creditcard.usecase.AccountStateQueryUseCase;
import uk.co.alviro.feature_faster_payments.fragments.FasterPaymentInfoDialogFragment;
import uk.co.alviro.feature_faster_payments.fragments.FasterPaymentInfoDialogFragment_MembersInjector;
import uk.co.alviro.creditcard.core.ui.base.BaseDialogHiltFragmentMembersInjector;
import uk.co.alviro.creditcard.ui.main.BaseMainTabsActivityMembersInjector;
import uk.co.alviro.creditcard.core.ui.base.ViewModelDialogFragmentMembersInjector;
import wallet.WalletMapper;
import wallet.WalletRepository;
import wallet.WalletStore;
import widgets.WidgetsEntry;
import di.DecideOnTransactionFragmentSubcomponent;
import di.PSD2TransactionOutcomeFragmentSubcomponent;
import di.ViewModelFragmentSubcomponent;
import uk.co.alviro.creditcard.app.WebViewFragmentSubcomponent;
import di.AccountInterstitialActivityInjector;
import app.di.DialogInjector;
import app.di.FragmentInjector;
import di.MoreFragmentInjector;
import di.PayFragmentInjector;
import app.di.ThemeValueProvider;
import di.ViewModelActivityInjector;
import app.di.WorkerInjector;
import app.environment.CustomHeadersFragment;
import uk.co.alviro.creditcard.core.ui.webview.WebViewFragment_MembersInjector;
import uk.co.alviro.creditcard.ui.main.more.MoreFragment_MembersInjector;
import uk.co.alviro.creditcard.ui.main.pay.PayFragmentMembersInjector;
import androidx.fragment.app.Fragment;
import account.AccountCache;
import account.AccountDataManager;
import account.AccountStore;
import content.ContentRepository;
import content.ContentService;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.SingleCheck;
import device.DeviceHandler;
import device.DeviceInfo;
import dispatch.CoroutineDispatchers;
import injection.DispatchingInjectorModule;
import injection.PersonalLoanActivitySubcomponent;
import injection.RewardsActivitySubcomponent;
import injection.ViewModelScreenSubcomponent;
import logging.AppLogger;
import notifications.NotificationHandler;
import app.config2.FeatureToggles;
import uk.co.alviro.creditcard.core.repo.SessionRepository;
import uk.co.alviro.creditcard.core.ui.base.BaseActivity;
import uk.co.alviro.creditcard.core.ui.base.BaseActivityMembersInjector;
import uk.co.alviro.creditcard.core.ui.base.ScreenHelper;
import uk.co.alviro.creditcard.core.ui.base.ViewModelActivityMembersInjector;
import uk.co.alviro.creditcard.loans.PersonalLoanActivityMembersInjector;
import uk.co.alviro.creditcard.rewards.ui.RewardsActivityMembersInjector;
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialActivityMembersInjector;
import acquisition.AcquisitionNavigator;
import chat.ChatManager;
import app.config2.BrandConfig;
import app.config2.FeatureFlagRepository;
import di.EventLogActivitySubcomponent;
import app.di.LimitScreenInjector;
import app.di.PdfScreenInjector;
import app.di.ReceiverInjector;
import di.ViewModelActivitySubcomponent;
import di.WebViewActivitySubcomponent;
import featureconfig.FeatureConfig;
import uk.co.alviro.graphql.GraphQLClient;
import navigation.NavigationFactory;
import permission.PermissionsProvider;
import presentation.AppStateHolder;
import app.viewmodel.MapViewModelFactory;
import retained.ActivityRetainedModule;
import target.NavigatorTarget;
import target.NavigatorTargetInjector;
import helpers.ResourcesHelper;
import uk.co.alviro.creditcard.bip.OrionServicingActivityInjection;
import uk.co.alviro.creditcard.core.ui.base.BaseActivityInjector;
import uk.co.alviro.creditcard.core.ui.base.CardVerificationFlow;
import uk.co.alviro.creditcard.psd2_spend_auth.old.SpendAuthActivityInjection;
import acquisition.AcquisitionLauncher;
import app.config.BuildConfigInfoProvider;
import app.di.ActivityInjectorModuleB;
import app.di.ConnectivityScreenInjector;
import app.di.ServiceInjector;
import app.di.UnlockScreenInjector;
import eventlog.EventLogActivity_MembersInjector;
import features.EnvironmentConfig;
import events.EventLogger;
import tracking.Tracker;
import uk.co.alviro.creditcard.core.ui.base.BaseActivity_MembersInjector;
import uk.co.alviro.creditcard.core.ui.base.ObservePaperlessOfferUseCase;
import uk.co.alviro.creditcard.core.ui.base.ViewModelActivity_MembersInjector;
import uk.co.alviro.creditcard.feature_authentication_compose.usecase.AnswerPasscodeChallengeStepUpUseCase;
import uk.co.alviro.creditcard.feature_authentication_compose.usecase.RequestOTPUseCase;
import uk.co.alviro.creditcard.feature_start_up.usecase.NextScreenFromSplashUseCase;
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.UpdateWelcomeStatusUseCase;
import uk.co.alviro.creditcard.mycard.usecases.ActivateCardsUseCase;
import auth.AuthApi;
import carbon.CarbonPreferenceRepository;
import cms.CmsClient;
import consent.ConsentRepository;
import creditcoach.CreditCoachRepository;
import deeplink.DeepLinkRepository;
import environment.CardPubEnvParser;
import environment.EnvironmentState;
import flow.AppFlowTracker;
import menu.MoreMenuRepository;
import service.ApiServiceBuilder;
import app.di.ApiClientWithCallSignProvider;
import session.AppSettingsManager;
import session.SessionPreferences;
import statement.StatementCache;
import store.SharedModelStore;
import uk.co.alviro.creditcard.accountsummary.AccountSummaryViewModelOld;
import uk.co.alviro.creditcard.accountsummary.balance_breakdown.BalanceBreakdownViewModel;
import uk.co.alviro.creditcard.accountsummary.cashback.CashbackInterstitialViewModel;
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInterstitialViewModel;
import uk.co.alviro.creditcard.chat.unauthenticated.UnAuthenticatedChatViewModel;
import uk.co.alviro.creditcard.core.utils.DateProvider;
import uk.co.alviro.creditcard.core.utils.JsonDeserializer;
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
import uk.co.alviro.creditcard.more_screen.ui.MoreMenuViewModel;
import uk.co.alviro.creditcard.mycard.ui.CardActivationViewModel;
import uk.co.alviro.creditcard.mycard.ui.CardDetailsViewModel;
import uk.co.alviro.creditcard.mycard.ui.MyCardViewModel;
import uk.co.alviro.creditcard.payments.PaymentsViewModel;
import uk.co.alviro.creditcard.psd2_spend_auth.decision.DecisionViewModel;
import uk.co.alviro.creditcard.psd2_spend_auth.decisionApproved.DecisionApprovedViewModel;
import uk.co.alviro.creditcard.psd2_spend_auth.decisionDeclined.DecisionDeclinedViewModel;
import uk.co.alviro.creditcard.psd2_spend_auth.old.SpendAuthViewModel;
import uk.co.alviro.creditcard.psd2_spend_auth.result.ResultViewModel;
import uk.co.alviro.creditcard.rewards.ui.RewardsViewModel;
import uk.co.alviro.creditcard.ui.card_details_promo_interstitial.CardDetailsPromoInterstitialViewModel;
import uk.co.alviro.creditcard.ui.credit_refund_interstitial.CreditRefundInterstitialViewModel;
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel;
import uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceViewModel;
import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapAdjustmentViewModel;
import uk.co.alviro.creditcard.ui.orion.spend_cap.summary.SpendingCapSummaryViewModel;
import uk.co.alviro.creditcard.ui.orion.view_card.ViewCardViewModel;
import uk.co.alviro.creditcard.ui.statement_prefs.EStatementComposeViewModel;
import uk.co.alviro.feature_faster_payments.FasterPaymentViewModel;
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultViewModel;
import uk.co.alviro.ico_consent.IcoConsentViewModel;
import chat.ChatProvider;
import permission.AndroidPermissionsProvider;
import uk.co.alviro.creditcard.core.repo.WalletCardHandler;
import uk.co.alviro.creditcard.core.ui.base.AppInfoProvider;
import uk.co.alviro.creditcard.feature_authentication_compose.ui.ScaAuthenticationActivity;
import uk.co.alviro.creditcard.feature_pdf_viewer.PdfActivity;
import uk.co.alviro.creditcard.feature_retailers_discounts.RetailersDiscountsActivity;
import uk.co.alviro.creditcard.feature_retailers_discounts.interstitial.RetailersDiscountsInterstitialActivity;
import uk.co.alviro.creditcard.feature_start_up.tombstone.TombstoneActivity;
import uk.co.alviro.creditcard.feature_statements.StatementsActivity;
import uk.co.alviro.creditcard.feature_transactions.TransactionsActivity;
import uk.co.alviro.creditcard.ui.splash.SplashActivity;
import app.viewmodel.AppState2;
import di.CustomHeadersFragmentInjector;
import uk.co.alviro.creditcard.app.DecideOnTransactionFragmentInjector;
import di.GoingPaperlessInterstitialActivityInjector;
import di.ViewModelFactoryModule;
import navconfig.NavigationConfig;
import screens.ScreenDependency;
import uk.co.alviro.creditcard.carbon_calculator.ui.CarbonCalculatorActivity;
import uk.co.alviro.creditcard.carbon_calculator.ui.CarbonCalculatorThemeBinder;
import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivityMembersInjector;
import uk.co.alviro.creditcard.feature_alerts_notifications.ui.AlertsNotificationsActivity;
import uk.co.alviro.creditcard.feature_alerts_notifications.ui.AlertsNotificationsThemeBinder;
import uk.co.alviro.creditcard.feature_authentication_compose.ui.BoundAuthenticationActivity;
import uk.co.alviro.creditcard.feature_authentication_compose.ui.BoundAuthenticationThemeBinder;
import uk.co.alviro.creditcard.feature_authentication_compose.ui.UnboundAuthenticationActivity;
import uk.co.alviro.creditcard.feature_authentication_compose.ui.UnboundAuthenticationBinder;
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalActivity;
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalThemeBinder;
import uk.co.alviro.creditcard.gpay.ui.WalletLoadInterstitialActivity;
import uk.co.alviro.creditcard.mycard.ui.CardActivationActivity;
import uk.co.alviro.creditcard.ui.card_details_promo_interstitial.CardDetailsPromoInterstitialActivity;
import uk.co.alviro.creditcard.ui.card_details_promo_interstitial.CardDetailsPromoInterstitialThemeBinder;
import di.AccountInterstitialInjector;
import errors.ErrorDialogFactory;
import theme.ThemeManager;
import uk.co.alviro.creditcard.core.ui.base.ToolbarController;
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
import uk.co.alviro.creditcard.ui.credit_refund_interstitial.CreditRefundInterstitialActivity;
import uk.co.alviro.creditcard.ui.credit_refund_interstitial.CreditRefundInterstitialActivityMembersInjector;
import uk.co.alviro.feature_faster_payments.FasterPaymentActivity;
import uk.co.alviro.feature_faster_payments.FasterPaymentActivityMembersInjector;
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultActivity;
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultActivityMembersInjector;
import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import di.GoingPaperlessInterstitialSubcomponent;
import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivityMembers;
import uk.co.alviro.creditcard.feature_authentication_compose.ui.LogoutActivity;
import uk.co.alviro.creditcard.feature_authentication_compose.ui.LogoutActivityBinder;
import uk.co.alviro.creditcard.feature_inbox.ui.InboxActivity;
import uk.co.alviro.creditcard.feature_inbox.ui.InboxThemeSetter;
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansActivity;
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansThemeInjector;
import uk.co.alviro.creditcard.feature_start_up.maintenance.MaintenanceActivity;
import uk.co.alviro.creditcard.feature_start_up.maintenance.MaintenanceThemeHelper;
import uk.co.alviro.creditcard.interest_relief.TorroTraActivity;
import uk.co.alviro.creditcard.interest_relief.TorroTraThemeInjector;
import uk.co.alviro.creditcard.library_deeplink.NewDayDeepLinkActivity;
import uk.co.alviro.creditcard.more_screen.ui.MoreMenuActivity;
import uk.co.alviro.creditcard.payments.PaymentsActivity;
import dagger.internal.LazyClassKeyMap;
import app.di.ViewModelInjector;
import app.environment.EnvironmentFragment;
import uk.co.alviro.graphql.GraphQLClientProvider;
import logging.Logger2;
import helpers.Dispatchers;
import pdf.PdfActivityModule;
import pdf.PdfActivityModuleInjector;
import uk.co.alviro.creditcard.feature_pay_online.ui.PayOnlineActivity;
import config.AnalyticsConfig;
import app.di.ActivityInjector;
import app.di.MessagingInjector;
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
import uk.co.alviro.creditcard.core.ui.base.OrionStateFragment_MembersInjector;
import uk.co.alviro.feature_faster_payments.fragments.BankPortInFragment;
import uk.co.alviro.feature_faster_payments.fragments.FPChooseAmountFragment;
import uk.co.alviro.feature_faster_payments.fragments.FPChooseAmountFragmentMembers;
import uk.co.alviro.feature_faster_payments.fragments.FPConfirmPaymentFragment;
import uk.co.alviro.feature_faster_payments.fragments.FPEnterCustomAmountFragment;
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentPendingFallbackFragment;
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentPendingFallbackFragmentMembers;
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentPendingFragment;
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentSuccessFragment;
import app.di.ContextDependencyProvider;
import uk.co.alviro.creditcard.core.utils.AmountFormatter;
import uk.co.alviro.creditcard.core.utils.DateFormatter;
import support.SupportContacts;
import tracking.ErrorTracker;
import tracking.EventTracker;
import tracking.ScreenTracker;
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInterstitialFragment;
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInterstitialMembersInjector;
import uk.co.alviro.creditcard.bip.fragment.TipsFragment;
import uk.co.alviro.creditcard.chat.unauthenticated.UnAuthenticatedChatFragment;
import uk.co.alviro.creditcard.chat.unauthenticated.UnAuthenticatedChatFragment_MembersInjector;
import uk.co.alviro.creditcard.core.ui.base.OrionResultFragment_MembersInjector;
import uk.co.alviro.creditcard.feature_transactions.TransactionsContainerFragment;
import uk.co.alviro.creditcard.feature_transactions.TransactionsContainerFragment_MembersInjector;
import uk.co.alviro.creditcard.more_screen.ui.MoreMenuFragment;
import uk.co.alviro.creditcard.more_screen.ui.MoreMenuFragment_MembersInjector;
import uk.co.alviro.creditcard.mycard.ui.MyCardFragment;
import uk.co.alviro.creditcard.mycard.ui.MyCardFragment_MembersInjector;
import uk.co.alviro.creditcard.ui.orion.help_and_support.HelpAndSupportFragment;
import uk.co.alviro.creditcard.ui.orion.help_and_support.HelpAndSupportFragmentMembersInjector;
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorFragment;
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorFragmentMembersInjector;
import uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceFragment;
import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapAdjustmentFragment;
import uk.co.alviro.creditcard.ui.orion.spend_cap.summary.SpendingCapSummaryFragment;
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentFailedFragment;
import uk.co.alviro.feature_faster_payments.fragments.TechIssueFragment;
import common.Binder;
import support.FingerprintCipherManager;
import support.MarketingPushNotifications;
import app.di.ConfigInjector;
import app.di.ContactScreenInjector;
import di.NewDayMessagingServiceAndroidInjector;
import di.PSD2TransactionOutcomeFragmentInjector;
import di.PayInfoFragmentInjector;
import di.RewardsActivityInjector;
import app.di.StatementScreenInjector;
import app.di.SyncInjector;
import app.di.TransactionScreenInjector;
import messaging.NewDayMessagingServiceMembersInjector;
import navigators.AppNavigatorFactory;
import navigators.BrandNavigatorFactory;
import uk.co.alviro.creditcard.ui.orion.payment.ExplanationDialogFragment;
import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendCapAdjustDialog;
import uk.co.alviro.creditcard.ui.orion.view_card.RequestDialogFragment;
import uk.co.alviro.creditcard.ui.orion.view_card.ViewCardFieldInjections;
import uk.co.alviro.creditcard.ui.orion.view_card.ViewCardFragment;
import uk.co.alviro.feature_faster_payments.fragments.AbstractTechIssueFragment;
import uk.co.alviro.ico_consent.IcoConsentBottomSheetFragment;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Entry point for building the app-wide graph; instances come only from builder().
 */
public abstract class AppComponent {

    /**
     * Creates the subcomponent that injects an InjectionTarget, tied to the app component it was
     * made with.
     */
    private static final class InjectionTargetInjectorFactory implements AndroidInjector.Factory<InjectionTarget> {
        private final AppComponentImpl appComponentImpl;

        private InjectionTargetInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
            this.singletonComponent = appComponentImpl;
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public InjectionTargetSubcomponent create(InjectionTarget instance) {
            // A null target throws NullPointerException before any subcomponent is created.
            Preconditions.checkNotNull(instance);
            return new InjectionTargetSubcomponentImpl(appComponentImpl, instance);
        }
        private final AppComponentImpl singletonComponent;

        public di.TargetComponent createTargetComponent(target.InjectionTarget target) {
            dagger.internal.Preconditions.checkNotNull(target);
            return new InjectionTargetSubcomponentImpl(singletonComponent, target);
        }
        private final AppComponentImpl appComponent;

        public PdfScreenInjector createInjector(NavigatorTarget navigatorTarget) {
            Preconditions.checkNotNull(navigatorTarget);
            return new InjectionTargetSubcomponentImpl(appComponent, navigatorTarget);
        }

        /**
         * Rejects a null dependency with NullPointerException; a non-null one gets a new
         * InjectionTargetSubcomponentImpl bound to this app component.
         */
        public PdfScreenInjector createInjector(ScreenDependency screenDependency) {
            Preconditions.checkNotNull(screenDependency);
            return new InjectionTargetSubcomponentImpl(appComponent, screenDependency);
        }

        /**
         * A null instance fails with NullPointerException. The instance is passed to
         * InjectionTargetSubcomponentImpl, whose constructor does not keep it.
         */
        public PdfScreenInjector createInjector(PdfActivityModule instance) {
            Preconditions.checkNotNull(instance);
            return new InjectionTargetSubcomponentImpl(appComponent, instance);
        }}

    /**
     * Creates the subcomponent that injects an AccountInterstitialActivity, tied to the app
     * component it was made with.
     */
    private static final class AccountInterstitialActivityInjectorFactory
            implements AndroidInjector.Factory {
        private final AppComponentImpl appComponentImpl;

        private AccountInterstitialActivityInjectorFactory(AppComponentImpl appComponentImpl) {
            this.component = appComponentImpl;
            this.componentImpl = appComponentImpl;
            this.singleton = appComponentImpl;
            this.singletonCImpl = appComponentImpl;
            this.singletonComponent = appComponentImpl;
            this.appComponent = appComponentImpl;
            this.appComponentImpl = appComponentImpl;
        }

        public AccountInterstitialActivitySubcomponent create(AccountInterstitialActivity activity) {
            // A null activity throws NullPointerException before any subcomponent is created.
            Preconditions.checkNotNull(activity);
            return new AccountInterstitialActivitySubcomponentImpl(appComponentImpl, activity);
        }
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object instance) {
            // Same contract as the screen factory: a wrong type throws ClassCastException and null
            // throws NullPointerException.
            return createComponent((AccountInterstitialActivity) instance);
        }

        public ActivityInjectorModuleA createComponent(AccountInterstitialActivity activity) {
            Preconditions.checkNotNull(activity);
            // A fresh component is created for each activity instance. Nothing is cached between
            // calls.
            return new AccountInterstitialActivitySubcomponentImpl(appComponent, activity);
        }
        private final AppComponentImpl singletonComponent;

        public uk.co.alviro.creditcard.app.AccountInterstitialActivityComponent createAccountInterstitialComponent(AccountInterstitialActivity activity) {
            // A null activity is rejected before any component is built.
            dagger.internal.Preconditions.checkNotNull(activity);
            return new AccountInterstitialActivitySubcomponentImpl(singletonComponent, activity);
        }

        public AccountInterstitialActivitySubcomponent createSubcomponent(AccountInterstitialActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AppComponent.AccountInterstitialActivitySubcomponentImpl(appComponent, activity);
        }
        private final AppComponentImpl singletonCImpl;

        public AccountInterstitialActivityInjector createInjector(AccountInterstitialActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new AccountInterstitialActivitySubcomponentImpl(appComponent, arg0);
        }
        private final AppComponentImpl singleton;
        private final AppComponentImpl componentImpl;
        private final AppComponentImpl component;}

    /**
     * The activity must be supplied through a(...) before build(). Each built subcomponent shares
     * this builder's app and retained components.
     */
    private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        private Activity activity;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private ActivityComponentBuilderImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.singleton = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedComponentImpl;
            this.singletonCImpl = appComponentImpl;
            this.activityComponent = activityRetainedComponentImpl;
            this.appComponent = appComponentImpl;
            this.activityRetainedComponent = activityRetainedComponentImpl;
            this.singletonComponent = appComponentImpl;
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ActivityComponentBuilderImpl activity(Activity activity) {
            // Rejects null when set, so build() only has to check that a value was ever given.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public FeatureHubBinding build() {
            // Throws IllegalStateException if a(...) was never called. Each call to build() makes
            // a new subcomponent for the same activity.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivitySubcomponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
        }
        private final AppComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;


        private final AppComponent.AppComponentImpl appComponent;

        private final AppComponent.ActivityRetainedComponentImpl activityComponent;
        private final AppComponentImpl singletonCImpl;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;
        private final AppComponentImpl singleton;}

    /**
     * A state holder must be given through a(...) before build().
     */
    private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        private SavedStateHandleHolder stateHolder;
        private final AppComponentImpl appComponentImpl;

        private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponentImpl) {
            this.singleton = appComponentImpl;
            this.singletonCImpl = appComponentImpl;
            this.singletonComponent = appComponentImpl;
            this.appComponent = appComponentImpl;
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public SharedFeatureBinding build() {
            // Throws IllegalStateException if no holder was set. Every retained component built
            // here shares the same app component.
            Preconditions.checkBuilderRequirement(stateHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(appComponentImpl, stateHolder);
        }

        @Override
        public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder holder) {
            // Rejects null when set; a later call replaces the earlier holder.
            this.stateHolder = Preconditions.checkNotNull(holder);
            return this;
        }
        private SavedStateHandleHolder stateHandleHolder;
        private final AppComponentImpl appComponent;

        public ActivityRetainedComponentBuilderImpl stateHandleHolder(SavedStateHandleHolder holder) {
            // A null holder is rejected here with NullPointerException, at the setter rather than
            // later in build().
            this.stateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }
        private final AppComponentImpl singletonComponent;

        public ActivityRetainedComponentBuilderImpl stateHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
            // Null is rejected when set. A second call overwrites the first holder.
            stateHolder = (dagger.hilt.android.internal.managers.SavedStateHandleHolder) dagger.internal.Preconditions.checkNotNull(holder);
            return this;
        }
        private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHolder;

        public ActivityRetainedComponentBuilderImpl savedStateHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
            // A null holder is rejected here with NullPointerException, at the caller that
            // supplied it rather than later at build(). The method returns the builder so calls
            // can be chained.
            savedStateHolder = (dagger.hilt.android.internal.managers.SavedStateHandleHolder) dagger.internal.Preconditions.checkNotNull(holder);
            return this;
        }
        private ActivityRetainedModule module;
        private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
        private final AppComponentImpl singletonCImpl;

        private SavedStateHandleHolder activityRetainedModule;
        private final AppComponentImpl singleton;

        public ActivityRetainedComponentBuilderImpl activityRetainedModule(ActivityRetainedModule activityRetainedModule) {
            this.module = Preconditions.checkNotNull(activityRetainedModule);
            return this;
        }

        /**
         * Null is refused here, so a build that succeeds always holds a non-null module.
         */
        public ActivityRetainedComponentBuilderImpl setModule(ActivityRetainedModule activityretainedmodule)
        {
            module = (ActivityRetainedModule)Preconditions.checkNotNull(activityretainedmodule);
            return this;
        }


        public ActivityRetainedComponentBuilderImpl module(ActivityRetainedModule module) {
            // Null is rejected here, so build() only has to detect a module that was never
            // supplied.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }}

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppModule appModule;
        private analytics.AnalyticsModule analyticsModule;
        private analytics.AnalyticsFeatureModule featureModule;
        private builders.BuilderModule builderModule;
        private ThemeModule themeProvider;
        private UseCaseModule useCaseModule;
        private CoreModule coreModule;
        private RepositoryFactoryModule repositoryFactoryProvider;
        private integrity.PlayIntegrityModule playIntegrityModule;
        private ApplicationContextModule contextModule;
        private storage.StorageModule cacheModule3;
        private logger.LoggerModule loggerModule;
        private payment.PaymentModule paymentModule;
        private cache.CacheModule cacheModule;
        private iap.IapModule iapModule;
        private extras.ExtrasModule extrasModule;
        private auth.AuthModule authModule;
        private security.SecurityModule securityModule;
        private auth.AuthTokenModule authTokenModule;
        private content.ContentModule contentModule;

        private Builder() {
        }

        /**
         * This is the only setter on the Builder, so the other module fields are always filled in
         * by build(). A null argument throws at once rather than at build time.
         */
        public Builder applicationModule(ApplicationContextModule module) {
            this.contextModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * build() never clears its fields, so a second call reuses the same module instances. Two
         * components built from one Builder therefore share module objects, though each gets its
         * own providers.
         */
        public AppInjectableBinding build() {
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            if (analyticsModule == null) {
                this.analyticsModule = new analytics.AnalyticsModule();
            }
            if (featureModule == null) {
                this.featureModule = new analytics.AnalyticsFeatureModule();
            }
            if (builderModule == null) {
                this.builderModule = new builders.BuilderModule();
            }
            if (themeProvider == null) {
                this.themeProvider = new ThemeModule();
            }
            if (useCaseModule == null) {
                this.useCaseModule = new UseCaseModule();
            }
            if (coreModule == null) {
                this.coreModule = new CoreModule();
            }
            if (repositoryFactoryProvider == null) {
                this.repositoryFactoryProvider = new RepositoryFactoryModule();
            }
            if (playIntegrityModule == null) {
                this.playIntegrityModule = new integrity.PlayIntegrityModule();
            }
            // This is the one module with no default: build() throws IllegalStateException if
            // applicationModule was never called, and it does so before any component is created. Every
            // other module below is default-constructed when unset.
            Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
            if (cacheModule3 == null) {
                this.cacheModule3 = new storage.StorageModule();
            }
            if (loggerModule == null) {
                this.loggerModule = new logger.LoggerModule();
            }
            if (paymentModule == null) {
                this.paymentModule = new payment.PaymentModule();
            }
            if (cacheModule == null) {
                this.cacheModule = new cache.CacheModule();
            }
            if (iapModule == null) {
                this.iapModule = new iap.IapModule();
            }
            if (extrasModule == null) {
                this.extrasModule = new extras.ExtrasModule();
            }
            if (authModule == null) {
                this.authModule = new auth.AuthModule();
            }
            if (securityModule == null) {
                this.securityModule = new security.SecurityModule();
            }
            if (authTokenModule == null) {
                this.authTokenModule = new auth.AuthTokenModule();
            }
            if (contentModule == null) {
                this.contentModule = new content.ContentModule();
            }
            return new AppComponentImpl(appModule, analyticsModule, featureModule, builderModule, themeProvider,
                    useCaseModule, coreModule, repositoryFactoryProvider, playIntegrityModule, contextModule,
                    cacheModule3, loggerModule, paymentModule, cacheModule, iapModule, extrasModule, authModule,
                    securityModule, authTokenModule, contentModule);
        }}

    /**
     * Holds every module and provider for the app graph. The provider fields are filled only by
     * the constructor's two passes.
     */
    private static final class AppComponentImpl extends AppInjectableBinding {
        /**
         * Refers to this same instance.
         */
        private final AppComponentImpl component = this;
        private Provider providerOne;
        private Provider providerTwo;
        private Provider thirdInitializerProvider;
        private Provider providerThree;
        private Provider chatEngineProvider;
        private Provider fourthInitializerProvider;
        private Provider providerFour;
        private Provider providerFive;
        private Provider fifthInitializerProvider;
        private Provider providerSix;
        private Provider providerSeven;
        private Provider sixthInitializerProvider;
        private Provider providerEight;
        private Provider providerNine;
        private Provider providerTen;
        private Provider providerEleven;
        private Provider providerTwelve;
        private Provider providerThirteen;
        private Provider providerFourteen;
        private Provider chatSessionFactoryProvider;
        private Provider providerFifteen;
        private Provider providerSixteen;
        private Provider providerSeventeen;
        private Provider providerEighteen;
        private Provider providerNineteen;
        private Provider chatAvailabilityRepositoryProvider;
        private Provider providerTwenty;
        private Provider providerTwentyOne;
        private Provider providerTwentyTwo;
        private Provider providerTwentyThree;
        private Provider providerTwentyFour;
        private Provider providerTwentyFive;
        private Provider providerTwentySix;
        private Provider providerTwentySeven;
        private Provider providerTwentyEight;
        private Provider providerTwentyNine;
        private Provider providerThirty;
        private Provider providerThirtyOne;
        private Provider providerThirtyTwo;
        private Provider providerThirtyThree;
        private Provider serverTogglesRepositoryProvider;
        private Provider providerThirtyFour;
        private Provider providerThirtyFive;
        private Provider providerThirtySix;
        private Provider providerThirtySeven;
        private Provider providerThirtyEight;
        private Provider providerThirtyNine;
        private Provider providerForty;
        private Provider providerFortyOne;
        private Provider providerFortyTwo;
        private Provider providerFortyThree;
        private Provider providerFortyFour;
        private Provider providerFortyFive;
        private Provider providerFortySix;
        private Provider secureStorageProvider;
        private Provider providerFortySeven;
        private Provider providerFortyEight;
        private Provider keyValueStorageProvider;
        private Provider headersProvider;
        private Provider providerFortyNine;
        private Provider providerFifty;
        private Provider creditCoachRepositoryProvider;
        private Provider providerFiftyOne;
        private Provider providerFiftyTwo;
        private Provider providerFiftyThree;
        private Provider providerFiftyFour;
        private Provider providerFiftyFive;
        private Provider providerFiftySix;
        private Provider featureRepositoryProvider;
        private Provider providerFiftySeven;
        private Provider providerFiftyEight;
        private Provider providerFiftyNine;
        private Provider providerSixty;
        private Provider welcomePortalRepositoryProvider;
        private Provider providerSixtyOne;
        private Provider providerSixtyTwo;
        private Provider httpClientProvider;
        private Provider paymentRepositoryProvider;
        private Provider providerSixtyThree;
        private Provider providerSixtyFour;
        private Provider providerSixtyFive;
        private Provider providerSixtySix;
        private Provider bffRestApiProvider;
        private Provider providerSixtySeven;
        private Provider responseCacheProvider;
        private Provider providerSixtyEight;
        private Provider providerSixtyNine;
        private Provider providerSeventy;
        private Provider localDataStoreProvider;
        private Provider providerSeventyOne;
        private Provider apiRequestExecutorProvider;
        private Provider providerSeventyTwo;
        private Provider errorHandlerProvider;
        private Provider providerSeventyThree;
        private Provider loggerProvider;
        private Provider providerSeventyFour;
        private Provider sessionStoreProvider;
        private Provider providerSeventyFive;
        private Provider dispatchersProvider;
        private Provider providerSeventySix;
        private Provider providerSeventySeven;
        private Provider providerSeventyEight;
        private Provider providerSeventyNine;
        private Provider providerEighty;
        private Provider connectivityMonitorProvider;
        private Provider providerEightyOne;
        private Provider providerEightyTwo;
        private Provider offersRepositoryProvider;
        private Provider sessionRepositoryProvider;
        private Provider providerEightyThree;
        private Provider accountRepositoryProvider;
        private Provider providerEightyFour;
        private Provider appCoroutineScopeProvider;
        private Provider integrityRepositoryProvider;
        private Provider customerRepositoryProvider;
        private Provider providerEightyFive;
        private Provider providerEightySix;
        private Provider providerEightySeven;
        private Provider providerEightyEight;
        private Provider providerEightyNine;
        private Provider providerNinety;
        private Provider providerNinetyOne;
        private Provider providerNinetyTwo;
        private Provider providerNinetyThree;
        private Provider providerNinetyFour;
        private Provider providerNinetyFive;
        private Provider providerNinetySix;
        private Provider providerNinetySeven;
        private Provider providerNinetyEight;
        private Provider firstInitializerProvider;
        private Provider providerNinetyNine;
        private Provider providerOneHundred;
        private Provider secondInitializerProvider;
        private final AppModule appModule;
        private final ApplicationContextModule contextModule;
        private final CoreModule coreModule;
        private final analytics.AnalyticsModule analyticsModule;
        private final cache.CacheModule cacheModule;
        private final UseCaseModule useCaseModule;
        private final RepositoryFactoryModule repositoryFactoryProvider;
        private final builders.BuilderModule builderModule;
        private final analytics.AnalyticsFeatureModule featureModule;
        private final logger.LoggerModule loggerModule;
        private final ThemeModule themeProvider;
        private final auth.AuthTokenModule authTokenModule;
        private final auth.AuthModule authModule;
        private final integrity.PlayIntegrityModule playIntegrityModule;
        private final payment.PaymentModule paymentModule;
        private final security.SecurityModule securityModule;
        private final iap.IapModule iapModule;
        private final storage.StorageModule cacheModule3;
        private final extras.ExtrasModule extrasModule;
        private final content.ContentModule contentModule;

        private AppComponentImpl(AppModule appModule, analytics.AnalyticsModule analyticsModule,
                analytics.AnalyticsFeatureModule featureModule, builders.BuilderModule builderModule,
                ThemeModule themeProvider, UseCaseModule useCaseModule, CoreModule coreModule,
                RepositoryFactoryModule repositoryFactoryProvider, integrity.PlayIntegrityModule playIntegrityModule,
                ApplicationContextModule contextModule, storage.StorageModule cacheModule3, logger.LoggerModule loggerModule,
                payment.PaymentModule paymentModule, cache.CacheModule cacheModule, iap.IapModule iapModule,
                extras.ExtrasModule extrasModule, auth.AuthModule authModule, security.SecurityModule securityModule,
                auth.AuthTokenModule authTokenModule, content.ContentModule contentModule) {
            this.appModule = appModule;
            this.contextModule = contextModule;
            this.coreModule = coreModule;
            this.analyticsModule = analyticsModule;
            this.cacheModule = cacheModule;
            this.useCaseModule = useCaseModule;
            this.repositoryFactoryProvider = repositoryFactoryProvider;
            this.builderModule = builderModule;
            this.featureModule = featureModule;
            this.loggerModule = loggerModule;
            this.themeProvider = themeProvider;
            this.authTokenModule = authTokenModule;
            this.authModule = authModule;
            this.playIntegrityModule = playIntegrityModule;
            this.paymentModule = paymentModule;
            this.securityModule = securityModule;
            this.iapModule = iapModule;
            this.cacheModule3 = cacheModule3;
            this.extrasModule = extrasModule;
            this.contentModule = contentModule;
            // The merged pieces name the same modules under their own fields: each is the instance the
            // builder hands in, and a module the builder does not take is made here, as Dagger makes one.
            this.appContextModule = contextModule;
            this.applicationContextModule = contextModule;
            this.storageModule = cacheModule3;
            this.appModule3 = new RepositoryModule();
            this.repositoryModule = appModule3;
            this.appConfig = new AppConfigModule();
            this.eventBus = new EventBusModule();
            this.configModule = new ConfigModule();
            this.featuresModule = new FeaturesModule();
            this.coreBindingsModule = new corebindings.CoreBindingsModule();
            this.trackingModule = new tracking.TrackingModule();
            this.useCasesModule = new UseCasesModule();
            this.componentsModule = new ComponentsModule();
            this.coreSettingsModule = new corebindings.CoreSettingsModule();
            this.wiringModule = new wiring.WiringModule();
            this.dataModule = new di.DataModule();
            this.chatModule = new chatdi.ChatModule();
            this.networkModule = new NetworkModule();
            this.serviceModule = new ServiceModule();
            this.onboardingModule = new onboarding.OnboardingModule();
            this.integrityModule = new integrity.IntegrityModule();
            this.settingsModule = new settings.SettingsModule();
            this.supportModule = new support.SupportModule();
            this.rewardsModule = new rewards.RewardsModule();
            this.servicesModule = new ServicesModule();
            this.profileModule = new ProfileModule();
            this.bffModule = new BffModule();
            // All module fields are assigned above before either pass runs. Anything created
            // during the passes that reaches a helper reading those fields sees them set.
            initialize(appModule, analyticsModule, featureModule, builderModule, themeProvider, useCaseModule,
                    coreModule, repositoryFactoryProvider, playIntegrityModule, contextModule, cacheModule3,
                    loggerModule, paymentModule, cacheModule, iapModule, extrasModule, authModule, securityModule,
                    authTokenModule, contentModule);
            // The second pass runs after the first, so providers assigned in the first are already
            // in place here. Provider fields have no initializer and stay null until one of these
            // passes assigns them; calling a helper before that throws NullPointerException.
            initializeRemaining(appModule, analyticsModule, featureModule, builderModule, themeProvider,
                    useCaseModule, coreModule, repositoryFactoryProvider, playIntegrityModule, contextModule,
                    cacheModule3, loggerModule, paymentModule, cacheModule, iapModule, extrasModule, authModule,
                    securityModule, authTokenModule, contentModule);
        }

        private CreditCoachRepositoryImpl creditCoachRepositoryImpl() {
            // The provider fields are raw, so every get() is cast to the parameter type. A binding
            // of the wrong type fails with ClassCastException when this runs, not when it
            // compiles. A new repository is built on every call.
            return (CreditCoachRepositoryImpl) creditCoachRepositoryProvider.get();
        }

        /**
         * ImmutableSet's six-element overload needs a varargs tail, so an empty array is passed to
         * add nothing more. All six providers are queried on every call. The set keeps insertion
         * order and drops equal duplicates, so it can hold fewer than six entries. A null from any
         * provider makes ImmutableSet.of throw NullPointerException.
         */
        private Set appInitializers() {
            return ImmutableSet.of((startup.AppInitializer) firstInitializerProvider.get(),
                    (startup.AppInitializer) secondInitializerProvider.get(),
                    (startup.AppInitializer) thirdInitializerProvider.get(),
                    (startup.AppInitializer) fourthInitializerProvider.get(),
                    (startup.AppInitializer) fifthInitializerProvider.get(),
                    (startup.AppInitializer) sixthInitializerProvider.get(), new startup.AppInitializer[0]);
        }

        private uk.co.alviro.android.ConnectionClient apiClient() {
            // The app's API client is the connection client the root binds once.
            return (uk.co.alviro.android.ConnectionClient) connectionClientProvider.get();
        }

        /**
         * Builds a new use case on each call from the current apiConfig().
         */
        private chatconfig.ChatSettings getChatConfigUseCase() {
            return (chatconfig.ChatSettings) chatSettingsProvider.get();
        }

        /**
         * Same shape as the other repository helpers, plus the account repository. It is rebuilt
         * on every call.
         */
        private DirectDebitRepositoryImpl directDebitRepositoryImpl() {
            return (DirectDebitRepositoryImpl) directDebitRepositoryProvider.get();
        }

        /**
         * Rebuilt on every call. The repository instance it receives depends on how
         * creditCoachRepositoryProvider was bound.
         */
        private uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachDetailsUseCase getCreditCoachUseCase() {
            return new uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachDetailsUseCase(
                    (uk.co.alviro.creditcard.credit_coach.repo.CreditCoachRepository) creditCoachRepositoryProvider.get());
        }

        static DispatchingAndroidInjector dispatchingAndroidInjector(AppComponentImpl component) {
            return component.dispatchingAndroidInjector();
        }

        private DispatchingAndroidInjector dispatchingAndroidInjector() {
            // A new injector is built on each call. The second map is empty, so only class-keyed
            // factories from injectorFactories() are dispatched.
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.of());
        }

        private uk.co.alviro.creditcard.feature_welcome_portal.usecases.GetWelcomeStatusUseCase getWelcomePortalUseCase() {
            return new uk.co.alviro.creditcard.feature_welcome_portal.usecases.GetWelcomeStatusUseCase(
                    (uk.co.alviro.creditcard.core.repo.WidgetRepository) widgetRepositoryProvider.get());
        }

        /**
         * Goes through the UseCaseModule factory, so the module held here decides what is
         * returned.
         */
        private uk.co.alviro.creditcard.shared_usecases.UpdateServerTogglesUseCase getFeaturesUseCase() {
            return updateServerTogglesUseCase();
        }

        private chat.ChatProvider isChatAvailableUseCase() {
            return (chat.ChatProvider) chatProviderProvider.get();
        }

        /**
         * Shares secureStorageProvider with sessionKeyStore(), so both stores sit on whatever
         * storage that provider returns.
         */
        private uk.co.alviro.auth.TokenStore tokenStore() {
            return (uk.co.alviro.auth.TokenStore) tokenStoreProvider.get();
        }

        /**
         * Takes the chat engine and session factory from their providers each time, so a new use
         * case may still share scoped parts.
         */
        private StartChatUseCase startChatUseCase() {
            return (StartChatUseCase) startChatUseCaseProvider.get();
        }

        /**
         * Same storage source as tokenStore(); changing that provider affects both.
         */
        private uk.co.alviro.auth.TokenStore sessionKeyStore() {
            return tokenStore();
        }

        /**
         * Unlike the transactions helper, this one also needs the response cache and the BFF REST
         * API.
         */
        private StatementsRepositoryImpl statementsRepositoryImpl() {
            return new StatementsRepositoryImpl((app.mapper.ApiResponseMapper) apiResponseMapperProvider.get(),
                    (support.ApiErrorMapper) apiErrorMapperProvider.get(), (Analytics) analyticsTrackerProvider.get(),
                    (events.EventLogger) eventLoggerProvider.get(), (logging.Logger2) loggerProvider.get(),
                    (Dispatchers) dispatchersProvider.get(),
                    (uk.co.alviro.graphql.GraphQLClientProvider) graphQLClientProviderProvider.get(),
                    (PermissionsProvider) featureFlagsProvider.get(),
                    (uk.co.alviro.bff_rest.BffRestApi) bffRestApiProvider.get());
        }

        /**
         * Depends on the value taken from contextModule, so it needs applicationModule to have been called
         * on the Builder.
         */
        private uk.co.alviro.creditcard.core.repo.data.local.AppPreferences localPreferences() {
            return (uk.co.alviro.creditcard.core.repo.data.local.AppPreferences) appPreferencesProvider.get();
        }

        /**
         * Needs both the customer repository and key-value storage. It goes through the
         * UseCaseModule factory.
         */
        private uk.co.alviro.creditcard.shared_usecases.RefreshAccountsUseCase refreshCustomerUseCase() {
            return refreshAccountsUseCase();
        }

        private FirebaseAnalytics firebaseAnalytics() {
            // Asked of analyticsModule on every call with the value taken from contextModule.
            return analyticsModule.provideFirebaseAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
        }

        /**
         * Uses fewer dependencies than the other repository helpers: no HTTP client, cache or
         * dispatchers.
         */
        private TransactionsRepositoryImpl transactionsRepositoryImpl() {
            return (TransactionsRepositoryImpl) statementDateRepositoryProvider.get();
        }

        static uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase getCustomerUseCase(AppComponentImpl component) {
            return component.getCustomerUseCase();
        }

        private uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase getCustomerUseCase() {
            return featureFlags();
        }

        /**
         * Runs on the app coroutine scope from its provider, not a caller's scope.
         */
        private UpdateServerTogglesUseCase updateServerTogglesUseCase() {
            return new UpdateServerTogglesUseCase(
                    (uk.co.alviro.creditcard.core.repo.BalanceRepository) balanceRepositoryProvider.get(),
                    (permission.RemoteConfig) remoteConfigProvider.get());
        }

        private uk.co.alviro.creditcard.usecase.AccountStateQueryUseCase getAccountStatusUseCase() {
            return new uk.co.alviro.creditcard.usecase.AccountStateQueryUseCase(
                    (uk.co.alviro.creditcard.core.repo.UserAccountRepository) accountRepositoryProvider.get());
        }

        static uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase getAccountDetailsUseCase(AppComponentImpl component) {
            return component.getAccountDetailsUseCase();
        }

        private uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase getAccountDetailsUseCase() {
            return featureFlags();
        }

        /**
         * Goes through the PlayIntegrityModule factory with the integrity repository and the
         * logger.
         */
        private VerifyIntegrityUseCase verifyIntegrityUseCase() {
            return new VerifyIntegrityUseCase(
                    (uk.co.alviro.creditcard.play_integrity.repo.IntegrityRepository) integrityRepositoryProvider.get(),
                    (logging.Logger) loggerProvider.get());
        }

        private usecases.GetPaymentStatusUseCase getPaymentDetailsUseCase() {
            return new usecases.GetPaymentStatusUseCase((payonline.FasterPaymentRepository) fasterPaymentRepositoryProvider.get());
        }
        /**
         * These fields use the raw Provider type, so each get() result is cast at the call site.
         * If a field is wired to the wrong binding id, the failure is a ClassCastException at that
         * cast, not a compile error.
         */
        private Provider provider0;
        private Provider provider1;
        private Provider provider2;
        private Provider provider3;
        private Provider provider4;
        private Provider provider13;
        private Provider provider14;
        private Provider provider15;
        private Provider provider16;
        private Provider provider17;
        private Provider provider18;
        private Provider provider5;
        private Provider provider60;
        private Provider provider6;
        private Provider provider52;
        private Provider provider7;
        private Provider provider66;
        private Provider provider8;
        private Provider provider65;
        private Provider provider9;
        private Provider provider64;
        private Provider provider10;
        private Provider provider63;
        private Provider provider11;
        private Provider provider62;
        private Provider provider12;
        private Provider provider71;
        private Provider provider72;
        private Provider providerSlot122;
        private Provider provider19;
        private Provider provider73;
        private Provider providerSlot123;
        private Provider provider20;
        private Provider provider24;
        private Provider providerSlot124;
        private Provider provider21;
        private Provider provider23;
        private Provider providerSlot125;
        private Provider provider22;
        private Provider provider74;
        private Provider providerSlot126;
        private Provider provider26;
        private Provider provider75;
        private Provider providerSlot127;
        private Provider provider27;
        private Provider provider76;
        private Provider providerSlot128;
        private Provider provider28;
        private Provider provider77;
        private Provider providerSlot129;
        private Provider provider25;
        private Provider provider78;
        private Provider providerSlot130;
        private Provider provider32;
        private Provider provider80;
        private Provider providerSlot131;
        private Provider provider34;
        private Provider provider81;
        private Provider providerSlot132;
        private Provider provider33;
        private Provider provider82;
        private Provider providerSlot133;
        private Provider provider31;
        private Provider provider83;
        private Provider provider30;
        private Provider provider84;
        private Provider provider36;
        private Provider provider85;
        private Provider provider86;
        private Provider provider37;
        private Provider provider87;
        private Provider provider89;
        private Provider provider92;
        private Provider provider47;
        private Provider provider49;
        private Provider provider98;
        private Provider provider29;
        private Provider provider50;
        private Provider provider55;
        private Provider provider57;
        /**
         * Same reference as this. It is passed to each SwitchingProvider so those providers can
         * read this component's fields.
         */
        private final AppComponentImpl self = this;
        /**
         * Module instances are final and fixed at construction. The accessors below return these
         * same objects, so subcomponents and this class share them.
         */
        private final RepositoryModule appModule3;
        private final AppConfigModule appConfig;
        private final ThemeProvider cacheModule2 = new ThemeProvider();
        private final EventBusModule eventBus;
        private final ConfigModule configModule;

        /**
         * Returns the Provider, not an instance, so callers that call get() later still go through
         * the scoping set up in initializeProviders.
         */
        static Provider provider32Of(AppComponentImpl component) {
            return component.provider32;
        }

        /**
         * Static so nested component classes can reach the private factory method without it
         * becoming part of a public API.
         */
        static SyncRepositoryUseCase sessionUseCaseOf(AppComponentImpl component) {
            return component.sessionUseCase();
        }

        private GetAccountFullDetailsUseCase getAccountUseCase() {
            // Builds a new use case on every call, but the AccountRepository comes from the scoped
            // provider50. This instance and the ones built in getAccountStatusUseCase and
            // getMarketingPreferencesUseCase therefore share one repository.
            return featureFlags();
        }

        static Provider provider36Of(AppComponentImpl component) {
            return component.provider36;
        }

        static Provider provider47Of(AppComponentImpl component) {
            return component.provider47;
        }

        static LoadAccountListUseCase userUseCaseOf(AppComponentImpl component) {
            return component.userUseCase();
        }

        private GetAuthKeyUseCase getChatAuthCodeUseCase() {
            // provider29 is scoped, so this and the two web auth header use cases below all get
            // the same AuthRepository instance.
            return new GetAuthKeyUseCase((ChatEngine) chatEngineProvider.get(), (AuthRepository) provider29.get(), (AccountRepository) accountRepositoryProvider.get(), (permission.RemoteConfig) remoteConfigProvider.get(), (uk.co.alviro.creditcard.chat.usecase.startchat.StartChatLauncher) startChatLauncherProvider.get());
        }

        static Provider provider71Of(AppComponentImpl component) {
            return component.provider71;
        }

        static Provider provider33Of(AppComponentImpl component) {
            return component.provider33;
        }

        static MoreMenuBuilder moreMenuBuilderOf(AppComponentImpl component) {
            return component.moreMenuBuilder();
        }

        static Provider provider89Of(AppComponentImpl component) {
            return component.provider89;
        }

        static Provider provider28Of(AppComponentImpl component) {
            return component.provider28;
        }

        static FetchSummaryUseCase dashboardUseCaseOf(AppComponentImpl component) {
            return component.dashboardUseCase();
        }

        private GetMarketingPreferencesUseCase getMarketingPreferencesUseCase() {
            // Uses the same scoped AccountRepository as getAccountUseCase.
            return getMarketingPreferencesUseCase2();
        }

        static Provider provider55Of(AppComponentImpl component) {
            return component.provider55;
        }

        static Provider provider25Of(AppComponentImpl component) {
            return component.provider25;
        }

        static PostLoginManager postLoginManagerOf(AppComponentImpl component) {
            return component.postLoginManager();
        }

        static Provider provider24Of(AppComponentImpl component) {
            return component.provider24;
        }

        static Provider provider77Of(AppComponentImpl component) {
            return component.provider77;
        }

        static RefreshTokenAndReconnectUseCase refreshTokenAndReconnectUseCaseOf(AppComponentImpl component) {
            return component.refreshTokenAndReconnectUseCase();
        }

        private uk.co.alviro.creditcard.feature_statements.usecases.StatementDatesUseCase getStatementsUseCase() {
            // Both statement use cases call statementsRepository() each time they are built, so
            // both are built with whatever that method returns per call.
            return statementsRepository();
        }

        static Provider provider76Of(AppComponentImpl component) {
            return component.provider76;
        }

        static Provider provider92Of(AppComponentImpl component) {
            return component.provider92;
        }

        static LoadCardsUseCase getNotificationsUseCaseOf(AppComponentImpl component) {
            return component.getNotificationsUseCase();
        }

        private rewardsdomain.GetRewardsUseCase rewardsUseCase() {
            return new rewardsdomain.GetRewardsUseCase((RewardsRepository) rewardsRepositoryProvider.get());
        }

        static Provider provider29Of(AppComponentImpl component) {
            return component.provider29;
        }

        static Provider provider82Of(AppComponentImpl component) {
            return component.provider82;
        }

        static RegisterForPushUseCase registerForPushUseCaseOf(AppComponentImpl component) {
            return component.registerForPushUseCase();
        }

        private GetStatementDetailsUseCase getStatementDocumentUseCase() {
            return statementDetailsRepository();
        }

        static Provider provider87Of(AppComponentImpl component) {
            return component.provider87;
        }

        static auth.AuthModule authModuleOf(AppComponentImpl component) {
            return component.authModule;
        }

        static StartConversationUseCase chatSessionUseCaseOf(AppComponentImpl component) {
            return component.chatSessionUseCase();
        }

        private GetAccountFullDetailsUseCase getUserAccountDetailsUseCase() {
            // ChatEngine and both chat stores come from scoped providers and are shared.
            // userDetailsUseCase() and getProfileUseCase() are called again on each invocation, so
            // whatever they return is built per call.
            return getProfileUseCase();
        }

        static Provider provider37Of(AppComponentImpl component) {
            return component.provider37;
        }

        static RepositoryModule appModule3Of(AppComponentImpl component) {
            return component.appModule3;
        }

        static LoadStatementsUseCase getDocumentsUseCaseOf(AppComponentImpl component) {
            return component.getDocumentsUseCase();
        }

        static GetWebAuthHeadersUseCase getWebAuthHeadersUseCase(AppComponentImpl component) {
            return component.getWebAuthHeadersUseCase();
        }

        private GetWebAuthHeadersUseCase getWebAuthHeadersUseCase() {
            return WebAuthHeadersUseCaseProvider.provideGetWebAuthHeadersUseCase(useCaseComponent, (uk.co.alviro.creditcard.core.repo.CardAccountRepository) cardAccountRepositoryProvider.get());
        }

        static Provider provider49Of(AppComponentImpl component) {
            return component.provider49;
        }

        static EventBusModule eventBusOf(AppComponentImpl component) {
            return component.eventBus;
        }

        static RetailersDiscountsRepositoryImpl retailersDiscountsRepositoryOf(AppComponentImpl component) {
            return component.retailersDiscountsRepository();
        }

        static GetWebFirstStepAuthHeadersUseCase getWebFirstStepAuthHeadersUseCase(AppComponentImpl component) {
            return component.getWebFirstStepAuthHeadersUseCase();
        }

        private GetWebFirstStepAuthHeadersUseCase getWebFirstStepAuthHeadersUseCase() {
            return WebFirstStepAuthUseCaseProvider.provideGetWebFirstStepAuthHeadersUseCase(useCaseComponent, (uk.co.alviro.creditcard.core.repo.CardAccountRepository) cardAccountRepositoryProvider.get());
        }

        static Provider provider85Of(AppComponentImpl component) {
            return component.provider85;
        }

        static SecurityModule securityModuleOf(AppComponentImpl component) {
            return component.securityModule;
        }

        static GetMostRecentStatementBalanceUseCase balanceUseCaseOf(AppComponentImpl component) {
            return component.mostRecentStatementBalanceUseCase();
        }

        static Provider provider57Of(AppComponentImpl component) {
            return component.provider57;
        }

        static ConfigModule configModuleOf(AppComponentImpl component) {
            return component.configModule;
        }

        static SavePdfToFileUseCase savePdfToFileUseCaseOf(AppComponentImpl component) {
            return component.savePdfToFileUseCase();
        }

        static Provider provider86Of(AppComponentImpl component) {
            return component.provider86;
        }

        static ThemeProvider cacheModule2Of(AppComponentImpl component) {
            return component.cacheModule2;
        }

        static Provider provider73Of(AppComponentImpl component) {
            return component.provider73;
        }

        static GetAccountFullDetailsUseCase getCustomerUseCaseOf(AppComponentImpl component) {
            return component.getCustomerUseCase();
        }

        static SetMarketingPreferencesUseCase setMarketingPreferencesUseCaseOf(AppComponentImpl component) {
            return component.setMarketingPreferencesUseCase();
        }

        // Each field gets the switching provider with its binding id; from id 23 on they are scoped.
        private void initialize(AppModule appModule, analytics.AnalyticsModule analyticsModule,
                analytics.AnalyticsFeatureModule featureModule, builders.BuilderModule builderModule,
                ThemeModule themeProvider, UseCaseModule useCaseModule, CoreModule coreModule,
                RepositoryFactoryModule repositoryFactoryProvider, integrity.PlayIntegrityModule playIntegrityModule,
                ApplicationContextModule contextModule, storage.StorageModule cacheModule3, logger.LoggerModule loggerModule,
                payment.PaymentModule paymentModule, cache.CacheModule cacheModule, iap.IapModule iapModule,
                extras.ExtrasModule extrasModule, auth.AuthModule authModule, security.SecurityModule securityModule,
                auth.AuthTokenModule authTokenModule, content.ContentModule contentModule) {
            // No get() is called while these fields are filled, so no binding is built during this
            // method and the assignment order does not decide build order. A field left unassigned
            // stays null and throws NullPointerException on its first use.
            provider0 = new SwitchingProvider(self, 0);
            provider1 = new SwitchingProvider(self, 1);
            provider2 = new SwitchingProvider(self, 2);
            provider3 = new SwitchingProvider(self, 3);
            provider4 = new SwitchingProvider(self, 4);
            provider5 = new SwitchingProvider(self, 5);
            provider6 = new SwitchingProvider(self, 6);
            provider7 = new SwitchingProvider(self, 7);
            provider8 = new SwitchingProvider(self, 8);
            provider9 = new SwitchingProvider(self, 9);
            provider10 = new SwitchingProvider(self, 10);
            provider11 = new SwitchingProvider(self, 11);
            provider12 = new SwitchingProvider(self, 12);
            provider13 = new SwitchingProvider(self, 13);
            provider14 = new SwitchingProvider(self, 14);
            provider15 = new SwitchingProvider(self, 15);
            provider16 = new SwitchingProvider(self, 16);
            provider17 = new SwitchingProvider(self, 17);
            provider18 = new SwitchingProvider(self, 18);
            provider19 = new SwitchingProvider(self, 19);
            provider20 = new SwitchingProvider(self, 20);
            provider21 = new SwitchingProvider(self, 21);
            provider22 = new SwitchingProvider(self, 22);
            // Wrapping in DoubleCheck.provider makes the binding scoped: the first get() builds
            // the instance and every later get() on this component returns that same object. Ids 0
            // to 22 are left unwrapped, so nothing here caches them, and a binding moved between
            // the two groups changes how many instances exist.
            provider26 = DoubleCheck.provider(new SwitchingProvider(self, 26));
            provider27 = DoubleCheck.provider(new SwitchingProvider(self, 27));
            provider28 = DoubleCheck.provider(new SwitchingProvider(self, 28));
            provider25 = DoubleCheck.provider(new SwitchingProvider(self, 25));
            provider32 = DoubleCheck.provider(new SwitchingProvider(self, 32));
            provider34 = DoubleCheck.provider(new SwitchingProvider(self, 34));
            provider33 = DoubleCheck.provider(new SwitchingProvider(self, 33));
            provider31 = DoubleCheck.provider(new SwitchingProvider(self, 31));
            provider30 = DoubleCheck.provider(new SwitchingProvider(self, 30));
            provider36 = DoubleCheck.provider(new SwitchingProvider(self, 36));
            provider35 = DoubleCheck.provider(new SwitchingProvider(self, 35));
            provider37 = DoubleCheck.provider(new SwitchingProvider(self, 37));
            provider38 = DoubleCheck.provider(new SwitchingProvider(self, 38));
            provider40 = DoubleCheck.provider(new SwitchingProvider(self, 40));
            provider39 = DoubleCheck.provider(new SwitchingProvider(self, 39));
            provider41 = DoubleCheck.provider(new SwitchingProvider(self, 41));
            provider42 = DoubleCheck.provider(new SwitchingProvider(self, 42));
            provider43 = DoubleCheck.provider(new SwitchingProvider(self, 43));
            provider44 = DoubleCheck.provider(new SwitchingProvider(self, 44));
            provider45 = DoubleCheck.provider(new SwitchingProvider(self, 45));
            provider47 = DoubleCheck.provider(new SwitchingProvider(self, 47));
            provider48 = DoubleCheck.provider(new SwitchingProvider(self, 48));
            provider46 = DoubleCheck.provider(new SwitchingProvider(self, 46));
            provider49 = DoubleCheck.provider(new SwitchingProvider(self, 49));
            provider29 = DoubleCheck.provider(new SwitchingProvider(self, 29));
            provider50 = DoubleCheck.provider(new SwitchingProvider(self, 50));
            provider53 = DoubleCheck.provider(new SwitchingProvider(self, 53));
            provider55 = DoubleCheck.provider(new SwitchingProvider(self, 55));
            provider54 = DoubleCheck.provider(new SwitchingProvider(self, 54));
            provider56 = DoubleCheck.provider(new SwitchingProvider(self, 56));
            provider57 = DoubleCheck.provider(new SwitchingProvider(self, 57));
            provider58 = DoubleCheck.provider(new SwitchingProvider(self, 58));
            provider59 = DoubleCheck.provider(new SwitchingProvider(self, 59));
            provider61 = DoubleCheck.provider(new SwitchingProvider(self, 61));
            provider60 = DoubleCheck.provider(new SwitchingProvider(self, 60));
            provider52 = DoubleCheck.provider(new SwitchingProvider(self, 52));
            provider66 = DoubleCheck.provider(new SwitchingProvider(self, 66));
            provider65 = DoubleCheck.provider(new SwitchingProvider(self, 65));
            provider64 = DoubleCheck.provider(new SwitchingProvider(self, 64));
            provider63 = DoubleCheck.provider(new SwitchingProvider(self, 63));
            provider62 = DoubleCheck.provider(new SwitchingProvider(self, 62));
            provider67 = DoubleCheck.provider(new SwitchingProvider(self, 67));
            provider68 = DoubleCheck.provider(new SwitchingProvider(self, 68));
            provider69 = DoubleCheck.provider(new SwitchingProvider(self, 69));
            provider70 = DoubleCheck.provider(new SwitchingProvider(self, 70));
            provider51 = DoubleCheck.provider(new SwitchingProvider(self, 51));
            provider71 = DoubleCheck.provider(new SwitchingProvider(self, 71));
            provider72 = DoubleCheck.provider(new SwitchingProvider(self, 72));
            provider73 = DoubleCheck.provider(new SwitchingProvider(self, 73));
            provider24 = DoubleCheck.provider(new SwitchingProvider(self, 24));
            provider23 = DoubleCheck.provider(new SwitchingProvider(self, 23));
            provider74 = DoubleCheck.provider(new SwitchingProvider(self, 74));
            provider75 = DoubleCheck.provider(new SwitchingProvider(self, 75));
            provider76 = DoubleCheck.provider(new SwitchingProvider(self, 76));
            provider77 = DoubleCheck.provider(new SwitchingProvider(self, 77));
            provider78 = DoubleCheck.provider(new SwitchingProvider(self, 78));
            provider80 = DoubleCheck.provider(new SwitchingProvider(self, 80));
            provider81 = DoubleCheck.provider(new SwitchingProvider(self, 81));
            provider82 = DoubleCheck.provider(new SwitchingProvider(self, 82));
            provider83 = DoubleCheck.provider(new SwitchingProvider(self, 83));
            provider84 = DoubleCheck.provider(new SwitchingProvider(self, 84));
            provider85 = DoubleCheck.provider(new SwitchingProvider(self, 85));
            provider86 = DoubleCheck.provider(new SwitchingProvider(self, 86));
            provider79 = DoubleCheck.provider(new SwitchingProvider(self, 79));
            provider87 = DoubleCheck.provider(new SwitchingProvider(self, 87));
            provider88 = DoubleCheck.provider(new SwitchingProvider(self, 88));
            provider89 = DoubleCheck.provider(new SwitchingProvider(self, 89));
            provider90 = DoubleCheck.provider(new SwitchingProvider(self, 90));
            provider91 = DoubleCheck.provider(new SwitchingProvider(self, 91));
            provider92 = DoubleCheck.provider(new SwitchingProvider(self, 92));
            provider93 = DoubleCheck.provider(new SwitchingProvider(self, 93));
            provider94 = DoubleCheck.provider(new SwitchingProvider(self, 94));
            provider95 = DoubleCheck.provider(new SwitchingProvider(self, 95));
            provider96 = DoubleCheck.provider(new SwitchingProvider(self, 96));
            provider97 = DoubleCheck.provider(new SwitchingProvider(self, 97));
            provider98 = DoubleCheck.provider(new SwitchingProvider(self, 98));
            provider100 = DoubleCheck.provider(new SwitchingProvider(self, 100));
        }

        static Provider provider83Of(AppComponentImpl component) {
            return component.provider83;
        }

        static GetAccountFullDetailsUseCase getProfileUseCaseOf(AppComponentImpl component) {
            return component.getProfileUseCase();
        }

        /**
         * Delegates to the private multibindingSet(). Each call invokes that method again; nothing
         * here stores the set it returns.
         */
        static Set multibindingSetOf(AppComponentImpl component) {
            return component.multibindingSet();
        }
        private dagger.internal.Provider switchingProvider110;
        private dagger.internal.Provider switchingProvider111;
        private dagger.internal.Provider switchingProvider112;
        private dagger.internal.Provider notificationManagerProviderProvider;
        private dagger.internal.Provider switchingProvider113;
        private dagger.internal.Provider switchingProvider106;
        private dagger.internal.Provider switchingProvider115;
        private dagger.internal.Provider switchingProvider116;
        private dagger.internal.Provider switchingProvider117;
        private dagger.internal.Provider stateCacheProvider;
        private dagger.internal.Provider switchingProvider118;
        private dagger.internal.Provider switchingProvider120;
        private dagger.internal.Provider telemetryManagerProvider;
        private dagger.internal.Provider switchingProvider121;
        private dagger.internal.Provider switchingProvider122;
        private dagger.internal.Provider switchingProvider123;
        private dagger.internal.Provider callSignManagerProvider;
        private dagger.internal.Provider switchingProvider124;
        private dagger.internal.Provider switchingProvider125;
        private dagger.internal.Provider appInitializerProvider;
        private dagger.internal.Provider switchingProvider114;
        private dagger.internal.Provider apiClientProvider;
        private dagger.internal.Provider switchingProvider126;
        private dagger.internal.Provider onboardingEventTrackerProvider;
        private dagger.internal.Provider switchingProvider127;
        private dagger.internal.Provider switchingProvider128;
        private dagger.internal.Provider switchingProvider129;
        private dagger.internal.Provider switchingProvider130;
        private dagger.internal.Provider switchingProvider131;
        private dagger.internal.Provider switchingProvider132;
        private dagger.internal.Provider sharedBindingProvider;
        private dagger.internal.Provider deviceInfoProvider;
        private dagger.internal.Provider bffApiProvider;
        private dagger.internal.Provider deferredBindingProvider;
        private dagger.internal.Provider earlyBindingProvider;
        private dagger.internal.Provider lateBindingProvider;
        private dagger.internal.Provider localPreferencesProvider;
        private dagger.internal.Provider accountApiProvider;
        private dagger.internal.Provider cacheStoreProvider;
        private dagger.internal.Provider settingsStoreProvider;
        private dagger.internal.Provider accountDataStoreProvider;
        private dagger.internal.Provider serverTogglesProvider;
        private dagger.internal.Provider timeSourceProvider;
        private dagger.internal.Provider switchingProvider101;
        private dagger.internal.Provider switchingProvider99;
        private dagger.internal.Provider switchingProvider102;
        private dagger.internal.Provider switchingProvider103;
        private dagger.internal.Provider switchingProvider104;
        private dagger.internal.Provider sessionManagerProvider;
        private dagger.internal.Provider switchingProvider105;
        private dagger.internal.Provider switchingProvider108;
        private dagger.internal.Provider scopedBindingProvider;
        private dagger.internal.Provider switchingProvider107;
        private dagger.internal.Provider switchingProvider109;
        /**
         * Every SwitchingProvider receives this instance and resolves its id against it.
         * Dependencies of a binding therefore come from this component's own scoped providers.
         */
        private final AppComponentImpl singletonComponent = this;
        private final ApplicationContextModule appContextModule;
        private final FeaturesModule featuresModule;
        private final corebindings.CoreBindingsModule coreBindingsModule;
        private final tracking.TrackingModule trackingModule;
        private final UseCasesModule useCasesModule;
        private final ComponentsModule componentsModule;
        private final corebindings.CoreSettingsModule coreSettingsModule;
        private final wiring.WiringModule wiringModule;

        // Scoped providers backed by the switching provider, keyed by binding id
        private void initializeRemaining(AppModule appModule, analytics.AnalyticsModule analyticsModule,
                analytics.AnalyticsFeatureModule featureModule, builders.BuilderModule builderModule,
                ThemeModule themeProvider, UseCaseModule useCaseModule, CoreModule coreModule,
                RepositoryFactoryModule repositoryFactoryProvider, integrity.PlayIntegrityModule playIntegrityModule,
                ApplicationContextModule contextModule, storage.StorageModule cacheModule3, logger.LoggerModule loggerModule,
                payment.PaymentModule paymentModule, cache.CacheModule cacheModule, iap.IapModule iapModule,
                extras.ExtrasModule extrasModule, auth.AuthModule authModule, security.SecurityModule securityModule,
                auth.AuthTokenModule authTokenModule, content.ContentModule contentModule) {
            // DoubleCheck wraps the switching provider so the binding is built at most once per
            // component, on the first get() and not here. Later calls return the same instance,
            // and the locking keeps concurrent first calls from building a second one.
            switchingProvider101 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 101));
            switchingProvider99 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 99));
            switchingProvider102 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 102));
            switchingProvider103 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 103));
            switchingProvider104 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 104));
            switchingProvider105 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 105));
            // Binding 108 uses SingleCheck, unlike the rest. It caches the first value it returns,
            // but concurrent first calls may each build an instance before one is kept. Changing
            // it to DoubleCheck makes creation strictly once.
            switchingProvider108 = dagger.internal.SingleCheck.provider(new SwitchingProvider(singletonComponent, 108));
            switchingProvider107 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 107));
            switchingProvider109 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 109));
            switchingProvider110 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 110));
            switchingProvider111 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 111));
            switchingProvider112 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 112));
            switchingProvider113 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 113));
            switchingProvider106 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 106));
            switchingProvider115 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 115));
            switchingProvider116 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 116));
            switchingProvider117 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 117));
            // This field's name does not follow its id: stateCacheProvider wraps binding 119, and
            // 118 comes after it. Keep the field and the id paired when renumbering. Assignment
            // order here does not matter, because nothing is built until get().
            stateCacheProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 119));
            switchingProvider118 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 118));
            switchingProvider120 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 120));
            switchingProvider121 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 121));
            switchingProvider122 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 122));
            switchingProvider123 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 123));
            switchingProvider124 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 124));
            switchingProvider125 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 125));
            switchingProvider114 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 114));
            switchingProvider126 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 126));
            switchingProvider127 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 127));
            switchingProvider128 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 128));
            switchingProvider129 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 129));
            switchingProvider130 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 130));
            switchingProvider131 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 131));
            switchingProvider132 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonComponent, 132));
            initializeBindings();
        }

        /**
         * Field injection for the application object. Each get() on a scoped provider may build
         * that binding's whole dependency chain on first use, so the order of these calls sets
         * which singletons come into being first. The providers must be assigned before this runs,
         * or get() hits an unset field.
         */
        private NewDayApp injectNewDayApp2(NewDayApp app) {
            NewDayAppMembersInjector.injectActivityInjector(app, dispatchingAndroidInjector());
            NewDayAppMembersInjector.injectActivityLifecycleCallbacks(app,
                    (AppLifecycleObserver) appLifecycleObserverProvider.get());
            NewDayAppMembersInjector.injectRepository(app,
                    (support.MarketingPushNotifications) marketingPushNotificationsProvider.get());
            NewDayAppMembersInjector.injectLogger(app, (chat.ChatProvider) chatProviderProvider.get());
            NewDayAppMembersInjector.injectNotificationManagerProvider(app,
                    (NotificationManagerProvider) notificationManagerProvider.get());
            NewDayAppMembersInjector.injectOnboardingEventTracker(app,
                    (OnboardingEventTracker) onboardingEventTrackerProvider.get());
            NewDayAppMembersInjector.injectSessionManager(app, (Analytics) analyticsTrackerProvider.get());
            NewDayAppMembersInjector.injectPreferences(app,
                    (app.config.BuildConfigInfoProvider) buildConfigInfoProvider.get());
            NewDayAppMembersInjector.injectCallSignManager(app, (CallSignManager) callSignManagerProvider.get());
            return app;
        }

        /**
         * A new checker is made per call, always reading the single shared ServerToggles.
         */
        private featureaccess.FeatureAccessChecker featureAccessChecker() {
            return new featureaccess.FeatureAccessChecker((toggles.ServerToggles) serverTogglesProvider.get());
        }

        /**
         * The use case is made per call. Its direct debit source comes from directDebitSource() on
         * each call.
         */
        private IsDirectDebitSetupUseCase isDirectDebitSetupUseCase() {
            return isDirectDebitSetupUseCase2();
        }

        /**
         * The use case is new per call, but the FeatureRepository behind it is shared.
         */
        private uk.co.alviro.creditcard.shared_usecases.AppFlagUseCase getFeatureStateUseCase() {
            return appFlagUseCase();
        }

        /**
         * Shares the FeatureRepository with getFeatureStateUseCase(), so observers and one-off
         * reads use the same repository.
         */
        private uk.co.alviro.creditcard.shared_usecases.AppFlagUseCase observeFeatureStateUseCase() {
            return appFlagUseCase();
        }

        // Injector factories keyed by the class they inject
        private Map injectorFactories() {
            // The 23 entries match the expected size. That number only presizes the builder and
            // does not cap the map. dagger.android looks an instance up by its exact runtime
            // class, so a subclass of a listed screen needs its own key. The values are providers,
            // so a factory is only obtained when a screen of that class is injected.
            return ImmutableMap.builderWithExpectedSize(23)
                    .put(uk.co.alviro.creditcard.core.ui.base.BaseScreen.class, baseScreenSubcomponentFactoryProvider)
                    .put(screen.InjectableScreen.class, injectableScreenSubcomponentFactoryProvider)
                    .put(MoreActivity.class, moreActivitySubcomponentFactoryProvider)
                    .put(MainTabsActivity.class, provider0)
                    .put(EventLogActivity.class, provider15)
                    .put(WebViewActivity.class, provider2)
                    .put(SpendAuthActivity.class, ActivityComponentInjectorFactory.of(
                            (component, activity) -> component.inject((SpendAuthActivity) activity)))
                    .put(uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthActivity.class, ActivityComponentInjectorFactory.of(
                            (component, activity) -> component.injectMembers((uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthActivity) activity)))
                    .put(WelcomePortalActivity.class, ActivityComponentInjectorFactory.of(
                            (component, activity) -> component.inject((WelcomePortalActivity) activity)))
                    .put(CarbonCalculatorActivity.class, ActivityComponentInjectorFactory.of(
                            (component, activity) -> component.inject((CarbonCalculatorActivity) activity)))
                    .put(OrionServicingActivity.class, provider16)
                    .put(AccountInterstitialActivity.class, provider8)
                    .put(RewardsActivity.class, provider7)
                    .put(GoingPaperlessInterstitialActivity.class, provider14)
                    .put(PayFragment.class, provider5)
                    .put(MoreFragment.class, provider6)
                    .put(WebViewFragment.class, provider3)
                    .put(PSD2TransactionOutcomeFragment.class, provider13)
                    .put(DecideOnTransactionFragment.class, provider10)
                    .put(WebDialogFragment.class, provider19)
                    .put(NewDayMessagingService.class, provider21)
                    // The launcher and the other screens that BaseHiltActivity injects through dagger.android and
                    // that no Hilt base injects: the activity component that the app component builds for each
                    // sets its members.
                    .put(SplashActivity.class, ActivityComponentInjectorFactory.of(
                            (component, activity) -> component.injectSplashActivity((SplashActivity) activity)))
                    .put(NewDayDeepLinkActivity.class, ActivityComponentInjectorFactory.of(
                            (component, activity) -> component.injectNewDayDeepLinkActivity((NewDayDeepLinkActivity) activity)))
                    .put(TransactionsActivity.class, ActivityComponentInjectorFactory.of(
                            (component, activity) -> component.injectMembers((TransactionsActivity) activity)))
                    .put(PaymentsActivity.class, ActivityComponentInjectorFactory.of(
                            (component, activity) -> component.injectPaymentsActivity((PaymentsActivity) activity)))
                    .put(TorroTraActivity.class, ActivityComponentInjectorFactory.of(
                            (component, activity) -> component.injectMembers((TorroTraActivity) activity)))
                    .put(PersonalLoanActivity.class, ActivityComponentInjectorFactory.of(
                            (component, activity) -> component.inject((PersonalLoanActivity) activity)))
                    .put(InstalmentPlansActivity.class, ActivityComponentInjectorFactory.of(
                            (component, activity) -> component.injectMembers((InstalmentPlansActivity) activity)))
                    .put(FasterPaymentResultActivity.class, ActivityComponentInjectorFactory.of(
                            (component, activity) -> component.injectFasterPaymentResultActivity((FasterPaymentResultActivity) activity)))
                    .put(CreditCoachEligibilityActivity.class, ActivityComponentInjectorFactory.of(
                            (component, activity) -> component.injectMembers((CreditCoachEligibilityActivity) activity)))
                    .put(CreditCoachRegisterTermsConditionsActivity.class, ActivityComponentInjectorFactory.of(
                            (component, activity) -> component.injectMembers((CreditCoachRegisterTermsConditionsActivity) activity)))
                    .put(WalletLoadInterstitialActivity.class, ActivityComponentInjectorFactory.of(
                            (component, activity) -> component.injectWalletLoadInterstitialActivity((WalletLoadInterstitialActivity) activity)))
                    .put(CreditRefundInterstitialActivity.class, ActivityComponentInjectorFactory.of(
                            (component, activity) -> component.injectCreditRefundInterstitialActivity((CreditRefundInterstitialActivity) activity)))
                    .put(CardDetailsPromoInterstitialActivity.class, ActivityComponentInjectorFactory.of(
                            (component, activity) -> component.injectMembers((CardDetailsPromoInterstitialActivity) activity)))
                    .put(CreditCoachEntryActivity.class, ActivityComponentInjectorFactory.of(
                            (component, activity) -> component.injectCreditCoachEntryActivity((CreditCoachEntryActivity) activity)))
                    .put(CreditCoachInterstitialActivity.class, ActivityComponentInjectorFactory.of(
                            (component, activity) -> component.injectCreditCoachInterstitialActivity((CreditCoachInterstitialActivity) activity)))
                    .put(CreditCoachRepaymentCalculatorActivity.class, ActivityComponentInjectorFactory.of(
                            (component, activity) -> component.injectCreditCoachRepaymentCalculatorActivity((CreditCoachRepaymentCalculatorActivity) activity)))
                    // The base fragments that BaseHiltFragment injects and that no Hilt base injects either.
                    .put(TransactionsContainerFragment.class, FragmentComponentInjectorFactory.of(
                            (component, fragment) -> component.inject((TransactionsContainerFragment) fragment)))
                    .build();
        }

        /**
         * The menu provider is rebuilt per call. The router comes from appRouter() each time, and
         * the config, items and settings are shared.
         */
        private uk.co.alviro.creditcard.ui.main.more.MoreMenuBuilder moreMenuProvider() {
            return moreMenuBuilder();
        }

        /**
         * A new reader is made per call, wrapping the single AppState from appStateProvider.
         */
        private appstate.AppStateReader appStateReader() {
            return new appstate.AppStateReader((AppState) appStateProvider.get());
        }

        private uk.co.alviro.creditcard.shared_usecases.FetchByKeyUseCase getPreferenceUseCase() {
            return new uk.co.alviro.creditcard.shared_usecases.FetchByKeyUseCase(
                    (uk.co.alviro.creditcard.core.repo.SettingsRepository) settingsRepositoryProvider.get());
        }

        /**
         * Also built per call over the same ServerToggles as featureAccessChecker(), so both see
         * the same toggle state.
         */
        private featuredisplay.FeatureDisplayChecker featureDisplayChecker() {
            return new featuredisplay.FeatureDisplayChecker((toggles.ServerToggles) serverTogglesProvider.get());
        }

        /**
         * A new PostLoginManager is made on every call. The interstitial checks and post-login use
         * cases are rebuilt with it, while the router, toggles, stores and caches are shared
         * scoped instances.
         */
        static PostLoginManager postLoginManager(AppComponentImpl component) {
            return component.postLoginManager();
        }

        private PostLoginManager postLoginManager() {
            return new PostLoginManager((app.viewmodel.AppState2) appStateProvider.get(), getWelcomePortalUseCase(),
                    canShowGoogleWalletPromptUseCase(), canShowCreditCoachInterstitialUseCase(),
                    new notification.GetInterstitialNotificationUseCase(
                            (uk.co.alviro.creditcard.core.repo.SettingsRepository) settingsRepositoryProvider.get()),
                    userUseCase(), customerRepository(), (PermissionsProvider) featureFlagsProvider.get(),
                    new logincount.IncrementLoginCountUseCase(
                            (uk.co.alviro.creditcard.core.repo.data.local.AppPreferences) appPreferencesProvider.get()),
                    (BrandLogoMapper) brandLogoMapperProvider.get(), (logging.Logger) loggerProvider.get(),
                    (uk.co.alviro.creditcard.core.repo.data.local.AppDatabase) appDatabaseProvider.get(),
                    (helpers.Bundler) bundlerProvider.get());
        }

        /**
         * The handler and its reader are new per call. The StateCache is scoped, so every handler
         * reads and writes the same cache.
         */
        private statehandling.AppStateHandler appStateHandler() {
            return new statehandling.AppStateHandler(appStateReader(), (appstate.StateCache) stateCacheProvider.get());
        }

        /**
         * Built per call with a fresh chat connection and Reporter. The SessionManager is the
         * shared one that the application also receives.
         */
        private RefreshTokenAndReconnectUseCase refreshTokenAndReconnectUseCase() {
            return new RefreshTokenAndReconnectUseCase((uk.co.alviro.creditcard.core.repo.AuthRepository) cardAccountRepositoryProvider.get(),
                    new engagement.AuthParamsFactory(), (permission.RemoteConfig) remoteConfigProvider.get(), (logging.Logger2) loggerProvider.get());
        }

        /**
         * The handler is new per call, but the LocalPreferences and LifecycleTracker it wraps are
         * shared.
         */
        private AppLifecycleObserver lifecycleHandler() {
            return (AppLifecycleObserver) appLifecycleObserverProvider.get();
        }

        private uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase getProfileUseCase() {
            return featureFlags();
        }

        /**
         * Unscoped: every call creates a separate AccountRepository over the same shared stores
         * and APIs.
         */
        static uk.co.alviro.creditcard.core.repo.AccountRepository accountRepository(AppComponentImpl component) {
            return component.accountRepository();
        }

        private uk.co.alviro.creditcard.core.repo.AccountRepository accountRepository() {
            return (uk.co.alviro.creditcard.core.repo.AccountRepository) accountRepositoryProvider.get();
        }

        /**
         * A new use case and push registrar are made per call, over the scoped logger, build info and
         * remote config.
         */
        private RegisterForPushUseCase registerForPushUseCase() {
            return new RegisterForPushUseCase(
                    new uk.co.alviro.creditcard.chat.usecase.PushRegistrar((logging.Logger2) loggerProvider.get()),
                    new engagement.AuthParamsFactory(), (app.config.BuildConfigInfoProvider) buildConfigInfoProvider.get(),
                    (permission.RemoteConfig) remoteConfigProvider.get());
        }

        /**
         * Also built per call. It shares the post-login state and check use cases' sources with
         * postLoginManager() and adds its own interstitial check.
         */
        static BipPostLoginManager bipPostLoginManager(AppComponentImpl component) {
            return component.bipPostLoginManager();
        }

        private BipPostLoginManager bipPostLoginManager() {
            return new BipPostLoginManager((app.viewmodel.AppState2) appStateProvider.get(),
                    (PermissionsProvider) featureFlagsProvider.get(), (BrandLogoMapper) brandLogoMapperProvider.get(),
                    userUseCase(), customerRepository(),
                    new app.wallet.WalletRefresher((uk.co.alviro.creditcard.core.repo.SessionRepository) sessionRepositoryProvider.get()),
                    new uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachEligibilityUseCase(
                            (uk.co.alviro.creditcard.core.repo.SessionRepository) sessionRepositoryProvider.get(),
                            (PermissionsProvider) featureFlagsProvider.get()),
                    (logging.Logger2) loggerProvider.get(), (helpers.Bundler) bundlerProvider.get(),
                    (uk.co.alviro.creditcard.core.repo.data.local.AppDatabase) appDatabaseProvider.get());
        }
        private dagger.internal.Provider alphaProvider;
        private dagger.internal.Provider bravoProvider;
        private dagger.internal.Provider charlieProvider;
        private dagger.internal.Provider deltaProvider;
        private dagger.internal.Provider echoProvider;
        private dagger.internal.Provider foxtrotProvider;
        private dagger.internal.Provider golfProvider;
        private dagger.internal.Provider promptRepositoryProvider;
        private dagger.internal.Provider openApiRestClientProvider;
        private dagger.internal.Provider walletRepositoryProvider;
        private dagger.internal.Provider creditScoreRepositoryProvider;
        private dagger.internal.Provider hotelProvider;
        private dagger.internal.Provider errorMapperProvider;
        private dagger.internal.Provider responseMapperProvider;
        private dagger.internal.Provider eventTrackerProvider;
        private dagger.internal.Provider featureTogglesProvider;
        private dagger.internal.Provider appScopeProvider;
        private dagger.internal.Provider indiaProvider;
        private dagger.internal.Provider juliettProvider;
        private dagger.internal.Provider cardServiceProvider;
        private dagger.internal.Provider profileRepositoryProvider;
        private dagger.internal.Provider kiloProvider;
        private dagger.internal.Provider coreRepositoryProvider;
        private dagger.internal.Provider limaProvider;
        private dagger.internal.Provider mikeProvider;
        private dagger.internal.Provider novemberProvider;
        private dagger.internal.Provider oscarProvider;
        private dagger.internal.Provider papaProvider;
        private dagger.internal.Provider quebecProvider;
        private dagger.internal.Provider romeoProvider;
        private dagger.internal.Provider sierraProvider;
        private dagger.internal.Provider tangoProvider;
        private dagger.internal.Provider uniformProvider;
        private dagger.internal.Provider victorProvider;
        private dagger.internal.Provider whiskeyProvider;
        private dagger.internal.Provider xrayProvider;
        private dagger.internal.Provider yankeeProvider;
        private dagger.internal.Provider zuluProvider;
        private dagger.internal.Provider omegaProvider;
        private dagger.internal.Provider sigmaProvider;
        private dagger.internal.Provider gammaProvider;
        private final di.DataModule dataModule;
        private final storage.StorageModule storageModule;

        private uk.co.alviro.creditcard.chat.usecase.startchat.StartConversationUseCase chatSessionUseCase() {
            // The chat session is started by the root's one conversation starter.
            return (uk.co.alviro.creditcard.chat.usecase.startchat.StartConversationUseCase) startChatLauncherProvider.get();
        }

        private uk.co.alviro.creditcard.usecase.AccountStateQueryUseCase accountStateUseCase() {
            // The core repository and session manager are taken from their providers each time a
            // use case is built.
            return getAccountStatusUseCase();
        }

        private CanShowAddToGooglePayButtonUseCase canShowAddToGooglePayButtonUseCase() {
            // The add-to-Google-Pay check reads the permissions, and the account's cards where its caller gives none.
            return new CanShowAddToGooglePayButtonUseCase((PermissionsProvider) featureFlagsProvider.get(),
                    (uk.co.alviro.creditcard.mycard.repository.MyCardRepositoryImpl) myCardRepositoryProvider.get());
        }

        private RetailersDiscountsRepositoryImpl retailersDiscountsRepositoryImpl() {
            return retailersDiscountsRepository();
        }

        private uk.co.alviro.creditcard.usecase.AccountCheckQueryUseCase accountContextUseCase() {
            // The context comes from the app context module, and the scope comes from the app
            // scope provider, so the use case's work is tied to that scope rather than to a
            // screen.
            return accountCheckQueryUseCase();
        }

        private gating.FeatureGate featureGate() {
            // The gate reads toggles through the shared provider and is itself rebuilt on each
            // call.
            return new gating.FeatureGate((app.config2.FeatureToggles) featureTogglesProvider.get());
        }

        private CanShowCreditCoachInterstitialUseCase canShowCreditCoachInterstitialUseCase() {
            return new CanShowCreditCoachInterstitialUseCase((uk.co.alviro.creditcard.core.repo.NotificationRepository) notificationRepositoryProvider.get(),
                    (uk.co.alviro.creditcard.core.repo.SessionRepository) sessionRepositoryProvider.get(), creditCoachRepositoryImpl(), (PermissionsProvider) featureFlagsProvider.get());
        }

        private SavePdfToFileUseCase savePdfToFileUseCase() {
            return pdfRepository();
        }

        private CanShowGoogleWalletPromptUseCase canShowGoogleWalletPromptUseCase() {
            // Each call also builds a fresh CanShowAddToGooglePayButtonUseCase, so no state is
            // kept between two prompt use cases.
            return new CanShowGoogleWalletPromptUseCase((WalletCardHandler) walletCardHandlerProvider.get(), canShowAddToGooglePayButtonUseCase());
        }

        private ObleZaRepositoryImpl obleZaRepositoryImpl() {
            return (ObleZaRepositoryImpl) obleZaRepositoryProvider.get();
        }

        private SetMarketingPreferencesUseCase setMarketingPreferencesUseCase() {
            return setMarketingPreferencesUseCase2();
        }

        private uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachLoadUseCase loadCreditCoachUseCase() {
            return new uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachLoadUseCase(creditCoachRepositoryImpl());
        }

        @Override
        public void injectNewDayApp(NewDayApp app) {
            // Field injection for the application object is delegated to a single method.
            injectNewDayApp2(app);
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // An empty immutable set means no fixes are disabled. Callers that try to add to it
            // get UnsupportedOperationException.
            return ImmutableSet.of();
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each call returns a new builder, so every retained component gets its own saved
            // state holder.
            return new ActivityRetainedComponentBuilderImpl(singletonComponent);
        }

        /**
         * The provider fields are not final, unlike the module fields below, so they can be
         * assigned after the object exists. Until then each holds null. They are typed only as
         * dagger.internal.Provider, and the cast at each get() site restores the real type. A
         * field wired to the wrong binding therefore fails with ClassCastException only when it is
         * read, not when it is assigned.
         */
        private dagger.internal.Provider analyticsTrackerProvider;
        private dagger.internal.Provider integrityCheckerProvider;
        private dagger.internal.Provider biometricStateProvider;
        private dagger.internal.Provider networkStateProvider;
        private dagger.internal.Provider notificationManagerProvider;
        private dagger.internal.Provider<PermissionsProvider> featureFlagsProvider;
        private dagger.internal.Provider chatQueueProvider;
        private dagger.internal.Provider localCacheProvider;
        private dagger.internal.Provider tokenStoreProvider;
        private dagger.internal.Provider remoteConfigProvider;
        private dagger.internal.Provider dateFormatterProvider;
        private dagger.internal.Provider startChatConfigUseCaseProvider;
        private dagger.internal.Provider securityStoreProvider;
        private dagger.internal.Provider acquisitionApiProvider;
        private dagger.internal.Provider authManagerProvider;
        private dagger.internal.Provider acquisitionConnectionClientProvider;
        private dagger.internal.Provider authSessionProvider;
        private dagger.internal.Provider userPreferencesProvider;
        private dagger.internal.Provider tokenRefresherProvider;
        private dagger.internal.Provider configCacheProvider;
        private dagger.internal.Provider messagingRepositoryProvider;
        private dagger.internal.Provider pushTokenProvider;
        private dagger.internal.Provider<AppState> appStateProvider;
        private dagger.internal.Provider statementRepositoryProvider;
        private dagger.internal.Provider chatAvailabilityProvider;
        private dagger.internal.Provider limitsRepositoryProvider;
        private dagger.internal.Provider cardRepositoryProvider;
        private dagger.internal.Provider chatUnreadCountProvider;
        private dagger.internal.Provider onboardingConfigProvider;
        private dagger.internal.Provider chatEventsProvider;
        private dagger.internal.Provider bffRestClientProvider;
        private dagger.internal.Provider repositoryConfigProvider;
        private dagger.internal.Provider sessionTimerProvider;
        private dagger.internal.Provider onboardingStateProvider;
        private dagger.internal.Provider chatStateHolderProvider;
        private dagger.internal.Provider loginStateProvider;
        private dagger.internal.Provider coroutineScopeProvider;
        private dagger.internal.Provider chatEngineLogoutUseCaseProvider;
        private dagger.internal.Provider connectionClientProvider;
        private dagger.internal.Provider customerIdProvider;
        private dagger.internal.Provider chatFlagsProvider;
        private dagger.internal.Provider startupTasksProvider;
        private dagger.internal.Provider chatLaunchParamsProvider;
        private dagger.internal.Provider crashLoggerProvider;
        private dagger.internal.Provider errorReporterProvider;
        private dagger.internal.Provider deviceStoreProvider;
        private dagger.internal.Provider logoutHandlerProvider;
        private dagger.internal.Provider configSourceProvider;
        private dagger.internal.Provider chatEngineInitUseCaseProvider;
        private dagger.internal.Provider chatHistoryUseCaseProvider;
        private dagger.internal.Provider startChatUseCaseProvider;
        private dagger.internal.Provider environmentProvider;
        private dagger.internal.Provider graphqlClientProvider;
        private dagger.internal.Provider cacheExpiryProvider;
        private dagger.internal.Provider userIdProvider;
        private dagger.internal.Provider chatLauncherProvider;
        private dagger.internal.Provider chatSettingsProvider;
        private dagger.internal.Provider chatEngineStateUseCaseProvider;
        private dagger.internal.Provider endChatUseCaseProvider;
        private dagger.internal.Provider sendMessageUseCaseProvider;
        private dagger.internal.Provider playIntegrityRepositoryProvider;
        private dagger.internal.Provider chatAgentProvider;
        private final chatdi.ChatModule chatModule;
        private final RepositoryModule repositoryModule;
        private final NetworkModule networkModule;
        private final ServiceModule serviceModule;
        private final onboarding.OnboardingModule onboardingModule;
        private final integrity.IntegrityModule integrityModule;
        private final settings.SettingsModule settingsModule;
        private final support.SupportModule supportModule;
        private final rewards.RewardsModule rewardsModule;

        /**
         * A single provider class that serves many bindings, with the id choosing which one. The
         * id is a fixed contract between each provider instance and its case: renumbering or
         * reordering a case makes every existing provider with that id build a different object
         * with no compile-time error.
         */
        private static final class SwitchingProvider implements dagger.internal.Provider {
            /**
             * Back-reference used by every case to reach modules and other providers; all
             * instances of this class point at the same component they were created for.
             */
            private final AppComponentImpl appComponent;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, int id) {
                this.appComponent = appComponent;
                this.id = id;
            }

            // Creates the binding with the given id, for ids 0 to 99.
            private Object getFirstHundred() {
                // Arguments written with .get() are resolved right now, left to right, before the
                // module method runs, so those dependencies are fully built first. Arguments
                // passed as bare providers are handed over unresolved, and the consumer decides
                // when, or whether, to build them. Any dependency loop must pass through one of
                // the bare providers; a loop made only of .get() calls re-enters this switch on
                // every step and never finishes. This switch caches nothing, so any sharing of
                // instances has to come from how the provider itself is held.
                switch (id) {
                    // Ids 0 to 22 return injector factories. Each call makes a new factory object
                    // that holds only the component.
                    case 0:
                        return new MainTabsActivityInjectorFactory(appComponent);
                    case 2:
                        return new WebViewActivityInjectorFactory(appComponent);
                    case 3:
                        return new WebViewFragmentInjectorFactory(appComponent);
                    case 5:
                        return new PayFragmentInjectorFactory(appComponent);
                    case 6:
                        return new MoreFragmentInjectorFactory(appComponent);
                    case 7:
                        return new RewardsActivityInjectorFactory(appComponent);
                    case 8:
                        return new AccountInterstitialActivityInjectorFactory(appComponent);
                    case 10:
                        // Fragment and activity factories sit beside each other with separate ids;
                        // swapping two ids here would give a screen the wrong injector factory,
                        // which then fails on its cast.
                        return new DecideOnTransactionFragmentInjectorFactory(appComponent);
                    case 11:
                        return new FasterPaymentInfoDialogFragmentInjectorFactory(appComponent);
                    case 12:
                        return new PersonalLoanActivityInjectorFactory(appComponent);
                    case 13:
                        return new PSD2TransactionOutcomeFragmentInjectorFactory(appComponent);
                    case 14:
                        return new GoingPaperlessInterstitialActivityInjectorFactory(appComponent);
                    case 15:
                        return new EventLogActivityInjectorFactory(appComponent);
                    case 16:
                        return new OrionServicingActivityInjectorFactory(appComponent);
                    case 18:
                        return new CustomHeadersFragmentInjectorFactory(appComponent);
                    case 19:
                        return new WebDialogFragmentInjectorFactory(appComponent);
                    case 20:
                        return new SpendAuthActivityInjectorFactory(appComponent);
                    case 21:
                        return new NewDayMessagingServiceInjectorFactory(appComponent);
                    case 22:
                        return new InjectionTargetInjectorFactory(appComponent);
                    // From here on, each case calls a module factory with the module instance
                    // first, followed by that binding's dependencies in the order the factory
                    // expects.
                    case 28:
                        // The IO and main dispatchers (case 32) come from separate ids; they are
                        // not interchangeable despite having the same shape.
                        return appComponent.dispatchersProvider.get();
                    case 32:
                        return appComponent.dispatchersProvider.get();
                    case 38:
                        return appComponent.appStateProvider.get();
                    case 41:
                        return appComponent.appNavigatorProvider.get();
                    case 43:
                        // Only the module is needed here; the tracker takes no other dependency
                        // from this component.
                        return appComponent.analyticsTrackerProvider.get();
                    case 44:
                        return appComponent.callSignManagerProvider.get();
                    case 49:
                        return appComponent.notificationManagerProvider.get();
                    case 52:
                        // The one chat engine, held by the root (case 240).
                        return AppComponentImpl.chatEngineProvider(appComponent).get();
                    case 56:
                        return appComponent.chatSettingsProvider.get();
                    case 58:
                        // The root's start-chat launcher.
                        return appComponent.startChatLauncherProvider.get();
                    case 60:
                        // The root's start-chat use case, over the launcher.
                        return AppComponentImpl.startChatUseCaseProvider(appComponent).get();
                    case 67:
                        return new uk.co.alviro.creditcard.chat.usecase.engine.InitialiseEvdeDexUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.contextModule(appComponent)),
                                (permission.RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get(), new engagement.InitParamsFactory());
                    case 81:
                        return appComponent.apiErrorMapperProvider.get();
                    case 86:
                        return appComponent.crashReporterProvider.get();
                    case 87:
                        return appComponent.errorReporterProvider.get();
                    case 89:
                        return appComponent.analyticsTrackerProvider.get();
                    case 92:
                        return appComponent.tokenStoreProvider.get();
                    // Reached for any id outside 0 to 99. The error carries the id as its message,
                    // which points to the case that is missing.
                    default:
                        throw new AssertionError(id);
                }
            }

            /**
             * A case written with new returns a new object on every call. Dependencies fetched
             * through another provider's get() are shared or not as that provider decides.
             * Dependencies obtained through a static helper such as analytics come from a direct
             * call.
             */
            private Object getSecondHundred() {
                switch (id) {
                case 107:
                    return new CreditCoachMoreMenuItemsProvider(
                            (PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                            (ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get(),
                            (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                            (AppDatabase) AppComponentImpl.appDatabaseProvider(appComponent).get());
                case 109:
                    return new AppMoreMenuItemsProvider(
                            (app.config.BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get(),
                            (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                            (PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                            (RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get(),
                            (ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get());
                case 110:
                    return new InboxMoreMenuItemsProvider(
                            (PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                            (ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get(),
                            (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                            (AppDatabase) AppComponentImpl.appDatabaseProvider(appComponent).get());
                case 111:
                    return new RetailerDiscountsMoreMenuItemsProvider(
                            (PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                            (ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get(),
                            (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
                case 112:
                    return new PersonalLoanMoreMenuItemsProvider(
                            (PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                            (ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get(),
                            (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
                case 113:
                    return new RewardsMoreMenuItemsProvider(
                            (PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                            (ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get(),
                            (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
                case 115:
                    return new AlertsEntry();
                case 116:
                    return new PayeesEntry();
                case 117:
                    return new DocumentsEntry();
                case 119:
                    return new IdentityEntry((PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get());
                case 120:
                    return new FeedbackEntry();
                case 123:
                    return new OverviewEntry();
                case 125:
                    return new WidgetsEntry();
                case 126:
                    return appComponent.resourcesHelperProvider.get();
                // The cards mapper is likewise requested from CardsModule inline on each call.
                case 133:
                    return new theme.ThemeManager();
                case 134:
                    return new tracking.ScreenTracker();
                case 135:
                    return new uk.co.alviro.creditcard.core.ui.base.ToolbarController();
                case 136:
                    return new session.AppSettingsManager();
                case 137:
                    return new service.ApiServiceBuilder();
                case 138:
                    return new environment.CardPubEnvParser();
                case 139:
                    return new tracking.ErrorTracker();
                case 140:
                    return new chat.ChatManager();
                case 141:
                    return new presentation.AppStateHolder();
                case 142:
                    return new store.SharedModelStore();
                case 143:
                    return new platform.NetworkMonitor();
                case 144:
                    return new device.DeviceHandler();
                case 145:
                    return new carbon.CarbonPreferenceRepository();
                case 146:
                    return new uk.co.alviro.creditcard.core.ui.base.ScreenHelper();
                case 147:
                    return new notifications.NotificationHandler();
                case 148:
                    return new environment.EnvironmentState();
                case 149:
                    return new features.EnvironmentConfig();
                case 150:
                    return new account.AccountDataManager();
                case 151:
                    return new push.PushRegistry();
                case 152:
                    return new uk.co.alviro.creditcard.core.ui.base.ObservePaperlessOfferUseCase();
                case 153:
                    return new errors.ErrorDialogFactory();
                case 154:
                    return new concurrency.ApplicationScope();
                case 155:
                    return new flow.AppFlowTracker();
                case 156:
                    return new messages.SnackbarPresenter();
                case 157:
                    return new config.AnalyticsConfig();
                case 158:
                    return new messages.DialogPresenter();
                case 159:
                    return new dispatch.CoroutineDispatchers();
                case 160:
                    return new content.ContentService();
                case 161:
                    return new content.ContentRepository();
                case 162:
                    return new cms.CmsClient();
                case 163:
                    return new platform.BrowserLauncher();
                case 164:
                    return new acquisition.AcquisitionNavigator();
                case 165:
                    return new acquisition.AcquisitionLauncher();
                case 166:
                    return new account.AccountStore();
                case 167:
                    return new account.AccountCache();
                case 168:
                    return new wallet.WalletMapper();
                case 169:
                    return new support.SupportContacts();
                case 170:
                    return new statement.StatementCache();
                case 171:
                    return new session.SessionPreferences();
                case 172:
                    return new navconfig.NavigationConfig();
                case 173:
                    return new menu.MoreMenuRepository(appComponent.moreMenuItemsProviders());
                case 174:
                    return new uk.co.alviro.creditcard.core.utils.JsonDeserializer();
                case 175:
                    return new interest.InterestRepository();
                case 176:
                    return new navigators.BrandNavigatorFactory();
                case 177:
                    return new common.Binder();
                case 178:
                    return new navigators.AppNavigatorFactory();
                case 179:
                    return new deeplink.DeepLinkRepository();
                case 180:
                    return new consent.ConsentRepository();
                case 181:
                    return new auth.AuthApi();
                case 182:
                    return app.di.ApiClientProvider.provideApiClient(appComponent.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule));
                case 183:
                    return app.di.BrandLogoMapperProvider.provideBrandLogoMapper(appComponent.appModule, (brand.BrandConfig) appComponent.brandProvider.get());
                case 184:
                    return app.di.CardImageProvider.provideCardImages(appComponent.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule));
                case 185:
                    return app.di.NavigatorProvider2.provideNavigator(appComponent.appModule);
                case 186:
                    return app.di.UtilsProvider.provideUtils(appComponent.appModule);
                case 187:
                    return app.di.NotificationManagerProvider2.provideNotificationManager(appComponent.appModule, (app.config.BuildConfigInfoProvider) appComponent.buildConfigInfoProvider.get(), (uk.co.alviro.creditcard.core.utils.IntentFactory) appComponent.intentFactoryProvider.get());
                case 188:
                    return app.di.ConfigProvider.provideConfig(appComponent.appModule);
                case 189:
                    return app.di.ReviewProvider.provideReview(appComponent.appModule);
                case 190:
                    return app.di.ContextDependencyProvider.provideContextDependency(appComponent.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule));
                case 191:
                    return app.di.LocalStoreProvider2.provideLocalStore(appComponent.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule));
                case 192:
                    return app.di.LocalStoreProvider.provideLocalStore(appComponent.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule));
                case 193:
                    return app.di.LocalDatabaseProvider.provideLocalDatabase(appComponent.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule), (analytics.Analytics) appComponent.analyticsTrackerProvider.get());
                case 194:
                    return app.di.LocalRepositoryProvider.provideLocalRepository(appComponent.appModule, (uk.co.alviro.creditcard.core.repo.data.local.AppPreferences) appComponent.appPreferencesProvider.get(), (uk.co.alviro.creditcard.core.repo.data.local.ExternalStorage) appComponent.externalStorageProvider.get(), (uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager) appComponent.secureStorageManagerProvider.get());
                case 195:
                    return app.di.ApiClientWithCallSignProvider.provideApiClientWithCallSign(appComponent.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule), (analytics.Analytics) appComponent.analyticsTrackerProvider.get());
                case 196:
                    return app.di.FeatureFlagsProvider.provideFeatureFlags(appComponent.appModule, (app.config2.BrandConfig) appComponent.brandConfigProvider.get());
                case 197:
                    return app.di.CardStatementProvider.provideCardStatement(appComponent.appModule, (uk.co.alviro.creditcard.app.MoreFragmentFactory) appComponent.moreFragmentFactoryProvider.get());
                case 198:
                    return app.di.AccountRepositoryProvider.provideAccountRepository(appComponent.appModule, (app.config2.BrandConfig) appComponent.brandConfigProvider.get(), (app.config2.FeatureToggles) appComponent.featureTogglesProvider.get(), (permission.EntitlementStore) appComponent.entitlementStoreProvider.get());
                case 199:
                    return app.di.ApiClientProvider2.provideApiClient(appComponent.appModule, (logging.Logger2) appComponent.loggerProvider.get(), (analytics.Analytics) appComponent.analyticsTrackerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule));
                default:
                    // A new binding in this block needs a case here before any provider is given its
                    // id.
                    throw new AssertionError(id);
                }
            }

            // Creates the binding with the given id, for ids 200 to 299.
            private Object getThirdHundred() {
                switch (id) {
                case 200:
                    return app.di.AppStateActionsProvider.provideAppStateActions(appComponent.appModule, (uk.co.alviro.creditcard.model.AppState) appComponent.appStateProvider.get());
                case 201:
                    return app.di.AppStateProvider2.provideAppState(appComponent.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule), (uk.co.alviro.creditcard.model.AppState) appComponent.appStateProvider.get());
                case 202:
                    return new app.analytics.FirebaseAnalyticsTracker(appComponent.firebaseAnalytics());
                case 203:
                    return app.di.PaymentPlanProvider.providePaymentPlan(appComponent.appModule,
                            (app.config2.FeatureFlagRepository) appComponent.featureFlagRepositoryProvider.get());
                case 204:
                    return app.di.CallSignProvider.provideCallSignManager(appComponent.appModule,
                            (PermissionsProvider) appComponent.featureFlagsProvider.get(),
                            (app.config.BuildConfigInfoProvider) appComponent.buildConfigInfoProvider.get(),
                            (Analytics) appComponent.analyticsTrackerProvider.get());
                case 205:
                    return new AppLifecycleObserver((AppState) appComponent.appStateProvider.get());
                case 206:
                    return app.di.AppNavigatorStateProvider.provideNavigatorState(appComponent.appModule,
                            (app.config2.FeatureFlagRepository) appComponent.featureFlagRepositoryProvider.get());
                case 207:
                    return new uk.co.alviro.creditcard.core.ui.base.AppInfoProvider();
                case 208:
                    return app.di.CryptoProvider.provideCrypto(appComponent.appModule);
                case 209:
                    return app.di.AndroidPermissionsProviderFactory.provideAndroidPermissionsProvider(appComponent.appModule);
                case 210:
                    return app.di.AcquisitionActivityProviderFactory.provideAcquisitionActivityProvider(appComponent.repositoryFactoryModule);
                case 211:
                    return new BaseActivityInjectorFactory(appComponent);
                case 212:
                    return new InjectableScreenInjectorFactory(appComponent);
                case 213:
                    return new MoreActivityInjectorFactory(appComponent);
                case 214:
                    return new logging.Logger2();
                case 215:
                    return app.di.AuthSessionProvider.provideAuthSession(appComponent.appModule);
                case 216:
                    return app.di.AuthTokenProvider.provideAuthToken(appComponent.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule), (app.config2.FeatureToggles) appComponent.featureTogglesProvider.get());
                case 217:
                    return app.di.ConnectionClientProvider.provideConnectionClient(appComponent.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule), (uk.co.alviro.auth.TokenContainer) appComponent.tokenContainerProvider.get(), (app.config2.BrandConfig) appComponent.brandConfigProvider.get(), (uk.co.alviro.auth.TokenStore) appComponent.tokenStoreProvider.get());
                case 218:
                    return app.di.ClientProvider.provideClient(appComponent.appModule, (uk.co.alviro.android.ConnectionClient) appComponent.connectionClientProvider.get());
                case 219:
                    return app.di.SessionProvider.provideSession(appComponent.appModule);
                case 220:
                    return app.di.ClockProvider.provideClock(appComponent.appModule);
                case 221:
                    return app.di.LocalDataProvider.provideLocalData(appComponent.appModule, (uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager) appComponent.secureStorageManagerProvider.get(), (Analytics) appComponent.analyticsTrackerProvider.get());
                case 222:
                    return app.di.AcquisitionConnectionProvider.provideAcquisitionConnectionClient(appComponent.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule), (app.config2.BrandConfig) appComponent.brandConfigProvider.get(), (uk.co.alviro.auth.TokenContainer) appComponent.tokenContainerProvider.get(), (uk.co.alviro.auth.TokenStore) appComponent.tokenStoreProvider.get());
                case 223:
                    return app.di.BffRestProvider.provideBffRest(appComponent.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule), (app.config2.BrandConfig) appComponent.brandConfigProvider.get(), (uk.co.alviro.android.ConnectionClient2) appComponent.connectionClient2Provider.get());
                case 224:
                    return app.di.AuthClientProvider.provideAuthClient(appComponent.appModule, (uk.co.alviro.android.ConnectionClient) appComponent.connectionClientProvider.get());
                case 225:
                    return app.di.GraphqlClientProvider.provideGraphqlClient(appComponent.repositoryModule);
                case 226:
                    return app.di.GraphqlAuthProvider.provideGraphqlAuth(appComponent.repositoryModule, (app.config2.BrandConfig) appComponent.brandConfigProvider.get(), (uk.co.alviro.auth.TokenContainer) appComponent.tokenContainerProvider.get(), (uk.co.alviro.auth.TokenRefreshHandler) appComponent.tokenRefreshHandlerProvider.get(), (uk.co.alviro.graphql.GlobalFailureHandler) appComponent.globalFailureHandlerProvider.get(), (PermissionsProvider) appComponent.featureFlagsProvider.get());
                case 227:
                    return app.di.RepositoryCoreProvider.provideCoreRepository(appComponent.repositoryModule, (uk.co.alviro.android.ConnectionClient) appComponent.connectionClientProvider.get(), (app.mapper.ApiResponseMapper) appComponent.apiResponseMapperProvider.get(), (uk.co.alviro.creditcard.core.repo.data.local.AppDatabase) appComponent.appDatabaseProvider.get(), (permission.EntitlementStore) appComponent.entitlementStoreProvider.get(), (support.ApiErrorMapper) appComponent.apiErrorMapperProvider.get(), (Analytics) appComponent.analyticsTrackerProvider.get(), (events.EventLogger) appComponent.eventLoggerProvider.get(), (logging.Logger2) appComponent.loggerProvider.get(), (Dispatchers) appComponent.dispatchersProvider.get());
                case 228:
                    return app.di.RepositoryAccountProvider.provideAccountRepository(appComponent.repositoryModule, (uk.co.alviro.android.ConnectionClient) appComponent.connectionClientProvider.get(), (app.mapper.ApiResponseMapper) appComponent.apiResponseMapperProvider.get(), (uk.co.alviro.creditcard.core.repo.data.local.AppDatabase) appComponent.appDatabaseProvider.get(), (support.ApiErrorMapper) appComponent.apiErrorMapperProvider.get(), (Analytics) appComponent.analyticsTrackerProvider.get(), (events.EventLogger) appComponent.eventLoggerProvider.get(), (logging.Logger2) appComponent.loggerProvider.get(), (Dispatchers) appComponent.dispatchersProvider.get());
                case 229:
                    return app.di.RepositoryLocalProvider.provideLocalRepository(appComponent.repositoryModule, (uk.co.alviro.android.ConnectionClient) appComponent.connectionClientProvider.get(), (uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionConnectionClient) appComponent.acquisitionConnectionClientProvider.get(), (uk.co.alviro.bff_rest.BffRestApi) appComponent.bffRestApiProvider.get(), (app.mapper.ApiResponseMapper) appComponent.apiResponseMapperProvider.get(), (uk.co.alviro.creditcard.core.repo.data.local.AppDatabase) appComponent.appDatabaseProvider.get(), (support.ApiErrorMapper) appComponent.apiErrorMapperProvider.get(), (Analytics) appComponent.analyticsTrackerProvider.get(), (events.EventLogger) appComponent.eventLoggerProvider.get(), (logging.Logger2) appComponent.loggerProvider.get(), (Dispatchers) appComponent.dispatchersProvider.get(), (PermissionsProvider) appComponent.featureFlagsProvider.get(), (uk.co.alviro.graphql.GraphQLClientProvider) appComponent.graphQLClientProviderProvider.get(), (brand.BrandConfig) appComponent.brandProvider.get());
                case 230:
                    return app.di.RepositoryDataProvider.provideDataRepository(appComponent.repositoryModule, (uk.co.alviro.creditcard.core.repo.data.local.AppDatabase) appComponent.appDatabaseProvider.get(), (uk.co.alviro.android.ConnectionClient) appComponent.connectionClientProvider.get(), (uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionConnectionClient) appComponent.acquisitionConnectionClientProvider.get(), (uk.co.alviro.bff_rest.BffRestApi) appComponent.bffRestApiProvider.get(), (support.ApiErrorMapper) appComponent.apiErrorMapperProvider.get(), (Analytics) appComponent.analyticsTrackerProvider.get(), (events.EventLogger) appComponent.eventLoggerProvider.get(), (logging.Logger2) appComponent.loggerProvider.get(), (Dispatchers) appComponent.dispatchersProvider.get());
                case 231:
                    return app.di.RepositoryCardsProvider.provideCardsRepository(appComponent.repositoryModule, (uk.co.alviro.android.ConnectionClient) appComponent.connectionClientProvider.get(), (app.mapper.ApiResponseMapper) appComponent.apiResponseMapperProvider.get(), (support.ApiErrorMapper) appComponent.apiErrorMapperProvider.get(), (Analytics) appComponent.analyticsTrackerProvider.get(), (events.EventLogger) appComponent.eventLoggerProvider.get(), (logging.Logger2) appComponent.loggerProvider.get(), (Dispatchers) appComponent.dispatchersProvider.get());
                case 232:
                    return app.di.RepositoryCacheProvider.provideCacheRepository(appComponent.repositoryModule, (uk.co.alviro.android.ConnectionClient) appComponent.connectionClientProvider.get(), (app.mapper.ApiResponseMapper) appComponent.apiResponseMapperProvider.get(), (support.ApiErrorMapper) appComponent.apiErrorMapperProvider.get(), (Analytics) appComponent.analyticsTrackerProvider.get(), (events.EventLogger) appComponent.eventLoggerProvider.get(), (logging.Logger2) appComponent.loggerProvider.get(), (Dispatchers) appComponent.dispatchersProvider.get());
                case 233:
                    return app.di.RepositoryStatementsProvider.provideStatementsRepository(appComponent.repositoryModule, (uk.co.alviro.android.ConnectionClient) appComponent.connectionClientProvider.get(), (app.mapper.ApiResponseMapper) appComponent.apiResponseMapperProvider.get(), (support.ApiErrorMapper) appComponent.apiErrorMapperProvider.get(), (Analytics) appComponent.analyticsTrackerProvider.get(), (events.EventLogger) appComponent.eventLoggerProvider.get(), (logging.Logger2) appComponent.loggerProvider.get(), (Dispatchers) appComponent.dispatchersProvider.get());
                case 234:
                    return app.di.ArtworkProvider.provideArtwork(appComponent.appModule);
                case 235:
                    return app.di.DirectDebitProvider.provideDirectDebit(appComponent.appModule, (app.config2.BrandConfig) appComponent.brandConfigProvider.get());
                case 236:
                    return app.di.RepositoryUserProvider.provideUserRepository(appComponent.repositoryModule, (uk.co.alviro.bff_rest.BffRestApi) appComponent.bffRestApiProvider.get(), (support.ApiErrorMapper) appComponent.apiErrorMapperProvider.get(), (Analytics) appComponent.analyticsTrackerProvider.get(), (events.EventLogger) appComponent.eventLoggerProvider.get(), (logging.Logger2) appComponent.loggerProvider.get(), (Dispatchers) appComponent.dispatchersProvider.get());
                case 237:
                    return app.di.AcquisitionStateProviderFactory.provideAcquisitionStateProvider(appComponent.repositoryFactoryModule);
                case 238:
                    return app.di.AppStateProvider.provideAppState(appComponent.appModule, (app.config2.FeatureFlagRepository) appComponent.featureFlagRepositoryProvider.get(), (uk.co.alviro.creditcard.core.repo.CardAccountRepository) appComponent.cardAccountRepositoryProvider.get(), (uk.co.alviro.creditcard.core.repo.PreferencesStore) appComponent.preferencesStoreProvider.get(), (uk.co.alviro.creditcard.core.repo.UserAccountRepository) appComponent.userAccountRepositoryProvider.get(), (chat.ChatProvider) appComponent.chatProviderProvider.get(), (Analytics) appComponent.analyticsTrackerProvider.get(), (logging.Logger2) appComponent.loggerProvider.get(), (acquisitionstate.AcquisitionStateProvider) appComponent.acquisitionStateProviderProvider.get(), appComponent.appFlagUseCase(), new uk.co.alviro.creditcard.credit_coach.usecase.AppFlagUseCase((uk.co.alviro.creditcard.core.repo.PreferencesStore) appComponent.preferencesStoreProvider.get()), new uk.co.alviro.creditcard.shared_usecases.UpdateServerTogglesUseCase((uk.co.alviro.creditcard.core.repo.BalanceRepository) appComponent.balanceRepositoryProvider.get(), (permission.RemoteConfig) appComponent.remoteConfigProvider.get()), new uk.co.alviro.creditcard.shared_usecases.LoadAccountListUseCase((uk.co.alviro.creditcard.core.repo.UserAccountRepository) appComponent.userAccountRepositoryProvider.get()), app.di.RatesProvider.provideRates(appComponent.useCaseComponent, (uk.co.alviro.creditcard.core.repo.PreferencesStore) appComponent.preferencesStoreProvider.get()), (CallSignManager) appComponent.callSignManagerProvider.get());
                case 239:
                    return app.di.StateProvider.provideStateStore(appComponent.appModule, (AppState) appComponent.appStateProvider.get());
                case 240:
                    return new uk.co.alviro.creditcard.chat.EvdeDexChatEngine(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule), (permission.RemoteConfig) appComponent.remoteConfigProvider.get(), new uk.co.alviro.creditcard.chat.usecase.PushIdUseCase(), (logging.Logger2) appComponent.loggerProvider.get(), new engagement.AuthParamsFactory(), new engagement.ConversationViewParamsFactory(), new engagement.EngagementListFactory(), new engagement.EngagementAttributesFactory(), new engagement.SdkConfigFactory(), new uk.co.alviro.creditcard.chat.usecase.PushRegistrar((logging.Logger2) appComponent.loggerProvider.get()), (app.config.BuildConfigInfoProvider) appComponent.buildConfigInfoProvider.get(), new uk.co.alviro.creditcard.chat.usecase.engine.FindEngagementUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule), (app.config.BuildConfigInfoProvider) appComponent.buildConfigInfoProvider.get(), new engagement.EngagementListFactory(), new engagement.EngagementAttributesFactory(), new engagement.CampaignInfoMapper((Analytics) appComponent.analyticsTrackerProvider.get())), new uk.co.alviro.creditcard.chat.usecase.engine.InitialiseEvdeDexUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule), (permission.RemoteConfig) appComponent.remoteConfigProvider.get(), new engagement.InitParamsFactory()), (Analytics) appComponent.analyticsTrackerProvider.get(), new uk.co.alviro.creditcard.chat.usecase.engine.ChatEngineLogoutUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule), (permission.RemoteConfig) appComponent.remoteConfigProvider.get()));
                case 241:
                    return new uk.co.alviro.creditcard.chat.usecase.startchat.StartConversationUseCase((uk.co.alviro.creditcard.chat.ChatEngine) appComponent.chatEngineProvider.get(), (NotificationManagerProvider) appComponent.notificationManagerProvider.get(), new uk.co.alviro.creditcard.chat.usecase.startchat.RegisterForPushUseCase(new uk.co.alviro.creditcard.chat.usecase.PushRegistrar((logging.Logger2) appComponent.loggerProvider.get()), new engagement.AuthParamsFactory(), (app.config.BuildConfigInfoProvider) appComponent.buildConfigInfoProvider.get(), (permission.RemoteConfig) appComponent.remoteConfigProvider.get()), (app.config.BuildConfigInfoProvider) appComponent.buildConfigInfoProvider.get());
                case 242:
                    return new uk.co.alviro.creditcard.chat.usecase.startchat.StartChatUseCase((PermissionsProvider) appComponent.featureFlagsProvider.get(), (uk.co.alviro.creditcard.chat.ChatEngine) appComponent.chatEngineProvider.get(), new uk.co.alviro.creditcard.chat.usecase.startchat.GetAuthKeyUseCase((uk.co.alviro.creditcard.chat.ChatEngine) appComponent.chatEngineProvider.get(), (uk.co.alviro.creditcard.core.repo.AuthRepository) appComponent.cardAccountRepositoryProvider.get(), (uk.co.alviro.creditcard.core.repo.AccountRepository) appComponent.accountRepositoryProvider.get(), (permission.RemoteConfig) appComponent.remoteConfigProvider.get(), (uk.co.alviro.creditcard.chat.usecase.startchat.StartChatLauncher) appComponent.startChatLauncherProvider.get()));
                case 243:
                    return new uk.co.alviro.creditcard.chat.ChatProviderImpl((uk.co.alviro.creditcard.chat.usecase.startchat.StartChatUseCase) appComponent.startChatUseCaseProvider.get(), new engagement.AuthRepository(), (PermissionsProvider) appComponent.featureFlagsProvider.get(), (NotificationManagerProvider) appComponent.notificationManagerProvider.get(), (permission.RemoteConfig) appComponent.remoteConfigProvider.get(), (uk.co.alviro.creditcard.chat.ChatEngine) appComponent.chatEngineProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule), new uk.co.alviro.creditcard.chat.usecase.ChatPushNotifier(new uk.co.alviro.creditcard.chat.usecase.GetUnreadMessageCountUseCase()), new uk.co.alviro.creditcard.chat.usecase.RefreshTokenAndReconnectUseCase((uk.co.alviro.creditcard.core.repo.AuthRepository) appComponent.cardAccountRepositoryProvider.get(), new engagement.AuthParamsFactory(), (permission.RemoteConfig) appComponent.remoteConfigProvider.get(), (logging.Logger2) appComponent.loggerProvider.get()), new uk.co.alviro.creditcard.chat.usecase.GetUnreadMessageCountUseCase(), new uk.co.alviro.creditcard.chat.usecase.ChatEngineStarterImpl(), new uk.co.alviro.creditcard.chat.usecase.ChatEngineInitializerImpl(), new uk.co.alviro.creditcard.chat.usecase.ChatIntentFilter());
                case 244:
                    return app.di.NavigatorProvider.provideAppNavigator(appComponent.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule), (AppState) appComponent.appStateProvider.get(), (acquisition.AcquisitionActivityProvider) appComponent.acquisitionActivityProvider.get(), (Analytics) appComponent.analyticsTrackerProvider.get(), (uk.co.alviro.creditcard.app.navigation.BrandNavigator) appComponent.brandNavigatorProvider.get(), appComponent.postLoginManager(), appComponent.bipPostLoginManager(), (PermissionsProvider) appComponent.featureFlagsProvider.get());
                case 245:
                    return new connectivity.ConnectivityMonitor();
                case 246:
                    return new errors.ErrorHandler();
                case 247:
                    return new crashreporting.CrashReporter();
                case 248:
                    return uk.co.alviro.creditcard.core.utils.AmountFormatter.INSTANCE;
                case 249:
                    return app.di.RepositoryTransactionsProvider.provideTransactionsRepository(appComponent.repositoryModule, (uk.co.alviro.creditcard.core.repo.data.local.AppDatabase) appComponent.appDatabaseProvider.get(), (support.ApiErrorMapper) appComponent.apiErrorMapperProvider.get(), (Analytics) appComponent.analyticsTrackerProvider.get(), (events.EventLogger) appComponent.eventLoggerProvider.get(), (logging.Logger2) appComponent.loggerProvider.get(), (Dispatchers) appComponent.dispatchersProvider.get(), (permission.RemoteConfig) appComponent.remoteConfigProvider.get(), (PermissionsProvider) appComponent.featureFlagsProvider.get(), (uk.co.alviro.graphql.GraphQLClientProvider) appComponent.graphQLClientProviderProvider.get());
                case 250:
                    return app.di.RepositorySessionProvider.provideSessionRepository(appComponent.repositoryModule, (uk.co.alviro.android.ConnectionClient) appComponent.connectionClientProvider.get(), (app.mapper.ApiResponseMapper) appComponent.apiResponseMapperProvider.get(), (support.ApiErrorMapper) appComponent.apiErrorMapperProvider.get(), (Analytics) appComponent.analyticsTrackerProvider.get(), (PermissionsProvider) appComponent.featureFlagsProvider.get(), (events.EventLogger) appComponent.eventLoggerProvider.get(), (logging.Logger2) appComponent.loggerProvider.get(), (Dispatchers) appComponent.dispatchersProvider.get(), (uk.co.alviro.creditcard.core.repo.data.local.AppDatabase) appComponent.appDatabaseProvider.get());
                case 251:
                    return new uk.co.alviro.creditcard.credit_coach.repo.CreditCoachRepositoryImpl((uk.co.alviro.android.ConnectionClient2) appComponent.connectionClient2Provider.get(), (app.mapper.ApiResponseMapper) appComponent.apiResponseMapperProvider.get(), (support.ApiErrorMapper) appComponent.apiErrorMapperProvider.get(), (Analytics) appComponent.analyticsTrackerProvider.get(), (events.EventLogger) appComponent.eventLoggerProvider.get(), (logging.Logger2) appComponent.loggerProvider.get(), (Dispatchers) appComponent.dispatchersProvider.get());
                case 252:
                    return new uk.co.alviro.creditcard.core.repo.InboxRepositoryImpl((uk.co.alviro.android.ConnectionClient2) appComponent.connectionClient2Provider.get(), (uk.co.alviro.bff_rest.BffRestApi) appComponent.bffRestApiProvider.get(), (support.ApiErrorMapper) appComponent.apiErrorMapperProvider.get(), (Analytics) appComponent.analyticsTrackerProvider.get(), (events.EventLogger) appComponent.eventLoggerProvider.get(), (logging.Logger2) appComponent.loggerProvider.get(), (Dispatchers) appComponent.dispatchersProvider.get());
                case 253:
                    return new uk.co.alviro.creditcard.interest_relief.repository.TorroTraRepository((uk.co.alviro.graphql.GraphQLClientProvider) appComponent.graphQLClientProviderProvider.get());
                case 254:
                    return new uk.co.alviro.creditcard.mycard.repository.MyCardRepositoryImpl((uk.co.alviro.graphql.GraphQLClientProvider) appComponent.graphQLClientProviderProvider.get(), (uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper) appComponent.brandLogoMapperProvider.get());
                case 255:
                    return app.di.TimeProvider.provideTime(appComponent.appModule);
                case 256:
                    return app.di.ProfileProvider.provideProfile(appComponent.appModule);
                case 257:
                    return app.di.PreferenceProvider.providePreference(appComponent.appModule, (Analytics) appComponent.analyticsTrackerProvider.get());
                case 258:
                    return app.di.ScoreProvider.provideScore(appComponent.appModule, (uk.co.alviro.creditcard.core.repo.data.local.AppPreferences) appComponent.appPreferencesProvider.get(), (rating.InAppRater) appComponent.inAppRaterProvider.get(), (Analytics) appComponent.analyticsTrackerProvider.get());
                case 259:
                    return appComponent.identifierKeyCache();
                case 260:
                    return app.di.ImageLoaderProvider.provideImageLoader(appComponent.appModule, (app.config2.BrandConfig) appComponent.brandConfigProvider.get());
                case 261:
                    return app.di.RepositoryOfflineProvider.provideOfflineRepository(appComponent.repositoryModule, (uk.co.alviro.android.ConnectionClient) appComponent.connectionClientProvider.get(), (app.mapper.ApiResponseMapper) appComponent.apiResponseMapperProvider.get(), (uk.co.alviro.creditcard.core.repo.data.local.AppDatabase) appComponent.appDatabaseProvider.get(), (support.ApiErrorMapper) appComponent.apiErrorMapperProvider.get(), (Analytics) appComponent.analyticsTrackerProvider.get(), (events.EventLogger) appComponent.eventLoggerProvider.get(), (logging.Logger2) appComponent.loggerProvider.get(), (Dispatchers) appComponent.dispatchersProvider.get());
                case 262:
                    return app.di.OpenApiClientProvider.provideOpenApiRestClient(appComponent.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule), (app.config2.BrandConfig) appComponent.brandConfigProvider.get(), (uk.co.alviro.android.ConnectionClient2) appComponent.connectionClient2Provider.get());
                case 263:
                    return new uk.co.alviro.creditcard.feature_retailers_discounts.data.repository.RetailersDiscountsRepositoryImpl((app.mapper.ApiResponseMapper) appComponent.apiResponseMapperProvider.get(), (support.ApiErrorMapper) appComponent.apiErrorMapperProvider.get(), (Analytics) appComponent.analyticsTrackerProvider.get(), (events.EventLogger) appComponent.eventLoggerProvider.get(), (logging.Logger2) appComponent.loggerProvider.get(), (Dispatchers) appComponent.dispatchersProvider.get(), (uk.co.alviro.creditcard.library_openapi_generator.ClientInterface.OpenApiRestClientInterface) appComponent.openApiRestClientProvider.get());
                case 264:
                    return new payonline.FasterPaymentRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule), (uk.co.alviro.android.ConnectionClient2) appComponent.connectionClient2Provider.get(), (app.mapper.ApiResponseMapper) appComponent.apiResponseMapperProvider.get(), (support.ApiErrorMapper) appComponent.apiErrorMapperProvider.get());
                case 265:
                    return new uk.co.alviro.creditcard.direct_debit.DirectDebitRepositoryImpl((uk.co.alviro.android.ConnectionClient) appComponent.connectionClientProvider.get(), (support.ApiErrorMapper) appComponent.apiErrorMapperProvider.get(), (Analytics) appComponent.analyticsTrackerProvider.get(), (events.EventLogger) appComponent.eventLoggerProvider.get(), (logging.Logger2) appComponent.loggerProvider.get(), (Dispatchers) appComponent.dispatchersProvider.get(), (uk.co.alviro.graphql.GraphQLClientProvider) appComponent.graphQLClientProviderProvider.get(), (PermissionsProvider) appComponent.featureFlagsProvider.get(), (uk.co.alviro.creditcard.core.repo.UserAccountRepository) appComponent.userAccountRepositoryProvider.get());
                case 266:
                    return new navigation.AppWebviewLauncher((uk.co.alviro.creditcard.navigation.AppNavigator) appComponent.appNavigatorProvider.get());
                case 267:
                    return new uk.co.alviro.creditcard.feature_transactions.data.repository.TransactionsRepositoryImpl((support.ApiErrorMapper) appComponent.apiErrorMapperProvider.get(), (Analytics) appComponent.analyticsTrackerProvider.get(), (events.EventLogger) appComponent.eventLoggerProvider.get(), (logging.Logger2) appComponent.loggerProvider.get(), (Dispatchers) appComponent.dispatchersProvider.get(), (uk.co.alviro.graphql.GraphQLClientProvider) appComponent.graphQLClientProviderProvider.get());
                case 268:
                    return new uk.co.alviro.creditcard.rewards.data.repository.RewardsRepositoryImpl((support.ApiErrorMapper) appComponent.apiErrorMapperProvider.get(), (Analytics) appComponent.analyticsTrackerProvider.get(), (events.EventLogger) appComponent.eventLoggerProvider.get(), (logging.Logger2) appComponent.loggerProvider.get(), (Dispatchers) appComponent.dispatchersProvider.get(), (uk.co.alviro.graphql.GraphQLClientProvider) appComponent.graphQLClientProviderProvider.get(), new queries.RewardsQuery());
                case 269:
                    return new uk.co.alviro.creditcard.loans.data.repository.PersonalLoansRepositoryImpl((support.ApiErrorMapper) appComponent.apiErrorMapperProvider.get(), (Analytics) appComponent.analyticsTrackerProvider.get(), (events.EventLogger) appComponent.eventLoggerProvider.get(), (logging.Logger2) appComponent.loggerProvider.get(), (Dispatchers) appComponent.dispatchersProvider.get(), (uk.co.alviro.graphql.GraphQLClientProvider) appComponent.graphQLClientProviderProvider.get(), (app.config.BuildConfigInfoProvider) appComponent.buildConfigInfoProvider.get(), new uk.co.alviro.creditcard.loans.data.query.PersonalLoanQuery());
                case 270:
                    return new uk.co.alviro.creditcard.feature_card_name_options.data.repository.ObleZaRepositoryImpl((uk.co.alviro.graphql.GraphQLClientProvider) appComponent.graphQLClientProviderProvider.get());
                case 271:
                    return app.di.OffersProvider.provideOffers(appComponent.appModule);
                case 272:
                    return app.di.ThemeValueProvider.bindTheme(appComponent.cacheModule2);
                case 273:
                    return new uk.co.alviro.creditcard.core.ui.base.BaseWebviewFragmentLauncher();
                case 274:
                    return new uk.co.alviro.creditcard.core.repo.GoogleWalletStandIn();
                case 275:
                    return appComponent.statementsRepositoryImpl();
                case 276:
                    return new errors.ErrorReporter();
                case 277:
                    return new uk.co.alviro.creditcard.play_integrity.repo.DeviceIntegrityStandIn();
                case 278:
                    return new timeout.SessionTimer();
                case 279:
                    return new chatconfig.ChatSettings();
                case 280:
                    return new uk.co.alviro.ico_consent.events.AppsFlyerOnboardingTracker(
                            (uk.co.alviro.creditcard.core.repo.data.local.AppDatabase) appComponent.appDatabaseProvider.get(),
                            (PermissionsProvider) appComponent.featureFlagsProvider.get(), new analytics.AttributionTrackerStandIn());
                case 281:
                    return AppComponentImpl.viewModelFactory(appComponent);
                case 282: {
                    PermissionsProvider permissions = (PermissionsProvider) appComponent.featureFlagsProvider.get();
                    return new app.deeplink.DeepLinkHandler(ImmutableSet.<app.deeplink.DeepLinkResolver2>of(
                            new applinks.AppLinkResolver(new applinks.AppLinkRegistry(
                                    new app.home.tiles.PaymentsTileProvider((AppState) appComponent.appStateProvider.get()),
                                    new app.home.tiles.RefundTileProvider(permissions))),
                            new app.navlinks.DeepLinkResolver(),
                            new app.deeplink2.DeepLinkRouter(),
                            new app.navigation.torrotra.TorroTraDeepLinkResolver(new app.navigation.torrotra.TorroTraDeepLinks(permissions)),
                            new personalloan.PersonalLoanDeepLinkResolver(new personalloan.PersonalLoanDeepLinks(permissions))),
                            (logging.Logger2) appComponent.loggerProvider.get(), (permission.RemoteConfig) appComponent.remoteConfigProvider.get());
                }
                default:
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
                if (hundred == 2) {
                    return getThirdHundred();
                }
                if (hundred != 0) {
                    if (hundred != 1) {
                        throw new AssertionError(id);
                    }
                    return getSecondHundred();
                }
                return getFirstHundred();
            }}
        private Provider crashReporterProvider;

        private Provider<uk.co.alviro.creditcard.navigation.AppNavigator> appNavigatorProvider;

        private Provider walletStoreProvider;

        private Provider accountStateProvider;

        private Provider referralsSourceProvider;

        private Provider disputesSourceProvider;

        private Provider repositoryDataProvider;

        private Provider storeProvider;

        private Provider resourceProviderProvider;

        private Provider cardsRepositoryProvider;

        private Provider analyticsProvider;

        private Provider helpSourceProvider;

        private Provider accountSessionProvider;

        private final ApplicationContextModule applicationContextModule;

        private final ServicesModule servicesModule;

        private final ProfileModule profileModule;

        private final BffModule bffModule;

        /**
         * Static accessors through which the nested components read this component's fields.
         */
        static Provider accountRepositoryProvider(AppComponentImpl component) {
            return component.accountRepositoryProvider;
        }

        static Provider accountSessionProvider(AppComponentImpl component) {
            return component.accountSessionProvider;
        }

        static Provider accountStateProvider(AppComponentImpl component) {
            return component.accountStateProvider;
        }

        static dagger.internal.Provider acquisitionApiProvider(AppComponentImpl component) {
            return component.acquisitionApiProvider;
        }

        static dagger.internal.Provider acquisitionConnectionClientProvider(AppComponentImpl component) {
            return component.acquisitionConnectionClientProvider;
        }

        static Provider analyticsProvider(AppComponentImpl component) {
            return component.analyticsProvider;
        }

        static dagger.internal.Provider analyticsTrackerProvider(AppComponentImpl component) {
            return component.analyticsTrackerProvider;
        }

        static dagger.internal.Provider apiClientProvider(AppComponentImpl component) {
            return component.apiClientProvider;
        }

        static AppConfigModule appConfig(AppComponentImpl component) {
            return component.appConfig;
        }

        static AppModule appModule(AppComponentImpl component) {
            return component.appModule;
        }

        static Provider appNavigatorProvider(AppComponentImpl component) {
            return component.appNavigatorProvider;
        }

        static dagger.internal.Provider appStateProvider(AppComponentImpl component) {
            return component.appStateProvider;
        }

        static ApplicationContextModule applicationContextModule(AppComponentImpl component) {
            return component.applicationContextModule;
        }

        static dagger.internal.Provider authManagerProvider(AppComponentImpl component) {
            return component.authManagerProvider;
        }

        static dagger.internal.Provider authSessionProvider(AppComponentImpl component) {
            return component.authSessionProvider;
        }

        static BffModule bffModule(AppComponentImpl component) {
            return component.bffModule;
        }

        static Provider bffRestApiProvider(AppComponentImpl component) {
            return component.bffRestApiProvider;
        }

        static dagger.internal.Provider bffRestClientProvider(AppComponentImpl component) {
            return component.bffRestClientProvider;
        }

        static dagger.internal.Provider biometricStateProvider(AppComponentImpl component) {
            return component.biometricStateProvider;
        }

        static dagger.internal.Provider cacheExpiryProvider(AppComponentImpl component) {
            return component.cacheExpiryProvider;
        }

        static dagger.internal.Provider cacheStoreProvider(AppComponentImpl component) {
            return component.cacheStoreProvider;
        }

        static dagger.internal.Provider callSignManagerProvider(AppComponentImpl component) {
            return component.callSignManagerProvider;
        }

        static dagger.internal.Provider cardRepositoryProvider(AppComponentImpl component) {
            return component.cardRepositoryProvider;
        }

        static dagger.internal.Provider chatAgentProvider(AppComponentImpl component) {
            return component.chatAgentProvider;
        }

        static dagger.internal.Provider chatAvailabilityProvider(AppComponentImpl component) {
            return component.chatAvailabilityProvider;
        }

        static dagger.internal.Provider chatEngineInitUseCaseProvider(AppComponentImpl component) {
            return component.chatEngineInitUseCaseProvider;
        }

        static dagger.internal.Provider chatEngineLogoutUseCaseProvider(AppComponentImpl component) {
            return component.chatEngineLogoutUseCaseProvider;
        }

        static Provider chatEngineProvider(AppComponentImpl component) {
            return component.chatEngineProvider;
        }

        static dagger.internal.Provider chatEngineStateUseCaseProvider(AppComponentImpl component) {
            return component.chatEngineStateUseCaseProvider;
        }

        static dagger.internal.Provider chatEventsProvider(AppComponentImpl component) {
            return component.chatEventsProvider;
        }

        static dagger.internal.Provider chatFlagsProvider(AppComponentImpl component) {
            return component.chatFlagsProvider;
        }

        static dagger.internal.Provider chatHistoryUseCaseProvider(AppComponentImpl component) {
            return component.chatHistoryUseCaseProvider;
        }

        static dagger.internal.Provider chatLaunchParamsProvider(AppComponentImpl component) {
            return component.chatLaunchParamsProvider;
        }

        static dagger.internal.Provider chatLauncherProvider(AppComponentImpl component) {
            return component.chatLauncherProvider;
        }

        static chatdi.ChatModule chatModule(AppComponentImpl component) {
            return component.chatModule;
        }

        static dagger.internal.Provider chatQueueProvider(AppComponentImpl component) {
            return component.chatQueueProvider;
        }

        static dagger.internal.Provider chatSettingsProvider(AppComponentImpl component) {
            return component.chatSettingsProvider;
        }

        static dagger.internal.Provider chatStateHolderProvider(AppComponentImpl component) {
            return component.chatStateHolderProvider;
        }

        static dagger.internal.Provider chatUnreadCountProvider(AppComponentImpl component) {
            return component.chatUnreadCountProvider;
        }

        static dagger.internal.Provider configCacheProvider(AppComponentImpl component) {
            return component.configCacheProvider;
        }

        static dagger.internal.Provider configSourceProvider(AppComponentImpl component) {
            return component.configSourceProvider;
        }

        static dagger.internal.Provider connectionClientProvider(AppComponentImpl component) {
            return component.connectionClientProvider;
        }

        static Provider connectivityMonitorProvider(AppComponentImpl component) {
            return component.connectivityMonitorProvider;
        }

        static ApplicationContextModule contextModule(AppComponentImpl component) {
            return component.contextModule;
        }

        static dagger.internal.Provider coroutineScopeProvider(AppComponentImpl component) {
            return component.coroutineScopeProvider;
        }

        static dagger.internal.Provider crashLoggerProvider(AppComponentImpl component) {
            return component.crashLoggerProvider;
        }

        static Provider crashReporterProvider(AppComponentImpl component) {
            return component.crashReporterProvider;
        }

        static Provider creditCoachRepositoryProvider(AppComponentImpl component) {
            return component.creditCoachRepositoryProvider;
        }

        static dagger.internal.Provider customerIdProvider(AppComponentImpl component) {
            return component.customerIdProvider;
        }

        static dagger.internal.Provider dateFormatterProvider(AppComponentImpl component) {
            return component.dateFormatterProvider;
        }

        static dagger.internal.Provider deviceInfoProvider(AppComponentImpl component) {
            return component.deviceInfoProvider;
        }

        static dagger.internal.Provider deviceStoreProvider(AppComponentImpl component) {
            return component.deviceStoreProvider;
        }

        static Provider dispatchersProvider(AppComponentImpl component) {
            return component.dispatchersProvider;
        }

        static dagger.internal.Provider endChatUseCaseProvider(AppComponentImpl component) {
            return component.endChatUseCaseProvider;
        }

        static dagger.internal.Provider environmentProvider(AppComponentImpl component) {
            return component.environmentProvider;
        }

        static Provider errorHandlerProvider(AppComponentImpl component) {
            return component.errorHandlerProvider;
        }

        static dagger.internal.Provider errorMapperProvider(AppComponentImpl component) {
            return component.errorMapperProvider;
        }

        static dagger.internal.Provider errorReporterProvider(AppComponentImpl component) {
            return component.errorReporterProvider;
        }

        static dagger.internal.Provider eventTrackerProvider(AppComponentImpl component) {
            return component.eventTrackerProvider;
        }

        static dagger.internal.Provider featureFlagsProvider(AppComponentImpl component) {
            return component.featureFlagsProvider;
        }

        static analytics.AnalyticsFeatureModule featureModule(AppComponentImpl component) {
            return component.featureModule;
        }

        static dagger.internal.Provider featureTogglesProvider(AppComponentImpl component) {
            return component.featureTogglesProvider;
        }

        static dagger.internal.Provider graphqlClientProvider(AppComponentImpl component) {
            return component.graphqlClientProvider;
        }

        static dagger.internal.Provider integrityCheckerProvider(AppComponentImpl component) {
            return component.integrityCheckerProvider;
        }

        static integrity.IntegrityModule integrityModule(AppComponentImpl component) {
            return component.integrityModule;
        }

        static dagger.internal.Provider limitsRepositoryProvider(AppComponentImpl component) {
            return component.limitsRepositoryProvider;
        }

        static dagger.internal.Provider localCacheProvider(AppComponentImpl component) {
            return component.localCacheProvider;
        }

        static Provider loggerProvider(AppComponentImpl component) {
            return component.loggerProvider;
        }

        static dagger.internal.Provider loginStateProvider(AppComponentImpl component) {
            return component.loginStateProvider;
        }

        static dagger.internal.Provider logoutHandlerProvider(AppComponentImpl component) {
            return component.logoutHandlerProvider;
        }

        static dagger.internal.Provider messagingRepositoryProvider(AppComponentImpl component) {
            return component.messagingRepositoryProvider;
        }

        static NetworkModule networkModule(AppComponentImpl component) {
            return component.networkModule;
        }

        static dagger.internal.Provider networkStateProvider(AppComponentImpl component) {
            return component.networkStateProvider;
        }

        static dagger.internal.Provider notificationManagerProvider(AppComponentImpl component) {
            return component.notificationManagerProvider;
        }

        static dagger.internal.Provider notificationManagerProviderProvider(AppComponentImpl component) {
            return component.notificationManagerProviderProvider;
        }

        static onboarding.OnboardingModule onboardingModule(AppComponentImpl component) {
            return component.onboardingModule;
        }

        static dagger.internal.Provider playIntegrityRepositoryProvider(AppComponentImpl component) {
            return component.playIntegrityRepositoryProvider;
        }

        static dagger.internal.Provider pushTokenProvider(AppComponentImpl component) {
            return component.pushTokenProvider;
        }

        static dagger.internal.Provider remoteConfigProvider(AppComponentImpl component) {
            return component.remoteConfigProvider;
        }

        static RepositoryModule repositoryModule(AppComponentImpl component) {
            return component.repositoryModule;
        }

        static Provider resourceProviderProvider(AppComponentImpl component) {
            return component.resourceProviderProvider;
        }

        static dagger.internal.Provider securityStoreProvider(AppComponentImpl component) {
            return component.securityStoreProvider;
        }

        static dagger.internal.Provider sendMessageUseCaseProvider(AppComponentImpl component) {
            return component.sendMessageUseCaseProvider;
        }

        static ServicesModule servicesModule(AppComponentImpl component) {
            return component.servicesModule;
        }

        static dagger.internal.Provider sessionManagerProvider(AppComponentImpl component) {
            return component.sessionManagerProvider;
        }

        static Provider sessionRepositoryProvider(AppComponentImpl component) {
            return component.sessionRepositoryProvider;
        }

        static Provider sessionStoreProvider(AppComponentImpl component) {
            return component.sessionStoreProvider;
        }

        static dagger.internal.Provider sessionTimerProvider(AppComponentImpl component) {
            return component.sessionTimerProvider;
        }

        static dagger.internal.Provider startChatConfigUseCaseProvider(AppComponentImpl component) {
            return component.startChatConfigUseCaseProvider;
        }

        static dagger.internal.Provider startChatUseCaseProvider(AppComponentImpl component) {
            return component.startChatUseCaseProvider;
        }

        static dagger.internal.Provider startupTasksProvider(AppComponentImpl component) {
            return component.startupTasksProvider;
        }

        static dagger.internal.Provider statementRepositoryProvider(AppComponentImpl component) {
            return component.statementRepositoryProvider;
        }

        static storage.StorageModule storageModule(AppComponentImpl component) {
            return component.storageModule;
        }

        static ThemeModule themeProvider(AppComponentImpl component) {
            return component.themeProvider;
        }

        static dagger.internal.Provider tokenRefresherProvider(AppComponentImpl component) {
            return component.tokenRefresherProvider;
        }

        static dagger.internal.Provider tokenStoreProvider(AppComponentImpl component) {
            return component.tokenStoreProvider;
        }

        static tracking.TrackingModule trackingModule(AppComponentImpl component) {
            return component.trackingModule;
        }

        static dagger.internal.Provider userIdProvider(AppComponentImpl component) {
            return component.userIdProvider;
        }

        static dagger.internal.Provider userPreferencesProvider(AppComponentImpl component) {
            return component.userPreferencesProvider;
        }

        static dagger.internal.Provider walletRepositoryProvider(AppComponentImpl component) {
            return component.walletRepositoryProvider;
        }

        static Provider walletStoreProvider(AppComponentImpl component) {
            return component.walletStoreProvider;
        }

        /*
         * The merged pieces read the same bindings under other names: the navigator, logger, remote config (the
         * environment parser), app state, permissions (the feature flags), toggles and dispatchers providers, and
         * the analytics tracker (the client logger; where a built view model takes it, the pieces' featureToggles is
         * the tracker too). Each name returns the one field that holds it.
         */
        static Provider navigatorProvider(AppComponentImpl component) {
            return component.appNavigatorProvider;
        }

        static Provider appLoggerProvider(AppComponentImpl component) {
            return component.loggerProvider;
        }

        static Provider getLogger(AppComponentImpl component) {
            return component.loggerProvider;
        }

        static Provider getLoggerProvider(AppComponentImpl component) {
            return component.loggerProvider;
        }

        static Provider environmentParserProvider(AppComponentImpl component) {
            return component.remoteConfigProvider;
        }

        static Provider getRemoteConfig(AppComponentImpl component) {
            return component.remoteConfigProvider;
        }

        static Provider getRemoteConfigProvider(AppComponentImpl component) {
            return component.remoteConfigProvider;
        }

        static Provider getAppStateProvider(AppComponentImpl component) {
            return component.appStateProvider;
        }

        static Provider permissionsProvider(AppComponentImpl component) {
            return component.featureFlagsProvider;
        }

        static Provider getPermissionsProvider(AppComponentImpl component) {
            return component.featureFlagsProvider;
        }

        static Provider getFeatureTogglesProvider(AppComponentImpl component) {
            return component.featureTogglesProvider;
        }

        static Provider dispatcherProviderProvider(AppComponentImpl component) {
            return component.dispatchersProvider;
        }

        static Provider getDispatchersProvider(AppComponentImpl component) {
            return component.dispatchersProvider;
        }

        static Analytics analytics(AppComponentImpl component) {
            return (Analytics) component.analyticsTrackerProvider.get();
        }

        static Analytics getAnalytics(AppComponentImpl component) {
            return (Analytics) component.analyticsTrackerProvider.get();
        }

        static Analytics clientLogger(AppComponentImpl component) {
            return (Analytics) component.analyticsTrackerProvider.get();
        }

        static Analytics featureToggles(AppComponentImpl component) {
            return (Analytics) component.analyticsTrackerProvider.get();
        }

        static ThemeProvider getCacheModule(AppComponentImpl component) {
            return component.cacheModule2;
        }

        /*
         * The bindings that the merged pieces read under their own names and that the passes above leave
         * unset: each field gets the switching provider that builds its type (SwitchingProvider ids 133 on).
         */
        private Provider<theme.ThemeManager> themeManagerProvider;
        private Provider<tracking.ScreenTracker> screenTrackerProvider;
        private Provider<uk.co.alviro.creditcard.core.ui.base.ToolbarController> toolbarControllerProvider;
        private Provider<session.AppSettingsManager> appSettingsManagerProvider;
        private Provider<service.ApiServiceBuilder> apiServiceBuilderProvider;
        private Provider<environment.CardPubEnvParser> cardPubEnvParserProvider;
        private Provider<tracking.ErrorTracker> errorTrackerProvider;
        private Provider<chat.ChatManager> chatManagerProvider;
        private Provider<presentation.AppStateHolder> appStateHolderProvider;
        private Provider<store.SharedModelStore> sharedModelStoreProvider;
        private Provider<platform.NetworkMonitor> networkMonitorProvider;
        private Provider<device.DeviceHandler> deviceHandlerProvider;
        private Provider<carbon.CarbonPreferenceRepository> carbonPreferenceRepositoryProvider;
        private Provider<uk.co.alviro.creditcard.core.ui.base.ScreenHelper> screenHelperProvider;
        private Provider<notifications.NotificationHandler> notificationHandlerProvider;
        private Provider<environment.EnvironmentState> environmentStateProvider;
        private Provider<features.EnvironmentConfig> environmentConfigProvider;
        private Provider<account.AccountDataManager> accountDataManagerProvider;
        private Provider<push.PushRegistry> pushRegistryProvider;
        private Provider<uk.co.alviro.creditcard.core.ui.base.ObservePaperlessOfferUseCase> observePaperlessOfferUseCaseProvider;
        private Provider<errors.ErrorDialogFactory> errorDialogFactoryProvider;
        private Provider<concurrency.ApplicationScope> applicationScopeProvider;
        private Provider<flow.AppFlowTracker> appFlowTrackerProvider;
        private Provider<messages.SnackbarPresenter> snackbarPresenterProvider;
        private Provider<config.AnalyticsConfig> analyticsConfigProvider;
        private Provider<messages.DialogPresenter> dialogPresenterProvider;
        private Provider<dispatch.CoroutineDispatchers> coroutineDispatchersProvider;
        private Provider<content.ContentService> contentServiceProvider;
        private Provider<content.ContentRepository> contentRepositoryProvider;
        private Provider<cms.CmsClient> cmsClientProvider;
        private Provider<platform.BrowserLauncher> browserLauncherProvider;
        private Provider<acquisition.AcquisitionNavigator> acquisitionNavigatorProvider;
        private Provider<acquisition.AcquisitionLauncher> acquisitionLauncherProvider;
        private Provider<account.AccountStore> accountStoreProvider;
        private Provider<account.AccountCache> accountCacheProvider;
        private Provider<wallet.WalletMapper> walletMapperProvider;
        private Provider<support.SupportContacts> supportContactsProvider;
        private Provider<statement.StatementCache> statementCacheProvider;
        private Provider<session.SessionPreferences> sessionPreferencesProvider;
        private Provider<navconfig.NavigationConfig> navigationConfigProvider;
        private Provider<menu.MoreMenuRepository> moreMenuRepositoryProvider;
        private Provider<uk.co.alviro.creditcard.core.utils.JsonDeserializer> jsonDeserializerProvider;
        private Provider<interest.InterestRepository> interestRepositoryProvider;
        private Provider<navigators.BrandNavigatorFactory> brandNavigatorFactoryProvider;
        private Provider<common.Binder> binderProvider;
        private Provider<navigators.AppNavigatorFactory> appNavigatorFactoryProvider;
        private Provider<deeplink.DeepLinkRepository> deepLinkRepositoryProvider;
        private Provider<consent.ConsentRepository> consentRepositoryProvider;
        private Provider<auth.AuthApi> authApiProvider;
        private Provider<app.config2.BrandConfig> brandConfigProvider;
        private Provider<uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper> brandLogoMapperProvider;
        private Provider<app.config.BuildConfigInfoProvider> buildConfigInfoProvider;
        private Provider<uk.co.alviro.creditcard.app.navigation.BrandNavigator> brandNavigatorProvider;
        private Provider<uk.co.alviro.creditcard.core.utils.IntentFactory> intentFactoryProvider;
        private Provider<uk.co.alviro.creditcard.core.utils.DateProvider> dateProviderProvider;
        private Provider<permission.EntitlementStore> entitlementStoreProvider;
        private Provider<uk.co.alviro.creditcard.core.repo.data.local.AppPreferences> appPreferencesProvider;
        private Provider<uk.co.alviro.creditcard.core.repo.data.local.ExternalStorage> externalStorageProvider;
        private Provider<uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager> secureStorageManagerProvider;
        private Provider<uk.co.alviro.creditcard.core.repo.data.local.AppDatabase> appDatabaseProvider;
        private Provider<helpers.ResourcesHelper> resourcesHelperProvider;
        private Provider<uk.co.alviro.creditcard.app.MoreFragmentFactory> moreFragmentFactoryProvider;
        private Provider<navigation.NavigationFactory> navigationFactoryProvider;
        private Provider<app.config2.FeatureFlagRepository> featureFlagRepositoryProvider;
        private Provider<support.FingerprintCipherManager> fingerprintCipherManagerProvider;
        private Provider<uk.co.alviro.creditcard.app.AppSettings> appSettingsProvider;
        private Provider<support.MarketingPushNotifications> marketingPushNotificationsProvider;
        private Provider amountFormatterProvider;
        private Provider appSettingsRepositoryProvider;
        private Provider authenticationRepositoryProvider;
        private Provider cardManagerProvider;
        private Provider chatIntentFactoryProvider;
        private Provider chatNotificationFactoryProvider;
        private Provider<chat.ChatProvider> chatProviderProvider;
        private Provider chatTokenProvider;
        private Provider clockProvider;
        private Provider configRepositoryProvider;
        private Provider eventLoggerProvider;
        private Provider graphQLClientProvider;
        private Provider<uk.co.alviro.graphql.GraphQLClientProvider> graphQLClientProviderProvider;
        private Provider inboxRepositoryProvider;
        private Provider interstitialRepositoryProvider;
        private Provider keyValueRepositoryProvider;
        private Provider myCardRepositoryProvider;
        private Provider myWalletManagerProvider;
        private Provider navigationRouterProvider;
        private Provider permissionCheckerProvider;
        private Provider<state.ServiceChecker> serviceCheckerProvider;
        private Provider sessionRefreshProvider;
        private Provider<uk.co.alviro.creditcard.core.repo.SettingsRepository> settingsRepositoryProvider;
        private Provider stateSwitcherProvider;
        private Provider torroTraRepositoryProvider;
        private Provider<uk.co.alviro.creditcard.core.repo.UserAccountRepository> userAccountRepositoryProvider;
        private Provider userRepositoryProvider;
        private Provider viewModelFactoryProvider;
        private Provider<uk.co.alviro.creditcard.core.repo.WalletCardHandler> walletCardHandlerProvider;
        private Provider preferencesStoreProvider;
        private Provider cardAccountRepositoryProvider;
        private Provider widgetRepositoryProvider;
        private Provider documentRepositoryProvider;
        private Provider creditLimitRepositoryProvider;
        private Provider statementDeliveryRepositoryProvider;
        private Provider<app.viewmodel.AppState2> appState2Provider;
        private Provider localAccountStoreProvider;
        private Provider routerProvider;
        private Provider accountDataCacheProvider;
        private Provider toggleStoreProvider;
        private Provider preferencesRepositoryProvider;
        private Provider menuItemsProvider;
        private Provider menuConfigProvider;
        private Provider lifecycleTrackerProvider;
        private Provider chatPushRegistrarProvider;
        private Provider acquisitionsApiProvider;
        private Provider provider100;
        private Provider provider35;
        private Provider provider38;
        private Provider provider39;
        private Provider provider40;
        private Provider provider41;
        private Provider provider42;
        private Provider provider43;
        private Provider provider44;
        private Provider provider45;
        private Provider provider46;
        private Provider provider48;
        private Provider provider51;
        private Provider provider53;
        private Provider provider54;
        private Provider provider56;
        private Provider provider58;
        private Provider provider59;
        private Provider provider61;
        private Provider provider67;
        private Provider provider68;
        private Provider provider69;
        private Provider provider70;
        private Provider provider79;
        private Provider provider88;
        private Provider provider90;
        private Provider provider91;
        private Provider provider93;
        private Provider provider94;
        private Provider provider95;
        private Provider provider96;
        private Provider provider97;
        private Provider appLifecycleObserverProvider;
        private Provider moreSectionsFactoryProvider;
        private Provider<app.viewmodel.AppState2> injectAppViewModelProvider;
        private Provider<app.config.BuildConfigInfoProvider> buildConfigInfoProviderProvider;
        private Provider<app.config.BuildConfigInfoProvider> providesPackageInfoProvider$appxLaunchProvider;
        private Provider<permission.RemoteConfig> googleRepositoryProvider;
        private Provider<permission.RemoteConfig> provideRemoteConfigProvider;
        private Provider<uk.co.alviro.creditcard.core.repo.UserAccountRepository> providesLocalDataSourceKtProvider;
        private Provider<app.config2.FeatureFlagRepository> preferencesProvider;
        private Provider<PermissionsProvider> janusPermissionsRepositoryProvider;
        private Provider<chat.ChatProvider> chatAssistantProvider;
        private Provider<uk.co.alviro.creditcard.core.repo.data.local.AppDatabase> databaseProvider;
        private Provider<Dispatchers> providesAppDispatchersProvider$app_appReleaseProvider;
        private Provider<state.ServiceChecker> providesAppServiceChecker$app_appReleaseProvider;
        private Provider<uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper> providesBrandLogoMapper$app_appReleaseProvider;
        private Provider<uk.co.alviro.graphql.GraphQLClientProvider> providesGraphQLClientProvider$app_appReleaseProvider$base_appReleaseProvider;
        private Provider<helpers.ResourcesHelper> providesResourcesHelperProvider$app_appReleaseProvider;
        private Provider<uk.co.alviro.creditcard.core.repo.SettingsRepository> providesSettingsRepositoryProvider$app_appReleaseProvider;
        private Provider appInfoProviderProvider;
        private Provider androidPermissionsProvider;
        private Provider<acquisition.AcquisitionActivityProvider> acquisitionActivityProvider;
        private ApplicationContextModule applicationModule;
        private Provider baseScreenSubcomponentFactoryProvider;
        private Provider injectableScreenSubcomponentFactoryProvider;
        private Provider moreActivitySubcomponentFactoryProvider;
        private Provider<calculator.PaymentCalculator> paymentCalculatorProvider;
        private Provider<uk.co.alviro.library_compose_widgets.theme.AppThemeProvider> appThemeProviderProvider;
        private Provider<uk.co.alviro.creditcard.core.ui.base.BaseWebviewFragmentLauncher> baseWebviewFragmentLauncherProvider;
        private Provider<helpers.Bundler> bundlerProvider;
        private Provider<statelistener.RootStateListener> rootStateListenerProvider;
        private Provider<rating.InAppRater> inAppRaterProvider;
        private Provider<rating.AppRater> appRaterProvider;
        private Provider<support.DeviceBindable> deviceBindableProvider;
        private Provider<app.config.EnvironmentConfiguration> environmentConfigurationProvider;
        private Provider<uk.co.alviro.creditcard.core.repo.NotificationRepository> notificationRepositoryProvider;
        private Provider<uk.co.alviro.creditcard.feature_retailers_discounts.data.repository.RetailersDiscountsRepository> retailersDiscountsRepositoryProvider;
        private Provider<payonline.FasterPaymentRepository> fasterPaymentRepositoryProvider;
        private Provider<uk.co.alviro.creditcard.direct_debit.DirectDebitRepository> directDebitRepositoryProvider;
        private Provider<navigation.WebviewLauncher> webviewLauncherProvider;
        private Provider<uk.co.alviro.creditcard.core.repo.StatementDateRepository> statementDateRepositoryProvider;
        private Provider<uk.co.alviro.creditcard.rewards.data.repository.RewardsRepository> rewardsRepositoryProvider;
        private Provider<uk.co.alviro.creditcard.loans.domain.PersonalLoansRepository> personalLoansRepositoryProvider;
        private Provider<uk.co.alviro.creditcard.feature_card_name_options.data.repository.ObleZaRepository> obleZaRepositoryProvider;
        private Provider<chat.ChatProvider> chatProvider;
        private Provider<permission.RemoteConfig> janusRemoteConfigProvider;
        private Provider<uk.co.alviro.creditcard.chat.usecase.startchat.StartChatLauncher> startChatLauncherProvider;
        private Provider<brand.BrandConfig> brandProvider;
        private Provider<uk.co.alviro.creditcard.core.repo.BalanceRepository> balanceRepositoryProvider;
        private Provider<acquisitionstate.AcquisitionStateProvider> acquisitionStateProviderProvider;
        private Provider tokenContainerProvider;
        private Provider connectionClient2Provider;
        private Provider apiResponseMapperProvider;
        private Provider apiErrorMapperProvider;
        private Provider tokenRefreshHandlerProvider;
        private Provider globalFailureHandlerProvider;
        private final app.di.RepositoryFactoryProvider repositoryFactoryModule = new app.di.RepositoryFactoryProvider();
        private final app.di.UseCaseComponent useCaseComponent = new app.di.UseCaseComponent();
        private final app.di.UseCaseFactory useCaseFactory = new app.di.UseCaseFactory();

        private void initializeBindings() {
            themeManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 133));
            screenTrackerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 134));
            toolbarControllerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 135));
            appSettingsManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 136));
            apiServiceBuilderProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 137));
            cardPubEnvParserProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 138));
            errorTrackerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 139));
            chatManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 140));
            appStateHolderProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 141));
            sharedModelStoreProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 142));
            networkMonitorProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 143));
            deviceHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 144));
            carbonPreferenceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 145));
            screenHelperProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 146));
            notificationHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 147));
            environmentStateProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 148));
            environmentConfigProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 149));
            accountDataManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 150));
            pushRegistryProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 151));
            observePaperlessOfferUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 152));
            errorDialogFactoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 153));
            applicationScopeProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 154));
            appFlowTrackerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 155));
            snackbarPresenterProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 156));
            analyticsConfigProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 157));
            dialogPresenterProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 158));
            coroutineDispatchersProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 159));
            contentServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 160));
            contentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 161));
            cmsClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 162));
            browserLauncherProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 163));
            acquisitionNavigatorProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 164));
            acquisitionLauncherProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 165));
            accountStoreProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 166));
            accountCacheProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 167));
            walletMapperProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 168));
            supportContactsProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 169));
            statementCacheProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 170));
            sessionPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 171));
            navigationConfigProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 172));
            moreMenuRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 173));
            jsonDeserializerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 174));
            interestRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 175));
            brandNavigatorFactoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 176));
            binderProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 177));
            appNavigatorFactoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 178));
            deepLinkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 179));
            consentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 180));
            authApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 181));
            brandConfigProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 182));
            brandLogoMapperProvider = new SwitchingProvider(singletonComponent, 183);
            buildConfigInfoProvider = new SwitchingProvider(singletonComponent, 184);
            brandNavigatorProvider = new SwitchingProvider(singletonComponent, 185);
            intentFactoryProvider = new SwitchingProvider(singletonComponent, 186);
            notificationManagerProvider = new SwitchingProvider(singletonComponent, 187);
            dateProviderProvider = new SwitchingProvider(singletonComponent, 188);
            entitlementStoreProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 189));
            featureTogglesProvider = new SwitchingProvider(singletonComponent, 190);
            appPreferencesProvider = new SwitchingProvider(singletonComponent, 191);
            externalStorageProvider = new SwitchingProvider(singletonComponent, 192);
            secureStorageManagerProvider = new SwitchingProvider(singletonComponent, 193);
            appDatabaseProvider = new SwitchingProvider(singletonComponent, 194);
            resourcesHelperProvider = new SwitchingProvider(singletonComponent, 195);
            moreFragmentFactoryProvider = new SwitchingProvider(singletonComponent, 196);
            navigationFactoryProvider = new SwitchingProvider(singletonComponent, 197);
            featureFlagRepositoryProvider = new SwitchingProvider(singletonComponent, 198);
            fingerprintCipherManagerProvider = new SwitchingProvider(singletonComponent, 199);
            appSettingsProvider = new SwitchingProvider(singletonComponent, 200);
            marketingPushNotificationsProvider = new SwitchingProvider(singletonComponent, 201);
            // The analytics tracker, the permissions (the pieces' feature flags), the Callsign manager and
            // the application's lifecycle callbacks.
            analyticsTrackerProvider = new SwitchingProvider(singletonComponent, 202);
            featureFlagsProvider = new SwitchingProvider(singletonComponent, 203);
            // One Callsign manager for the app: the email screen, its view model and the sign-in use cases share its ids.
            callSignManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 204));
            appLifecycleObserverProvider = new SwitchingProvider(singletonComponent, 205);
            moreSectionsFactoryProvider = new SwitchingProvider(singletonComponent, 206);
            // The app info, dispatchers, Android permissions and acquisition screens.
            appInfoProviderProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 207));
            dispatchersProvider = new SwitchingProvider(singletonComponent, 208);
            androidPermissionsProvider = new SwitchingProvider(singletonComponent, 209);
            acquisitionActivityProvider = new SwitchingProvider(singletonComponent, 210);
            // The injector factories of the base screens, the injectable screens and the More activity.
            baseScreenSubcomponentFactoryProvider = new SwitchingProvider(singletonComponent, 211);
            injectableScreenSubcomponentFactoryProvider = new SwitchingProvider(singletonComponent, 212);
            moreActivitySubcomponentFactoryProvider = new SwitchingProvider(singletonComponent, 213);
            // The logger, the sign-in tokens, the HTTP clients, mappers and event logger the repositories are
            // built over, and the repositories of app/di's RepositoryModule.
            loggerProvider = new SwitchingProvider(singletonComponent, 214);
            tokenContainerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 215));
            tokenStoreProvider = new SwitchingProvider(singletonComponent, 216);
            connectionClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 217));
            connectionClient2Provider = new SwitchingProvider(singletonComponent, 218);
            apiResponseMapperProvider = new SwitchingProvider(singletonComponent, 219);
            apiErrorMapperProvider = new SwitchingProvider(singletonComponent, 220);
            eventLoggerProvider = new SwitchingProvider(singletonComponent, 221);
            acquisitionConnectionClientProvider = new SwitchingProvider(singletonComponent, 222);
            bffRestApiProvider = new SwitchingProvider(singletonComponent, 223);
            tokenRefreshHandlerProvider = new SwitchingProvider(singletonComponent, 224);
            globalFailureHandlerProvider = new SwitchingProvider(singletonComponent, 225);
            graphQLClientProviderProvider = new SwitchingProvider(singletonComponent, 226);
            userAccountRepositoryProvider = new SwitchingProvider(singletonComponent, 227);
            settingsRepositoryProvider = new SwitchingProvider(singletonComponent, 228);
            cardAccountRepositoryProvider = new SwitchingProvider(singletonComponent, 229);
            preferencesStoreProvider = new SwitchingProvider(singletonComponent, 230);
            statementDeliveryRepositoryProvider = new SwitchingProvider(singletonComponent, 231);
            creditLimitRepositoryProvider = new SwitchingProvider(singletonComponent, 232);
            widgetRepositoryProvider = new SwitchingProvider(singletonComponent, 233);
            // The brand, the remote config, the balance repository, the acquisition state and the app state
            // over them (AppState2 is the same state, as app/di's StateProvider hands it on).
            brandProvider = new SwitchingProvider(singletonComponent, 234);
            remoteConfigProvider = new SwitchingProvider(singletonComponent, 235);
            balanceRepositoryProvider = new SwitchingProvider(singletonComponent, 236);
            acquisitionStateProviderProvider = new SwitchingProvider(singletonComponent, 237);
            appStateProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 238));
            appState2Provider = new SwitchingProvider(singletonComponent, 239);
            // The chat engine and the chat provider over it (one each, they hold the chat's state), the chat
            // launcher and start use case.
            chatEngineProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 240));
            startChatLauncherProvider = new SwitchingProvider(singletonComponent, 241);
            startChatUseCaseProvider = new SwitchingProvider(singletonComponent, 242);
            chatProviderProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 243));
            // The navigator, connectivity, error handling, formatting and the session, payment, Credit Coach,
            // inbox, interest-relief and card repositories.
            appNavigatorProvider = new SwitchingProvider(singletonComponent, 244);
            connectivityMonitorProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 245));
            errorHandlerProvider = new SwitchingProvider(singletonComponent, 246);
            crashReporterProvider = new SwitchingProvider(singletonComponent, 247);
            amountFormatterProvider = new SwitchingProvider(singletonComponent, 248);
            sessionRepositoryProvider = new SwitchingProvider(singletonComponent, 249);
            paymentRepositoryProvider = new SwitchingProvider(singletonComponent, 250);
            creditCoachRepositoryProvider = new SwitchingProvider(singletonComponent, 251);
            inboxRepositoryProvider = new SwitchingProvider(singletonComponent, 252);
            torroTraRepositoryProvider = new SwitchingProvider(singletonComponent, 253);
            myCardRepositoryProvider = new SwitchingProvider(singletonComponent, 254);
            // The rating, device binding, environment, notification, retailer-discount, payment, direct-debit,
            // web, transaction, rewards, loan and card-name bindings.
            bundlerProvider = new SwitchingProvider(singletonComponent, 255);
            rootStateListenerProvider = new SwitchingProvider(singletonComponent, 256);
            inAppRaterProvider = new SwitchingProvider(singletonComponent, 257);
            appRaterProvider = new SwitchingProvider(singletonComponent, 258);
            deviceBindableProvider = new SwitchingProvider(singletonComponent, 259);
            environmentConfigurationProvider = new SwitchingProvider(singletonComponent, 260);
            notificationRepositoryProvider = new SwitchingProvider(singletonComponent, 261);
            openApiRestClientProvider = new SwitchingProvider(singletonComponent, 262);
            retailersDiscountsRepositoryProvider = new SwitchingProvider(singletonComponent, 263);
            fasterPaymentRepositoryProvider = new SwitchingProvider(singletonComponent, 264);
            directDebitRepositoryProvider = new SwitchingProvider(singletonComponent, 265);
            webviewLauncherProvider = new SwitchingProvider(singletonComponent, 266);
            statementDateRepositoryProvider = new SwitchingProvider(singletonComponent, 267);
            rewardsRepositoryProvider = new SwitchingProvider(singletonComponent, 268);
            personalLoansRepositoryProvider = new SwitchingProvider(singletonComponent, 269);
            obleZaRepositoryProvider = new SwitchingProvider(singletonComponent, 270);
            // The payment calculator, the app theme (app/di's theme module) and the web fragment launcher.
            paymentCalculatorProvider = new SwitchingProvider(singletonComponent, 271);
            appThemeProviderProvider = new SwitchingProvider(singletonComponent, 272);
            baseWebviewFragmentLauncherProvider = new SwitchingProvider(singletonComponent, 273);
            // Last, the names under which the pieces read the bindings above (the account repository is app/di's
            // account repository; the app state is the service checker).
            accountStateProvider = resourcesHelperProvider;
            authenticationRepositoryProvider = cardAccountRepositoryProvider;
            analyticsProvider = analyticsTrackerProvider;
            serviceCheckerProvider = (Provider) appStateProvider;
            stateSwitcherProvider = () -> new uk.co.alviro.creditcard.bip.ServicingStateSwitcher();
            interstitialRepositoryProvider = settingsRepositoryProvider;
            keyValueRepositoryProvider = settingsRepositoryProvider;
            appSettingsRepositoryProvider = settingsRepositoryProvider;
            applicationModule = contextModule;
            accountRepositoryProvider = userAccountRepositoryProvider;
            injectAppViewModelProvider = appState2Provider;
            buildConfigInfoProviderProvider = buildConfigInfoProvider;
            providesPackageInfoProvider$appxLaunchProvider = buildConfigInfoProvider;
            googleRepositoryProvider = remoteConfigProvider;
            provideRemoteConfigProvider = remoteConfigProvider;
            providesLocalDataSourceKtProvider = userAccountRepositoryProvider;
            preferencesProvider = featureFlagRepositoryProvider;
            janusPermissionsRepositoryProvider = featureFlagsProvider;
            chatAssistantProvider = chatProviderProvider;
            databaseProvider = appDatabaseProvider;
            providesAppDispatchersProvider$app_appReleaseProvider = dispatchersProvider;
            providesAppServiceChecker$app_appReleaseProvider = serviceCheckerProvider;
            providesBrandLogoMapper$app_appReleaseProvider = brandLogoMapperProvider;
            providesGraphQLClientProvider$app_appReleaseProvider$base_appReleaseProvider = graphQLClientProviderProvider;
            providesResourcesHelperProvider$app_appReleaseProvider = resourcesHelperProvider;
            providesSettingsRepositoryProvider$app_appReleaseProvider = settingsRepositoryProvider;
            notificationManagerProviderProvider = notificationManagerProvider;
            errorMapperProvider = apiErrorMapperProvider;
            chatProvider = chatProviderProvider;
            janusRemoteConfigProvider = remoteConfigProvider;
            // The wallet (this machine's wallet stand-in), the statements repository (the document repository),
            // the error reporter, the device-integrity check, the session timer and the chat settings.
            walletCardHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 274));
            documentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 275));
            errorReporterProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 276));
            integrityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 277));
            sessionTimerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 278));
            chatSettingsProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 279));
            // The onboarding event tracker, over the attribution service's stand-in.
            onboardingEventTrackerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 280));
            // The factory over the root's view-model map, which the launcher reads.
            viewModelFactoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 281));
            // The deep-link handler over the app's link resolvers.
            deepLinkResolverProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 282));
            providesFeatureTogglesProvider$app_appReleaseProvider = featureTogglesProvider;
            activityThemeProvider = appThemeProviderProvider;
        }

        static Provider accountCacheProvider(AppComponentImpl component) {
            return component.accountCacheProvider;
        }

        static Provider accountDataManagerProvider(AppComponentImpl component) {
            return component.accountDataManagerProvider;
        }

        static Provider accountManagerProvider(AppComponentImpl component) {
            return component.featureFlagRepositoryProvider;
        }

        static Provider accountStoreProvider(AppComponentImpl component) {
            return component.accountStoreProvider;
        }

        static Provider acquisitionLauncherProvider(AppComponentImpl component) {
            return component.acquisitionLauncherProvider;
        }

        static Provider acquisitionNavigatorProvider(AppComponentImpl component) {
            return component.acquisitionNavigatorProvider;
        }

        static Provider amountFormatterProvider(AppComponentImpl component) {
            return component.amountFormatterProvider;
        }

        static Provider apiServiceBuilderProvider(AppComponentImpl component) {
            return component.apiServiceBuilderProvider;
        }

        static Provider appDatabaseProvider(AppComponentImpl component) {
            return component.appDatabaseProvider;
        }

        static Provider appFlowTrackerProvider(AppComponentImpl component) {
            return component.appFlowTrackerProvider;
        }

        static Provider appNavigatorProviderOf(AppComponentImpl component) {
            return component.appNavigatorProvider;
        }

        static Provider appSettingsManagerProvider(AppComponentImpl component) {
            return component.appSettingsManagerProvider;
        }

        static Provider appSettingsProvider(AppComponentImpl component) {
            return component.appSettingsProvider;
        }

        static Provider appSettingsRepositoryProvider(AppComponentImpl component) {
            return component.appSettingsRepositoryProvider;
        }

        static Provider appStateHolderProvider(AppComponentImpl component) {
            return component.appStateHolderProvider;
        }

        static Provider applicationScopeProvider(AppComponentImpl component) {
            return component.applicationScopeProvider;
        }

        static Provider authApiProvider(AppComponentImpl component) {
            return component.authApiProvider;
        }

        static Provider authenticationRepositoryProvider(AppComponentImpl component) {
            return component.authenticationRepositoryProvider;
        }

        static Provider brandConfigProvider(AppComponentImpl component) {
            return component.brandConfigProvider;
        }

        static Provider brandLogoMapperProvider(AppComponentImpl component) {
            return component.brandLogoMapperProvider;
        }

        static Provider brandNavigatorProvider(AppComponentImpl component) {
            return component.brandNavigatorProvider;
        }

        static Provider browserLauncherProvider(AppComponentImpl component) {
            return component.browserLauncherProvider;
        }

        /**
         * The environment switcher's app repository: the build's self-description (AppConfigProvider, the
         * build-info binding), which keeps the chosen servers and tells the app's version.
         */
        static uk.co.alviro.creditcard.core.repo.LayoutChangeListener coreRepository(AppComponentImpl component) {
            return (uk.co.alviro.creditcard.core.repo.LayoutChangeListener) component.buildConfigInfoProvider.get();
        }

        static Provider buildConfigInfoProvider(AppComponentImpl component) {
            return component.buildConfigInfoProvider;
        }

        static Provider carbonPreferenceRepositoryProvider(AppComponentImpl component) {
            return component.carbonPreferenceRepositoryProvider;
        }

        static Provider cardManagerProvider(AppComponentImpl component) {
            return component.cardManagerProvider;
        }

        static Provider cardPubEnvParserProvider(AppComponentImpl component) {
            return component.cardPubEnvParserProvider;
        }

        static Provider chatIntentFactoryProvider(AppComponentImpl component) {
            return component.chatIntentFactoryProvider;
        }

        static Provider chatManagerProvider(AppComponentImpl component) {
            return component.chatManagerProvider;
        }

        static Provider chatNotificationFactoryProvider(AppComponentImpl component) {
            return component.chatNotificationFactoryProvider;
        }

        static Provider chatProvider(AppComponentImpl component) {
            return component.chatProviderProvider;
        }

        static Provider chatProviderProvider(AppComponentImpl component) {
            return component.chatProviderProvider;
        }

        static Provider chatTokenProvider(AppComponentImpl component) {
            return component.chatTokenProvider;
        }

        static Provider clockProvider(AppComponentImpl component) {
            return component.clockProvider;
        }

        static Provider cmsClientProvider(AppComponentImpl component) {
            return component.cmsClientProvider;
        }

        static Provider configRepositoryProvider(AppComponentImpl component) {
            return component.configRepositoryProvider;
        }

        static Provider consentRepositoryProvider(AppComponentImpl component) {
            return component.consentRepositoryProvider;
        }

        static Provider contentRepositoryProvider(AppComponentImpl component) {
            return component.contentRepositoryProvider;
        }

        static Provider contentServiceProvider(AppComponentImpl component) {
            return component.contentServiceProvider;
        }

        static Provider coroutineDispatchersProvider(AppComponentImpl component) {
            return component.coroutineDispatchersProvider;
        }

        static Provider dateProvider(AppComponentImpl component) {
            return component.dateProviderProvider;
        }

        static Provider deepLinkHandlerProvider(AppComponentImpl component) {
            return component.deepLinkResolverProvider;
        }

        static Provider deepLinkRepositoryProvider(AppComponentImpl component) {
            return component.deepLinkRepositoryProvider;
        }

        static Provider deviceHandlerProvider(AppComponentImpl component) {
            return component.deviceHandlerProvider;
        }

        static Provider dialogPresenterProvider(AppComponentImpl component) {
            return component.dialogPresenterProvider;
        }

        static Provider environmentConfigProvider(AppComponentImpl component) {
            return component.environmentConfigProvider;
        }

        static Provider environmentStateProvider(AppComponentImpl component) {
            return component.environmentStateProvider;
        }

        static Provider errorDialogFactoryProvider(AppComponentImpl component) {
            return component.errorDialogFactoryProvider;
        }

        static Provider errorTrackerProvider(AppComponentImpl component) {
            return component.errorTrackerProvider;
        }

        static Provider eventLoggerProvider(AppComponentImpl component) {
            return component.eventLoggerProvider;
        }

        static Provider featureFlagRepositoryProvider(AppComponentImpl component) {
            return component.featureFlagRepositoryProvider;
        }

        static Provider getAnalyticsConfig(AppComponentImpl component) {
            return component.analyticsConfigProvider;
        }

        static Provider getAnalyticsTracker(AppComponentImpl component) {
            return component.analyticsTrackerProvider;
        }

        static Provider getAppDatabaseProvider(AppComponentImpl component) {
            return component.appDatabaseProvider;
        }

        static Provider getAppNavigator(AppComponentImpl component) {
            return component.appNavigatorProvider;
        }

        static Provider getAppNavigatorFactory(AppComponentImpl component) {
            return component.appNavigatorFactoryProvider;
        }

        static Provider getAppNavigatorProvider(AppComponentImpl component) {
            return component.appNavigatorProvider;
        }

        static Provider getBinder(AppComponentImpl component) {
            return component.binderProvider;
        }

        static Provider getBrandConfigProvider(AppComponentImpl component) {
            return component.brandConfigProvider;
        }

        static Provider getBrandLogoMapperProvider(AppComponentImpl component) {
            return component.brandLogoMapperProvider;
        }

        static Provider getBrandNavigatorFactory(AppComponentImpl component) {
            return component.brandNavigatorFactoryProvider;
        }

        static Provider getBuildConfigInfoProvider(AppComponentImpl component) {
            return component.buildConfigInfoProvider;
        }

        static Provider getChatProviderProvider(AppComponentImpl component) {
            return component.chatProviderProvider;
        }

        static Provider getFeatureFlagRepositoryProvider(AppComponentImpl component) {
            return component.featureFlagRepositoryProvider;
        }

        static Provider getFingerprintCipherManager(AppComponentImpl component) {
            return component.fingerprintCipherManagerProvider;
        }

        static Provider getGraphQLClientProviderProvider(AppComponentImpl component) {
            return component.graphQLClientProviderProvider;
        }

        static Provider getNavigationFactory(AppComponentImpl component) {
            return component.navigationFactoryProvider;
        }

        static Provider getServiceChecker(AppComponentImpl component) {
            return component.serviceCheckerProvider;
        }

        static Provider getStateSwitcher(AppComponentImpl component) {
            return component.stateSwitcherProvider;
        }

        static Provider graphQLClientProvider(AppComponentImpl component) {
            return component.graphQLClientProvider;
        }

        static Provider graphQLClientProviderProvider(AppComponentImpl component) {
            return component.graphQLClientProviderProvider;
        }

        static Provider inboxRepositoryProvider(AppComponentImpl component) {
            return component.inboxRepositoryProvider;
        }

        static Provider interestRepositoryProvider(AppComponentImpl component) {
            return component.interestRepositoryProvider;
        }

        static Provider interstitialRepositoryProvider(AppComponentImpl component) {
            return component.interstitialRepositoryProvider;
        }

        static Provider jsonDeserializerProvider(AppComponentImpl component) {
            return component.jsonDeserializerProvider;
        }

        static Provider keyValueRepositoryProvider(AppComponentImpl component) {
            return component.keyValueRepositoryProvider;
        }

        static Provider localStorageProvider(AppComponentImpl component) {
            return component.appDatabaseProvider;
        }

        static Provider marketingPushNotificationsProvider(AppComponentImpl component) {
            return component.marketingPushNotificationsProvider;
        }

        static Provider moreMenuRepositoryProvider(AppComponentImpl component) {
            return component.moreMenuRepositoryProvider;
        }

        /** The More menu's entries: each feature's provider, as the graph builds them. */
        private java.util.List<menu.MoreMenuItemsProvider> moreMenuItemsProviders() {
            return java.util.Arrays.asList((menu.MoreMenuItemsProvider) switchingProvider107.get(),
                    (menu.MoreMenuItemsProvider) switchingProvider109.get(), (menu.MoreMenuItemsProvider) switchingProvider110.get(),
                    (menu.MoreMenuItemsProvider) switchingProvider111.get(), (menu.MoreMenuItemsProvider) switchingProvider112.get(),
                    (menu.MoreMenuItemsProvider) switchingProvider113.get());
        }

        static Provider myCardRepositoryProvider(AppComponentImpl component) {
            return component.myCardRepositoryProvider;
        }

        static Provider myWalletManagerProvider(AppComponentImpl component) {
            return component.myWalletManagerProvider;
        }

        static Provider navigationConfigProvider(AppComponentImpl component) {
            return component.navigationConfigProvider;
        }

        static Provider navigationRouterProvider(AppComponentImpl component) {
            return component.navigationRouterProvider;
        }

        static Provider networkMonitorProvider(AppComponentImpl component) {
            return component.networkMonitorProvider;
        }

        static Provider notificationHandlerProvider(AppComponentImpl component) {
            return component.notificationHandlerProvider;
        }

        static Provider notificationManager(AppComponentImpl component) {
            return component.notificationManagerProvider;
        }

        static Provider observePaperlessOfferUseCaseProvider(AppComponentImpl component) {
            return component.observePaperlessOfferUseCaseProvider;
        }

        static Provider permissionCheckerProvider(AppComponentImpl component) {
            return component.permissionCheckerProvider;
        }

        static Provider pushRegistryProvider(AppComponentImpl component) {
            return component.pushRegistryProvider;
        }

        static Provider resourcesHelperProvider(AppComponentImpl component) {
            return component.resourcesHelperProvider;
        }

        static Provider screenHelperProvider(AppComponentImpl component) {
            return component.screenHelperProvider;
        }

        static Provider screenTrackerProvider(AppComponentImpl component) {
            return component.screenTrackerProvider;
        }

        static Provider sessionPreferencesProvider(AppComponentImpl component) {
            return component.sessionPreferencesProvider;
        }

        static Provider sessionRefreshProvider(AppComponentImpl component) {
            return component.sessionRefreshProvider;
        }

        static Provider settingsRepositoryProvider(AppComponentImpl component) {
            return component.settingsRepositoryProvider;
        }

        static Provider sharedModelStoreProvider(AppComponentImpl component) {
            return component.sharedModelStoreProvider;
        }

        static Provider snackbarPresenterProvider(AppComponentImpl component) {
            return component.snackbarPresenterProvider;
        }

        static Provider statementCacheProvider(AppComponentImpl component) {
            return component.statementCacheProvider;
        }

        static Provider supportContactsProvider(AppComponentImpl component) {
            return component.supportContactsProvider;
        }

        static Provider themeManagerProvider(AppComponentImpl component) {
            return component.themeManagerProvider;
        }

        static Provider toolbarControllerProvider(AppComponentImpl component) {
            return component.toolbarControllerProvider;
        }

        static Provider torroTraRepositoryProvider(AppComponentImpl component) {
            return component.torroTraRepositoryProvider;
        }

        static Provider userAccountRepositoryProvider(AppComponentImpl component) {
            return component.userAccountRepositoryProvider;
        }

        static Provider userManagerProvider(AppComponentImpl component) {
            return component.featureFlagsProvider;
        }

        static Provider userRepositoryProvider(AppComponentImpl component) {
            return component.userRepositoryProvider;
        }

        static Provider viewModelFactoryProvider(AppComponentImpl component) {
            return component.viewModelFactoryProvider;
        }

        static Provider walletCardHandlerProvider(AppComponentImpl component) {
            return component.walletCardHandlerProvider;
        }

        static Provider walletMapperProvider(AppComponentImpl component) {
            return component.walletMapperProvider;
        }

        static Provider walletStorageProvider(AppComponentImpl component) {
            return component.walletCardHandlerProvider;
        }

        static uk.co.alviro.creditcard.shared_usecases.ClearAppDataUseCase biometricRepository(AppComponentImpl component) {
            return component.biometricRepository();
        }

        private uk.co.alviro.creditcard.shared_usecases.ClearAppDataUseCase biometricRepository() {
            return app.di.SharedUseCaseProvider.provideSharedUseCase(useCaseFactory, (uk.co.alviro.creditcard.core.repo.PreferencesStore) preferencesStoreProvider.get());
        }

        static uk.co.alviro.creditcard.shared_usecases.ResetAppAndDisableTogglesUseCase deviceBindingRepository(AppComponentImpl component) {
            return component.deviceBindingRepository();
        }

        private uk.co.alviro.creditcard.shared_usecases.ResetAppAndDisableTogglesUseCase deviceBindingRepository() {
            return app.di.SharedUseCaseSecondProvider.provideSharedUseCaseSecond(useCaseFactory, (uk.co.alviro.creditcard.core.repo.PreferencesStore) preferencesStoreProvider.get(), (app.config2.FeatureToggles) featureTogglesProvider.get());
        }

        static uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase featureFlags(AppComponentImpl component) {
            return component.featureFlags();
        }

        private uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase featureFlags() {
            return app.di.TransactionUseCaseProvider.provideTransactionUseCase(useCaseComponent, (uk.co.alviro.creditcard.core.repo.UserAccountRepository) userAccountRepositoryProvider.get());
        }

        static uk.co.alviro.creditcard.shared_usecases.RefreshAuthTokenUseCase getWebUrlUseCase(AppComponentImpl component) {
            return component.getWebUrlUseCase();
        }

        private uk.co.alviro.creditcard.shared_usecases.RefreshAuthTokenUseCase getWebUrlUseCase() {
            return app.di.PaymentSettingsUseCaseProvider.provideSettingsUseCase(useCaseComponent, (uk.co.alviro.creditcard.core.repo.CardAccountRepository) cardAccountRepositoryProvider.get());
        }

        static support.DeviceBindable identifierKeyCache(AppComponentImpl component) {
            return component.identifierKeyCache();
        }

        private support.DeviceBindable identifierKeyCache() {
            return app.di.CardDetailsProvider.provideCardDetails(appModule, (uk.co.alviro.creditcard.core.repo.CardAccountRepository) cardAccountRepositoryProvider.get(), (uk.co.alviro.creditcard.core.repo.PreferencesStore) preferencesStoreProvider.get(), (app.viewmodel.AppState2) appState2Provider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(contextModule), (logging.Logger2) loggerProvider.get());
        }

        static uk.co.alviro.creditcard.shared_usecases.BiometricPromptAvailabilityUseCase loginTypeRepository(AppComponentImpl component) {
            return component.loginTypeRepository();
        }

        private uk.co.alviro.creditcard.shared_usecases.BiometricPromptAvailabilityUseCase loginTypeRepository() {
            return app.di.AccountUseCaseProvider.provideAccountUseCase(useCaseComponent, (uk.co.alviro.creditcard.core.repo.PreferencesStore) preferencesStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(contextModule), (support.FingerprintCipherManager) fingerprintCipherManagerProvider.get());
        }

        static uk.co.alviro.creditcard.shared_usecases.FetchWelcomeUseCase outstandingBalanceRepository(AppComponentImpl component) {
            return component.outstandingBalanceRepository();
        }

        private uk.co.alviro.creditcard.shared_usecases.FetchWelcomeUseCase outstandingBalanceRepository() {
            return app.di.StatementLimitUseCaseProvider.provideStatementLimitUseCase(useCaseComponent, (uk.co.alviro.creditcard.core.repo.WidgetRepository) widgetRepositoryProvider.get());
        }

        static uk.co.alviro.creditcard.shared_usecases.ResetAppAndEnableTogglesUseCase passcodeRepository(AppComponentImpl component) {
            return component.passcodeRepository();
        }

        private uk.co.alviro.creditcard.shared_usecases.ResetAppAndEnableTogglesUseCase passcodeRepository() {
            return app.di.CreditLimitUseCaseProvider.provideCreditLimitUseCase(useCaseComponent, (uk.co.alviro.creditcard.core.repo.PreferencesStore) preferencesStoreProvider.get(), (app.config2.FeatureToggles) featureTogglesProvider.get());
        }

        static uk.co.alviro.creditcard.shared_usecases.SavePdfToFileUseCase pdfRepository(AppComponentImpl component) {
            return component.pdfRepository();
        }

        private uk.co.alviro.creditcard.shared_usecases.SavePdfToFileUseCase pdfRepository() {
            return app.di.SavePdfToFileProvider.providePdfSaveUseCase(useCaseComponent, (uk.co.alviro.creditcard.core.repo.PreferencesStore) preferencesStoreProvider.get());
        }

        static uk.co.alviro.creditcard.feature_statements.usecases.GetStatementDetailsUseCase statementDetailsRepository(AppComponentImpl component) {
            return component.statementDetailsRepository();
        }

        private uk.co.alviro.creditcard.feature_statements.usecases.GetStatementDetailsUseCase statementDetailsRepository() {
            return app.di.FeatureStatementsSecondUseCaseProvider.provideStatementsSecondUseCase(useCaseFactory, (uk.co.alviro.creditcard.core.repo.DocumentRepository) documentRepositoryProvider.get());
        }

        static uk.co.alviro.creditcard.feature_statements.usecases.StatementDatesUseCase statementsRepository(AppComponentImpl component) {
            return component.statementsRepository();
        }

        private uk.co.alviro.creditcard.feature_statements.usecases.StatementDatesUseCase statementsRepository() {
            return app.di.FeatureStatementsUseCaseProvider.provideStatementsUseCase(useCaseFactory, (uk.co.alviro.creditcard.core.repo.DocumentRepository) documentRepositoryProvider.get());
        }

        static uk.co.alviro.creditcard.shared_usecases.FetchEngagementUseCase transactionsRepository(AppComponentImpl component) {
            return component.transactionsRepository();
        }

        private uk.co.alviro.creditcard.shared_usecases.FetchEngagementUseCase transactionsRepository() {
            return app.di.ServerTogglesUseCaseProvider.provideServerTogglesUseCase(useCaseFactory, (uk.co.alviro.creditcard.core.repo.CreditLimitRepository) creditLimitRepositoryProvider.get());
        }

        static uk.co.alviro.creditcard.shared_usecases.ClearAccountsUseCase customerRepository(AppComponentImpl component) {
            return component.customerRepository();
        }

        private uk.co.alviro.creditcard.shared_usecases.ClearAccountsUseCase customerRepository() {
            return new uk.co.alviro.creditcard.shared_usecases.ClearAccountsUseCase((uk.co.alviro.creditcard.core.repo.UserAccountRepository) userAccountRepositoryProvider.get());
        }

        static usecase.UpdateStatementDeliveryUseCase getStatementPreference(AppComponentImpl component) {
            return component.getStatementPreference();
        }

        private usecase.UpdateStatementDeliveryUseCase getStatementPreference() {
            return new usecase.UpdateStatementDeliveryUseCase((uk.co.alviro.creditcard.core.repo.StatementDeliveryRepository) statementDeliveryRepositoryProvider.get());
        }

        static usecase.GetStatementDeliveryUseCase updateStatementPreference(AppComponentImpl component) {
            return component.updateStatementPreference();
        }

        private usecase.GetStatementDeliveryUseCase updateStatementPreference() {
            return new usecase.GetStatementDeliveryUseCase((uk.co.alviro.creditcard.core.repo.StatementDeliveryRepository) statementDeliveryRepositoryProvider.get());
        }

        static uk.co.alviro.creditcard.shared_usecases.RefreshAuthTokenUseCase getSessionOverrideUseCase(AppComponentImpl component) {
            return component.getWebUrlUseCase();
        }

        static uk.co.alviro.creditcard.shared_usecases.RefreshAuthTokenUseCase tokenInterceptor(AppComponentImpl component) {
            return component.getWebUrlUseCase();
        }

        static uk.co.alviro.creditcard.shared_usecases.RefreshAuthTokenUseCase webTokenUseCase(AppComponentImpl component) {
            return component.getWebUrlUseCase();
        }

        static uk.co.alviro.creditcard.shared_usecases.RefreshAuthTokenUseCase webViewTokenUseCase(AppComponentImpl component) {
            return component.getWebUrlUseCase();
        }

        static uk.co.alviro.creditcard.shared_usecases.RefreshAuthTokenUseCase webViewUseCase(AppComponentImpl component) {
            return component.getWebUrlUseCase();
        }

        static CanShowCreditCoachInterstitialUseCase creditCoachEligibilityRepository(AppComponentImpl component) {
            return component.canShowCreditCoachInterstitialUseCase();
        }

        static VerifyIntegrityUseCase versionCheckRepository(AppComponentImpl component) {
            return component.verifyIntegrityUseCase();
        }

        static tracking.TrackingModule eventsModule(AppComponentImpl component) {
            return component.trackingModule;
        }

        static AppModule getAppModule(AppComponentImpl component) {
            return component.appModule;
        }

        static ApplicationContextModule getBuilderModule(AppComponentImpl component) {
            return component.contextModule;
        }

        static onboarding.OnboardingModule onboardingConfigModule(AppComponentImpl component) {
            return component.onboardingModule;
        }

        // The use cases and managers that the pieces read under other names, one binding each.

        private uk.co.alviro.creditcard.usecase.AccountCheckQueryUseCase accountCheckQueryUseCase() {
            return app.di.AccountCheckQueryUseCaseProvider.provideAccountCheckQueryUseCase(useCaseComponent, (uk.co.alviro.creditcard.core.repo.UserAccountRepository) userAccountRepositoryProvider.get());
        }

        private uk.co.alviro.creditcard.shared_usecases.FetchSummaryUseCase fetchSummaryUseCase() {
            return app.di.StatementUseCaseProvider.provideStatementUseCase(useCaseComponent, (uk.co.alviro.creditcard.core.repo.SettingsRepository) settingsRepositoryProvider.get());
        }

        private uk.co.alviro.creditcard.shared_usecases.RefreshAccountsUseCase refreshAccountsUseCase() {
            return app.di.ChangeAddressUseCaseProvider.provideChangeAddressUseCase(useCaseComponent, (uk.co.alviro.creditcard.core.repo.UserAccountRepository) userAccountRepositoryProvider.get());
        }

        private uk.co.alviro.creditcard.bip.usecase.GetMarketingPreferencesUseCase getMarketingPreferencesUseCase2() {
            return app.di.MarketingPreferencesUseCaseProvider.provideGetMarketingPreferencesUseCase(useCaseComponent, (uk.co.alviro.creditcard.core.repo.UserAccountRepository) userAccountRepositoryProvider.get());
        }

        private uk.co.alviro.creditcard.bip.usecase.SetMarketingPreferencesUseCase setMarketingPreferencesUseCase2() {
            return app.di.SetMarketingPreferencesUseCaseProvider.provideSetMarketingPreferencesUseCase(useCaseComponent, (uk.co.alviro.creditcard.core.repo.UserAccountRepository) userAccountRepositoryProvider.get());
        }

        private uk.co.alviro.creditcard.shared_usecases.AppFlagUseCase appFlagUseCase() {
            return app.di.UnlockCardUseCaseProvider.provideUnlockCardUseCase(useCaseComponent, (uk.co.alviro.creditcard.core.repo.PreferencesStore) preferencesStoreProvider.get());
        }

        private uk.co.alviro.creditcard.shared_usecases.IsDirectDebitSetupUseCase isDirectDebitSetupUseCase2() {
            return app.di.DirectDebitSetupUseCaseProvider.provideIsDirectDebitSetupUseCase(useCaseComponent, featureFlags());
        }

        private uk.co.alviro.creditcard.ui.main.more.MoreMenuBuilder moreMenuBuilder() {
            return app.di.MoreViewModelProvider.provideMoreViewModel(appModule, (app.config2.FeatureFlagRepository) featureFlagRepositoryProvider.get(), (app.config2.BrandConfig) brandConfigProvider.get(), (MoreFragmentFactory) moreFragmentFactoryProvider.get(), (MoreSectionsFactory) moreSectionsFactoryProvider.get());
        }

        private Analytics analyticsRepository() {
            return (Analytics) analyticsTrackerProvider.get();
        }

        static uk.co.alviro.creditcard.shared_usecases.ClearAccountsUseCase accountDetailsUseCase(AppComponentImpl component) {
            return component.customerRepository();
        }

        static uk.co.alviro.creditcard.usecase.AccountCheckQueryUseCase accountOverviewUseCase(AppComponentImpl component) {
            return component.accountCheckQueryUseCase();
        }

        static uk.co.alviro.creditcard.usecase.AccountCheckQueryUseCase accountSummaryUseCase(AppComponentImpl component) {
            return component.accountCheckQueryUseCase();
        }

        static uk.co.alviro.creditcard.shared_usecases.FetchWelcomeUseCase applicationInContextUseCase(AppComponentImpl component) {
            return component.outstandingBalanceRepository();
        }

        static uk.co.alviro.creditcard.shared_usecases.FetchSummaryUseCase balanceRepository(AppComponentImpl component) {
            return component.fetchSummaryUseCase();
        }

        static uk.co.alviro.creditcard.shared_usecases.ClearAccountsUseCase balanceUseCase(AppComponentImpl component) {
            return component.customerRepository();
        }

        static uk.co.alviro.creditcard.ui.main.more.MoreMenuBuilder customerProfileUseCase(AppComponentImpl component) {
            return component.moreMenuBuilder();
        }

        static BipPostLoginManager externalLinkUseCase(AppComponentImpl component) {
            return component.bipPostLoginManager();
        }

        static BipPostLoginManager externalNavigator(AppComponentImpl component) {
            return component.bipPostLoginManager();
        }

        static uk.co.alviro.creditcard.shared_usecases.ClearAccountsUseCase featureProvider(AppComponentImpl component) {
            return component.customerRepository();
        }

        static Analytics getAppRepository(AppComponentImpl component) {
            return component.analyticsRepository();
        }

        static uk.co.alviro.creditcard.shared_usecases.FetchWelcomeUseCase getBalanceUseCase(AppComponentImpl component) {
            return component.outstandingBalanceRepository();
        }

        static uk.co.alviro.creditcard.shared_usecases.ClearAccountsUseCase getCardDetailsUseCase(AppComponentImpl component) {
            return component.customerRepository();
        }

        static uk.co.alviro.creditcard.shared_usecases.RefreshAccountsUseCase getMoreItemsUseCase(AppComponentImpl component) {
            return component.refreshAccountsUseCase();
        }

        static uk.co.alviro.creditcard.shared_usecases.RefreshAccountsUseCase getMoreMenuUseCase(AppComponentImpl component) {
            return component.refreshAccountsUseCase();
        }

        static uk.co.alviro.creditcard.ui.main.more.MoreMenuBuilder getMoreScreenPresenter(AppComponentImpl component) {
            return component.moreMenuBuilder();
        }

        static uk.co.alviro.creditcard.shared_usecases.FetchSummaryUseCase getPaymentOptionsUseCase(AppComponentImpl component) {
            return component.fetchSummaryUseCase();
        }

        static uk.co.alviro.creditcard.shared_usecases.FetchWelcomeUseCase getPaymentUseCase(AppComponentImpl component) {
            return component.outstandingBalanceRepository();
        }

        static uk.co.alviro.creditcard.bip.usecase.GetMarketingPreferencesUseCase icoConsentRepository(AppComponentImpl component) {
            return component.getMarketingPreferencesUseCase2();
        }

        static uk.co.alviro.creditcard.shared_usecases.AppFlagUseCase legacySummaryRepository(AppComponentImpl component) {
            return component.appFlagUseCase();
        }

        static uk.co.alviro.creditcard.usecase.AccountCheckQueryUseCase localSearchUseCase(AppComponentImpl component) {
            return component.accountCheckQueryUseCase();
        }

        static uk.co.alviro.creditcard.ui.main.more.MoreMenuBuilder moreMenuUseCase(AppComponentImpl component) {
            return component.moreMenuBuilder();
        }

        static uk.co.alviro.creditcard.ui.main.more.MoreMenuBuilder moreScreenPresenter(AppComponentImpl component) {
            return component.moreMenuBuilder();
        }

        static uk.co.alviro.creditcard.shared_usecases.RefreshAccountsUseCase moreSectionsUseCase(AppComponentImpl component) {
            return component.refreshAccountsUseCase();
        }

        static BipPostLoginManager navigationConfig(AppComponentImpl component) {
            return component.bipPostLoginManager();
        }

        static PostLoginManager navigationSettings(AppComponentImpl component) {
            return component.postLoginManager();
        }

        static PostLoginManager navigationUseCase(AppComponentImpl component) {
            return component.postLoginManager();
        }

        static BipPostLoginManager navigatorHelper(AppComponentImpl component) {
            return component.bipPostLoginManager();
        }

        static uk.co.alviro.creditcard.bip.usecase.SetMarketingPreferencesUseCase notificationPrefsRepository(AppComponentImpl component) {
            return component.setMarketingPreferencesUseCase2();
        }

        static uk.co.alviro.creditcard.shared_usecases.FetchSummaryUseCase paymentDetailsUseCase(AppComponentImpl component) {
            return component.fetchSummaryUseCase();
        }

        static uk.co.alviro.creditcard.shared_usecases.FetchSummaryUseCase paymentOptionsUseCase(AppComponentImpl component) {
            return component.fetchSummaryUseCase();
        }

        static uk.co.alviro.creditcard.shared_usecases.FetchWelcomeUseCase paymentUseCase(AppComponentImpl component) {
            return component.outstandingBalanceRepository();
        }

        static uk.co.alviro.creditcard.usecase.AccountCheckQueryUseCase profileRepository(AppComponentImpl component) {
            return component.accountCheckQueryUseCase();
        }

        static uk.co.alviro.creditcard.shared_usecases.RefreshAccountsUseCase profileUseCase(AppComponentImpl component) {
            return component.refreshAccountsUseCase();
        }

        static uk.co.alviro.creditcard.shared_usecases.IsDirectDebitSetupUseCase promotionsRepository(AppComponentImpl component) {
            return component.isDirectDebitSetupUseCase2();
        }

        static Analytics settingsRepository(AppComponentImpl component) {
            return component.analyticsRepository();
        }

        static Analytics tracker(AppComponentImpl component) {
            return component.analyticsRepository();
        }

        static uk.co.alviro.creditcard.shared_usecases.RefreshAccountsUseCase userAccountQueryUseCase(AppComponentImpl component) {
            return component.refreshAccountsUseCase();
        }

        static uk.co.alviro.creditcard.shared_usecases.FetchWelcomeUseCase userAccountRepository(AppComponentImpl component) {
            return component.outstandingBalanceRepository();
        }

        private uk.co.alviro.creditcard.shared_usecases.ClearAccountsUseCase upgradeUseCase() {
            return customerRepository();
        }

        private PostLoginManager remoteFactorLoginHandler() {
            return postLoginManager();
        }

        private BipPostLoginManager biometricFactorLoginHandler() {
            return bipPostLoginManager();
        }

        private GetWebAuthHeadersUseCase webViewUrlUseCase() {
            return getWebAuthHeadersUseCase();
        }

        private uk.co.alviro.creditcard.shared_usecases.RefreshAuthTokenUseCase webViewContentUseCase() {
            return getWebUrlUseCase();
        }

        private uk.co.alviro.creditcard.shared_usecases.FetchWelcomeUseCase userHandler() {
            return outstandingBalanceRepository();
        }

        private uk.co.alviro.creditcard.shared_usecases.FetchSummaryUseCase resourcesProvider() {
            return fetchSummaryUseCase();
        }

        private GetWebFirstStepAuthHeadersUseCase noKeyUseCase() {
            return getWebFirstStepAuthHeadersUseCase();
        }

        private uk.co.alviro.creditcard.shared_usecases.RefreshAccountsUseCase blockCardUseCase() {
            return refreshAccountsUseCase();
        }

        static CanShowAddToGooglePayButtonUseCase cardControlsRepository(AppComponentImpl component) {
            return component.canShowAddToGooglePayButtonUseCase();
        }

        static Provider bundlerProvider(AppComponentImpl component) {
            return component.bundlerProvider;
        }

        static Provider rootStateListenerProvider(AppComponentImpl component) {
            return component.rootStateListenerProvider;
        }

        static Provider appRaterProvider(AppComponentImpl component) {
            return component.appRaterProvider;
        }

        static Provider deviceBindableProvider(AppComponentImpl component) {
            return component.deviceBindableProvider;
        }

        static Provider environmentConfigurationProvider(AppComponentImpl component) {
            return component.environmentConfigurationProvider;
        }

        static Provider notificationRepositoryProvider(AppComponentImpl component) {
            return component.notificationRepositoryProvider;
        }

        static Provider retailersDiscountsRepositoryProvider(AppComponentImpl component) {
            return component.retailersDiscountsRepositoryProvider;
        }

        static Provider fasterPaymentRepositoryProvider(AppComponentImpl component) {
            return component.fasterPaymentRepositoryProvider;
        }

        static Provider directDebitRepositoryProvider(AppComponentImpl component) {
            return component.directDebitRepositoryProvider;
        }

        static Provider webviewLauncherProvider(AppComponentImpl component) {
            return component.webviewLauncherProvider;
        }

        static Provider statementDateRepositoryProvider(AppComponentImpl component) {
            return component.statementDateRepositoryProvider;
        }

        static Provider rewardsRepositoryProvider(AppComponentImpl component) {
            return component.rewardsRepositoryProvider;
        }

        static Provider personalLoansRepositoryProvider(AppComponentImpl component) {
            return component.personalLoansRepositoryProvider;
        }

        static Provider obleZaRepositoryProvider(AppComponentImpl component) {
            return component.obleZaRepositoryProvider;
        }

        static Provider navigationFactoryProvider(AppComponentImpl component) {
            return component.navigationFactoryProvider;
        }

        static Provider balanceRepositoryProvider(AppComponentImpl component) {
            return component.balanceRepositoryProvider;
        }

        static Provider apiResponseMapperProvider(AppComponentImpl component) {
            return component.apiResponseMapperProvider;
        }

        static Provider paymentCalculatorProvider(AppComponentImpl component) {
            return component.paymentCalculatorProvider;
        }

        static Provider appThemeProviderProvider(AppComponentImpl component) {
            return component.appThemeProviderProvider;
        }

        static Provider baseWebviewFragmentLauncherProvider(AppComponentImpl component) {
            return component.baseWebviewFragmentLauncherProvider;
        }

        static Provider newDayThemeProviderProvider(AppComponentImpl component) {
            return component.appThemeProviderProvider;
        }

        static Provider androidPermissionsProviderProvider(AppComponentImpl component) {
            return component.androidPermissionsProvider;
        }

        // Names the pieces call on the root and no piece defined: each reads the root's one binding of its type.
        private Provider<app.config2.FeatureToggles> providesFeatureTogglesProvider$app_appReleaseProvider;
        private Provider activityThemeProvider;
        private Provider deepLinkResolverProvider;

        static DispatchingAndroidInjector getAndroidInjector(AppComponentImpl component) {
            return component.dispatchingAndroidInjector();
        }

        // The deep-link handler is also the app's deep-link resolver.
        static Provider deepLinkResolverProvider(AppComponentImpl component) {
            return component.deepLinkResolverProvider;
        }

        private Set multibindingSet() {
            return appInitializers();
        }

        private errors.ErrorReporter errorReporter() {
            return (errors.ErrorReporter) errorReporterProvider.get();
        }

        // The API settings: the active environment's URLs, as the brand config hands them out.
        private accounts.model.EnvDetails apiConfig() {
            return ((app.config2.BrandConfig) brandConfigProvider.get()).getEnvDetails();
        }

        private ThemeProvider cacheModule() {
            return cacheModule2;
        }

        private RetailersDiscountsRepositoryImpl retailersDiscountsRepository() {
            return (RetailersDiscountsRepositoryImpl) retailersDiscountsRepositoryProvider.get();
        }

        private uk.co.alviro.creditcard.shared_usecases.SyncRepositoryUseCase sessionUseCase() {
            return new uk.co.alviro.creditcard.shared_usecases.SyncRepositoryUseCase(
                    (uk.co.alviro.creditcard.core.repo.SessionRepository) sessionRepositoryProvider.get());
        }

        private uk.co.alviro.creditcard.shared_usecases.LoadAccountListUseCase userUseCase() {
            return new uk.co.alviro.creditcard.shared_usecases.LoadAccountListUseCase(
                    (uk.co.alviro.creditcard.core.repo.UserAccountRepository) userAccountRepositoryProvider.get());
        }

        private uk.co.alviro.creditcard.shared_usecases.FetchSummaryUseCase dashboardUseCase() {
            return fetchSummaryUseCase();
        }

        private uk.co.alviro.creditcard.feature_welcome_portal.usecases.LoadCardsUseCase getNotificationsUseCase() {
            return new uk.co.alviro.creditcard.feature_welcome_portal.usecases.LoadCardsUseCase(
                    (uk.co.alviro.creditcard.core.repo.NotificationRepository) notificationRepositoryProvider.get());
        }

        private uk.co.alviro.creditcard.feature_statements.usecases.LoadStatementsUseCase getDocumentsUseCase() {
            return new uk.co.alviro.creditcard.feature_statements.usecases.LoadStatementsUseCase(
                    (uk.co.alviro.creditcard.core.repo.DocumentRepository) documentRepositoryProvider.get());
        }

        private uk.co.alviro.creditcard.shared_usecases.GetMostRecentStatementBalanceUseCase mostRecentStatementBalanceUseCase() {
            return new uk.co.alviro.creditcard.shared_usecases.GetMostRecentStatementBalanceUseCase(
                    (uk.co.alviro.creditcard.core.repo.DocumentRepository) documentRepositoryProvider.get());
        }

        // The view models that the screens injected through the root look up in its map: the launcher's (the
        // other screens' view models are bound by their subcomponents or built by Hilt's view-model component).
        static java.util.Map<Class<? extends androidx.lifecycle.ViewModel>, javax.inject.Provider<androidx.lifecycle.ViewModel>> viewModelProviders(AppComponentImpl component) {
            return ImmutableMap.<Class<? extends androidx.lifecycle.ViewModel>, javax.inject.Provider<androidx.lifecycle.ViewModel>>of(
                    SplashViewModel.class, component::splashViewModel);
        }

        private SplashViewModel splashViewModel() {
            return new SplashViewModel((app.viewmodel.AppState2) appStateProvider.get(),
                    (NotificationManagerProvider) notificationManagerProvider.get(),
                    (uk.co.alviro.creditcard.core.repo.WalletCardHandler) walletCardHandlerProvider.get(),
                    new NextScreenFromSplashUseCase((uk.co.alviro.creditcard.model.AppState) appStateProvider.get(),
                            (permission.RemoteConfig) remoteConfigProvider.get(), (PermissionsProvider) featureFlagsProvider.get(),
                            (NotificationManagerProvider) notificationManagerProvider.get(),
                            (uk.co.alviro.creditcard.core.repo.CardAccountRepository) cardAccountRepositoryProvider.get(),
                            (uk.co.alviro.creditcard.core.repo.BalanceRepository) balanceRepositoryProvider.get()),
                    (logging.Logger2) loggerProvider.get());
        }

        static java.util.Map<Class<? extends androidx.lifecycle.ViewModel>, javax.inject.Provider<androidx.lifecycle.ViewModel>> viewModelRegistry(AppComponentImpl component) {
            return viewModelProviders(component);
        }

        static MapViewModelFactory viewModelFactory(AppComponentImpl component) {
            return new MapViewModelFactory(viewModelProviders(component));
        }

        // The session monitor is the app's session timer.
        static timeout.SessionTimer sessionMonitor(AppComponentImpl component) {
            return (timeout.SessionTimer) component.sessionTimerProvider.get();
        }
    }

    /**
     * Per-target injector. It keeps only the app component and resolves the navigator from it at
     * injection time.
     */
    /**
     * The navigator that the screens' view models take: a NewdayAppNavigator over the bindings the root's own
     * navigator is built from (app/di's NavigatorProvider), one per call as the subcomponents' navigators are.
     */
    /**
     * The view models that the screens' subcomponents (web dialog and web view, pay, More, the interstitials, event
     * log, main tabs) build through their switches, each over the root's bindings of its constructor's types.
     */
    private static final class ScreenViewModels {
        static MainTabsViewModel mainTabs(AppComponentImpl root) {
            return new MainTabsViewModel(AppComponentImpl.analytics(root), (AppDatabase) AppComponentImpl.appDatabaseProvider(root).get());
        }

        static PayViewModel pay(AppComponentImpl root) {
            return new PayViewModel((FeatureFlagRepository) AppComponentImpl.featureFlagRepositoryProvider(root).get(),
                    (RemoteConfig) AppComponentImpl.remoteConfigProvider(root).get(), AppComponentImpl.analytics(root),
                    AppComponentImpl.getBalanceUseCase(root), AppComponentImpl.getCardDetailsUseCase(root),
                    AppComponentImpl.accountOverviewUseCase(root), (logging.Logger) AppComponentImpl.loggerProvider(root).get(),
                    AppComponentImpl.getPaymentOptionsUseCase(root), ScreenNavigators.create(root));
        }

        static MoreViewModel more(AppComponentImpl root) {
            return new MoreViewModel(AppComponentImpl.moreMenuUseCase(root), (AppState2) AppComponentImpl.appStateProvider(root).get(),
                    AppComponentImpl.getCardDetailsUseCase(root), AppComponentImpl.getMoreItemsUseCase(root), AppComponentImpl.analytics(root),
                    (ChatProvider) AppComponentImpl.chatProviderProvider(root).get(), (ResourcesHelper) AppComponentImpl.accountStateProvider(root).get(),
                    (FeatureFlagRepository) AppComponentImpl.featureFlagRepositoryProvider(root).get(),
                    (BrandLogoMapper) AppComponentImpl.brandLogoMapperProvider(root).get(), (FeatureToggles) AppComponentImpl.featureTogglesProvider(root).get(),
                    (Dispatchers) AppComponentImpl.dispatchersProvider(root).get(), (Logger2) AppComponentImpl.loggerProvider(root).get(),
                    (AppDatabase) AppComponentImpl.appDatabaseProvider(root).get());
        }

        static WebViewViewModel webView(AppComponentImpl root) {
            return new WebViewViewModel(AppComponentImpl.getWebAuthHeadersUseCase(root), AppComponentImpl.getWebFirstStepAuthHeadersUseCase(root),
                    AppComponentImpl.getWebUrlUseCase(root), (AppState2) AppComponentImpl.appStateProvider(root).get(),
                    (Dispatchers) AppComponentImpl.dispatchersProvider(root).get(), (RemoteConfig) AppComponentImpl.remoteConfigProvider(root).get(),
                    AppComponentImpl.analytics(root), (Logger2) AppComponentImpl.loggerProvider(root).get());
        }

        static EnvironmentViewModel environment(AppComponentImpl root) {
            return new EnvironmentViewModel(AppComponentImpl.coreRepository(root), (BrandConfig) AppComponentImpl.brandConfigProvider(root).get(),
                    (uk.co.alviro.graphql.GraphQLClientProvider) AppComponentImpl.graphQLClientProviderProvider(root).get());
        }
    }

    private static final class ScreenNavigators {
        static NewdayAppNavigator create(AppComponentImpl root) {
            return new NewdayAppNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(root.contextModule),
                    (AppState) root.appStateProvider.get(), (acquisition.AcquisitionActivityProvider) root.acquisitionActivityProvider.get(),
                    (Analytics) root.analyticsTrackerProvider.get(), (uk.co.alviro.creditcard.app.navigation.BrandNavigator) root.brandNavigatorProvider.get(),
                    root.postLoginManager(), root.bipPostLoginManager(), (PermissionsProvider) root.featureFlagsProvider.get());
        }
    }

    private static final class NavigationTargetComponentImpl implements NavigationTargetComponent {
        private final NavigationTargetComponentImpl self = this;
        private final AppComponentImpl appComponent;

        private NavigationTargetComponentImpl(AppComponentImpl appComponent, NavigationTarget target) {
            this.appComponent = appComponent;
        }

        private NavigationTarget injectMembers(NavigationTarget target) {
            // The AppNavigator is fetched from the app component on every injection, not held by
            // this component. Whether targets share one navigator depends on that provider's
            // scope.
            NavigationTargetInjector.injectAppNavigator(target,
                    (AppNavigator) AppComponentImpl.appNavigatorProviderOf(appComponent).get());
            // Returns the same target it was given, with its navigator field set.
            return target;
        }

        @Override
        public void inject(Object instance) {
            Preconditions.checkNotNull(instance);
            injectNavigationTarget(null);
        }

        public void injectNavigationTarget(NavigationTarget target) {
            // Delegates to injectMembers and discards the returned reference.
            injectMembers(target);
        }}

    /**
     * Adapts the untyped AndroidInjector.Factory entry point to screens: it casts, checks for
     * null, and builds a screen component bound to this app component.
     */
    private static final class InjectableScreenInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private InjectableScreenInjectorFactory(AppComponentImpl appComponent) {
            this.singletonComponent = appComponent;
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // Any instance that is not an InjectableScreen fails this cast with
            // ClassCastException. A null passes the cast and is then rejected by checkNotNull in
            // createComponent.
            return createComponent((InjectableScreen) instance);
        }

        public ScreenComponent createComponent(InjectableScreen screen) {
            Preconditions.checkNotNull(screen);
            // Every call creates a new InjectableScreenSubcomponentImpl, so nothing is shared between screens
            // through this factory.
            return new InjectableScreenSubcomponentImpl(appComponent, screen);
        }
        private final AppComponentImpl singletonComponent;

        public di.InjectableScreenSubcomponent create(screen.InjectableScreen injectableScreen) {
            // A null screen is rejected here with NullPointerException. Otherwise each call gives
            // a new subcomponent bound to the shared singleton.
            dagger.internal.Preconditions.checkNotNull(injectableScreen);
            return new InjectableScreenSubcomponentImpl(singletonComponent, injectableScreen);
        }}

    private static final class BaseActivityInjectorFactory implements dagger.android.AndroidInjector.Factory {
        private final AppComponentImpl singletonComponent;

        private BaseActivityInjectorFactory(AppComponentImpl component) {
            this.appComponentImpl = component;
            this.component = component;
            this.self = component;
            this.singleton = component;
            this.singletonCImpl = component;
            this.appComponent = component;
            singletonComponent = component;
        }

        @Override
        public dagger.android.AndroidInjector create(Object instance) {
            // A non-null argument that is not a BaseScreen throws ClassCastException. A null
            // reaches the typed create and is rejected there.
            return create((uk.co.alviro.creditcard.core.ui.base.BaseScreen) instance);
        }

        public di.BaseScreenSubcomponent create(uk.co.alviro.creditcard.core.ui.base.BaseScreen baseScreen) {
            // A null screen is rejected before the subcomponent is built. Each call returns a new
            // subcomponent.
            dagger.internal.Preconditions.checkNotNull(baseScreen);
            return new BaseActivitySubcomponentImpl(singletonComponent, baseScreen);
        }

        public di.BaseScreenComponent createBaseScreenComponent(uk.co.alviro.creditcard.core.ui.base.BaseScreen screen) {
            // A null screen is rejected before the component is built.
            dagger.internal.Preconditions.checkNotNull(screen);
            return new BaseActivitySubcomponentImpl(singletonComponent, screen);
        }
        private final AppComponent.AppComponentImpl appComponent;

        public BaseActivitySubcomponent createSubcomponent(ViewModelActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AppComponent.BaseActivitySubcomponentImpl(appComponent, activity);
        }
        private final AppComponentImpl singletonCImpl;

        /**
         * A null activity fails fast with NullPointerException.
         */
        public di.BaseActivitySubcomponent create(uk.co.alviro.creditcard.core.ui.base.BaseActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new BaseActivitySubcomponentImpl(singletonCImpl, activity);
        }

        public ViewModelActivityInjector createJanusInjector(ViewModelActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new BaseActivitySubcomponentImpl(appComponent, arg0);
        }
        private final AppComponentImpl singleton;
        private final AppComponentImpl self;

        public ViewModelActivitySubcomponent createInjector(ViewModelActivity baseActivity) {
            Preconditions.checkNotNull(baseActivity);
            return new BaseActivitySubcomponentImpl(self, baseActivity);
        }
        private final AppComponentImpl component;

        public di.BaseActivitySubcomponent createInjector(uk.co.alviro.creditcard.core.ui.base.BaseActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new BaseActivitySubcomponentImpl(singletonCImpl, activity);
        }

        private final AppComponentImpl appComponentImpl;

        public ViewModelActivityInjector create(ViewModelActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new BaseActivitySubcomponentImpl(appComponentImpl, arg0);
        }}

    private static final class ActivityRetainedComponentImpl extends SharedFeatureBinding {
        private dagger.internal.Provider retainedLifecycleProvider;
        /**
         * This self-reference is passed to child builders and providers so they can reach the
         * retained scope's bindings.
         */
        private final ActivityRetainedComponentImpl retainedComponent = this;
        private final AppComponentImpl singletonComponent;



        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new builder is returned on each call. It carries both parent scopes, so activity
            // components can reach retained and singleton bindings.
            return new ActivityComponentBuilderImpl(singletonComponent, retainedComponent);
        }

        public dagger.hilt.android.lifecycle.RetainedLifecycle retainedLifecycle() {
            // This returns the same lifecycle instance on every call for this retained component.
            return (dagger.hilt.android.lifecycle.RetainedLifecycle) retainedLifecycleProvider.get();
        }

        private static final class RetainedSwitchingProvider implements dagger.internal.Provider {
            private final AppComponentImpl singletonComponent;
            private final ActivityRetainedComponentImpl retainedComponent;
            private final int id;

            RetainedSwitchingProvider(AppComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent, int id) {
                this.singletonComponent = singletonComponent;
                this.retainedComponent = retainedComponent;
                this.id = id;
            }

            // Only binding 0, the retained lifecycle, is served here.
            @Override
            public Object get() {
                // Each id stands for one binding. Any other id throws AssertionError, so a new
                // binding here needs its own branch.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }}
        private Provider activityRetainedLifecycleProvider;
        /**
         * Lets the providers built in initialize point back at this exact component instance.
         */
        private final ActivityRetainedComponentImpl self = this;
        private final AppComponentImpl singleton;

        private ActivityRetainedComponentImpl(AppComponentImpl singleton,
                SavedStateHandleHolder savedStateHandleHolder) {
            this.appComponentImpl = singleton;
            this.appComponent = singleton;
            this.singletonComponent = singleton;
            this.singleton = singleton;
            // This runs after the singleton field is assigned because initialize passes that field
            // into the SwitchingProvider. Calling it earlier would hand the provider a null
            // singleton.
            initialize(savedStateHandleHolder);
        }

        private void initialize(SavedStateHandleHolder savedStateHandleHolder) {
            // DoubleCheck makes this lifecycle a single instance for the retained component,
            // created on first use and safe across threads. Without it, each
            // getActivityRetainedLifecycle() call would build a new lifecycle, and callbacks added
            // to one would never see another one cleared.
            activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(singleton, self, 0));
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Every call returns the same instance from the DoubleCheck provider set up in
            // initialize.
            return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
        }

        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl singleton;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            private final int id;

            SwitchingProvider(AppComponentImpl singleton, ActivityRetainedComponentImpl activityRetainedComponent,
                    int id) {
            this.activityRetainedComponentImpl = activityRetainedComponent;
            this.appComponentImpl = singleton;
            this.singletonComponent = singleton;
            this.switchId = id;
            this.subcomponent = activityRetainedComponent;
            this.appComponent = singleton;
                this.singleton = singleton;
                this.activityRetainedComponent = activityRetainedComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                // Only id 0 is wired for this component. Any other id means the provider was built
                // wrongly, and it fails straight away instead of returning a wrong object.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
                        .provideActivityRetainedLifecycle();
            }
            private final AppComponentImpl appComponent;

            private final ActivityRetainedComponentImpl subcomponent;

            private final int switchId;
            private final AppComponentImpl singletonComponent;

            private final AppComponentImpl appComponentImpl;

            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;}
        private final AppComponentImpl appComponent;

        private Provider componentProvider;




        private Provider lifecycleProvider;
        /**
         * Field initializers run before the constructor body, so this self-reference is already
         * set when initialize() passes it to the SwitchingProvider. Moving this assignment into
         * the constructor after initialize() would hand the provider a null.
         */
        private final ActivityRetainedComponentImpl activityRetainedComponent = this;


        private void initialize(ActivityRetainedModule module) {
            // DoubleCheck makes the lifecycle a lazy singleton for this retained component. The
            // first get() creates it under a lock, and every later get() returns that same
            // instance. A second ActivityRetainedComponentImpl gets its own lifecycle. Id 0 is the
            // only id the SwitchingProvider accepts.
            lifecycleProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, 0));
        }

        public ActivityComponentBuilder activity() {
            // Returns a fresh builder on every call. Builders do not share an activity, but they
            // all share this retained component.
            return new ActivityComponentBuilderImpl(appComponent, activityRetainedComponent);
        }

        private final AppComponentImpl appComponentImpl;

        /**
         * This self-reference is handed to the SwitchingProvider and to each
         * ActivityComponentBuilderImpl so they can reach this component's bindings.
         */
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;}

    /**
     * Fills the three injectable members of a NewDayMessagingService from the component's
     * providers. The service passed to the constructor is not kept, so only the instance later
     * passed to inject is filled.
     */
    private static final class NewDayMessagingServiceSubcomponentImpl implements NewDayMessagingServiceSubcomponent, NewDayMessagingServiceAndroidInjector {
        private final NewDayMessagingServiceSubcomponentImpl self = this;
        private final AppComponentImpl appComponent;

        private NewDayMessagingServiceSubcomponentImpl(AppComponentImpl appComponent, NewDayMessagingService service) {
            this.appComponentImpl = appComponent;
            this.appComponent = appComponent;
        }

        /**
         * The three members are set in this order, each from a fresh get() on its provider. Two
         * services filled by the same injector share an object only if that provider hands back a
         * shared one. The service is changed in place and the same reference is returned.
         */
        private NewDayMessagingService injectNewDayMessagingService(NewDayMessagingService service) {
            NewDayMessagingServiceMembersInjector.injectChatProvider(service,
                    (chat.ChatProvider) AppComponentImpl.chatProviderProvider(appComponent).get());
            NewDayMessagingServiceMembersInjector.injectNotificationManager(service,
                    (NotificationManagerProvider) AppComponentImpl.notificationManagerProvider(appComponent).get());
            NewDayMessagingServiceMembersInjector.injectMarketingPushNotifications(service,
                    (support.MarketingPushNotifications) AppComponentImpl.marketingPushNotificationsProvider(appComponent).get());
            return service;
        }

        /**
         * Untyped entry point reached through the subcomponent interface. Anything that is not a
         * NewDayMessagingService fails the cast with ClassCastException before any member is set.
         */
        @Override
        public void inject(Object instance) {
            inject((NewDayMessagingService) instance);
        }

        /**
         * Typed overload that the untyped entry point forwards to; it discards the returned
         * reference.
         */
        public void inject(NewDayMessagingService service) {
            injectNewDayMessagingService(service);
        }
        private final AppComponent.NewDayMessagingServiceSubcomponentImpl messagingServiceSubcomponent = this;

        /**
         * Sets the three fields in the order shown, each fetched from its app-level provider at
         * injection time. Returns the same instance it was given.
         */
        private NewDayMessagingService injectMessagingService(NewDayMessagingService service) {
            NewDayMessagingServiceMembersInjector.injectChatProvider(service,
                    (chat.ChatProvider) AppComponentImpl.chatProviderProvider(appComponent).get());
            NewDayMessagingServiceMembersInjector.injectNotificationManager(service,
                    (NotificationManagerProvider) AppComponentImpl.notificationManagerProvider(appComponent).get());
            NewDayMessagingServiceMembersInjector.injectMarketingPushNotifications(service,
                    (support.MarketingPushNotifications) AppComponentImpl.marketingPushNotificationsProvider(appComponent).get());
            return service;
        }

        public void injectService(NewDayMessagingService service) {
            injectMessagingService(service);
        }

        private final AppComponentImpl appComponentImpl;

        private final NewDayMessagingServiceSubcomponentImpl newDayMessagingServiceInjector = this;

        public void injectMembers(NewDayMessagingService arg0) {
            injectMessagingService(arg0);
        }}

    /**
     * Sets the AppNavigator on a NavigatorDependency. Like the messaging injector, it keeps only
     * the component, not the constructor argument.
     */
    private static final class InjectionTargetSubcomponentImpl implements di.NavigatorDependencySubcomponent, InjectionTargetSubcomponent, PdfScreenInjector {
        private final InjectionTargetSubcomponentImpl self = this;
        private final AppComponentImpl appComponent;

        private InjectionTargetSubcomponentImpl(AppComponentImpl appComponent, linking.NavigatorDependency dependency) {
            this.componentImpl = appComponent;
            this.appComponent = appComponent;
        }

        /**
         * The dependency is changed in place and returned, so a caller may use either the argument
         * or the result.
         */
        private linking.NavigatorDependency injectNavigatorDependency(linking.NavigatorDependency dependency) {
            linking.NavigatorMembers.injectAppNavigator(dependency,
                    (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            return dependency;
        }

        @Override
        public void inject(Object instance) {
            Preconditions.checkNotNull(instance);
            inject((linking.NavigatorDependency) null);
        }

        /**
         * Typed overload; whatever instance arrives here is handed on unchanged to the member
         * injection above.
         */
        public void inject(linking.NavigatorDependency dependency) {
            injectNavigatorDependency(dependency);
        }
        private final AppComponentImpl componentImpl;

        private InjectionTargetSubcomponentImpl(AppComponentImpl component, NavigatorTarget navigatorTarget) {
            this.appComponent = component;
            this.componentImpl = component;
        }

        private NavigatorTarget injectNavigator(NavigatorTarget navigatorTarget) {
            // The navigator comes from the app component provider, so every target gets whatever
            // that provider returns.
            NavigatorTargetInjector.injectAppNavigator(navigatorTarget,
                    (AppNavigator) AppComponentImpl.appNavigatorProvider(this.componentImpl).get());
            return navigatorTarget;
        }

        public void injectMembers(NavigatorTarget instance) {
            this.injectNavigator(instance);
        }

        private InjectionTargetSubcomponentImpl(AppComponentImpl componentImpl,
            PdfActivityModule module) {
            this.appComponent = componentImpl;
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

        public void injectMembers(PdfActivityModule module) {
            injectNavigator(module);
        }}

    /**
     * Hands out one CustomHeadersFragment injector per fragment. The factory holds only the
     * component, so a single factory can serve every fragment instance.
     */
    private static final class CustomHeadersFragmentInjectorFactory implements dagger.android.AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private CustomHeadersFragmentInjectorFactory(AppComponentImpl appComponent) {
            this.appComponentImpl = appComponent;
            this.appComponent = appComponent;
        }

        @Override
        public dagger.android.AndroidInjector create(Object instance) {
            return create((app.environment.CustomHeadersFragment) instance);
        }

        public CustomHeadersFragmentSubcomponent create(app.environment.CustomHeadersFragment fragment) {
            // A null fragment stops here with NullPointerException, so an injector is never built
            // for null.
            dagger.internal.Preconditions.checkNotNull(fragment);
            // Every call builds a new injector; nothing here caches one per fragment or per
            // component.
            return new CustomHeadersFragmentSubcomponentImpl(appComponent, fragment);
        }

        public FragmentInjector createAndroidInjector(CustomHeadersFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new CustomHeadersFragmentSubcomponentImpl(appComponent, arg0);
        }

        public CustomHeadersFragmentSubcomponent createInjector(CustomHeadersFragment fragment) {
            // Throws NullPointerException on null, so the subcomponent is never built without its
            // fragment.
            Preconditions.checkNotNull(fragment);
            // Each call returns a new subcomponent for this fragment. All of them share the same
            // parent component.
            return new CustomHeadersFragmentSubcomponentImpl(appComponent, fragment);
        }

        public FragmentInjector createSubcomponent(final CustomHeadersFragment data) {
            Preconditions.checkNotNull(data);
            return new CustomHeadersFragmentSubcomponentImpl(appComponent, data);
        }

        private final AppComponentImpl appComponentImpl;}

    /**
     * Maps a GoingPaperlessInterstitialActivity to its subcomponent. create() casts the untyped
     * argument, so a wrong type fails with ClassCastException. A null passes the cast and is
     * rejected by checkNotNull in createSubcomponent.
     */
    private static final class GoingPaperlessInterstitialActivityInjectorFactory implements AndroidInjector.Factory {
        private final AppComponent.AppComponentImpl appComponent;

        private GoingPaperlessInterstitialActivityInjectorFactory(AppComponent.AppComponentImpl appComponent) {
            this.appComponentImpl = appComponent;
            this.component = appComponent;
            this.componentImpl = appComponent;
            this.singleton = appComponent;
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
        private final AppComponentImpl singleton;

        public GoingPaperlessInterstitialActivitySubcomponent create(GoingPaperlessInterstitialActivity activity) {
            // A null activity is rejected here, before any subcomponent is built.
            Preconditions.checkNotNull(activity);
            return new GoingPaperlessInterstitialActivitySubcomponentImpl(singleton, activity);
        }
        private final AppComponentImpl componentImpl;

        public LimitScreenInjector createInjector(GoingPaperlessInterstitialActivity activity) {
            Preconditions.checkNotNull(activity);
            return new GoingPaperlessInterstitialActivitySubcomponentImpl(componentImpl, activity);
        }
        private final AppComponentImpl component;

        private final AppComponentImpl appComponentImpl;}

    /**
     * Same contract for SpendAuthActivity: the cast checks the type, then checkNotNull rejects
     * null.
     */
    private static final class SpendAuthActivityInjectorFactory implements AndroidInjector.Factory {
        private final AppComponent.AppComponentImpl appComponent;

        private SpendAuthActivityInjectorFactory(AppComponent.AppComponentImpl appComponent) {
            this.appComponentImpl = appComponent;
            this.singletonComponent = appComponent;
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
        private final AppComponentImpl singletonComponent;

        public SpendAuthActivitySubcomponent create(SpendAuthActivity activity) {
            // A null activity is rejected with a NullPointerException. Each call yields a distinct
            // subcomponent tied to that activity instance.
            Preconditions.checkNotNull(activity);
            return new SpendAuthActivitySubcomponentImpl(singletonComponent, activity);
        }

        private final AppComponentImpl appComponentImpl;}

    /**
     * Same contract for MainTabsActivity: the cast checks the type, then checkNotNull rejects null.
     */
    private static final class MainTabsActivityInjectorFactory implements AndroidInjector.Factory {
        private final AppComponent.AppComponentImpl appComponent;

        private MainTabsActivityInjectorFactory(AppComponent.AppComponentImpl appComponent) {
            this.appComponentImpl = appComponent;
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

        private final AppComponentImpl appComponentImpl;

        public UnlockScreenInjector create(MainTabsActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new MainTabsActivitySubcomponentImpl(appComponentImpl, arg0);
        }}

    /**
     * Same contract for MoreActivity: the cast checks the type, then checkNotNull rejects null.
     */
    private static final class MoreActivityInjectorFactory implements AndroidInjector.Factory {
        private final AppComponent.AppComponentImpl appComponent;

        private MoreActivityInjectorFactory(AppComponent.AppComponentImpl appComponent) {
            this.appComponentImpl = appComponent;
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

        private final AppComponentImpl appComponentImpl;

        public ServiceInjector create(MoreActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new MoreActivitySubcomponentImpl(appComponentImpl, arg0);
        }}

    private static final class FasterPaymentInfoDialogFragmentSubcomponentImpl implements FasterPaymentInfoDialogFragmentSubcomponent, ActivityInjector {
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
            BaseDialogHiltFragmentMembersInjector.injectAnalytics(fragment, AppComponentImpl.analytics(appComponent));
            BaseDialogHiltFragmentMembersInjector.injectBuildConfigInfoProvider(fragment, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseDialogHiltFragmentMembersInjector.injectLogger(fragment, (Logger2) AppComponentImpl.loggerProvider(appComponent).get());
            FasterPaymentInfoDialogFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    (PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectFragment((FasterPaymentInfoDialogFragment) instance);
        }

        public void injectFragment(FasterPaymentInfoDialogFragment fragment) {
            injectFasterPaymentInfoDialogFragment(fragment);
        }}

    private static final class WebDialogFragmentSubcomponentImpl implements WebDialogFragmentSubcomponent, SyncInjector {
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

        static AccountCheckQueryUseCase accountFlagQueryUseCase(
             AppComponent.WebDialogFragmentSubcomponentImpl subcomponent) {
            return subcomponent.createAccountFlagQueryUseCase();
        }

        static AccountStateQueryUseCase accountStatusQueryUseCase(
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
            // Only the view model factory provider is passed through DoubleCheck.provider. The seven
            // view model providers are plain SwitchingProvider instances.
            viewModelFactoryProvider = DoubleCheck.provider(new AppComponent.WebDialogFragmentSubcomponentImpl.SwitchingProvider(appComponent, webDialogFragmentSubcomponent, 0));
        }

        /**
         * Base fragment fields are set before the fragment's own fields. The ViewModelFactory comes
         * from this subcomponent's provider; every other dependency comes from the app component.
         */
        private WebDialogFragment injectWebDialogFragment(WebDialogFragment fragment) {
            BaseDialogHiltFragmentMembersInjector.injectAnalytics(fragment, AppComponentImpl.analytics(appComponent));
            BaseDialogHiltFragmentMembersInjector.injectBuildConfigInfoProvider(fragment, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseDialogHiltFragmentMembersInjector.injectLogger(fragment, (Logger2) AppComponentImpl.loggerProvider(appComponent).get());
            ViewModelDialogFragmentMembersInjector.injectViewModelFactory(fragment, (MapViewModelFactory) viewModelFactoryProvider.get());
            WebDialogFragment_MembersInjector.injectPermissionsProvider(fragment,
                    (PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get());
            return fragment;
        }

        private AccountCheckQueryUseCase createAccountFlagQueryUseCase() {
            return new AccountCheckQueryUseCase(
                    (UserAccountRepository) AppComponentImpl.userAccountRepositoryProvider(appComponent).get());
        }

        private AccountStateQueryUseCase createAccountStatusQueryUseCase() {
            return new AccountStateQueryUseCase(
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
            return ScreenNavigators.create(appComponent);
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
                    return new MapViewModelFactory(
                            WebDialogFragmentSubcomponentImpl.viewModelProviderMap(webDialogFragmentSubcomponent));
                case 1:
                    return ScreenViewModels.mainTabs(appComponent);
                case 2:
                    // PayViewModel is the only view model here that takes a navigator. It gets a newly
                    // built NewdayAppNavigator each time this case runs.
                    return ScreenViewModels.pay(appComponent);
                case 3:
                    return ScreenViewModels.more(appComponent);
                case 4:
                    return ScreenViewModels.webView(appComponent);
                case 5:
                    return ScreenViewModels.environment(appComponent);
                case 6:
                    // Cases 6 and 7 each get their own FetchByKeyUseCase, because
                    // createFetchByKeyUseCase builds a new one on every call.
                    return new AccountInterstitialViewModel(AppComponentImpl.analytics(appComponent),
                            WebDialogFragmentSubcomponentImpl.fetchByKeyUseCase(webDialogFragmentSubcomponent),
                            (logging.Logger) AppComponentImpl.loggerProvider(appComponent).get());
                case 7:
                    return new GoingPaperlessInterstitialViewModel(
                            WebDialogFragmentSubcomponentImpl.fetchByKeyUseCase(webDialogFragmentSubcomponent));
                default:
                    throw new AssertionError(id);
                }
            }}}

    /**
     * Keeps the same set of view model provider fields as WebDialogFragmentSubcomponentImpl, but is
     * created from a PayFragmentInput instead of a fragment. Its constructor runs initialize before
     * the subcomponent is used.
     */
    private static final class PayInfoFragmentSubcomponentImpl implements PayFragmentSubcomponent, PayInfoFragmentInjector {
        private Provider mainTabsViewModelProvider;

        private Provider payViewModelProvider;

        private Provider moreViewModelProvider;

        private Provider webViewViewModelProvider;

        private Provider environmentViewModelProvider;

        private Provider accountInterstitialViewModelProvider;

        private Provider goingPaperlessViewModelProvider;

        private Provider viewModelFactoryProvider;

        private final AppComponent.PayInfoFragmentSubcomponentImpl payFragmentComponent = this;

        private final AppComponent.AppComponentImpl appComponent;

        private PayInfoFragmentSubcomponentImpl(AppComponent.AppComponentImpl appComponent,
             PayFragment payFragmentInput) {
            this.appComponent = appComponent;
            initialize(payFragmentInput);
        }

        /**
         * Static accessors like these give nested classes access to the private creators. Each call
         * returns a newly built use case.
         */
        static FetchByKeyUseCase fetchByKeyUseCase(AppComponent.PayInfoFragmentSubcomponentImpl payFragmentComponent) {
            return payFragmentComponent.createFetchByKeyUseCase();
        }

        static AccountCheckQueryUseCase accountFlagQueryUseCase(
             AppComponent.PayInfoFragmentSubcomponentImpl payFragmentComponent) {
            return payFragmentComponent.createAccountFlagQueryUseCase();
        }

        // The piece's input is the pay fragment, which the fuller PayFragment subcomponent injects: this one hands it on.
        private PayFragmentSubcomponentImpl payFragmentSubcomponent;

        private void initialize(PayFragment fragment) {
            payFragmentSubcomponent = new PayFragmentSubcomponentImpl(appComponent, fragment);
        }

        private FetchByKeyUseCase createFetchByKeyUseCase() {
            return payFragmentSubcomponent.fetchByKeyUseCase();
        }

        private AccountCheckQueryUseCase createAccountFlagQueryUseCase() {
            return payFragmentSubcomponent.accountFlagQueryUseCase();
        }

        @Override
        public void inject(Object instance) {
            payFragmentSubcomponent.inject(instance);
        }}

    /**
     * Factory behind AndroidInjector for DecideOnTransactionFragment. Each create call makes a new
     * subcomponent, so the view model factory it caches lives only as long as that subcomponent.
     */
    private static final class DecideOnTransactionFragmentInjectorFactory
            implements dagger.android.AndroidInjector.Factory {
        private final AppComponentImpl singletonCImpl;

        private DecideOnTransactionFragmentInjectorFactory(AppComponentImpl singletonCImpl) {
            this.appComponentImpl = singletonCImpl;
            this.singletonComponent = singletonCImpl;
            this.component = singletonCImpl;
            this.componentImpl = singletonCImpl;
            this.singleton = singletonCImpl;
            this.appComponent = singletonCImpl;
            this.singletonCImpl = singletonCImpl;
        }

        /**
         * A null fragment is rejected with NullPointerException before any subcomponent is built,
         * so the constructor never sees null.
         */
        public DecideOnTransactionFragmentSubcomponent create(DecideOnTransactionFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new DecideOnTransactionFragmentSubcomponentImpl(singletonCImpl, fragment);
        }
        private final AppComponentImpl appComponent;

        @Override
        public dagger.android.AndroidInjector create(Object arg0) {
            return createAndroidInjector((DecideOnTransactionFragment) arg0);
        }

        public DialogInjector createAndroidInjector(DecideOnTransactionFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new DecideOnTransactionFragmentSubcomponentImpl(appComponent, arg0);
        }
        private final AppComponentImpl singleton;
        private final AppComponentImpl componentImpl;

        public DecideOnTransactionFragmentSubcomponent createInjector(DecideOnTransactionFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DecideOnTransactionFragmentSubcomponentImpl(componentImpl, fragment);
        }
        private final AppComponentImpl component;
        private final AppComponentImpl singletonComponent;

        private final AppComponentImpl appComponentImpl;}

    private static final class ViewModelFragmentSubcomponentImpl implements ViewModelFragmentSubcomponent {
        private dagger.internal.Provider mainTabsViewModelProvider;
        private dagger.internal.Provider payViewModelProvider;
        private dagger.internal.Provider moreViewModelProvider;
        private dagger.internal.Provider webViewViewModelProvider;
        private final ViewModelFragmentSubcomponentImpl viewModelFragmentSubcomponentImpl = this;
        private dagger.internal.Provider screenViewModelProvider;
        private dagger.internal.Provider accountInterstitialViewModelProvider;
        private dagger.internal.Provider goingPaperlessInterstitialViewModelProvider;
        private dagger.internal.Provider viewModelFactoryProvider;
        private final AppComponentImpl singletonCImpl;

        // The piece held only the switch: its constructor, providers, map and accessors are written as the
        // DecideOnTransactionFragment subcomponent's, whose switch this one repeats.
        private ViewModelFragmentSubcomponentImpl(AppComponentImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
            mainTabsViewModelProvider = new SwitchingProvider(singletonCImpl, this, 1);
            payViewModelProvider = new SwitchingProvider(singletonCImpl, this, 2);
            moreViewModelProvider = new SwitchingProvider(singletonCImpl, this, 3);
            webViewViewModelProvider = new SwitchingProvider(singletonCImpl, this, 4);
            screenViewModelProvider = new SwitchingProvider(singletonCImpl, this, 5);
            accountInterstitialViewModelProvider = new SwitchingProvider(singletonCImpl, this, 6);
            goingPaperlessInterstitialViewModelProvider = new SwitchingProvider(singletonCImpl, this, 7);
            viewModelFactoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, this, 0));
        }

        static Map accessViewModelProviders(ViewModelFragmentSubcomponentImpl subcomponent) {
            return ImmutableMap.builderWithExpectedSize(7).put(MainTabsViewModel.class, subcomponent.mainTabsViewModelProvider)
                    .put(PayViewModel.class, subcomponent.payViewModelProvider)
                    .put(MoreViewModel.class, subcomponent.moreViewModelProvider)
                    .put(WebViewViewModel.class, subcomponent.webViewViewModelProvider)
                    .put(EnvironmentViewModel.class, subcomponent.screenViewModelProvider)
                    .put(AccountInterstitialViewModel.class, subcomponent.accountInterstitialViewModelProvider)
                    .put(GoingPaperlessInterstitialViewModel.class, subcomponent.goingPaperlessInterstitialViewModelProvider).build();
        }

        static uk.co.alviro.creditcard.usecase.AccountCheckQueryUseCase accessGetAccountsUseCase(ViewModelFragmentSubcomponentImpl subcomponent) {
            return new uk.co.alviro.creditcard.usecase.AccountCheckQueryUseCase(
                    (uk.co.alviro.creditcard.core.repo.UserAccountRepository) AppComponentImpl.userAccountRepositoryProvider(subcomponent.singletonCImpl).get());
        }

        static FetchByKeyUseCase accessInterstitialUseCase(ViewModelFragmentSubcomponentImpl subcomponent) {
            return new FetchByKeyUseCase((SettingsRepository) AppComponentImpl.interstitialRepositoryProvider(subcomponent.singletonCImpl).get());
        }

        static NewdayAppNavigator accessNewdayAppNavigator(ViewModelFragmentSubcomponentImpl subcomponent) {
            return ScreenNavigators.create(subcomponent.singletonCImpl);
        }

        /** Sets the view-model factory of the fragment it is given. */
        @Override
        public void inject(Object instance) {
            ViewModelFragment_MembersInjector.injectViewModelFactory((uk.co.alviro.creditcard.core.ui.base.ViewModelFragment) instance, (MapViewModelFactory) viewModelFactoryProvider.get());
        }

        // Creates the binding registered under the given id on each request.
        private static final class SwitchingProvider implements dagger.internal.Provider {
            private final AppComponentImpl singletonCImpl;
            private final ViewModelFragmentSubcomponentImpl viewModelFragmentSubcomponentImpl;
            private final int id;

            SwitchingProvider(AppComponentImpl singletonCImpl,
                    ViewModelFragmentSubcomponentImpl viewModelFragmentSubcomponentImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.viewModelFragmentSubcomponentImpl = viewModelFragmentSubcomponentImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                switch (id) {
                    case 0:
                        return new MapViewModelFactory(
                                ViewModelFragmentSubcomponentImpl.accessViewModelProviders(viewModelFragmentSubcomponentImpl));
                    case 1:
                        return new MainTabsViewModel(AppComponentImpl.analytics(singletonCImpl),                                (AppDatabase) AppComponentImpl.appDatabaseProvider(singletonCImpl).get());
                    case 2:
                        return ScreenViewModels.pay(singletonCImpl);
                    case 3:
                        return ScreenViewModels.more(singletonCImpl);
                    case 4:
                        return ScreenViewModels.webView(singletonCImpl);
                    case 5:
                        return ScreenViewModels.environment(singletonCImpl);
                    case 6:
                        return new AccountInterstitialViewModel(AppComponentImpl.analytics(singletonCImpl),
                                ViewModelFragmentSubcomponentImpl.accessInterstitialUseCase(viewModelFragmentSubcomponentImpl),
                                (logging.Logger) AppComponentImpl.loggerProvider(singletonCImpl).get());
                    case 7:
                        return new GoingPaperlessInterstitialViewModel(
                                ViewModelFragmentSubcomponentImpl.accessInterstitialUseCase(viewModelFragmentSubcomponentImpl));
                    default:
                        // An id outside 0 to 7 throws AssertionError carrying the bad id.
                        throw new AssertionError(id);
                }
            }}}

    /**
     * Object graph for one DecideOnTransactionFragment. It holds one provider per view model class
     * plus a cached view model factory. The provider fields stay null until initialize() runs from
     * the constructor.
     */
    private static final class DecideOnTransactionFragmentSubcomponentImpl implements DecideOnTransactionFragmentSubcomponent, DialogInjector {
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
        private final AppComponentImpl singletonCImpl;

        /**
         * initialize() runs inside the constructor, so every provider field is set before inject()
         * can be called.
         */
        private DecideOnTransactionFragmentSubcomponentImpl(AppComponentImpl singletonCImpl, DecideOnTransactionFragment fragment) {
            this.singletonCImpl = singletonCImpl;
            initialize(fragment);
        }

        /**
         * Static accessors let the nested static SwitchingProvider reach this instance's private
         * factory methods. Each call builds a new object; none is cached.
         */
        static FetchByKeyUseCase accessInterstitialUseCase(
                DecideOnTransactionFragmentSubcomponentImpl subcomponent) {
            return subcomponent.interstitialUseCase();
        }

        static uk.co.alviro.creditcard.usecase.AccountCheckQueryUseCase accessGetAccountsUseCase(
                DecideOnTransactionFragmentSubcomponentImpl subcomponent) {
            return subcomponent.getAccountsUseCase();
        }

        static uk.co.alviro.creditcard.usecase.AccountStateQueryUseCase accessGetSelectedAccountUseCase(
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
         * Makes a new FetchByKeyUseCase on each call. The two interstitial view models (ids 6
         * and 7) each get their own, wrapping whatever the repository provider returns.
         */
        private FetchByKeyUseCase interstitialUseCase() {
            return new FetchByKeyUseCase(
                    (SettingsRepository) AppComponentImpl.interstitialRepositoryProvider(singletonCImpl)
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
         * dependencies are fetched from AppComponentImpl providers on every injection. The factory
         * comes from the DoubleCheck provider, so every fragment injected through this
         * subcomponent gets the same factory instance.
         */
        private DecideOnTransactionFragment injectDecideOnTransactionFragment(DecideOnTransactionFragment fragment) {
            BaseHiltFragmentMembersInjector.injectAnalytics(fragment, AppComponentImpl.analytics(singletonCImpl));
            BaseHiltFragmentMembersInjector.injectServiceChecker(fragment, (ServiceChecker) AppComponentImpl.appStateProvider(singletonCImpl).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(fragment, (RemoteConfig) AppComponentImpl.remoteConfigProvider(singletonCImpl).get());
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(fragment, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(singletonCImpl).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(fragment, (StateSwitcher) singletonCImpl.stateSwitcherProvider.get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(fragment, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(singletonCImpl).get());
            BaseHiltFragmentMembersInjector.injectLogger(fragment, (Logger2) AppComponentImpl.loggerProvider(singletonCImpl).get());
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, (MapViewModelFactory) viewModelFactoryProvider.get());
            // Returns the same fragment it was given, now populated.
            return fragment;
        }

        /**
         * New use case per call, wrapping the user account repository from AppComponentImpl.
         */
        private uk.co.alviro.creditcard.usecase.AccountCheckQueryUseCase getAccountsUseCase() {
            return new uk.co.alviro.creditcard.usecase.AccountCheckQueryUseCase(
                    (uk.co.alviro.creditcard.core.repo.UserAccountRepository) AppComponentImpl.userAccountRepositoryProvider(singletonCImpl).get());
        }

        /**
         * Built the same way as getAccountsUseCase(), from the same repository provider, but as a
         * separate object.
         */
        private uk.co.alviro.creditcard.usecase.AccountStateQueryUseCase getSelectedAccountUseCase() {
            return new uk.co.alviro.creditcard.usecase.AccountStateQueryUseCase(
                    (uk.co.alviro.creditcard.core.repo.UserAccountRepository) AppComponentImpl.userAccountRepositoryProvider(singletonCImpl).get());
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
                    .put(EnvironmentViewModel.class, screenViewModelProvider)
                    .put(AccountInterstitialViewModel.class, accountInterstitialViewModelProvider)
                    .put(GoingPaperlessInterstitialViewModel.class, goingPaperlessInterstitialViewModelProvider).build();
        }

        /**
         * A new navigator is made each time a PayViewModel is built. It takes the application
         * context, not the fragment, so the navigator holds no reference to the fragment or its
         * activity.
         */
        private NewdayAppNavigator newdayAppNavigator() {
            return ScreenNavigators.create(singletonCImpl);
        }

        /**
         * Public injection entry point. The returned fragment is discarded because injection
         * mutates it in place.
         */
        @Override
        public void inject(Object instance) {
            inject((DecideOnTransactionFragment) instance);
        }

        public void inject(DecideOnTransactionFragment fragment) {
            injectDecideOnTransactionFragment(fragment);
        }

        // Creates the binding registered under the given id on each request.
        private static final class SwitchingProvider implements dagger.internal.Provider {
            private final AppComponentImpl singletonCImpl;
            private final DecideOnTransactionFragmentSubcomponentImpl decideOnTransactionFragmentSubcomponentImpl;
            private final int id;

            SwitchingProvider(AppComponentImpl singletonCImpl,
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
                        return new MapViewModelFactory(
                                DecideOnTransactionFragmentSubcomponentImpl.accessViewModelProviders(decideOnTransactionFragmentSubcomponentImpl));
                    case 1:
                        // The two account use cases come from this subcomponent, and the remaining
                        // dependencies from AppComponentImpl.
                        return new MainTabsViewModel(AppComponentImpl.analytics(singletonCImpl),                                (AppDatabase) AppComponentImpl.appDatabaseProvider(singletonCImpl).get());
                    case 2:
                        // Gets a new navigator from this subcomponent along with its other
                        // dependencies.
                        return ScreenViewModels.pay(singletonCImpl);
                    case 3:
                        // Takes thirteen dependencies in a fixed positional order. Reordering the
                        // constructor parameters requires the same change here, or the casts fail
                        // at runtime.
                        return ScreenViewModels.more(singletonCImpl);
                    case 4:
                        return ScreenViewModels.webView(singletonCImpl);
                    case 5:
                        return ScreenViewModels.environment(singletonCImpl);
                    case 6:
                        // This use case and the one passed to case 7 are separate instances.
                        return new AccountInterstitialViewModel(AppComponentImpl.analytics(singletonCImpl),
                                DecideOnTransactionFragmentSubcomponentImpl.accessInterstitialUseCase(decideOnTransactionFragmentSubcomponentImpl),
                                (logging.Logger) AppComponentImpl.loggerProvider(singletonCImpl).get());
                    case 7:
                        return new GoingPaperlessInterstitialViewModel(
                                DecideOnTransactionFragmentSubcomponentImpl.accessInterstitialUseCase(decideOnTransactionFragmentSubcomponentImpl));
                    default:
                        // Reached only if initialize() registers an id outside 0 to 7. The id is
                        // kept in the error message.
                        throw new AssertionError(id);
                }
            }}}

    /**
     * Object graph for one PSD2TransactionOutcomeFragment. It uses the same provider fields, id
     * scheme and cached factory as the DecideOnTransactionFragment subcomponent, so a change to
     * one usually needs the same change here.
     */
    private static final class PSD2TransactionOutcomeFragmentSubcomponentImpl implements PSD2TransactionOutcomeFragmentSubcomponent, PSD2TransactionOutcomeFragmentInjector {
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
        private final AppComponentImpl singletonCImpl;

        /**
         * initialize() is called here, so providers are ready before any inject() call.
         */
        private PSD2TransactionOutcomeFragmentSubcomponentImpl(AppComponentImpl singletonCImpl, PSD2TransactionOutcomeFragment fragment) {
            this.singletonCImpl = singletonCImpl;
            initialize(fragment);
        }

        /**
         * Static accessors for the nested SwitchingProvider. Every call returns a newly built
         * object.
         */
        static FetchByKeyUseCase accessInterstitialUseCase(
                PSD2TransactionOutcomeFragmentSubcomponentImpl subcomponent) {
            return subcomponent.interstitialUseCase();
        }

        static uk.co.alviro.creditcard.usecase.AccountCheckQueryUseCase accessGetAccountsUseCase(
                PSD2TransactionOutcomeFragmentSubcomponentImpl subcomponent) {
            return subcomponent.getAccountsUseCase();
        }

        static uk.co.alviro.creditcard.usecase.AccountStateQueryUseCase accessGetSelectedAccountUseCase(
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
         * New FetchByKeyUseCase per call, so the two interstitial view models never share one.
         */
        private FetchByKeyUseCase interstitialUseCase() {
            return new FetchByKeyUseCase(
                    (SettingsRepository) AppComponentImpl.interstitialRepositoryProvider(singletonCImpl)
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
            BaseHiltFragmentMembersInjector.injectAnalytics(fragment, AppComponentImpl.analytics(singletonCImpl));
            BaseHiltFragmentMembersInjector.injectServiceChecker(fragment, (ServiceChecker) AppComponentImpl.appStateProvider(singletonCImpl).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(fragment, (RemoteConfig) AppComponentImpl.remoteConfigProvider(singletonCImpl).get());
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(fragment, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(singletonCImpl).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(fragment, (StateSwitcher) singletonCImpl.stateSwitcherProvider.get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(fragment, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(singletonCImpl).get());
            BaseHiltFragmentMembersInjector.injectLogger(fragment, (Logger2) AppComponentImpl.loggerProvider(singletonCImpl).get());
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, (MapViewModelFactory) viewModelFactoryProvider.get());
            return fragment;
        }

        /**
         * Builds a new use case per call over the user account repository.
         */
        private uk.co.alviro.creditcard.usecase.AccountCheckQueryUseCase getAccountsUseCase() {
            return new uk.co.alviro.creditcard.usecase.AccountCheckQueryUseCase(
                    (uk.co.alviro.creditcard.core.repo.UserAccountRepository) AppComponentImpl.userAccountRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.usecase.AccountStateQueryUseCase getSelectedAccountUseCase() {
            return new uk.co.alviro.creditcard.usecase.AccountStateQueryUseCase(
                    (uk.co.alviro.creditcard.core.repo.UserAccountRepository) AppComponentImpl.userAccountRepositoryProvider(singletonCImpl).get());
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
                    .put(EnvironmentViewModel.class, screenViewModelProvider)
                    .put(AccountInterstitialViewModel.class, accountInterstitialViewModelProvider)
                    .put(GoingPaperlessInterstitialViewModel.class, goingPaperlessInterstitialViewModelProvider).build();
        }

        /**
         * Built once per PayViewModel with the application context, so it keeps no reference to
         * the fragment.
         */
        private NewdayAppNavigator newdayAppNavigator() {
            return ScreenNavigators.create(singletonCImpl);
        }

        /**
         * Injects in place; the returned fragment is discarded.
         */
        @Override
        public void inject(Object instance) {
            inject((PSD2TransactionOutcomeFragment) instance);
        }

        public void inject(PSD2TransactionOutcomeFragment fragment) {
            injectPSD2TransactionOutcomeFragment(fragment);
        }

        // Creates the binding registered under the given id on each request.
        private static final class SwitchingProvider implements dagger.internal.Provider {
            private final AppComponentImpl singletonCImpl;
            private final PSD2TransactionOutcomeFragmentSubcomponentImpl psd2TransactionOutcomeFragmentSubcomponentImpl;
            private final int id;

            SwitchingProvider(AppComponentImpl singletonCImpl,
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
                        return new MapViewModelFactory(
                                PSD2TransactionOutcomeFragmentSubcomponentImpl.accessViewModelProviders(psd2TransactionOutcomeFragmentSubcomponentImpl));
                    case 1:
                        return new MainTabsViewModel(AppComponentImpl.analytics(singletonCImpl),                                (AppDatabase) AppComponentImpl.appDatabaseProvider(singletonCImpl).get());
                    case 2:
                        return ScreenViewModels.pay(singletonCImpl);
                    case 3:
                        return ScreenViewModels.more(singletonCImpl);
                    case 4:
                        return ScreenViewModels.webView(singletonCImpl);
                    case 5:
                        return ScreenViewModels.environment(singletonCImpl);
                    case 6:
                        return new AccountInterstitialViewModel(AppComponentImpl.analytics(singletonCImpl),
                                PSD2TransactionOutcomeFragmentSubcomponentImpl.accessInterstitialUseCase(psd2TransactionOutcomeFragmentSubcomponentImpl),
                                (logging.Logger) AppComponentImpl.loggerProvider(singletonCImpl).get());
                    case 7:
                        return new GoingPaperlessInterstitialViewModel(
                                PSD2TransactionOutcomeFragmentSubcomponentImpl.accessInterstitialUseCase(psd2TransactionOutcomeFragmentSubcomponentImpl));
                    default:
                        // Only an id outside 0 to 7 gets here. AssertionError keeps the id for
                        // diagnosis.
                        throw new AssertionError(id);
                }
            }}}

    /**
     * Object graph for one WebViewFragment, laid out like the other fragment subcomponents: seven
     * view model providers and a cached factory.
     */
    private static final class WebViewFragmentSubcomponentImpl implements WebViewFragmentSubcomponent, WorkerInjector {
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
        private final AppComponentImpl singletonCImpl;

        /**
         * Providers are assigned during construction, before the subcomponent is used.
         */
        private WebViewFragmentSubcomponentImpl(AppComponentImpl singletonCImpl, WebViewFragment fragment) {
            this.appComponent = singletonCImpl;
            this.singletonCImpl = singletonCImpl;
            initialize(fragment);
        }

        /**
         * Static accessors returning new objects on each call, for use by provider code.
         */
        static FetchByKeyUseCase accessInterstitialUseCase(
                WebViewFragmentSubcomponentImpl subcomponent) {
            return subcomponent.fetchByKeyUseCase();
        }

        static uk.co.alviro.creditcard.usecase.AccountCheckQueryUseCase accessGetAccountsUseCase(
                WebViewFragmentSubcomponentImpl subcomponent) {
            return subcomponent.getAccountsUseCase();
        }

        private uk.co.alviro.creditcard.usecase.AccountCheckQueryUseCase getAccountsUseCase() {
            return new uk.co.alviro.creditcard.usecase.AccountCheckQueryUseCase((UserAccountRepository) AppComponentImpl.userAccountRepositoryProvider(appComponent).get());
        }

        private uk.co.alviro.creditcard.usecase.AccountStateQueryUseCase getSelectedAccountUseCase() {
            return new uk.co.alviro.creditcard.usecase.AccountStateQueryUseCase((UserAccountRepository) AppComponentImpl.userAccountRepositoryProvider(appComponent).get());
        }

        static uk.co.alviro.creditcard.usecase.AccountStateQueryUseCase accessGetSelectedAccountUseCase(
                WebViewFragmentSubcomponentImpl subcomponent) {
            return subcomponent.getSelectedAccountUseCase();
        }

        static Map accessViewModelProviders(WebViewFragmentSubcomponentImpl subcomponent) {
            return subcomponent.mapOfClassOfAndProviderOfViewModel();
        }

        static NewdayAppNavigator accessNewdayAppNavigator(WebViewFragmentSubcomponentImpl subcomponent) {
            return subcomponent.newdayAppNavigator();
        }

        /**
         * New FetchByKeyUseCase per call over the settings repository.
         */
        private FetchByKeyUseCase fetchByKeyUseCase() {
            return new FetchByKeyUseCase(
                    (SettingsRepository) AppComponentImpl.interstitialRepositoryProvider(singletonCImpl)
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

        private Provider environmentViewModelProvider;

        private Provider goingPaperlessViewModelProvider;

        private final AppComponentImpl appComponent;

        /**
          * Handed to the switching providers so they can call back into this subcomponent.
          */
        private final WebViewFragmentSubcomponentImpl webViewFragmentSubcomponent = this;

        /**
          * Base fragment members first, then the view model factory, then OrionStateFragment members,
          * then WebViewFragment members, following the class hierarchy.
          */
        private uk.co.alviro.creditcard.core.ui.webview.WebViewFragment injectWebViewFragment(
                uk.co.alviro.creditcard.core.ui.webview.WebViewFragment instance) {
            BaseHiltFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.analytics(appComponent));
            BaseHiltFragmentMembersInjector.injectServiceChecker(instance, (ServiceChecker) AppComponentImpl.appStateProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(instance, (RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(instance, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(instance, (StateSwitcher) appComponent.stateSwitcherProvider.get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(instance, (Logger2) AppComponentImpl.loggerProvider(appComponent).get());
            ViewModelFragment_MembersInjector.injectViewModelFactory(instance, (MapViewModelFactory) viewModelFactoryProvider.get());
            OrionStateFragment_MembersInjector.injectBipStateRegister(instance, (statelistener.RootStateListener) AppComponentImpl.rootStateListenerProvider(appComponent).get());
            OrionStateFragment_MembersInjector.injectOrionStateProvider(instance, (NavigationFactory) AppComponentImpl.navigationFactoryProvider(appComponent).get());
            WebViewFragment_MembersInjector.injectEnvironmentConfiguration(instance, (app.config.EnvironmentConfiguration) AppComponentImpl.environmentConfigurationProvider(appComponent).get());
            WebViewFragment_MembersInjector.injectAppRater(instance, (rating.AppRater) AppComponentImpl.appRaterProvider(appComponent).get());
            WebViewFragment_MembersInjector.injectNavigator(instance, (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            WebViewFragment_MembersInjector.injectPermissionsProvider(instance, (PermissionsProvider) AppComponentImpl.permissionsProvider(appComponent).get());
            return instance;
        }

        /**
          * Seven entries keyed by view model class; keys and provider fields must line up with the
          * switching provider ids.
          */
        private Map mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.builderWithExpectedSize(7).put(MainTabsViewModel.class, mainTabsViewModelProvider).put(PayViewModel.class, payViewModelProvider).put(MoreViewModel.class, moreViewModelProvider).put(WebViewViewModel.class, webViewViewModelProvider).put(EnvironmentViewModel.class, screenViewModelProvider).put(AccountInterstitialViewModel.class, accountInterstitialViewModelProvider).put(GoingPaperlessInterstitialViewModel.class, goingPaperlessInterstitialViewModelProvider).build();
        }

        private AccountCheckQueryUseCase accountFlagQueryUseCase() {
            return new AccountCheckQueryUseCase(appComponent.providesLocalDataSourceKtProvider.get());
        }

        private AccountStateQueryUseCase accountStatusQueryUseCase() {
            return new AccountStateQueryUseCase(appComponent.providesLocalDataSourceKtProvider.get());
        }

        /**
          * A new navigator per call, used only by the PayViewModel built by id 2.
          */
        private NewdayAppNavigator newdayAppNavigator() {
            return ScreenNavigators.create(appComponent);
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
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponent;

            private final WebViewFragmentSubcomponentImpl webViewFragmentSubcomponent;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponent,
                    WebViewFragmentSubcomponentImpl webViewFragmentSubcomponent, int id) {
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
                    return new MapViewModelFactory(webViewFragmentSubcomponent.mapOfClassOfAndProviderOfViewModel());

                    case 1: 
                    return new MainTabsViewModel(AppComponentImpl.analytics(appComponent), (AppDatabase) AppComponentImpl.appDatabaseProvider(appComponent).get());

                    case 2: 
                    return ScreenViewModels.pay(appComponent);

                    case 3: 
                    return ScreenViewModels.more(appComponent);

                    case 4: 
                    return ScreenViewModels.webView(appComponent);

                    case 5: 
                    return ScreenViewModels.environment(appComponent);

                    case 6: 
                    return new AccountInterstitialViewModel(appComponent.analyticsRepository(), webViewFragmentSubcomponent.fetchByKeyUseCase(), (Logger) appComponent.loggerProvider.get());

                    case 7: 
                    return new GoingPaperlessInterstitialViewModel(webViewFragmentSubcomponent.fetchByKeyUseCase());

                    // Unknown ids fail fast with the id as the message.
                    default: throw new AssertionError(id);
                }
            }}}

    /**
      * Injects one PayFragment, holding its own set of view model providers so view models resolve
      * through this subcomponent's helpers.
      */
    private static final class PayFragmentSubcomponentImpl implements PayFragmentInjector, ConfigInjector {
        private Provider mainTabsViewModelProvider;

        private Provider payViewModelProvider;

        private Provider moreViewModelProvider;

        private Provider webViewViewModelProvider;

        private Provider environmentViewModelProvider;

        private Provider accountInterstitialViewModelProvider;

        private Provider goingPaperlessViewModelProvider;

        private Provider viewModelFactoryProvider;

        private final AppComponentImpl appComponent;

        /**
          * Passed to each switching provider so it can call back into this subcomponent's private
          * helper methods.
          */
        private final PayFragmentSubcomponentImpl payFragmentSubcomponent = this;

        private PayFragmentSubcomponentImpl(AppComponentImpl appComponent, PayFragment arg1) {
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
            this.viewModelFactoryProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, payFragmentSubcomponent, 0));
        }

        /**
          * Base fragment members come first, then the view model factory, then the PayFragment members,
          * following the class hierarchy.
          */
        private PayFragment injectPayFragment(PayFragment instance) {
            BaseHiltFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.analytics(appComponent));
            BaseHiltFragmentMembersInjector.injectServiceChecker(instance, (ServiceChecker) AppComponentImpl.appStateProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(instance, (RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(instance, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(instance, (StateSwitcher) appComponent.stateSwitcherProvider.get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(instance, (Logger2) AppComponentImpl.loggerProvider(appComponent).get());
            ViewModelFragment_MembersInjector.injectViewModelFactory(instance, (MapViewModelFactory) viewModelFactoryProvider.get());
            PayFragmentMembersInjector.injectThemeProvider(instance, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            PayFragmentMembersInjector.injectNavigator(instance, (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            PayFragmentMembersInjector.injectPayFlow(instance, (PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get());
            PayFragmentMembersInjector.injectPayHelper(instance, (AppState2) AppComponentImpl.appStateProvider(appComponent).get());
            return instance;
        }

        /**
          * Maps each view model class to its provider; seven entries, so adding a view model means a
          * new field, id, case and put here.
          */
        private Map mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.builderWithExpectedSize(7).put(MainTabsViewModel.class, mainTabsViewModelProvider).put(PayViewModel.class, payViewModelProvider).put(MoreViewModel.class, moreViewModelProvider).put(WebViewViewModel.class, webViewViewModelProvider).put(EnvironmentViewModel.class, environmentViewModelProvider).put(AccountInterstitialViewModel.class, accountInterstitialViewModelProvider).put(GoingPaperlessInterstitialViewModel.class, goingPaperlessViewModelProvider).build();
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
        private AccountCheckQueryUseCase accountFlagQueryUseCase() {
            return new AccountCheckQueryUseCase(appComponent.providesLocalDataSourceKtProvider.get());
        }

        private AccountStateQueryUseCase accountStatusQueryUseCase() {
            return new AccountStateQueryUseCase(appComponent.providesLocalDataSourceKtProvider.get());
        }

        /**
          * A fresh navigator on each call, separate from the appNavigatorProvider instance injected
          * into the fragment itself.
          */
        private NewdayAppNavigator newdayAppNavigator() {
            return ScreenNavigators.create(appComponent);
        }

        @Override
        public void inject(Object instance) {
            injectJanus((PayFragment) instance);
        }

        public void injectJanus(PayFragment arg0) {
            injectPayFragment(arg0);
        }

        /** The switch the piece's initialize names and no piece held, built as the More fragment's. */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponent;
            private final PayFragmentSubcomponentImpl payFragmentSubcomponent;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, PayFragmentSubcomponentImpl payFragmentSubcomponent, int id) {
                this.appComponent = appComponent;
                this.payFragmentSubcomponent = payFragmentSubcomponent;
                this.id = id;
            }

            @Override
            public Object get() {
                switch (id) {
                    case 0:
                        return new MapViewModelFactory(payFragmentSubcomponent.mapOfClassOfAndProviderOfViewModel());
                    case 1:
                        return ScreenViewModels.mainTabs(appComponent);
                    case 2:
                        return ScreenViewModels.pay(appComponent);
                    case 3:
                        return ScreenViewModels.more(appComponent);
                    case 4:
                        return ScreenViewModels.webView(appComponent);
                    case 5:
                        return ScreenViewModels.environment(appComponent);
                    case 6:
                        return new AccountInterstitialViewModel(AppComponentImpl.analytics(appComponent), payFragmentSubcomponent.fetchByKeyUseCase(),
                                (Logger) AppComponentImpl.loggerProvider(appComponent).get());
                    case 7:
                        return new GoingPaperlessInterstitialViewModel(payFragmentSubcomponent.fetchByKeyUseCase());
                    default:
                        throw new AssertionError(id);
                }
            }
        }}

    /**
      * Injects one MoreFragment with its own view model providers and factory, mirroring the
      * PayFragment subcomponent.
      */
    private static final class MoreFragmentSubcomponentImpl implements MoreFragmentInjector, MessagingInjector {
        private Provider mainTabsViewModelProvider;

        private Provider payViewModelProvider;

        private Provider moreViewModelProvider;

        private Provider webViewViewModelProvider;

        private Provider environmentViewModelProvider;

        private Provider accountInterstitialViewModelProvider;

        private Provider goingPaperlessViewModelProvider;

        private Provider viewModelFactoryProvider;

        private final AppComponentImpl appComponent;

        /**
          * Handed to the switching providers so they can reach this subcomponent's helpers.
          */
        private final MoreFragmentSubcomponentImpl moreFragmentSubcomponent = this;

        private MoreFragmentSubcomponentImpl(AppComponentImpl appComponent, MoreFragment arg1) {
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
            this.viewModelFactoryProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, moreFragmentSubcomponent, 0));
        }

        /**
          * Same order as other fragments: base members, then the view model factory, then
          * MoreFragment's own members.
          */
        private MoreFragment injectMoreFragment(MoreFragment instance) {
            BaseHiltFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.analytics(appComponent));
            BaseHiltFragmentMembersInjector.injectServiceChecker(instance, (ServiceChecker) AppComponentImpl.appStateProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(instance, (RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(instance, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(instance, (StateSwitcher) appComponent.stateSwitcherProvider.get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(instance, (Logger2) AppComponentImpl.loggerProvider(appComponent).get());
            ViewModelFragment_MembersInjector.injectViewModelFactory(instance, (MapViewModelFactory) viewModelFactoryProvider.get());
            MoreFragment_MembersInjector.injectUserPermissions(instance, (FeatureFlagRepository) appComponent.preferencesProvider.get());
            MoreFragment_MembersInjector.injectEnvironmentConfiguration(instance, (app.config.EnvironmentConfiguration) AppComponentImpl.environmentConfigurationProvider(appComponent).get());
            MoreFragment_MembersInjector.injectNavigator(instance, (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            MoreFragment_MembersInjector.injectBrandNavigator(instance, (BrandNavigator) AppComponentImpl.brandNavigatorProvider(appComponent).get());
            return instance;
        }

        /**
          * Seven entries; each key's provider must be the one whose id builds that class.
          */
        private Map mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.builderWithExpectedSize(7).put(MainTabsViewModel.class, mainTabsViewModelProvider).put(PayViewModel.class, payViewModelProvider).put(MoreViewModel.class, moreViewModelProvider).put(WebViewViewModel.class, webViewViewModelProvider).put(EnvironmentViewModel.class, environmentViewModelProvider).put(AccountInterstitialViewModel.class, accountInterstitialViewModelProvider).put(GoingPaperlessInterstitialViewModel.class, goingPaperlessViewModelProvider).build();
        }

        /**
          * A new use case per call; ids 6 and 7 each get their own.
          */
        private FetchByKeyUseCase fetchByKeyUseCase() {
            return new FetchByKeyUseCase(appComponent.providesSettingsRepositoryProvider$app_appReleaseProvider.get());
        }

        private AccountCheckQueryUseCase accountFlagQueryUseCase() {
            return new AccountCheckQueryUseCase(appComponent.providesLocalDataSourceKtProvider.get());
        }

        private AccountStateQueryUseCase accountStatusQueryUseCase() {
            return new AccountStateQueryUseCase(appComponent.providesLocalDataSourceKtProvider.get());
        }

        /**
          * A new navigator per call; each PayViewModel built by id 2 gets its own.
          */
        private NewdayAppNavigator newdayAppNavigator() {
            return ScreenNavigators.create(appComponent);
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
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponent;

            private final MoreFragmentSubcomponentImpl moreFragmentSubcomponent;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponent,
                    MoreFragmentSubcomponentImpl moreFragmentSubcomponent, int id) {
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
                    return new MapViewModelFactory(moreFragmentSubcomponent.mapOfClassOfAndProviderOfViewModel());

                    case 1: 
                    return new MainTabsViewModel(AppComponentImpl.analytics(appComponent), (AppDatabase) AppComponentImpl.appDatabaseProvider(appComponent).get());

                    case 2: 
                    return ScreenViewModels.pay(appComponent);

                    case 3: 
                    return ScreenViewModels.more(appComponent);

                    case 4: 
                    return ScreenViewModels.webView(appComponent);

                    case 5: 
                    return ScreenViewModels.environment(appComponent);

                    case 6: 
                    return new AccountInterstitialViewModel(appComponent.analyticsRepository(), moreFragmentSubcomponent.fetchByKeyUseCase(), (Logger) appComponent.loggerProvider.get());

                    case 7: 
                    return new GoingPaperlessInterstitialViewModel(moreFragmentSubcomponent.fetchByKeyUseCase());

                    // Any id not set in initialize() is a programming error and fails fast with the id in
                    // the message.
                    default: throw new AssertionError(id);
                }
            }}}

    private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        private Fragment fragment;
        private final AppComponentImpl singleton;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivitySubcomponentImpl activityComponent;

        private FragmentComponentBuilderImpl(AppComponentImpl singleton,
                ActivityRetainedComponentImpl activityRetainedComponent, ActivitySubcomponentImpl activityComponent) {
            this.activitySubcomponentImpl = activityComponent;
            this.activityRetainedComponentImpl = activityRetainedComponent;
            this.appComponentImpl = singleton;
            this.component = singleton;
            this.activityComponent2 = activityComponent;
            this.appComponent = singleton;
            this.singleton = singleton;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public ScreenInterfaceBinding build() {
            // build() throws IllegalStateException if fragment(...) was never called. The setter
            // already rejects null, so reaching this point means the step was skipped.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(singleton, activityRetainedComponent, activityComponent, fragment);
        }

        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragment) {
            // Null is rejected when set, not deferred to build().
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
        private final AppComponentImpl appComponent;
        private final ActivitySubcomponentImpl activityComponent2;
        private final AppComponentImpl component;


        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivitySubcomponentImpl activitySubcomponentImpl;}

    private static final class ViewModelScreenSubcomponentImpl implements ViewModelScreenSubcomponent {
        private Provider mainTabsViewModelProvider;
        private Provider payViewModelProvider;
        private Provider moreViewModelProvider;
        private Provider webViewViewModelProvider;
        private final ViewModelScreenSubcomponentImpl self = this;
        private Provider screenViewModelProvider;
        private Provider accountInterstitialViewModelProvider;
        private Provider goingPaperlessInterstitialViewModelProvider;
        private Provider viewModelFactoryProvider;
        private final AppComponentImpl singleton;

        // The piece held only the switch: its constructor, providers, map and accessors are written as the
        // going-paperless activity's subcomponent's, whose switch this one repeats.
        private ViewModelScreenSubcomponentImpl(AppComponentImpl singleton) {
            this.singleton = singleton;
            mainTabsViewModelProvider = new SwitchingProvider(singleton, this, 1);
            payViewModelProvider = new SwitchingProvider(singleton, this, 2);
            moreViewModelProvider = new SwitchingProvider(singleton, this, 3);
            webViewViewModelProvider = new SwitchingProvider(singleton, this, 4);
            screenViewModelProvider = new SwitchingProvider(singleton, this, 5);
            accountInterstitialViewModelProvider = new SwitchingProvider(singleton, this, 6);
            goingPaperlessInterstitialViewModelProvider = new SwitchingProvider(singleton, this, 7);
            viewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider(singleton, this, 0));
        }

        static Map viewModelProviders(ViewModelScreenSubcomponentImpl subcomponent) {
            return ImmutableMap.builderWithExpectedSize(7).put(MainTabsViewModel.class, subcomponent.mainTabsViewModelProvider)
                    .put(PayViewModel.class, subcomponent.payViewModelProvider)
                    .put(MoreViewModel.class, subcomponent.moreViewModelProvider)
                    .put(WebViewViewModel.class, subcomponent.webViewViewModelProvider)
                    .put(EnvironmentViewModel.class, subcomponent.screenViewModelProvider)
                    .put(AccountInterstitialViewModel.class, subcomponent.accountInterstitialViewModelProvider)
                    .put(GoingPaperlessInterstitialViewModel.class, subcomponent.goingPaperlessInterstitialViewModelProvider).build();
        }

        static AccountCheckQueryUseCase accountFlagQueryUseCase(ViewModelScreenSubcomponentImpl subcomponent) {
            return new AccountCheckQueryUseCase((UserAccountRepository) AppComponentImpl.userAccountRepositoryProvider(subcomponent.singleton).get());
        }

        static FetchByKeyUseCase interstitialUseCase(ViewModelScreenSubcomponentImpl subcomponent) {
            return new FetchByKeyUseCase((SettingsRepository) AppComponentImpl.interstitialRepositoryProvider(subcomponent.singleton).get());
        }

        static NewdayAppNavigator newdayAppNavigator(ViewModelScreenSubcomponentImpl subcomponent) {
            return ScreenNavigators.create(subcomponent.singleton);
        }

        /** Sets the view-model factory of the screen it is given. */
        @Override
        public void inject(Object instance) {
            ViewModelActivityMembersInjector.injectViewModelFactory((ViewModelActivity) instance, (MapViewModelFactory) viewModelFactoryProvider.get());
        }

        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl singleton;
            private final ViewModelScreenSubcomponentImpl subcomponent;
            private final int id;

            SwitchingProvider(AppComponentImpl singleton, ViewModelScreenSubcomponentImpl subcomponent, int id) {
                this.singleton = singleton;
                this.subcomponent = subcomponent;
                this.id = id;
            }

            // The id selects which binding this provider creates.
            @Override
            public Object get() {
                switch (id) {
                    case 0:
                        // The factory gets a map from view model class to provider and builds the
                        // requested view model through that provider.
                        return new MapViewModelFactory(ViewModelScreenSubcomponentImpl.viewModelProviders(subcomponent));
                    case 1:
                        // The flag and status query use cases come from this subcomponent and are
                        // newly built on each call. The remaining arguments come from the
                        // singleton component.
                        return ScreenViewModels.mainTabs(singleton);
                    case 2:
                        return ScreenViewModels.pay(singleton);
                    case 3:
                        return ScreenViewModels.more(singleton);
                    case 4:
                        return ScreenViewModels.webView(singleton);
                    case 5:
                        return ScreenViewModels.environment(singleton);
                    case 6:
                        return new AccountInterstitialViewModel(AppComponentImpl.analytics(singleton),
                                ViewModelScreenSubcomponentImpl.interstitialUseCase(subcomponent),
                                (logging.Logger) AppComponentImpl.loggerProvider(singleton).get());
                    case 7:
                        return new GoingPaperlessInterstitialViewModel(
                                ViewModelScreenSubcomponentImpl.interstitialUseCase(subcomponent));
                    // Any id outside 0 to 7 is a wiring mistake and fails loudly.
                    default:
                        throw new AssertionError(id);
                }
            }}}

    /**
     * Injector for GoingPaperlessInterstitialActivity. It owns one provider per view model it can
     * build and one factory over all of them, and these live as long as this subcomponent.
     */
    private static final class GoingPaperlessInterstitialActivitySubcomponentImpl
            implements GoingPaperlessInterstitialActivitySubcomponent, LimitScreenInjector {
        private Provider mainTabsViewModelProvider;
        private Provider payViewModelProvider;
        private Provider moreViewModelProvider;
        private Provider webViewViewModelProvider;
        private Provider screenViewModelProvider;
        private Provider accountInterstitialViewModelProvider;
        private Provider goingPaperlessInterstitialViewModelProvider;
        private Provider viewModelFactoryProvider;
        private final GoingPaperlessInterstitialActivitySubcomponentImpl self = this;
        private final AppComponentImpl singleton;

        private GoingPaperlessInterstitialActivitySubcomponentImpl(AppComponentImpl singleton,
                GoingPaperlessInterstitialActivity activity) {
            this.singleton = singleton;
            // Must run after singleton is assigned, because every SwitchingProvider created in
            // initialize stores that field.
            initialize(activity);
        }

        /**
         * These static accessors let the nested SwitchingProvider reach the private creators below
         * through the subcomponent it holds.
         */
        static FetchByKeyUseCase interstitialUseCase(GoingPaperlessInterstitialActivitySubcomponentImpl subcomponent) {
            return subcomponent.createInterstitialUseCase();
        }

        static AccountCheckQueryUseCase accountFlagQueryUseCase(
                GoingPaperlessInterstitialActivitySubcomponentImpl subcomponent) {
            return subcomponent.createAccountFlagQueryUseCase();
        }

        static AccountStateQueryUseCase accountStatusQueryUseCase(
                GoingPaperlessInterstitialActivitySubcomponentImpl subcomponent) {
            return subcomponent.createAccountStatusQueryUseCase();
        }

        static Map viewModelProviders(GoingPaperlessInterstitialActivitySubcomponentImpl subcomponent) {
            return subcomponent.createViewModelProviders();
        }

        static NewdayAppNavigator newdayAppNavigator(GoingPaperlessInterstitialActivitySubcomponentImpl subcomponent) {
            return subcomponent.createNewdayAppNavigator();
        }

        /**
         * Every call creates a new FetchByKeyUseCase, so the view models for ids 6 and 7 do not
         * share one. The repository inside comes from the singleton component.
         */
        private FetchByKeyUseCase createInterstitialUseCase() {
            return new FetchByKeyUseCase(
                    (SettingsRepository) AppComponentImpl.interstitialRepositoryProvider(singleton).get());
        }

        private void initialize(GoingPaperlessInterstitialActivity activity) {
            // The view model providers are unscoped, so each get() builds a new view model. Ids 1
            // to 7 must match the cases in SwitchingProvider.get().
            mainTabsViewModelProvider = new SwitchingProvider(singleton, self, 1);
            payViewModelProvider = new SwitchingProvider(singleton, self, 2);
            moreViewModelProvider = new SwitchingProvider(singleton, self, 3);
            webViewViewModelProvider = new SwitchingProvider(singleton, self, 4);
            screenViewModelProvider = new SwitchingProvider(singleton, self, 5);
            accountInterstitialViewModelProvider = new SwitchingProvider(singleton, self, 6);
            goingPaperlessInterstitialViewModelProvider = new SwitchingProvider(singleton, self, 7);
            // Only the factory is scoped. SingleCheck keeps the first factory it builds and
            // returns it on later calls within this subcomponent. It does not lock, so a race
            // between threads may build more than one.
            viewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider(singleton, self, 0));
        }

        /**
         * Fields declared by the base activity are set first, then the view model factory, then
         * the activity's own injector. All of them are set before this returns, so the activity
         * can use any of them once inject() finishes.
         */
        private GoingPaperlessInterstitialActivity injectGoingPaperlessInterstitialActivity(
                GoingPaperlessInterstitialActivity activity) {
            BaseHiltActivityMembersInjector.injectAppState(activity, (AppState2) AppComponentImpl.appStateProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProviderProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectUserPermissions(activity, (PermissionsProvider) AppComponentImpl.permissionsProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectAnalytics(activity, AppComponentImpl.analytics(singleton));
            BaseHiltActivityMembersInjector.injectWalletRepository(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectGooglePayManager(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectNavigator(activity, (AppNavigator) AppComponentImpl.appNavigatorProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectExtraDependency(activity, (AppInfoProvider) singleton.appInfoProviderProvider.get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(singleton).get());
            // Reading the factory here also builds the view model map. That works only because
            // initialize has already assigned every provider the map refers to.
            ViewModelActivityMembersInjector.injectViewModelFactory(activity,
                    (MapViewModelFactory) viewModelFactoryProvider.get());
            // This hands the activity the app-wide dispatching injector. The activity can then
            // pass its own children to it, and it picks the subcomponent factory that matches each
            // child's class.
            GoingPaperlessInterstitialActivityMembersInjector.injectTheme(activity, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(singleton)));
            return activity;
        }

        /**
         * Each call builds a new query use case over the shared UserAccountRepository.
         */
        private AccountCheckQueryUseCase createAccountFlagQueryUseCase() {
            return new AccountCheckQueryUseCase(
                    (UserAccountRepository) AppComponentImpl.userAccountRepositoryProvider(singleton).get());
        }

        private AccountStateQueryUseCase createAccountStatusQueryUseCase() {
            return new AccountStateQueryUseCase(
                    (UserAccountRepository) AppComponentImpl.userAccountRepositoryProvider(singleton).get());
        }

        /**
         * The map is keyed by view model class. ImmutableMap throws at build() if a class is added
         * twice, and the expected size of 7 is only a sizing hint. Adding a view model means
         * adding a field, an id in initialize, a case in the switch and an entry here.
         */
        private Map createViewModelProviders() {
            return ImmutableMap.builderWithExpectedSize(7).put(MainTabsViewModel.class, mainTabsViewModelProvider)
                    .put(PayViewModel.class, payViewModelProvider)
                    .put(MoreViewModel.class, moreViewModelProvider)
                    .put(WebViewViewModel.class, webViewViewModelProvider)
                    .put(EnvironmentViewModel.class, screenViewModelProvider)
                    .put(AccountInterstitialViewModel.class, accountInterstitialViewModelProvider)
                    .put(GoingPaperlessInterstitialViewModel.class, goingPaperlessInterstitialViewModelProvider)
                    .build();
        }

        /**
         * The navigator is given the application context, not this activity, along with singleton
         * services. A new navigator is built on every call.
         */
        private NewdayAppNavigator createNewdayAppNavigator() {
            return ScreenNavigators.create(singleton);
        }

        @Override
        public void inject(Object instance) {
            // Casts to the typed overload. Passing any other class throws ClassCastException.
            inject((GoingPaperlessInterstitialActivity) instance);
        }

        public void inject(GoingPaperlessInterstitialActivity activity) {
            injectGoingPaperlessInterstitialActivity(activity);
        }

        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl singleton;
            private final GoingPaperlessInterstitialActivitySubcomponentImpl subcomponent;
            private final int id;

            SwitchingProvider(AppComponentImpl singleton,
                    GoingPaperlessInterstitialActivitySubcomponentImpl subcomponent, int id) {
                this.singleton = singleton;
                this.subcomponent = subcomponent;
                this.id = id;
            }

            // The id selects which binding this provider creates.
            @Override
            public Object get() {
                switch (id) {
                    case 0:
                        // The map passed in holds the providers from initialize, so view models
                        // this factory builds share this subcomponent's wiring.
                        return new MapViewModelFactory(
                                GoingPaperlessInterstitialActivitySubcomponentImpl.viewModelProviders(subcomponent));
                    case 1:
                        return ScreenViewModels.mainTabs(singleton);
                    case 2:
                        return ScreenViewModels.pay(singleton);
                    case 3:
                        return ScreenViewModels.more(singleton);
                    case 4:
                        return ScreenViewModels.webView(singleton);
                    case 5:
                        return ScreenViewModels.environment(singleton);
                    case 6:
                        return new AccountInterstitialViewModel(AppComponentImpl.analytics(singleton),
                                GoingPaperlessInterstitialActivitySubcomponentImpl.interstitialUseCase(subcomponent),
                                (logging.Logger) AppComponentImpl.loggerProvider(singleton).get());
                    case 7:
                        return new GoingPaperlessInterstitialViewModel(
                                GoingPaperlessInterstitialActivitySubcomponentImpl.interstitialUseCase(subcomponent));
                    default:
                        // Ids outside 0 to 7 are never given out by initialize and fail here.
                        throw new AssertionError(id);
                }
            }}}

    /**
     * Injector for RewardsActivity. It sets the base activity fields and the dispatching injector,
     * and it has no view model factory.
     */
    private static final class RewardsActivitySubcomponentImpl implements RewardsActivitySubcomponent, RewardsActivityInjector {
        private final RewardsActivitySubcomponentImpl self = this;
        private final AppComponentImpl singleton;

        /**
         * The activity is not stored. Everything injected comes from the singleton component.
         */
        private RewardsActivitySubcomponentImpl(AppComponentImpl singleton, RewardsActivity activity) {
            this.singleton = singleton;
        }

        /**
         * Base activity fields are set before the activity's own injector, in the same order as
         * the other activity injectors.
         */
        private RewardsActivity injectRewardsActivity(RewardsActivity activity) {
            BaseHiltActivityMembersInjector.injectAppState(activity, (AppState2) AppComponentImpl.appStateProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProviderProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectUserPermissions(activity, (PermissionsProvider) AppComponentImpl.permissionsProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectAnalytics(activity, AppComponentImpl.analytics(singleton));
            BaseHiltActivityMembersInjector.injectWalletRepository(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectGooglePayManager(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectNavigator(activity, (AppNavigator) AppComponentImpl.appNavigatorProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectExtraDependency(activity, (AppInfoProvider) singleton.appInfoProviderProvider.get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(singleton).get());
            // The theme is the one the themed screens take, from the theme module on each injection.
            RewardsActivityMembersInjector.injectTheme(activity, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(singleton)));
            return activity;
        }

        @Override
        public void inject(Object instance) {
            inject((RewardsActivity) instance);
        }

        public void inject(RewardsActivity activity) {
            injectRewardsActivity(activity);
        }}

    /**
     * Injector for PersonalLoanActivity. It sets the same base fields as the rewards injector plus
     * its own dispatching injector.
     */
    private static final class PersonalLoanActivitySubcomponentImpl implements PersonalLoanActivitySubcomponent, TransactionScreenInjector {
        private final PersonalLoanActivitySubcomponentImpl self = this;
        private final AppComponentImpl singleton;

        /**
         * The activity is not stored. All values come from the singleton component.
         */
        private PersonalLoanActivitySubcomponentImpl(AppComponentImpl singleton, PersonalLoanActivity activity) {
            this.singleton = singleton;
        }

        private PersonalLoanActivity injectPersonalLoanActivity(PersonalLoanActivity activity) {
            BaseHiltActivityMembersInjector.injectAppState(activity, (AppState2) AppComponentImpl.appStateProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProviderProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectUserPermissions(activity, (PermissionsProvider) AppComponentImpl.permissionsProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectAnalytics(activity, AppComponentImpl.analytics(singleton));
            BaseHiltActivityMembersInjector.injectWalletRepository(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectGooglePayManager(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectNavigator(activity, (AppNavigator) AppComponentImpl.appNavigatorProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectExtraDependency(activity, (AppInfoProvider) singleton.appInfoProviderProvider.get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(singleton).get());
            PersonalLoanActivityMembersInjector.injectTheme(activity, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(singleton)));
            return activity;
        }

        @Override
        public void inject(Object instance) {
            // A non-PersonalLoanActivity argument throws ClassCastException here.
            inject((PersonalLoanActivity) instance);
        }

        public void inject(PersonalLoanActivity activity) {
            injectPersonalLoanActivity(activity);
        }}

    /**
     * Injector for AccountInterstitialActivity. It carries the same view model providers and
     * factory as the going paperless injector.
     */
    private static final class AccountInterstitialActivitySubcomponentImpl
            implements AccountInterstitialActivitySubcomponent, AccountInterstitialActivityInjector {
        private Provider mainTabsViewModelProvider;
        private Provider payViewModelProvider;
        private Provider moreViewModelProvider;
        private Provider webViewViewModelProvider;
        private Provider screenViewModelProvider;
        private Provider accountInterstitialViewModelProvider;
        private Provider goingPaperlessInterstitialViewModelProvider;
        private Provider viewModelFactoryProvider;
        private final AccountInterstitialActivitySubcomponentImpl self = this;
        private final AppComponentImpl singleton;

        private AccountInterstitialActivitySubcomponentImpl(AppComponentImpl singleton,
                AccountInterstitialActivity activity) {
            this.component = singleton;
            this.singleton = singleton;
            // Runs after singleton is assigned, since the providers built in initialize store it.
            initialize(activity);
        }

        static FetchByKeyUseCase interstitialUseCase(AccountInterstitialActivitySubcomponentImpl subcomponent) {
            return subcomponent.createInterstitialUseCase();
        }

        static AccountCheckQueryUseCase accountFlagQueryUseCase(AccountInterstitialActivitySubcomponentImpl subcomponent) {
            return subcomponent.createRepoUseCase();
        }

        static AccountStateQueryUseCase accountStatusQueryUseCase(
                AccountInterstitialActivitySubcomponentImpl subcomponent) {
            return subcomponent.createRepoUseCaseAlt();
        }

        static Map viewModelProviders(AccountInterstitialActivitySubcomponentImpl subcomponent) {
            return subcomponent.mapOfViewModelProviders();
        }

        static NewdayAppNavigator newdayAppNavigator(AccountInterstitialActivitySubcomponentImpl subcomponent) {
            return subcomponent.createNavigator();
        }

        private FetchByKeyUseCase createInterstitialUseCase() {
            return new FetchByKeyUseCase(
                    (SettingsRepository) AppComponentImpl.interstitialRepositoryProvider(singleton).get());
        }

        private void initialize(AccountInterstitialActivity activity) {
            // The view model providers are unscoped, and ids 1 to 7 match the view model cases in
            // the switch.
            mainTabsViewModelProvider = new AccountViewModelProvider(singleton, self, 1);
            payViewModelProvider = new AccountViewModelProvider(singleton, self, 2);
            moreViewModelProvider = new AccountViewModelProvider(singleton, self, 3);
            webViewViewModelProvider = new AccountViewModelProvider(singleton, self, 4);
            screenViewModelProvider = new AccountViewModelProvider(singleton, self, 5);
            accountInterstitialViewModelProvider = new AccountViewModelProvider(singleton, self, 6);
            goingPaperlessInterstitialViewModelProvider = new AccountViewModelProvider(singleton, self, 7);
            // One factory is kept per subcomponent by SingleCheck. It is not locked, so concurrent
            // first calls may each build one.
            viewModelFactoryProvider = SingleCheck.provider(new AccountViewModelProvider(singleton, self, 0));
        }

        /**
         * Base activity fields first, then the view model factory. Reading the factory builds the
         * class-to-provider map, which needs the providers from initialize.
         */
        private AccountInterstitialActivity injectAccountInterstitialActivity(AccountInterstitialActivity activity) {
            BaseHiltActivityMembersInjector.injectAppState(activity, (AppState2) AppComponentImpl.appStateProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProviderProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectUserPermissions(activity, (PermissionsProvider) AppComponentImpl.permissionsProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectAnalytics(activity, AppComponentImpl.analytics(singleton));
            BaseHiltActivityMembersInjector.injectWalletRepository(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectGooglePayManager(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectNavigator(activity, (AppNavigator) AppComponentImpl.appNavigatorProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectExtraDependency(activity, (AppInfoProvider) singleton.appInfoProviderProvider.get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(singleton).get());
            BaseHiltActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(singleton).get());
            ViewModelActivityMembersInjector.injectViewModelFactory(activity,
                    (MapViewModelFactory) viewModelFactoryProvider.get());
            return activity;
        }

        private final AppComponentImpl component;
        private Provider pagesProviderTwo;
        private Provider featureViewModelProvider;
        private Provider goingPaperlessViewModelProvider;
        private Provider baseInjectorProvider;

        /**
         * Builds a new use case on every call around the app-wide AccountRepository. Callers must
         * not expect the same instance twice.
         */
        private AccountCheckQueryUseCase createRepoUseCase() {
            return new AccountCheckQueryUseCase(
                    (AccountRepository) AppComponentImpl.accountRepositoryProvider(component).get());
        }

        private AccountStateQueryUseCase createRepoUseCaseAlt() {
            return new AccountStateQueryUseCase(
                    (AccountRepository) AppComponentImpl.accountRepositoryProvider(component).get());
        }

        /**
         * The map has seven entries, one per view model class. Its values are the per-id objects,
         * not view models, so nothing is built until a class is looked up. For example,
         * PayViewModel.class maps to the object with id 2, whose get() runs case 2. The expected
         * size only sizes the builder and should stay equal to the number of put calls.
         */
        private Map mapOfViewModelProviders() {
            return ImmutableMap.builderWithExpectedSize(7)
                    .put(MainTabsViewModel.class, mainTabsViewModelProvider)
                    .put(PayViewModel.class, payViewModelProvider)
                    .put(MoreViewModel.class, moreViewModelProvider)
                    .put(WebViewViewModel.class, webViewViewModelProvider)
                    .put(EnvironmentViewModel.class, screenViewModelProvider)
                    .put(AccountInterstitialViewModel.class, accountInterstitialViewModelProvider)
                    .put(GoingPaperlessInterstitialViewModel.class, goingPaperlessInterstitialViewModelProvider)
                    .build();
        }

        /**
         * The arguments follow the NewdayAppNavigator constructor order. The context is the one
         * from the application context module, not the activity being injected.
         */
        private NewdayAppNavigator createNavigator() {
            return ScreenNavigators.create(component);
        }

        public void injectMembers(AccountInterstitialActivity accountInterstitialActivity) {
            injectAccountInterstitialActivity(accountInterstitialActivity);
        }

        @Override
        public void inject(Object instance) {
            // The cast comes before any injection, so an object of another type throws
            // ClassCastException and no field is set.
            this.injectMembers(((AccountInterstitialActivity) instance));
        }

        private static final class AccountViewModelProvider implements Provider {

            private final AppComponentImpl component;

            private final AccountInterstitialActivitySubcomponentImpl subcomponent;

            private final int switchId;

            AccountViewModelProvider(AppComponentImpl component, AccountInterstitialActivitySubcomponentImpl subcomponent, int i) {
                this.component = component;
                this.subcomponent = subcomponent;
                this.switchId = i;
            }

            @Override
            public Object get() {
                // switchId picks what this object builds. 0 is the MapViewModelFactory, and 1 to 7
                // are the seven view models in map order, from MainTabsViewModel to
                // GoingPaperlessInterstitialViewModel. Each call builds a new instance, and
                // nothing here keeps the result.
                switch (switchId) {
                    case 0:
                        // Case 0 reads the map of the other seven objects when it is called. Those
                        // fields must already hold their objects before the factory is first
                        // requested, or the map gets nulls.
                        return new MapViewModelFactory(AccountInterstitialActivitySubcomponentImpl.viewModelProviders(subcomponent));
                    case 1:
                        return new MainTabsViewModel(AppComponentImpl.analytics(component),
                                (AppDatabase) AppComponentImpl.appDatabaseProvider(component).get());
                    case 2:
                        // The last argument comes from createNavigator, which builds a new
                        // NewdayAppNavigator on every call. Each PayViewModel therefore has its
                        // own navigator.
                        return ScreenViewModels.pay(component);
                    case 3:
                        return ScreenViewModels.more(component);
                    case 4:
                        return ScreenViewModels.webView(component);
                    case 5:
                        return ScreenViewModels.environment(component);
                    case 6:
                        // Cases 6 and 7 each call sharedUseCase, so the two view models get
                        // separate FetchByKeyUseCase instances and do not share one.
                        return new AccountInterstitialViewModel(AppComponentImpl.analytics(component),
                                AccountInterstitialActivitySubcomponentImpl.interstitialUseCase(subcomponent),
                                (Logger) AppComponentImpl.loggerProvider(component).get());
                    case 7:
                        return new GoingPaperlessInterstitialViewModel(AccountInterstitialActivitySubcomponentImpl.interstitialUseCase(subcomponent));
                    default:
                        // An id outside 0 to 7 means an object was created with a number this
                        // switch does not handle. Adding a view model needs a new case here, a
                        // matching id where the fields are filled, and a map entry.
                        throw new AssertionError(switchId);
                }
            }}}

    /**
     * Injects OrionServicingActivity. The activity given to the constructor is not stored; only
     * the one passed to inject() is filled.
     */
    private static final class OrionServicingActivitySubcomponentImpl implements ReceiverInjector {
        private final AppComponentImpl componentImpl;
        private final OrionServicingActivitySubcomponentImpl self = this;

        private OrionServicingActivitySubcomponentImpl(AppComponentImpl component, OrionServicingActivity orionServicingActivity) {
            this.componentImpl = component;
        }

        private OrionServicingActivity injectOrionActivity(OrionServicingActivity orionServicingActivity) {
            // The shared base-activity fields are set first, then the two fields only this
            // activity declares. Each value is taken from its provider at injection time, not when
            // the injector is created.
            BaseHiltActivityMembersInjector.injectAppState(orionServicingActivity, (AppState2) AppComponentImpl.appStateProvider(this.componentImpl).get());
            BaseHiltActivityMembersInjector.injectChatProvider(orionServicingActivity, (ChatProvider) AppComponentImpl.chatProviderProvider(this.componentImpl).get());
            BaseHiltActivityMembersInjector.injectUserPermissions(orionServicingActivity, (PermissionsProvider) AppComponentImpl.permissionsProvider(this.componentImpl).get());
            BaseHiltActivityMembersInjector.injectAnalytics(orionServicingActivity, AppComponentImpl.analytics(this.componentImpl));
            BaseHiltActivityMembersInjector.injectWalletRepository(orionServicingActivity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(this.componentImpl).get());
            BaseHiltActivityMembersInjector.injectGooglePayManager(orionServicingActivity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(this.componentImpl).get());
            BaseHiltActivityMembersInjector.injectNavigator(orionServicingActivity, (AppNavigator) AppComponentImpl.appNavigatorProvider(this.componentImpl).get());
            BaseHiltActivityMembersInjector.injectExtraDependency(orionServicingActivity, (AppInfoProvider) this.componentImpl.appInfoProviderProvider.get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(orionServicingActivity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(this.componentImpl).get());
            BaseHiltActivityMembersInjector.injectLogger(orionServicingActivity, (Logger) AppComponentImpl.loggerProvider(this.componentImpl).get());
            OrionServicingActivityInjection.injectNotificationManager(orionServicingActivity, (NotificationManagerProvider) AppComponentImpl.notificationManagerProvider(this.componentImpl).get());
            OrionServicingActivityInjection.injectOrionFragmentNavigator(orionServicingActivity, (NavigationFactory) AppComponentImpl.navigationFactoryProvider(this.componentImpl).get());
            return orionServicingActivity;
        }

        @Override
        public void inject(Object obj) {
            // The cast means an object that is not an OrionServicingActivity throws
            // ClassCastException before any field is set.
            injectMembers((OrionServicingActivity) obj);
        }

        public void injectMembers(OrionServicingActivity orionServicingActivity) {
            injectOrionActivity(orionServicingActivity);
        }}

    /**
     * Injects SpendAuthActivity with the base-activity fields plus RemoteConfig. There are no view
     * model providers here.
     */
    private static final class SpendAuthActivitySubcomponentImpl implements SpendAuthActivitySubcomponent {
        private final AppComponentImpl componentImpl;
        private final SpendAuthActivitySubcomponentImpl self = this;

        private SpendAuthActivitySubcomponentImpl(AppComponentImpl component, SpendAuthActivity fragmentActivity) {
            this.componentImpl = component;
        }

        private SpendAuthActivity injectSpendAuthActivity(SpendAuthActivity instance) {
            BaseHiltActivityMembersInjector.injectAppState(instance, (AppState2) AppComponentImpl.appStateProvider(this.componentImpl).get());
            BaseHiltActivityMembersInjector.injectChatProvider(instance, (ChatProvider) AppComponentImpl.chatProviderProvider(this.componentImpl).get());
            BaseHiltActivityMembersInjector.injectUserPermissions(instance, (PermissionsProvider) AppComponentImpl.permissionsProvider(this.componentImpl).get());
            BaseHiltActivityMembersInjector.injectAnalytics(instance, AppComponentImpl.analytics(this.componentImpl));
            BaseHiltActivityMembersInjector.injectWalletRepository(instance, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(this.componentImpl).get());
            BaseHiltActivityMembersInjector.injectGooglePayManager(instance, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(this.componentImpl).get());
            BaseHiltActivityMembersInjector.injectNavigator(instance, (AppNavigator) AppComponentImpl.appNavigatorProvider(this.componentImpl).get());
            BaseHiltActivityMembersInjector.injectExtraDependency(instance, (AppInfoProvider) this.componentImpl.appInfoProviderProvider.get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(this.componentImpl).get());
            BaseHiltActivityMembersInjector.injectSessionRepository(instance, (SessionRepository) AppComponentImpl.sessionRepositoryProvider(this.componentImpl).get());
            BaseHiltActivityMembersInjector.injectLogger(instance, (Logger) AppComponentImpl.loggerProvider(this.componentImpl).get());
            // This is the only field specific to this activity, and it is set after all the base
            // fields.
            SpendAuthActivityInjection.injectRemoteConfig(instance, (RemoteConfig) AppComponentImpl.remoteConfigProvider(this.componentImpl).get());
            return instance;
        }

        @Override
        public void inject(Object obj) {
            // A wrong type fails at the cast, and nothing is injected.
            injectMembers((SpendAuthActivity) obj);
        }

        public void injectMembers(SpendAuthActivity spendAuthActivity) {
            injectSpendAuthActivity(spendAuthActivity);
        }}

    /**
     * Injects WebViewActivity and owns the seven view model objects and the factory that serve it.
     * The switch in WebViewViewModelProvider decides what each id builds.
     */
    private static final class WebViewActivitySubcomponentImpl implements WebViewActivitySubcomponent, ContactScreenInjector {

        private final WebViewActivitySubcomponentImpl self = this;

        private final AppComponentImpl component;

        private Provider mainTabsViewModelProvider;
        private Provider payViewModelProvider;
        private Provider moreViewModelProvider;
        private Provider webViewViewModelProvider;
        private Provider environmentViewModelProvider;
        private Provider accountInterstitialViewModelProvider;
        private Provider goingPaperlessViewModelProvider;
        private Provider mapViewModelFactoryProvider;

        /**
         * The providers are filled in the constructor, so they exist before inject() can run on
         * the activity.
         */
        private WebViewActivitySubcomponentImpl(AppComponentImpl component, WebViewActivity webViewActivity) {
            this.component = component;
            initializeProviders(webViewActivity); }

        /**
         * Static accessors let WebViewViewModelProvider reach this component's private factory
         * methods. Each call builds a new object.
         */
        static FetchByKeyUseCase sharedUseCase(WebViewActivitySubcomponentImpl subcomponent) {
            return subcomponent.createSharedUseCase();
        }

        static AccountCheckQueryUseCase repoUseCase(WebViewActivitySubcomponentImpl subcomponent) {
            return subcomponent.createRepoUseCase();
        }

        static AccountStateQueryUseCase repoUseCaseAlt(WebViewActivitySubcomponentImpl subcomponent) {
            return subcomponent.createRepoUseCaseAlt();
        }

        static Map viewModelProviders(WebViewActivitySubcomponentImpl subcomponent) {
            return subcomponent.createViewModelMap();
        }

        static NewdayAppNavigator navigator(WebViewActivitySubcomponentImpl subcomponent) {
            return subcomponent.createNavigator();
        }

        private FetchByKeyUseCase createSharedUseCase() {
            return new FetchByKeyUseCase(
                    (SettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(component).get());
        }

        private void initializeProviders(WebViewActivity instance) {
            // These ids must match the switch in WebViewViewModelProvider: 1 main tabs, 2 pay, 3
            // more, 4 web view, 5 environment, 6 account interstitial, 7 going paperless.
            this.mainTabsViewModelProvider = new WebViewViewModelProvider(component, self, 1);
            this.payViewModelProvider = new WebViewViewModelProvider(component, this, 2);
            this.moreViewModelProvider = new WebViewViewModelProvider(component, this, 3);
            this.webViewViewModelProvider = new WebViewViewModelProvider(component, this, 4);
            this.environmentViewModelProvider = new WebViewViewModelProvider(component, this, 5);
            this.accountInterstitialViewModelProvider = new WebViewViewModelProvider(component, this, 6);
            this.goingPaperlessViewModelProvider = new WebViewViewModelProvider(component, this, 7);
            // The factory, id 0, is created last, after the seven objects its map reads. Only this
            // one is passed through DoubleCheck.provider.
            this.mapViewModelFactoryProvider = DoubleCheck.provider(new WebViewViewModelProvider(component, this, 0)); }

        private WebViewActivity injectWebViewActivity(WebViewActivity webViewActivity) {
            // The base-activity fields are set in the same order as for the other activities.
            // Every value is read from its provider during this call.
            BaseHiltActivityMembersInjector.injectAppState(webViewActivity, (AppState2) AppComponentImpl.appStateProvider(this.component).get());
            BaseHiltActivityMembersInjector.injectChatProvider(webViewActivity, (ChatProvider) AppComponentImpl.chatProviderProvider(this.component).get());
            BaseHiltActivityMembersInjector.injectUserPermissions(webViewActivity, (PermissionsProvider) AppComponentImpl.permissionsProvider(this.component).get());
            BaseHiltActivityMembersInjector.injectAnalytics(webViewActivity, AppComponentImpl.analytics(this.component));
            BaseHiltActivityMembersInjector.injectWalletRepository(webViewActivity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(this.component).get());
            BaseHiltActivityMembersInjector.injectGooglePayManager(webViewActivity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(this.component).get());
            BaseHiltActivityMembersInjector.injectNavigator(webViewActivity, (AppNavigator) AppComponentImpl.appNavigatorProvider(this.component).get());
            BaseHiltActivityMembersInjector.injectExtraDependency(webViewActivity, (AppInfoProvider) this.component.appInfoProviderProvider.get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(webViewActivity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(this.component).get());
            BaseHiltActivityMembersInjector.injectLogger(webViewActivity, (Logger) AppComponentImpl.loggerProvider(this.component).get());
            // This is set after the base fields. The factory hands the activity its view models
            // through the class-keyed map.
            ViewModelActivityMembersInjector.injectViewModelFactory(webViewActivity, (MapViewModelFactory) this.mapViewModelFactoryProvider.get());
            return webViewActivity;
        }

        private AccountCheckQueryUseCase createRepoUseCase() {
            return new AccountCheckQueryUseCase(
                    (AccountRepository) AppComponentImpl.accountRepositoryProvider(component).get());
        }

        private AccountStateQueryUseCase createRepoUseCaseAlt() {
            return new AccountStateQueryUseCase(
                    (AccountRepository) AppComponentImpl.accountRepositoryProvider(component).get());
        }

        /**
         * Same seven keys as the switch ids 1 to 7. For example, WebViewViewModel.class maps to
         * webViewViewModelProvider, id 4, which builds a new WebViewViewModel with the three
         * interceptors on each call.
         */
        private Map createViewModelMap() {
            return ImmutableMap.builderWithExpectedSize(7)
                    .put(MainTabsViewModel.class, mainTabsViewModelProvider)
                    .put(PayViewModel.class, payViewModelProvider)
                    .put(MoreViewModel.class, moreViewModelProvider)
                    .put(WebViewViewModel.class, webViewViewModelProvider)
                    .put(EnvironmentViewModel.class, environmentViewModelProvider)
                    .put(AccountInterstitialViewModel.class, accountInterstitialViewModelProvider)
                    .put(GoingPaperlessInterstitialViewModel.class, goingPaperlessViewModelProvider)
                    .build();
        }

        /**
         * Builds a new navigator on every call. The context comes from the application context
         * module, not from the WebViewActivity.
         */
        private NewdayAppNavigator createNavigator() {
            return ScreenNavigators.create(component);
        }

        @Override
        public void inject(Object obj) {
            // Throws ClassCastException for anything that is not a WebViewActivity, before
            // injecting.
            this.injectMembers(((WebViewActivity) obj));
        }

        public void injectMembers(WebViewActivity webViewActivity) {
            injectWebViewActivity(webViewActivity);
        }

        /**
         * One class serves all eight ids of this component. The component reference gives access
         * to use cases and the navigator that are built per call.
         */
        private static final class WebViewViewModelProvider implements Provider {

            private final AppComponentImpl component;

            private final WebViewActivitySubcomponentImpl subcomponent;

            private final int switchId;

            WebViewViewModelProvider(AppComponentImpl component, WebViewActivitySubcomponentImpl subcomponent, int i) {
                this.component = component;
                this.subcomponent = subcomponent;
                this.switchId = i;
            }

            @Override
            public Object get() {
                switch (switchId) {
                    case 0:
                        // This reads the map of the other seven objects at call time. They are all
                        // set before this object is created in initializeProviders.
                        return new MapViewModelFactory(WebViewActivitySubcomponentImpl.viewModelProviders(subcomponent));
                    case 1:
                        return new MainTabsViewModel(AppComponentImpl.analytics(component),
                                (AppDatabase) AppComponentImpl.appDatabaseProvider(component).get());
                    case 2:
                        // The navigator is built new for this PayViewModel alone.
                        return ScreenViewModels.pay(component);
                    case 3:
                        return ScreenViewModels.more(component);
                    case 4:
                        return ScreenViewModels.webView(component);
                    case 5:
                        return ScreenViewModels.environment(component);
                    case 6:
                        // Cases 6 and 7 each build their own FetchByKeyUseCase from the app
                        // settings repository.
                        return new AccountInterstitialViewModel(AppComponentImpl.analytics(component),
                                WebViewActivitySubcomponentImpl.sharedUseCase(subcomponent),
                                (Logger) AppComponentImpl.loggerProvider(component).get());
                    case 7:
                        return new GoingPaperlessInterstitialViewModel(WebViewActivitySubcomponentImpl.sharedUseCase(subcomponent));
                    default:
                        // Ids outside 0 to 7 have no case. Keep this switch, initializeProviders
                        // and createViewModelMap in step.
                        throw new AssertionError(switchId);
                }
            }}}

    /**
     * Injects EventLogActivity with the same seven view models as the other activity components.
     * Its accessors build new use cases and navigators on each call.
     */
    private static final class EventLogActivitySubcomponentImpl implements EventLogActivitySubcomponent, ConnectivityScreenInjector {
        private final EventLogActivitySubcomponentImpl self = this;
        private final AppComponentImpl component;

        private Provider mainTabsViewModelProvider;
        private Provider payViewModelProvider;
        private Provider moreViewModelProvider;
        private Provider webViewViewModelProvider;
        private Provider genericViewModelProvider;
        private Provider accountInterstitialViewModelProvider;
        private Provider goingPaperlessViewModelProvider;
        private Provider baseInjectorProvider;

        /**
         * The component is filled by initialize before the constructor returns, so it is complete
         * by the time it is handed out.
         */
        private EventLogActivitySubcomponentImpl(AppComponentImpl component, EventLogActivity eventLogActivity) {
            this.appComponent = component;
            this.component = component;
            initialize(eventLogActivity);
        }

        static FetchByKeyUseCase sharedUseCase(EventLogActivitySubcomponentImpl subcomponent) {
            return subcomponent.createSharedUseCase();
        }

        static AccountCheckQueryUseCase firstUseCase(EventLogActivitySubcomponentImpl subcomponent) {
            return subcomponent.createFirstUseCase();
        }

        static AccountStateQueryUseCase secondUseCase(EventLogActivitySubcomponentImpl subcomponent) {
            return subcomponent.createSecondUseCase();
        }

        static Map viewModelProviders(EventLogActivitySubcomponentImpl subcomponent) {
            return subcomponent.mapOfViewModelProviders();
        }

        static NewdayAppNavigator navigator(EventLogActivitySubcomponentImpl subcomponent) {
            return subcomponent.createNavigator();
        }

        // The switch's names for the accessors above.
        static Map viewModelMapOf(EventLogActivitySubcomponentImpl subcomponent) {
            return viewModelProviders(subcomponent);
        }

        static FetchByKeyUseCase sharedUseCaseOf(EventLogActivitySubcomponentImpl subcomponent) {
            return sharedUseCase(subcomponent);
        }

        /**
         * A new use case on each call over the app component's AppSettingsRepository. The two
         * interstitial view models do not share one.
         */
        private FetchByKeyUseCase createSharedUseCase() {
            return new FetchByKeyUseCase(
                    (SettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(component).get());
        }
        /**
          * Injects EventLogActivity. It offers the same seven view models as the main tabs injector and
          * additionally sets EventLogger and FeatureFlagRepository.
          */
        private final AppComponentImpl appComponent;

        private void initialize(final EventLogActivity appComponentParam) {
            this.mainTabsViewModelProvider = new SwitchingProvider(appComponent, self, 1);
            this.payViewModelProvider = new SwitchingProvider(appComponent, self, 2);
            this.moreViewModelProvider = new SwitchingProvider(appComponent, self, 3);
            this.webViewViewModelProvider = new SwitchingProvider(appComponent, self, 4);
            this.genericViewModelProvider = new SwitchingProvider(appComponent, self, 5);
            this.accountInterstitialViewModelProvider = new SwitchingProvider(appComponent, self, 6);
            this.goingPaperlessViewModelProvider = new SwitchingProvider(appComponent, self, 7);
            // Built after the seven view model providers because the factory's map reads those fields. A
            // null value would make ImmutableMap throw NullPointerException.
            this.baseInjectorProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, self, 0));
        }

        private EventLogActivity injectEventLogActivity(EventLogActivity instance) {
            // BaseActivity members first, then the ViewModelActivity factory, then the EventLogActivity
            // members; each provider's get() runs now.
            BaseHiltActivityMembersInjector.injectAppState(instance, (AppState2) AppComponentImpl.appStateProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectChatProvider(instance, (ChatProvider) AppComponentImpl.chatProviderProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectUserPermissions(instance, (PermissionsProvider) AppComponentImpl.permissionsProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectAnalytics(instance, AppComponentImpl.analytics(appComponent));
            BaseHiltActivityMembersInjector.injectWalletRepository(instance, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectGooglePayManager(instance, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectNavigator(instance, (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectExtraDependency(instance, (AppInfoProvider) appComponent.appInfoProviderProvider.get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectSessionRepository(instance, (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectLogger(instance, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            ViewModelActivity_MembersInjector.injectViewModelFactory(instance, (MapViewModelFactory) baseInjectorProvider.get());
            EventLogActivity_MembersInjector.injectEventLogger(instance, (EventLogger) AppComponentImpl.eventLoggerProvider(appComponent).get());
            EventLogActivity_MembersInjector.injectFeatureToggles(instance, (FeatureToggles) AppComponentImpl.featureTogglesProvider(appComponent).get());
            return instance;
        }

        /**
          * Creates a new instance per call from the shared AccountRepository provider.
          */
        private AccountCheckQueryUseCase createFirstUseCase() {
            return new AccountCheckQueryUseCase((AccountRepository) AppComponentImpl.accountRepositoryProvider(appComponent).get());
        }

        private AccountStateQueryUseCase createSecondUseCase() {
            return new AccountStateQueryUseCase((AccountRepository) AppComponentImpl.accountRepositoryProvider(appComponent).get());
        }

        private Map mapOfViewModelProviders() {
            // Same keys and id order as the other injectors: MainTabsViewModel is 1 and
            // GoingPaperlessInterstitialViewModel is 7. build() throws on a repeated class key.
            return ImmutableMap.builderWithExpectedSize(7).put(MainTabsViewModel.class, mainTabsViewModelProvider).put(PayViewModel.class, payViewModelProvider).put(MoreViewModel.class, moreViewModelProvider).put(WebViewViewModel.class, webViewViewModelProvider).put(EnvironmentViewModel.class, genericViewModelProvider).put(AccountInterstitialViewModel.class, accountInterstitialViewModelProvider).put(GoingPaperlessInterstitialViewModel.class, goingPaperlessViewModelProvider).build();
        }

        private NewdayAppNavigator createNavigator() {
            return ScreenNavigators.create(appComponent);
        }

        @Override
        public void inject(Object injectedInstance) {
            injectActivity((EventLogActivity) injectedInstance);
        }

        public void injectActivity(EventLogActivity activity) {
            injectEventLogActivity(activity);
        }

        // Creates the view model factory (id 0) or the view model selected by id.
        private static final class SwitchingProvider implements dagger.internal.Provider {
            private final AppComponentImpl appComponent;

            private final EventLogActivitySubcomponentImpl component;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponent,
                    EventLogActivitySubcomponentImpl component, int id) {
                this.appComponent = appComponent;
                this.component = component;
                this.id = id;
            }

            @Override
            public Object get() {
                // Any id other than 0 to 7 throws AssertionError. Each call returns a newly constructed
                // object.
                switch (id) {
                    case 0:
                    // Passes the map of providers, so view models are built only when requested.
                    return new MapViewModelFactory(EventLogActivitySubcomponentImpl.viewModelMapOf(component));

                    case 1:
                    return ScreenViewModels.mainTabs(appComponent);

                    case 2:
                    return ScreenViewModels.pay(appComponent);

                    case 3:
                    return ScreenViewModels.more(appComponent);

                    case 4:
                    return ScreenViewModels.webView(appComponent);

                    case 5:
                    return ScreenViewModels.environment(appComponent);

                    case 6:
                    // The shared use case accessor constructs a new FetchByKeyUseCase per call, so ids 6 and
                    // 7 get separate instances.
                    return new AccountInterstitialViewModel(AppComponentImpl.analytics(appComponent), EventLogActivitySubcomponentImpl.sharedUseCaseOf(component), (Logger) AppComponentImpl.loggerProvider(appComponent).get());

                    case 7:
                    return new GoingPaperlessInterstitialViewModel(EventLogActivitySubcomponentImpl.sharedUseCaseOf(component));

                    default: throw new AssertionError(id);
                }
            }}}

    /**
      * Injects MainTabsActivity and holds one provider per view model plus the factory that maps view
      * model classes to those providers.
      */
    private static final class MainTabsActivitySubcomponentImpl implements UnlockScreenInjector, MainTabsActivitySubcomponent {
        private dagger.internal.Provider baseInjectorProvider;

        private dagger.internal.Provider mainTabsViewModelProvider;

        private dagger.internal.Provider payViewModelProvider;

        private dagger.internal.Provider moreViewModelProvider;

        private dagger.internal.Provider webViewViewModelProvider;

        private dagger.internal.Provider genericViewModelProvider;

        private dagger.internal.Provider accountInterstitialViewModelProvider;

        private dagger.internal.Provider goingPaperlessViewModelProvider;

        private final AppComponentImpl component;

        /**
          * Field initializers run before the constructor body, so this reference is already set when
          * initialize() hands it to each SwitchingProvider.
          */
        private final MainTabsActivitySubcomponentImpl mainTabsActivitySubcomponentImpl = this;

        private MainTabsActivitySubcomponentImpl(AppComponentImpl component,
                MainTabsActivity appComponent) {
            this.component = component;
            // Must stay before initialize(), which passes this component into every SwitchingProvider.
            // With the two lines swapped, each provider would hold a null component.
            this.initialize(appComponent);
        }

        /**
          * Static so the nested static SwitchingProvider can reach this subcomponent's private
          * factories through the instance it holds. Each call constructs a new object.
          */
        static FetchByKeyUseCase sharedUseCaseOf(MainTabsActivitySubcomponentImpl subcomponent) {
            return subcomponent.createSharedUseCases();
        }

        static AccountCheckQueryUseCase accountFlagQueryUseCaseOf(MainTabsActivitySubcomponentImpl subcomponent) {
            return subcomponent.createFirstUseCase();
        }

        static AccountStateQueryUseCase accountStatusQueryUseCaseOf(MainTabsActivitySubcomponentImpl subcomponent) {
            return subcomponent.createSecondUseCase();
        }

        static Map viewModelMapOf(MainTabsActivitySubcomponentImpl subcomponent) {
            return subcomponent.mapOfViewModelProviders();
        }

        static NewdayAppNavigator navigatorOf(MainTabsActivitySubcomponentImpl subcomponent) {
            return subcomponent.createNavigator();
        }

        /**
          * A new use case on every call, built around whatever the app component's KeyValueRepository
          * provider returns.
          */
        private FetchByKeyUseCase createSharedUseCases() {
            return new FetchByKeyUseCase((SettingsRepository) AppComponentImpl.keyValueRepositoryProvider(component).get());
        }

        /**
          * The activity argument is not read; the providers depend only on the app component and this
          * subcomponent.
          */
        private void initialize(final MainTabsActivity appComponentParam) {
            this.mainTabsViewModelProvider = new SwitchingProvider(component, mainTabsActivitySubcomponentImpl, 1);
            this.payViewModelProvider = new SwitchingProvider(component, mainTabsActivitySubcomponentImpl, 2);
            this.moreViewModelProvider = new SwitchingProvider(component, mainTabsActivitySubcomponentImpl, 3);
            this.webViewViewModelProvider = new SwitchingProvider(component, mainTabsActivitySubcomponentImpl, 4);
            this.genericViewModelProvider = new SwitchingProvider(component, mainTabsActivitySubcomponentImpl, 5);
            this.accountInterstitialViewModelProvider = new SwitchingProvider(component, mainTabsActivitySubcomponentImpl, 6);
            this.goingPaperlessViewModelProvider = new SwitchingProvider(component, mainTabsActivitySubcomponentImpl, 7);
            // Built last because the factory at id 0 reads the seven provider fields above when it
            // builds its map. If this provider were built before them, ImmutableMap would get null
            // values and throw NullPointerException. It is also the only provider passed through DoubleCheck.provider;
            // the other seven are plain SwitchingProviders, so each get() on them constructs a new view
            // model.
            this.baseInjectorProvider = DoubleCheck.provider(new SwitchingProvider(component, mainTabsActivitySubcomponentImpl, 0));
        }

        /**
          * Order is BaseActivity members first, then the ViewModelActivity factory, then
          * MainTabsActivity's own members. Every provider's get() runs here, at injection time. The
          * same instance is returned after its fields are set.
          */
        private MainTabsActivity injectMainTabsActivity(MainTabsActivity instance) {
            BaseHiltActivityMembersInjector.injectAppState(instance, (AppState2) AppComponentImpl.appStateProvider(component).get());
            BaseHiltActivityMembersInjector.injectChatProvider(instance, (ChatProvider) AppComponentImpl.chatProviderProvider(component).get());
            BaseHiltActivityMembersInjector.injectUserPermissions(instance, (PermissionsProvider) AppComponentImpl.permissionsProvider(component).get());
            BaseHiltActivityMembersInjector.injectAnalytics(instance, AppComponentImpl.analytics(component));
            BaseHiltActivityMembersInjector.injectWalletRepository(instance, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(component).get());
            BaseHiltActivityMembersInjector.injectGooglePayManager(instance, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(component).get());
            BaseHiltActivityMembersInjector.injectNavigator(instance, (AppNavigator) AppComponentImpl.appNavigatorProvider(component).get());
            BaseHiltActivityMembersInjector.injectExtraDependency(instance, (AppInfoProvider) component.appInfoProviderProvider.get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(component).get());
            BaseHiltActivityMembersInjector.injectSessionRepository(instance, (SessionRepository) AppComponentImpl.sessionRepositoryProvider(component).get());
            BaseHiltActivityMembersInjector.injectLogger(instance, (Logger) AppComponentImpl.loggerProvider(component).get());
            // The cast holds because id 0 of SwitchingProvider always returns a MapViewModelFactory.
            ViewModelActivity_MembersInjector.injectViewModelFactory(instance, (MapViewModelFactory) baseInjectorProvider.get());
            BaseMainTabsActivityMembersInjector.injectNotificationManager(instance, (NotificationManagerProvider) AppComponentImpl.notificationManagerProvider(component).get());
            BaseMainTabsActivityMembersInjector.injectViewModelFactory2(instance, (RemoteConfig) AppComponentImpl.remoteConfigProvider(component).get());
            return instance;
        }

        /**
          * Both query use cases are built from the same AccountRepository provider. Each call creates a
          * new instance, so every MainTabsViewModel gets its own pair.
          */
        private AccountCheckQueryUseCase createFirstUseCase() {
            return new AccountCheckQueryUseCase((AccountRepository) AppComponentImpl.accountRepositoryProvider(component).get());
        }

        private AccountStateQueryUseCase createSecondUseCase() {
            return new AccountStateQueryUseCase((AccountRepository) AppComponentImpl.accountRepositoryProvider(component).get());
        }

        private Map mapOfViewModelProviders() {
            // Keys are the view model classes; each value is the provider whose id builds that class,
            // from 1 for MainTabsViewModel to 7 for GoingPaperlessInterstitialViewModel. The expected
            // size of 7 matches the entry count. Adding a view model means a new field, a new id in
            // initialize, a new case in get() and a new put here. build() throws
            // IllegalArgumentException on a repeated class key.
            return ImmutableMap.builderWithExpectedSize(7).put(MainTabsViewModel.class, mainTabsViewModelProvider).put(PayViewModel.class, payViewModelProvider).put(MoreViewModel.class, moreViewModelProvider).put(WebViewViewModel.class, webViewViewModelProvider).put(EnvironmentViewModel.class, genericViewModelProvider).put(AccountInterstitialViewModel.class, accountInterstitialViewModelProvider).put(GoingPaperlessInterstitialViewModel.class, goingPaperlessViewModelProvider).build();
        }

        /**
          * A new navigator on every call, assembled from app-level providers and values only; nothing
          * from this activity is passed in.
          */
        private NewdayAppNavigator createNavigator() {
            return ScreenNavigators.create(component);
        }

        @Override
        public void inject(Object paramT) {
            injectActivity((MainTabsActivity) paramT);
        }

        public void injectActivity(MainTabsActivity activity) {
            injectMainTabsActivity(activity);
        }

        // Creates the view model factory (id 0) or the view model selected by id.
        private static final class SwitchingProvider implements dagger.internal.Provider {
            private final AppComponentImpl component;

            private final MainTabsActivitySubcomponentImpl mainTabsActivitySubcomponentImpl;

            private final int id;

            SwitchingProvider(AppComponentImpl component,
                    MainTabsActivitySubcomponentImpl mainTabsActivitySubcomponentImpl, int id) {
                this.component = component;
                this.mainTabsActivitySubcomponentImpl = mainTabsActivitySubcomponentImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                // The id fixed in initialize decides what is built: 0 is the factory, 1 to 7 are view
                // models, and any other id throws AssertionError. Nothing is kept here, so each call
                // returns a new object.
                switch (id) {
                    case 0:
                    // The factory receives the map of providers rather than built view models, so a view
                    // model is constructed only when its provider's get() is called.
                    return new MapViewModelFactory(MainTabsActivitySubcomponentImpl.viewModelMapOf(mainTabsActivitySubcomponentImpl));

                    case 1:
                    return ScreenViewModels.mainTabs(component);

                    case 2:
                    // navigatorOf builds a new NewdayAppNavigator for each PayViewModel.
                    return ScreenViewModels.pay(component);

                    case 3:
                    return ScreenViewModels.more(component);

                    case 4:
                    return ScreenViewModels.webView(component);

                    case 5:
                    return ScreenViewModels.environment(component);

                    case 6:
                    // sharedUseCaseOf constructs a new FetchByKeyUseCase on every call, so this view model
                    // and the one at id 7 never share an instance.
                    return new AccountInterstitialViewModel(AppComponentImpl.analytics(component), MainTabsActivitySubcomponentImpl.sharedUseCaseOf(mainTabsActivitySubcomponentImpl), (Logger) AppComponentImpl.loggerProvider(component).get());

                    case 7:
                    return new GoingPaperlessInterstitialViewModel(MainTabsActivitySubcomponentImpl.sharedUseCaseOf(mainTabsActivitySubcomponentImpl));

                    default: throw new AssertionError(id);
                }
            }}}

    /**
      * Injects MoreActivity with the same seven view model providers and factory. Only BaseActivity
      * and ViewModelActivity members are set on the activity.
      */
    private static final class MoreActivitySubcomponentImpl implements ServiceInjector, MoreActivitySubcomponent {
        /**
          * Initialized before the constructor body runs, so initialize() can pass it to each
          * SwitchingProvider.
          */
        private final MoreActivitySubcomponentImpl moreActivitySubcomponentImpl = this;

        private final AppComponentImpl component;

        private dagger.internal.Provider baseInjectorProvider;

        private dagger.internal.Provider mainTabsViewModelProvider;

        private dagger.internal.Provider payViewModelProvider;

        private dagger.internal.Provider moreViewModelProvider;

        private dagger.internal.Provider webViewViewModelProvider;

        private dagger.internal.Provider genericViewModelProvider;

        private dagger.internal.Provider accountInterstitialViewModelProvider;

        private dagger.internal.Provider goingPaperlessViewModelProvider;

        private MoreActivitySubcomponentImpl(AppComponentImpl component, MoreActivity appComponent) {
            this.component = component;
            // Must be assigned before initialize(), which captures this component in every
            // SwitchingProvider.
            this.initialize(appComponent);
        }

        static FetchByKeyUseCase sharedUseCaseOf(MoreActivitySubcomponentImpl subcomponent) {
            return subcomponent.createSharedUseCases();
        }

        static AccountCheckQueryUseCase accountFlagQueryUseCaseOf(MoreActivitySubcomponentImpl subcomponent) {
            return subcomponent.createFirstUseCase();
        }

        static AccountStateQueryUseCase accountStatusQueryUseCaseOf(MoreActivitySubcomponentImpl subcomponent) {
            return subcomponent.createSecondUseCase();
        }

        static Map viewModelMapOf(MoreActivitySubcomponentImpl subcomponent) {
            return subcomponent.mapOfViewModelProviders();
        }

        static NewdayAppNavigator navigatorOf(MoreActivitySubcomponentImpl subcomponent) {
            return subcomponent.createNavigator();
        }

        private FetchByKeyUseCase createSharedUseCases() {
            return new FetchByKeyUseCase((SettingsRepository) AppComponentImpl.keyValueRepositoryProvider(component).get());
        }

        private void initialize(final MoreActivity appComponentParam) {
            this.mainTabsViewModelProvider = new MoreActivitySubcomponentImpl.SwitchingProvider(component, moreActivitySubcomponentImpl, 1);
            this.payViewModelProvider = new MoreActivitySubcomponentImpl.SwitchingProvider(component, moreActivitySubcomponentImpl, 2);
            this.moreViewModelProvider = new MoreActivitySubcomponentImpl.SwitchingProvider(component, moreActivitySubcomponentImpl, 3);
            this.webViewViewModelProvider = new MoreActivitySubcomponentImpl.SwitchingProvider(component, moreActivitySubcomponentImpl, 4);
            this.genericViewModelProvider = new MoreActivitySubcomponentImpl.SwitchingProvider(component, moreActivitySubcomponentImpl, 5);
            this.accountInterstitialViewModelProvider = new MoreActivitySubcomponentImpl.SwitchingProvider(component, moreActivitySubcomponentImpl, 6);
            this.goingPaperlessViewModelProvider = new MoreActivitySubcomponentImpl.SwitchingProvider(component, moreActivitySubcomponentImpl, 7);
            // Assigned after the seven view model providers because the factory's map reads them. A null
            // entry would make ImmutableMap throw NullPointerException.
            this.baseInjectorProvider = DoubleCheck.provider(new MoreActivitySubcomponentImpl.SwitchingProvider(component, moreActivitySubcomponentImpl, 0));
        }

        /**
          * Unlike the other activity injectors, this sets only the base members and the view model
          * factory.
          */
        private MoreActivity injectMoreActivity(MoreActivity instance) {
            BaseHiltActivityMembersInjector.injectAppState(instance, (AppState2) AppComponentImpl.appStateProvider(component).get());
            BaseHiltActivityMembersInjector.injectChatProvider(instance, (ChatProvider) AppComponentImpl.chatProviderProvider(component).get());
            BaseHiltActivityMembersInjector.injectUserPermissions(instance, (PermissionsProvider) AppComponentImpl.permissionsProvider(component).get());
            BaseHiltActivityMembersInjector.injectAnalytics(instance, AppComponentImpl.analytics(component));
            BaseHiltActivityMembersInjector.injectWalletRepository(instance, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(component).get());
            BaseHiltActivityMembersInjector.injectGooglePayManager(instance, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(component).get());
            BaseHiltActivityMembersInjector.injectNavigator(instance, (AppNavigator) AppComponentImpl.appNavigatorProvider(component).get());
            BaseHiltActivityMembersInjector.injectExtraDependency(instance, (AppInfoProvider) component.appInfoProviderProvider.get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(component).get());
            BaseHiltActivityMembersInjector.injectLogger(instance, (Logger) AppComponentImpl.loggerProvider(component).get());
            ViewModelActivity_MembersInjector.injectViewModelFactory(instance, (MapViewModelFactory) baseInjectorProvider.get());
            return instance;
        }

        private AccountCheckQueryUseCase createFirstUseCase() {
            return new AccountCheckQueryUseCase((AccountRepository) AppComponentImpl.accountRepositoryProvider(component).get());
        }

        private AccountStateQueryUseCase createSecondUseCase() {
            return new AccountStateQueryUseCase((AccountRepository) AppComponentImpl.accountRepositoryProvider(component).get());
        }

        private Map mapOfViewModelProviders() {
            // Seven entries matching the expected size. Each key must map to the provider whose id
            // builds that class, and a repeated key throws at build().
            return ImmutableMap.builderWithExpectedSize(7).put(MainTabsViewModel.class, mainTabsViewModelProvider).put(PayViewModel.class, payViewModelProvider).put(MoreViewModel.class, moreViewModelProvider).put(WebViewViewModel.class, webViewViewModelProvider).put(EnvironmentViewModel.class, genericViewModelProvider).put(AccountInterstitialViewModel.class, accountInterstitialViewModelProvider).put(GoingPaperlessInterstitialViewModel.class, goingPaperlessViewModelProvider).build();
        }

        /**
         * Builds a new navigator on every call, from the application context and the root's bindings of the
         * types its constructor takes.
         */
        private NewdayAppNavigator createNavigator() {
            return ScreenNavigators.create(component);
        }

        @Override
        public void inject(Object instance) {
            // Anything that is not a MoreActivity fails the cast before a member is set.
            injectMoreActivity((MoreActivity) instance);
        }

        /**
         * One class serves the eight ids of this component: 0 the view-model factory, 1 to 7 the view models of
         * its map, each built anew on every get().
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl component;
            private final MoreActivitySubcomponentImpl subcomponent;
            private final int id;

            SwitchingProvider(AppComponentImpl component, MoreActivitySubcomponentImpl subcomponent, int id) {
                this.component = component;
                this.subcomponent = subcomponent;
                this.id = id;
            }

            @Override
            public Object get() {
                switch (id) {
                    case 0:
                        return new MapViewModelFactory(MoreActivitySubcomponentImpl.viewModelMapOf(subcomponent));
                    case 1:
                        return new MainTabsViewModel(AppComponentImpl.analytics(component),
                                (AppDatabase) AppComponentImpl.appDatabaseProvider(component).get());
                    case 2:
                        // The navigator is built new for this PayViewModel alone.
                        return ScreenViewModels.pay(component);
                    case 3:
                        return ScreenViewModels.more(component);
                    case 4:
                        return ScreenViewModels.webView(component);
                    case 5:
                        return ScreenViewModels.environment(component);
                    case 6:
                        // Cases 6 and 7 each build their own FetchByKeyUseCase from the app
                        // settings repository.
                        return new AccountInterstitialViewModel(AppComponentImpl.analytics(component),
                                MoreActivitySubcomponentImpl.sharedUseCaseOf(subcomponent),
                                (Logger) AppComponentImpl.loggerProvider(component).get());
                    case 7:
                        return new GoingPaperlessInterstitialViewModel(MoreActivitySubcomponentImpl.sharedUseCaseOf(subcomponent));
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Creates injectors for PersonalLoanActivity. It keeps the singleton component so that every
     * injector it creates sees the same application-wide bindings.
     */
    private static final class PersonalLoanActivityInjectorFactory implements dagger.android.AndroidInjector.Factory {
        private final AppComponentImpl singletonCImpl;

        private PersonalLoanActivityInjectorFactory(AppComponentImpl singletonCImpl) {
            this.appComponentImpl = singletonCImpl;
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public dagger.android.AndroidInjector create(Object instance) {
            // A null instance passes the cast and is rejected by checkNotNull in createInjector
            // with a NullPointerException. Any other activity type fails the cast with a
            // ClassCastException.
            return createInjector((PersonalLoanActivity) instance);
        }

        /**
         * Each call builds a new subcomponent tied to that one activity. Only the singleton
         * component is shared between them.
         */
        public injection.PersonalLoanActivitySubcomponent createInjector(PersonalLoanActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new PersonalLoanActivitySubcomponentImpl(singletonCImpl, activity);
        }

        private final AppComponentImpl appComponentImpl;

        public TransactionScreenInjector create(PersonalLoanActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new PersonalLoanActivitySubcomponentImpl(appComponentImpl, arg0);
        }}

    /**
     * Component for a single view-model scope. It holds one provider per view-model binding plus
     * one scoped dependency, and shares the singleton and activity-retained components with every
     * provider it creates.
     */
    private static final class ViewModelComponentImpl extends DefaultBinding {
        private dagger.internal.Provider viewModelProvider23;
        private dagger.internal.Provider viewModelProvider24;
        private dagger.internal.Provider viewModelProvider25;
        private dagger.internal.Provider viewModelProvider26;
        private dagger.internal.Provider viewModelProvider27;
        private dagger.internal.Provider viewModelProvider28;
        private dagger.internal.Provider viewModelProvider29;
        private dagger.internal.Provider viewModelProvider30;
        private dagger.internal.Provider viewModelProvider32;
        private dagger.internal.Provider viewModelProvider33;
        private dagger.internal.Provider viewModelProvider34;
        private dagger.internal.Provider viewModelProvider35;
        private dagger.internal.Provider viewModelProvider36;
        private dagger.internal.Provider viewModelProvider37;
        private dagger.internal.Provider viewModelProvider38;
        private dagger.internal.Provider viewModelProvider39;
        private dagger.internal.Provider viewModelProvider40;
        private dagger.internal.Provider viewModelProvider41;
        private dagger.internal.Provider viewModelProvider42;
        private dagger.internal.Provider viewModelProvider43;
        private dagger.internal.Provider viewModelProvider44;
        private dagger.internal.Provider viewModelProvider45;
        private dagger.internal.Provider viewModelProvider46;
        private dagger.internal.Provider viewModelProvider47;
        private dagger.internal.Provider viewModelProvider48;
        private dagger.internal.Provider viewModelProvider49;
        private dagger.internal.Provider viewModelProvider50;
        private dagger.internal.Provider viewModelProvider51;
        private dagger.internal.Provider viewModelProvider52;
        private dagger.internal.Provider viewModelProvider0;
        private dagger.internal.Provider viewModelProvider53;
        private dagger.internal.Provider viewModelProvider2;
        private dagger.internal.Provider viewModelProvider54;
        private dagger.internal.Provider viewModelProvider55;
        private dagger.internal.Provider viewModelProvider4;
        private dagger.internal.Provider viewModelProvider56;
        private dagger.internal.Provider viewModelProvider57;
        private dagger.internal.Provider viewModelProvider6;
        private dagger.internal.Provider viewModelProvider58;
        private dagger.internal.Provider viewModelProvider59;
        private dagger.internal.Provider viewModelProvider8;
        private dagger.internal.Provider viewModelProvider60;
        private dagger.internal.Provider viewModelProvider9;
        private dagger.internal.Provider viewModelProvider61;
        private dagger.internal.Provider viewModelProvider10;
        private dagger.internal.Provider viewModelProvider62;
        private dagger.internal.Provider viewModelProvider11;
        private dagger.internal.Provider viewModelProvider63;
        private dagger.internal.Provider viewModelProvider12;
        private dagger.internal.Provider viewModelProvider64;
        private dagger.internal.Provider viewModelProvider13;
        private dagger.internal.Provider viewModelProvider65;
        private dagger.internal.Provider viewModelProvider14;
        private dagger.internal.Provider viewModelProvider66;
        private dagger.internal.Provider viewModelProvider15;
        private dagger.internal.Provider viewModelProvider67;
        private dagger.internal.Provider viewModelProvider16;
        private dagger.internal.Provider viewModelProvider68;
        private dagger.internal.Provider viewModelProvider17;
        private dagger.internal.Provider viewModelProvider69;
        private dagger.internal.Provider viewModelProvider18;
        private dagger.internal.Provider viewModelProvider70;
        private dagger.internal.Provider viewModelProvider19;
        private dagger.internal.Provider viewModelProvider20;
        private dagger.internal.Provider viewModelProvider21;
        private dagger.internal.Provider viewModelProvider22;
        /**
         * This is assigned during field initialisation, so it is already non-null when initialize
         * passes it to every SwitchingProvider. That lets each provider call back into this
         * component's private use-case builders.
         */
        private final ViewModelComponentImpl viewModelCImpl = this;
        private final AppComponentImpl singletonCImpl;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        private ViewModelComponentImpl(AppComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl,
                androidx.lifecycle.SavedStateHandle savedStateHandle, dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.appComponent = singletonCImpl;
            initialize(savedStateHandle, viewModelLifecycle);
        }

        /**
         * Must run once, before getViewModelMap is called or any provider is handed out, because
         * every provider field starts out null until it is assigned here. Each field is paired
         * with the id of the same number, and getViewModelMap pairs viewModelKeyN with
         * viewModelProviderN. Changing an id here without changing the map would make a key
         * resolve to a different binding.
         */
        private void initialize(androidx.lifecycle.SavedStateHandle savedStateHandle,
                dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
            // Unlike id 1, these providers are not wrapped in DoubleCheck, so each get() can
            // resolve a new instance.
            viewModelProvider0 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            viewModelProvider2 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
            viewModelProvider4 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
            viewModelProvider6 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
            viewModelProvider8 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
            viewModelProvider9 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
            viewModelProvider10 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
            viewModelProvider11 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
            viewModelProvider12 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
            viewModelProvider13 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
            viewModelProvider14 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
            viewModelProvider15 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
            viewModelProvider16 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
            viewModelProvider17 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
            viewModelProvider18 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
            viewModelProvider19 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
            viewModelProvider20 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
            viewModelProvider21 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
            viewModelProvider22 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
            viewModelProvider23 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
            viewModelProvider24 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
            viewModelProvider25 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
            viewModelProvider26 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
            viewModelProvider27 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
            viewModelProvider28 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
            viewModelProvider29 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
            viewModelProvider30 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
            viewModelProvider32 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
            viewModelProvider33 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
            viewModelProvider34 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
            viewModelProvider35 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
            viewModelProvider36 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
            viewModelProvider37 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
            viewModelProvider38 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
            viewModelProvider39 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
            viewModelProvider40 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
            viewModelProvider41 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
            viewModelProvider42 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
            viewModelProvider43 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
            viewModelProvider44 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
            viewModelProvider45 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
            viewModelProvider46 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
            viewModelProvider47 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
            viewModelProvider48 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
            viewModelProvider49 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
            viewModelProvider50 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
            viewModelProvider51 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
            viewModelProvider52 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
            viewModelProvider53 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
            viewModelProvider54 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
            viewModelProvider55 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
            viewModelProvider56 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
            viewModelProvider57 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
            viewModelProvider58 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
            viewModelProvider59 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
            viewModelProvider60 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
            viewModelProvider61 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
            viewModelProvider62 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62);
            viewModelProvider63 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63);
            viewModelProvider64 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64);
            viewModelProvider65 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65);
            viewModelProvider66 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 66);
            viewModelProvider67 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 67);
            viewModelProvider68 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 68);
            viewModelProvider69 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 69);
            viewModelProvider70 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 70);
        }

        static uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachEligibilityUseCase accessCreditCoachEligibilityUseCase(ViewModelComponentImpl component) {
            return component.creditCoachEligibilityUseCase();
        }

        static UpdateWelcomeStatusUseCase accessUpdateWelcomeStatusUseCase(ViewModelComponentImpl component) {
            return component.updateWelcomeStatusUseCase();
        }

        private uk.co.alviro.creditcard.feature_inbox.usecase.GetInboxMessagesUseCase getInboxMessagesUseCase() {
            return new uk.co.alviro.creditcard.feature_inbox.usecase.GetInboxMessagesUseCase((uk.co.alviro.creditcard.core.repo.InboxRepository) AppComponentImpl.inboxRepositoryProvider(singletonCImpl)
                    .get());
        }

        static uk.co.alviro.creditcard.feature_welcome_portal.usecases.GetWelcomeStatusUseCase accessGetWelcomeStatusUseCase(ViewModelComponentImpl component) {
            return component.getWelcomeStatusUseCase();
        }

        /**
         * Reads six dependencies from the singleton component on every call. The use case itself
         * is new each time, so it holds no state between calls.
         */
        private NextScreenFromSplashUseCase nextScreenFromSplashUseCase() {
            return new NextScreenFromSplashUseCase((uk.co.alviro.creditcard.model.AppState) AppComponentImpl.appStateProvider(singletonCImpl).get(),
                    (permission.RemoteConfig) AppComponentImpl.remoteConfigProvider(singletonCImpl).get(),
                    (permission.PermissionsProvider) AppComponentImpl.featureFlagsProvider(singletonCImpl).get(),
                    (NotificationManagerProvider) AppComponentImpl.notificationManagerProviderProvider(singletonCImpl).get(),
                    (uk.co.alviro.creditcard.core.repo.CardAccountRepository) AppComponentImpl.authenticationRepositoryProvider(singletonCImpl).get(),
                    (uk.co.alviro.creditcard.core.repo.BalanceRepository) singletonCImpl.balanceRepositoryProvider.get());
        }

        /**
         * Creates a new use case on every call. The card repository comes from the singleton
         * component's provider.
         */
        private ActivateCardsUseCase activateCardsUseCase() {
            return new ActivateCardsUseCase((uk.co.alviro.creditcard.mycard.repository.MyCardRepository) AppComponentImpl.myCardRepositoryProvider(singletonCImpl).get());
        }

        private AnswerPasscodeChallengeStepUpUseCase answerPasscodeChallengeStepUpUseCase() {
            return new AnswerPasscodeChallengeStepUpUseCase((uk.co.alviro.creditcard.core.repo.CardAccountRepository) AppComponentImpl.authenticationRepositoryProvider(singletonCImpl).get());
        }

        private RequestOTPUseCase requestOTPUseCase() {
            return new RequestOTPUseCase((uk.co.alviro.creditcard.core.repo.CardAccountRepository) AppComponentImpl.authenticationRepositoryProvider(singletonCImpl).get());
        }

        /**
         * A new map wrapper is built on every call, but no provider is invoked while building it.
         * No view model exists until something calls get() on the provider it looked up. Keys are
         * strings, which LazyClassKeyMap matches against lookups by Class.
         */
        @Override
        public Map getHiltViewModelMap() {
            // Guava's builder rejects null values and duplicate keys, so initialize must already
            // have filled every provider field and each viewModelKey must be distinct, or build()
            // throws. Ids 1, 3, 5, 7 and 31 have no entry: no file holds their classes.
            return dagger.internal.LazyClassKeyMap.of(ImmutableMap.<String, dagger.internal.Provider>builderWithExpectedSize(70)
                    .put(LazyClassKeyProvider.viewModelKey0, viewModelProvider0)
                    .put(LazyClassKeyProvider.viewModelKey2, viewModelProvider2)
                    .put(LazyClassKeyProvider.viewModelKey4, viewModelProvider4)
                    .put(LazyClassKeyProvider.viewModelKey6, viewModelProvider6)
                    .put(LazyClassKeyProvider.viewModelKey8, viewModelProvider8)
                    .put(LazyClassKeyProvider.viewModelKey9, viewModelProvider9)
                    .put(LazyClassKeyProvider.viewModelKey10, viewModelProvider10)
                    .put(LazyClassKeyProvider.viewModelKey11, viewModelProvider11)
                    .put(LazyClassKeyProvider.viewModelKey12, viewModelProvider12)
                    .put(LazyClassKeyProvider.viewModelKey13, viewModelProvider13)
                    .put(LazyClassKeyProvider.viewModelKey14, viewModelProvider14)
                    .put(LazyClassKeyProvider.viewModelKey15, viewModelProvider15)
                    .put(LazyClassKeyProvider.viewModelKey16, viewModelProvider16)
                    .put(LazyClassKeyProvider.viewModelKey17, viewModelProvider17)
                    .put(LazyClassKeyProvider.viewModelKey18, viewModelProvider18)
                    .put(LazyClassKeyProvider.viewModelKey19, viewModelProvider19)
                    .put(LazyClassKeyProvider.viewModelKey20, viewModelProvider20)
                    .put(LazyClassKeyProvider.viewModelKey21, viewModelProvider21)
                    .put(LazyClassKeyProvider.viewModelKey22, viewModelProvider22)
                    .put(LazyClassKeyProvider.viewModelKey23, viewModelProvider23)
                    .put(LazyClassKeyProvider.viewModelKey24, viewModelProvider24)
                    .put(LazyClassKeyProvider.viewModelKey25, viewModelProvider25)
                    .put(LazyClassKeyProvider.viewModelKey26, viewModelProvider26)
                    .put(LazyClassKeyProvider.viewModelKey27, viewModelProvider27)
                    .put(LazyClassKeyProvider.viewModelKey28, viewModelProvider28)
                    .put(LazyClassKeyProvider.viewModelKey29, viewModelProvider29)
                    .put(LazyClassKeyProvider.viewModelKey30, viewModelProvider30)
                    .put(LazyClassKeyProvider.viewModelKey32, viewModelProvider32)
                    .put(LazyClassKeyProvider.viewModelKey33, viewModelProvider33)
                    .put(LazyClassKeyProvider.viewModelKey34, viewModelProvider34)
                    .put(LazyClassKeyProvider.viewModelKey35, viewModelProvider35)
                    .put(LazyClassKeyProvider.viewModelKey36, viewModelProvider36)
                    .put(LazyClassKeyProvider.viewModelKey37, viewModelProvider37)
                    .put(LazyClassKeyProvider.viewModelKey38, viewModelProvider38)
                    .put(LazyClassKeyProvider.viewModelKey39, viewModelProvider39)
                    .put(LazyClassKeyProvider.viewModelKey40, viewModelProvider40)
                    .put(LazyClassKeyProvider.viewModelKey41, viewModelProvider41)
                    .put(LazyClassKeyProvider.viewModelKey42, viewModelProvider42)
                    .put(LazyClassKeyProvider.viewModelKey43, viewModelProvider43)
                    .put(LazyClassKeyProvider.viewModelKey44, viewModelProvider44)
                    .put(LazyClassKeyProvider.viewModelKey45, viewModelProvider45)
                    .put(LazyClassKeyProvider.viewModelKey46, viewModelProvider46)
                    .put(LazyClassKeyProvider.viewModelKey47, viewModelProvider47)
                    .put(LazyClassKeyProvider.viewModelKey48, viewModelProvider48)
                    .put(LazyClassKeyProvider.viewModelKey49, viewModelProvider49)
                    .put(LazyClassKeyProvider.viewModelKey50, viewModelProvider50)
                    .put(LazyClassKeyProvider.viewModelKey51, viewModelProvider51)
                    .put(LazyClassKeyProvider.viewModelKey52, viewModelProvider52)
                    .put(LazyClassKeyProvider.viewModelKey53, viewModelProvider53)
                    .put(LazyClassKeyProvider.viewModelKey54, viewModelProvider54)
                    .put(LazyClassKeyProvider.viewModelKey55, viewModelProvider55)
                    .put(LazyClassKeyProvider.viewModelKey56, viewModelProvider56)
                    .put(LazyClassKeyProvider.viewModelKey57, viewModelProvider57)
                    .put(LazyClassKeyProvider.viewModelKey58, viewModelProvider58)
                    .put(LazyClassKeyProvider.viewModelKey59, viewModelProvider59)
                    .put(LazyClassKeyProvider.viewModelKey60, viewModelProvider60)
                    .put(LazyClassKeyProvider.viewModelKey61, viewModelProvider61)
                    .put(LazyClassKeyProvider.viewModelKey62, viewModelProvider62)
                    .put(LazyClassKeyProvider.viewModelKey63, viewModelProvider63)
                    .put(LazyClassKeyProvider.viewModelKey64, viewModelProvider64)
                    .put(LazyClassKeyProvider.viewModelKey65, viewModelProvider65)
                    .put(LazyClassKeyProvider.viewModelKey66, viewModelProvider66)
                    .put(LazyClassKeyProvider.viewModelKey67, viewModelProvider67)
                    .put(LazyClassKeyProvider.viewModelKey68, viewModelProvider68)
                    .put(LazyClassKeyProvider.viewModelKey69, viewModelProvider69)
                    .put(LazyClassKeyProvider.viewModelKey70, viewModelProvider70).build());
        }

        @Override
        public Map getHiltViewModelAssistedMap() {
            // Always empty, so every lookup in this map finds nothing. Any view model that needs
            // assisted arguments would have to be added here as well.
            return ImmutableMap.of();
        }

        // The use cases the view models take, built here from the root's bindings, and the names the
        // switch reads them by.
        static uk.co.alviro.creditcard.mycard.usecases.FetchCardsUseCase activateCardUseCase(ViewModelComponentImpl component) {
            return component.fetchCardsUseCase();
        }

        static app.statement.usecase.RefreshStatementsUseCase balanceUseCase(ViewModelComponentImpl component) {
            return component.refreshStatementsUseCase();
        }

        static uk.co.alviro.creditcard.feature_authentication_compose.usecase.SignInPasscodeUseCase boundLoginUseCase(ViewModelComponentImpl component) {
            return component.signInPasscodeUseCase();
        }

        static uk.co.alviro.creditcard.mycard.usecases.ActivateCardsUseCase cardActivationRepository(ViewModelComponentImpl component) {
            return component.activateCardsUseCase();
        }

        static uk.co.alviro.creditcard.shared_usecases.LoadAccountsUseCase cardDetailsUseCase(ViewModelComponentImpl component) {
            return component.loadAccountsUseCase();
        }

        static obleza.ObleZaInteractor cardNameRepository(ViewModelComponentImpl component) {
            return component.obleZaInteractor();
        }

        static uk.co.alviro.creditcard.credit_coach.usecase.SendMIEventUsecase creditCoachConfigUseCase(ViewModelComponentImpl component) {
            return component.sendMIEventUsecase();
        }

        static uk.co.alviro.creditcard.credit_coach.usecase.ResetCreditCoachUseCase creditCoachHandler(ViewModelComponentImpl component) {
            return component.resetCreditCoachUseCase();
        }

        static uk.co.alviro.creditcard.credit_coach.usecase.FirstTimeVisitUseCase creditCoachLaunchCache(ViewModelComponentImpl component) {
            return component.firstTimeVisitUseCase();
        }

        static uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachUpdateUseCase creditCoachSummaryUseCase(ViewModelComponentImpl component) {
            return component.creditCoachUpdateUseCase();
        }

        static uk.co.alviro.creditcard.credit_coach.usecase.SaveCreditCoachPageUseCase creditCoachTipsUseCase(ViewModelComponentImpl component) {
            return component.saveCreditCoachPageUseCase();
        }

        static uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachLoadUseCase creditCoachUseCase(ViewModelComponentImpl component) {
            return component.creditCoachLoadUseCase();
        }

        static uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachDetailsUseCase creditScoreUseCase(ViewModelComponentImpl component) {
            return component.creditCoachDetailsUseCase();
        }

        static authstate.CheckAuthStateUseCase deepLinkResolver(ViewModelComponentImpl component) {
            return component.checkAuthStateUseCase();
        }

        static usecase.ValidateDirectDebitUseCase directDebitClosedRepository(ViewModelComponentImpl component) {
            return component.validateDirectDebitUseCase();
        }

        static usecase.SetUpDirectDebitUseCase directDebitSeenRepository(ViewModelComponentImpl component) {
            return component.setUpDirectDebitUseCase();
        }

        static usecase.AccountDetailsUseCase directDebitSetupUseCase(ViewModelComponentImpl component) {
            return component.accountDetailsUseCase();
        }

        static uk.co.alviro.creditcard.feature_retailers_discounts.usecases.TrackOffersAndDiscountsCTAClickUseCase discountsPreference(ViewModelComponentImpl component) {
            return component.trackOffersAndDiscountsCTAClickUseCase();
        }

        static uk.co.alviro.creditcard.feature_retailers_discounts.usecases.TrackOffersAndDiscountsScreenViewUseCase discountsVouchers(ViewModelComponentImpl component) {
            return component.trackOffersAndDiscountsScreenViewUseCase();
        }

        static payonline.CreatePaymentUseCase fasterPaymentRepository(ViewModelComponentImpl component) {
            return component.createPaymentUseCase();
        }

        static usecases.GetPaymentStatusUseCase fasterPaymentResultRepository(ViewModelComponentImpl component) {
            return component.getPaymentStatusUseCase();
        }

        static uk.co.alviro.creditcard.payments.usecases.MakePaymentUseCase fetchPaymentRemittance(ViewModelComponentImpl component) {
            return component.makePaymentUseCase();
        }

        static uk.co.alviro.creditcard.feature_authentication_compose.usecase.GetPasscodeDigitsUseCase forgottenPasscodeUseCase(ViewModelComponentImpl component) {
            return component.getPasscodeDigitsUseCase();
        }

        static payonline.GetPayOnlineAmountsUseCase howItWorksRepository(ViewModelComponentImpl component) {
            return component.getPayOnlineAmountsUseCase();
        }

        static uk.co.alviro.creditcard.feature_inbox.usecase.MarkMessageAsReadUseCase inboxMessagesUseCase(ViewModelComponentImpl component) {
            return component.markMessageAsReadUseCase();
        }

        static uk.co.alviro.creditcard.feature_inbox.usecase.GetInboxMessagesUseCase inboxRepository(ViewModelComponentImpl component) {
            return component.getInboxMessagesUseCase();
        }

        static uk.co.alviro.creditcard.shared_usecases.EnablePushNotificationsUseCase loginUseCase(ViewModelComponentImpl component) {
            return component.enablePushNotificationsUseCase();
        }

        static uk.co.alviro.creditcard.feature_authentication_compose.usecase.SignInBiometricUseCase passcodeValidator(ViewModelComponentImpl component) {
            return component.signInBiometricUseCase();
        }

        static uk.co.alviro.creditcard.shared_usecases.GetMostRecentStatementBalanceUseCase payBreakdownUseCase(ViewModelComponentImpl component) {
            return component.getMostRecentStatementBalanceUseCase();
        }

        static payonline.GetPayOnlineAmountsUseCase payOnlineRepository(ViewModelComponentImpl component) {
            return component.getPayOnlineAmountsUseCase();
        }

        static uk.co.alviro.creditcard.shared_usecases.CanShowInstalmentsUseCase paymentDueUseCase(ViewModelComponentImpl component) {
            return component.canShowInstalmentsUseCase();
        }

        static usecases.InterestReliefOptInUseCase paymentModeRetriever(ViewModelComponentImpl component) {
            return component.interestReliefOptInUseCase();
        }

        static uk.co.alviro.creditcard.shared_usecases.DirectDebitCycleUseCase paymentUrlGenerator(ViewModelComponentImpl component) {
            return component.directDebitCycleUseCase();
        }

        static uk.co.alviro.creditcard.payments.usecases.GetPaymentsAmountsUseCase paymentsRepository(ViewModelComponentImpl component) {
            return component.getPaymentsAmountsUseCase();
        }

        static documents.DownloadStatementUseCase pdfDownloader(ViewModelComponentImpl component) {
            return component.downloadStatementUseCase();
        }

        static documents.GetInboxAttachmentUseCase pdfFileRepository(ViewModelComponentImpl component) {
            return component.getInboxAttachmentUseCase();
        }

        static usecase.GetPersonalLoanDataUseCase personalLoanRepository(ViewModelComponentImpl component) {
            return component.getPersonalLoanDataUseCase();
        }

        static uk.co.alviro.creditcard.feature_authentication_compose.usecase.RequestOTPUseCase phoneNumbersRepository(ViewModelComponentImpl component) {
            return component.requestOTPUseCase();
        }

        static uk.co.alviro.creditcard.payments.usecases.MakeCardDefaultUseCase postPaymentResultUseCase(ViewModelComponentImpl component) {
            return component.makeCardDefaultUseCase();
        }

        static uk.co.alviro.creditcard.payments.usecases.DeleteSavedCardUseCase postTransactionModalFlow(ViewModelComponentImpl component) {
            return component.deleteSavedCardUseCase();
        }

        static uk.co.alviro.creditcard.shared_usecases.RefreshAccountsUseCase refreshAccountsUseCase(ViewModelComponentImpl component) {
            return component.refreshAccountsUseCase();
        }

        static uk.co.alviro.creditcard.credit_coach.usecase.FetchCreditCoachByIdUseCase registerCreditCoachUseCase(ViewModelComponentImpl component) {
            return component.fetchCreditCoachByIdUseCase();
        }

        static uk.co.alviro.creditcard.feature_authentication_compose.usecase.ResendOtpUseCase registerDeviceUseCase(ViewModelComponentImpl component) {
            return component.resendOtpUseCase();
        }

        static rewardsdomain.GetRewardsUseCase rewardsStatusUseCase(ViewModelComponentImpl component) {
            return component.getRewardsUseCase();
        }

        static uk.co.alviro.creditcard.feature_authentication_compose.usecase.AnswerPasscodeChallengeStepUpUseCase scaChallengeUseCase(ViewModelComponentImpl component) {
            return component.answerPasscodeChallengeStepUpUseCase();
        }

        static uk.co.alviro.creditcard.feature_authentication_compose.usecase.GetPasscodeChallengeStepUpUseCase scaRepository(ViewModelComponentImpl component) {
            return component.getPasscodeChallengeStepUpUseCase();
        }

        static uk.co.alviro.creditcard.payments.usecases.GetSavedCardsUseCase shouldDisplayNudge(ViewModelComponentImpl component) {
            return component.getSavedCardsUseCase();
        }

        static usecases.VerifyPendingAuthorisationTransactionUseCase spendAuthRepository(ViewModelComponentImpl component) {
            return component.verifyPendingAuthorisationTransactionUseCase();
        }

        // The spending-cap and card screens' use cases over the account repository, under the names the switch reads.
        static uk.co.alviro.creditcard.bip.usecase.GetSpendCapUseCase permissionStatusProvider(ViewModelComponentImpl component) {
            return new uk.co.alviro.creditcard.bip.usecase.GetSpendCapUseCase(component.userAccountRepository());
        }

        static uk.co.alviro.creditcard.bip.usecase.SetSpendCapUseCase spendingCapRepository(ViewModelComponentImpl component) {
            return new uk.co.alviro.creditcard.bip.usecase.SetSpendCapUseCase(component.userAccountRepository());
        }

        static uk.co.alviro.creditcard.bip.usecase.GetRepaymentInfoUseCase paymentGateway(ViewModelComponentImpl component) {
            return new uk.co.alviro.creditcard.bip.usecase.GetRepaymentInfoUseCase();
        }

        static uk.co.alviro.creditcard.bip.usecase.CalculateInterestUseCase fetchCarbonScore(ViewModelComponentImpl component) {
            return new uk.co.alviro.creditcard.bip.usecase.CalculateInterestUseCase();
        }

        static uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase supportContactDetailsRepository(ViewModelComponentImpl component) {
            return new uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase(component.userAccountRepository());
        }

        private uk.co.alviro.creditcard.core.repo.UserAccountRepository userAccountRepository() {
            return (uk.co.alviro.creditcard.core.repo.UserAccountRepository) AppComponentImpl.userAccountRepositoryProvider(singletonCImpl).get();
        }

        static uk.co.alviro.creditcard.feature_statements.usecases.LoadStatementsUseCase statementsDownloader(ViewModelComponentImpl component) {
            return component.loadStatementsUseCase();
        }

        static uk.co.alviro.creditcard.feature_statements.usecases.StatementListUseCase statementsHistoryRepository(ViewModelComponentImpl component) {
            return component.statementListUseCase();
        }

        static uk.co.alviro.creditcard.credit_coach.usecase.UpdateCreditCoachRegistrationUseCase termsRepository(ViewModelComponentImpl component) {
            return component.updateCreditCoachRegistrationUseCase();
        }

        static usecases.GetInterestReliefStatusUseCase torroTraRepository(ViewModelComponentImpl component) {
            return component.getInterestReliefStatusUseCase();
        }

        static app.statement.usecase.StatementDateInfoUseCase transactionsUseCase(ViewModelComponentImpl component) {
            return component.statementDateInfoUseCase();
        }

        static uk.co.alviro.creditcard.payments.usecases.PutPaymentSessionUseCase updateBlockDecisionRepository(ViewModelComponentImpl component) {
            return component.putPaymentSessionUseCase();
        }

        static uk.co.alviro.creditcard.feature_authentication_compose.usecase.StringRequestUseCase updateUsernameRepository(ViewModelComponentImpl component) {
            return component.stringRequestUseCase();
        }

        static uk.co.alviro.creditcard.feature_authentication_compose.usecase.SignInPasscodeOtpUseCase verifyOtpUseCase(ViewModelComponentImpl component) {
            return component.signInPasscodeOtpUseCase();
        }

        static uk.co.alviro.creditcard.feature_start_up.usecase.NextScreenFromSplashUseCase versionChecker(ViewModelComponentImpl component) {
            return component.nextScreenFromSplashUseCase();
        }

        static uk.co.alviro.creditcard.feature_retailers_discounts.usecases.FetchRetailersDiscountsUseCase voucherRepository(ViewModelComponentImpl component) {
            return component.fetchRetailersDiscountsUseCase();
        }

        private app.statement.usecase.RefreshStatementsUseCase refreshStatementsUseCase() {
            return new app.statement.usecase.RefreshStatementsUseCase((uk.co.alviro.creditcard.core.repo.StatementDateRepository) AppComponentImpl.statementDateRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.shared_usecases.RefreshAccountsUseCase refreshAccountsUseCase() {
            return new uk.co.alviro.creditcard.shared_usecases.RefreshAccountsUseCase((uk.co.alviro.creditcard.core.repo.UserAccountRepository) AppComponentImpl.userAccountRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.mycard.usecases.FetchCardsUseCase fetchCardsUseCase() {
            return new uk.co.alviro.creditcard.mycard.usecases.FetchCardsUseCase((uk.co.alviro.creditcard.mycard.repository.MyCardRepository) AppComponentImpl.myCardRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.shared_usecases.LoadAccountsUseCase loadAccountsUseCase() {
            return new uk.co.alviro.creditcard.shared_usecases.LoadAccountsUseCase((uk.co.alviro.creditcard.core.repo.UserAccountRepository) AppComponentImpl.userAccountRepositoryProvider(singletonCImpl).get());
        }

        private obleza.ObleZaInteractor obleZaInteractor() {
            return new obleza.ObleZaInteractor((uk.co.alviro.creditcard.feature_card_name_options.data.repository.ObleZaRepository) AppComponentImpl.obleZaRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachLoadUseCase creditCoachLoadUseCase() {
            return new uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachLoadUseCase((uk.co.alviro.creditcard.credit_coach.repo.CreditCoachRepository) AppComponentImpl.creditCoachRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.credit_coach.usecase.CanShowCreditCoachInterstitialUseCase canShowCreditCoachInterstitialUseCase() {
            return new uk.co.alviro.creditcard.credit_coach.usecase.CanShowCreditCoachInterstitialUseCase((uk.co.alviro.creditcard.core.repo.NotificationRepository) AppComponentImpl.notificationRepositoryProvider(singletonCImpl).get(),
                    (uk.co.alviro.creditcard.core.repo.SessionRepository) AppComponentImpl.sessionRepositoryProvider(singletonCImpl).get(),
                    (uk.co.alviro.creditcard.credit_coach.repo.CreditCoachRepository) AppComponentImpl.creditCoachRepositoryProvider(singletonCImpl).get(),
                    (permission.PermissionsProvider) AppComponentImpl.featureFlagsProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.credit_coach.usecase.UpdateCreditCoachRegistrationUseCase updateCreditCoachRegistrationUseCase() {
            return new uk.co.alviro.creditcard.credit_coach.usecase.UpdateCreditCoachRegistrationUseCase((uk.co.alviro.creditcard.credit_coach.repo.CreditCoachRepository) AppComponentImpl.creditCoachRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.credit_coach.usecase.FetchCreditCoachByIdUseCase fetchCreditCoachByIdUseCase() {
            return new uk.co.alviro.creditcard.credit_coach.usecase.FetchCreditCoachByIdUseCase((uk.co.alviro.creditcard.credit_coach.repo.CreditCoachRepository) AppComponentImpl.creditCoachRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase getAccountFullDetailsUseCase() {
            return new uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase((uk.co.alviro.creditcard.core.repo.UserAccountRepository) AppComponentImpl.userAccountRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachUpdateUseCase creditCoachUpdateUseCase() {
            return new uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachUpdateUseCase((uk.co.alviro.creditcard.credit_coach.repo.CreditCoachRepository) AppComponentImpl.creditCoachRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachDetailsUseCase creditCoachDetailsUseCase() {
            return new uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachDetailsUseCase((uk.co.alviro.creditcard.credit_coach.repo.CreditCoachRepository) AppComponentImpl.creditCoachRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.credit_coach.usecase.SaveCreditCoachPageUseCase saveCreditCoachPageUseCase() {
            return new uk.co.alviro.creditcard.credit_coach.usecase.SaveCreditCoachPageUseCase((uk.co.alviro.creditcard.credit_coach.repo.CreditCoachRepository) AppComponentImpl.creditCoachRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.credit_coach.usecase.ResetCreditCoachUseCase resetCreditCoachUseCase() {
            return new uk.co.alviro.creditcard.credit_coach.usecase.ResetCreditCoachUseCase((uk.co.alviro.creditcard.credit_coach.repo.CreditCoachRepository) AppComponentImpl.creditCoachRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.credit_coach.usecase.FirstTimeVisitUseCase firstTimeVisitUseCase() {
            return new uk.co.alviro.creditcard.credit_coach.usecase.FirstTimeVisitUseCase((uk.co.alviro.creditcard.core.repo.data.local.AppPreferences) singletonCImpl.appPreferencesProvider.get());
        }

        private uk.co.alviro.creditcard.credit_coach.usecase.SendMIEventUsecase sendMIEventUsecase() {
            return new uk.co.alviro.creditcard.credit_coach.usecase.SendMIEventUsecase((uk.co.alviro.creditcard.credit_coach.repo.CreditCoachRepository) AppComponentImpl.creditCoachRepositoryProvider(singletonCImpl).get());
        }

        private usecases.VerifyPendingAuthorisationTransactionUseCase verifyPendingAuthorisationTransactionUseCase() {
            return new usecases.VerifyPendingAuthorisationTransactionUseCase((uk.co.alviro.creditcard.core.repo.UserAccountRepository) AppComponentImpl.userAccountRepositoryProvider(singletonCImpl).get());
        }

        private usecase.AccountDetailsUseCase accountDetailsUseCase() {
            return new usecase.AccountDetailsUseCase((uk.co.alviro.creditcard.direct_debit.DirectDebitRepository) AppComponentImpl.directDebitRepositoryProvider(singletonCImpl).get());
        }

        private usecase.SetUpDirectDebitUseCase setUpDirectDebitUseCase() {
            return new usecase.SetUpDirectDebitUseCase((uk.co.alviro.creditcard.direct_debit.DirectDebitRepository) AppComponentImpl.directDebitRepositoryProvider(singletonCImpl).get());
        }

        private usecase.ValidateDirectDebitUseCase validateDirectDebitUseCase() {
            return new usecase.ValidateDirectDebitUseCase((uk.co.alviro.creditcard.direct_debit.DirectDebitRepository) AppComponentImpl.directDebitRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.feature_authentication_compose.usecase.SignInPasscodeOtpUseCase signInPasscodeOtpUseCase() {
            return new uk.co.alviro.creditcard.feature_authentication_compose.usecase.SignInPasscodeOtpUseCase((uk.co.alviro.creditcard.core.repo.AuthRepository) AppComponentImpl.authenticationRepositoryProvider(singletonCImpl).get(),
                    (support.DeviceBindable) AppComponentImpl.deviceBindableProvider(singletonCImpl).get(),
                    (uk.co.alviro.creditcard.core.utils.callsign.CallSignManager) AppComponentImpl.callSignManagerProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.shared_usecases.EnablePushNotificationsUseCase enablePushNotificationsUseCase() {
            return new uk.co.alviro.creditcard.shared_usecases.EnablePushNotificationsUseCase((uk.co.alviro.creditcard.core.repo.UserAccountRepository) AppComponentImpl.userAccountRepositoryProvider(singletonCImpl).get(),
                    (support.MarketingPushNotifications) AppComponentImpl.marketingPushNotificationsProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.feature_authentication_compose.usecase.ResendOtpUseCase resendOtpUseCase() {
            return new uk.co.alviro.creditcard.feature_authentication_compose.usecase.ResendOtpUseCase((uk.co.alviro.creditcard.core.repo.AuthRepository) AppComponentImpl.authenticationRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.play_integrity.usecase.VerifyIntegrityUseCase verifyIntegrityUseCase() {
            return new uk.co.alviro.creditcard.play_integrity.usecase.VerifyIntegrityUseCase((uk.co.alviro.creditcard.play_integrity.repo.IntegrityRepository) singletonCImpl.integrityRepositoryProvider.get(),
                    (logging.Logger) AppComponentImpl.loggerProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.feature_authentication_compose.usecase.GetPasscodeDigitsUseCase getPasscodeDigitsUseCase() {
            return new uk.co.alviro.creditcard.feature_authentication_compose.usecase.GetPasscodeDigitsUseCase((uk.co.alviro.creditcard.core.repo.CardAccountRepository) AppComponentImpl.authenticationRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.feature_authentication_compose.usecase.SignInPasscodeUseCase signInPasscodeUseCase() {
            return new uk.co.alviro.creditcard.feature_authentication_compose.usecase.SignInPasscodeUseCase((uk.co.alviro.creditcard.core.repo.AuthRepository) AppComponentImpl.authenticationRepositoryProvider(singletonCImpl).get(),
                    (uk.co.alviro.creditcard.core.utils.callsign.CallSignManager) AppComponentImpl.callSignManagerProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.feature_authentication_compose.usecase.SignInBiometricUseCase signInBiometricUseCase() {
            return new uk.co.alviro.creditcard.feature_authentication_compose.usecase.SignInBiometricUseCase((uk.co.alviro.creditcard.core.repo.AuthRepository) AppComponentImpl.authenticationRepositoryProvider(singletonCImpl).get(),
                    (uk.co.alviro.creditcard.core.utils.callsign.CallSignManager) AppComponentImpl.callSignManagerProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.feature_authentication_compose.usecase.GetPasscodeChallengeStepUpUseCase getPasscodeChallengeStepUpUseCase() {
            return new uk.co.alviro.creditcard.feature_authentication_compose.usecase.GetPasscodeChallengeStepUpUseCase((uk.co.alviro.creditcard.core.repo.CardAccountRepository) AppComponentImpl.authenticationRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.feature_authentication_compose.usecase.StringRequestUseCase stringRequestUseCase() {
            return new uk.co.alviro.creditcard.feature_authentication_compose.usecase.StringRequestUseCase((uk.co.alviro.creditcard.core.repo.AuthRepository) AppComponentImpl.authenticationRepositoryProvider(singletonCImpl).get());
        }

        private usecases.GetPaymentStatusUseCase getPaymentStatusUseCase() {
            return new usecases.GetPaymentStatusUseCase((payonline.FasterPaymentRepository) AppComponentImpl.fasterPaymentRepositoryProvider(singletonCImpl).get());
        }

        private payonline.CreatePaymentUseCase createPaymentUseCase() {
            return new payonline.CreatePaymentUseCase((payonline.FasterPaymentRepository) AppComponentImpl.fasterPaymentRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.shared_usecases.DirectDebitCycleUseCase directDebitCycleUseCase() {
            return new uk.co.alviro.creditcard.shared_usecases.DirectDebitCycleUseCase((uk.co.alviro.creditcard.core.utils.DateProvider) singletonCImpl.dateProviderProvider.get());
        }

        private payonline.GetPayOnlineAmountsUseCase getPayOnlineAmountsUseCase() {
            return new payonline.GetPayOnlineAmountsUseCase((payonline.FasterPaymentRepository) AppComponentImpl.fasterPaymentRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.feature_inbox.usecase.MarkMessageAsReadUseCase markMessageAsReadUseCase() {
            return new uk.co.alviro.creditcard.feature_inbox.usecase.MarkMessageAsReadUseCase((uk.co.alviro.creditcard.core.repo.InboxRepository) AppComponentImpl.inboxRepositoryProvider(singletonCImpl).get());
        }

        private usecases.GetInterestReliefStatusUseCase getInterestReliefStatusUseCase() {
            return new usecases.GetInterestReliefStatusUseCase((uk.co.alviro.creditcard.interest_relief.repository.TorroTraRepository) AppComponentImpl.torroTraRepositoryProvider(singletonCImpl).get());
        }

        private usecases.InterestReliefOptInUseCase interestReliefOptInUseCase() {
            return new usecases.InterestReliefOptInUseCase((uk.co.alviro.creditcard.interest_relief.repository.TorroTraRepository) AppComponentImpl.torroTraRepositoryProvider(singletonCImpl).get());
        }

        private authstate.CheckAuthStateUseCase checkAuthStateUseCase() {
            return new authstate.CheckAuthStateUseCase((app.viewmodel.AppState2) AppComponentImpl.appStateProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.shared_usecases.GetMostRecentStatementBalanceUseCase getMostRecentStatementBalanceUseCase() {
            return new uk.co.alviro.creditcard.shared_usecases.GetMostRecentStatementBalanceUseCase((uk.co.alviro.creditcard.core.repo.DocumentRepository) singletonCImpl.documentRepositoryProvider.get());
        }

        private uk.co.alviro.creditcard.shared_usecases.CanShowInstalmentsUseCase canShowInstalmentsUseCase() {
            return new uk.co.alviro.creditcard.shared_usecases.CanShowInstalmentsUseCase(getAccountFullDetailsUseCase(),
                    (permission.PermissionsProvider) AppComponentImpl.featureFlagsProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.payments.usecases.GetPaymentsAmountsUseCase getPaymentsAmountsUseCase() {
            return new uk.co.alviro.creditcard.payments.usecases.GetPaymentsAmountsUseCase((uk.co.alviro.creditcard.core.repo.PaymentRepository) singletonCImpl.paymentRepositoryProvider.get());
        }

        private uk.co.alviro.creditcard.payments.usecases.MakePaymentUseCase makePaymentUseCase() {
            return new uk.co.alviro.creditcard.payments.usecases.MakePaymentUseCase((uk.co.alviro.creditcard.core.repo.PaymentRepository) singletonCImpl.paymentRepositoryProvider.get());
        }

        private uk.co.alviro.creditcard.payments.usecases.PutPaymentSessionUseCase putPaymentSessionUseCase() {
            return new uk.co.alviro.creditcard.payments.usecases.PutPaymentSessionUseCase((uk.co.alviro.creditcard.core.repo.PaymentRepository) singletonCImpl.paymentRepositoryProvider.get());
        }

        private uk.co.alviro.creditcard.payments.usecases.GetSavedCardsUseCase getSavedCardsUseCase() {
            return new uk.co.alviro.creditcard.payments.usecases.GetSavedCardsUseCase((uk.co.alviro.creditcard.core.repo.PaymentRepository) singletonCImpl.paymentRepositoryProvider.get());
        }

        private uk.co.alviro.creditcard.payments.usecases.MakeCardDefaultUseCase makeCardDefaultUseCase() {
            return new uk.co.alviro.creditcard.payments.usecases.MakeCardDefaultUseCase((uk.co.alviro.creditcard.core.repo.PaymentRepository) singletonCImpl.paymentRepositoryProvider.get());
        }

        private uk.co.alviro.creditcard.payments.usecases.DeleteSavedCardUseCase deleteSavedCardUseCase() {
            return new uk.co.alviro.creditcard.payments.usecases.DeleteSavedCardUseCase((uk.co.alviro.creditcard.core.repo.PaymentRepository) singletonCImpl.paymentRepositoryProvider.get());
        }

        private uk.co.alviro.creditcard.shared_usecases.SavePdfToFileUseCase savePdfToFileUseCase() {
            return new uk.co.alviro.creditcard.shared_usecases.SavePdfToFileUseCase((uk.co.alviro.creditcard.core.repo.PreferencesStore) singletonCImpl.preferencesStoreProvider.get());
        }

        private documents.DownloadStatementUseCase downloadStatementUseCase() {
            return new documents.DownloadStatementUseCase((uk.co.alviro.creditcard.core.repo.DocumentRepository) singletonCImpl.documentRepositoryProvider.get());
        }

        private documents.GetInboxAttachmentUseCase getInboxAttachmentUseCase() {
            return new documents.GetInboxAttachmentUseCase((uk.co.alviro.creditcard.core.repo.InboxRepository) AppComponentImpl.inboxRepositoryProvider(singletonCImpl).get(),
                    (app.mapper.ApiResponseMapper) singletonCImpl.apiResponseMapperProvider.get());
        }

        private usecase.GetPersonalLoanDataUseCase getPersonalLoanDataUseCase() {
            return new usecase.GetPersonalLoanDataUseCase((uk.co.alviro.creditcard.loans.domain.PersonalLoansRepository) AppComponentImpl.personalLoansRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.feature_retailers_discounts.usecases.FetchRetailersDiscountsUseCase fetchRetailersDiscountsUseCase() {
            return new uk.co.alviro.creditcard.feature_retailers_discounts.usecases.FetchRetailersDiscountsUseCase((uk.co.alviro.creditcard.feature_retailers_discounts.data.repository.RetailersDiscountsRepository) AppComponentImpl.retailersDiscountsRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.feature_retailers_discounts.usecases.TrackOffersAndDiscountsCTAClickUseCase trackOffersAndDiscountsCTAClickUseCase() {
            return new uk.co.alviro.creditcard.feature_retailers_discounts.usecases.TrackOffersAndDiscountsCTAClickUseCase((uk.co.alviro.creditcard.feature_retailers_discounts.data.repository.RetailersDiscountsRepository) AppComponentImpl.retailersDiscountsRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.feature_retailers_discounts.usecases.TrackOffersAndDiscountsScreenViewUseCase trackOffersAndDiscountsScreenViewUseCase() {
            return new uk.co.alviro.creditcard.feature_retailers_discounts.usecases.TrackOffersAndDiscountsScreenViewUseCase((uk.co.alviro.creditcard.feature_retailers_discounts.data.repository.RetailersDiscountsRepository) AppComponentImpl.retailersDiscountsRepositoryProvider(singletonCImpl).get());
        }

        private rewardsdomain.GetRewardsUseCase getRewardsUseCase() {
            return new rewardsdomain.GetRewardsUseCase((uk.co.alviro.creditcard.rewards.data.repository.RewardsRepository) AppComponentImpl.rewardsRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.feature_statements.usecases.LoadStatementsUseCase loadStatementsUseCase() {
            return new uk.co.alviro.creditcard.feature_statements.usecases.LoadStatementsUseCase((uk.co.alviro.creditcard.core.repo.DocumentRepository) singletonCImpl.documentRepositoryProvider.get());
        }

        private uk.co.alviro.creditcard.feature_statements.usecases.StatementListUseCase statementListUseCase() {
            return new uk.co.alviro.creditcard.feature_statements.usecases.StatementListUseCase((uk.co.alviro.creditcard.core.repo.DocumentRepository) singletonCImpl.documentRepositoryProvider.get());
        }

        private app.statement.usecase.StatementDateInfoUseCase statementDateInfoUseCase() {
            return new app.statement.usecase.StatementDateInfoUseCase((uk.co.alviro.creditcard.core.repo.StatementDateRepository) AppComponentImpl.statementDateRepositoryProvider(singletonCImpl).get());
        }

        static uk.co.alviro.creditcard.shared_usecases.FetchByKeyUseCase accountOverviewUseCase(ViewModelComponentImpl component) {
            return component.fetchByKeyUseCase();
        }

        static uk.co.alviro.creditcard.mycard.usecases.ResetAndFetchUseCase directDebitStatusUseCase(ViewModelComponentImpl component) {
            return component.resetAndFetchUseCase();
        }

        static uk.co.alviro.creditcard.shared_usecases.LoadAccountListUseCase loadAccountListUseCase(ViewModelComponentImpl component) {
            return component.loadAccountListUseCase();
        }

        static uk.co.alviro.creditcard.shared_usecases.SyncRepositoryUseCase userCardUseCase(ViewModelComponentImpl component) {
            return component.syncRepositoryUseCase();
        }

        static uk.co.alviro.creditcard.mycard.usecases.GetMyCardScreenDataUseCase walletProvisioningUseCase(ViewModelComponentImpl component) {
            return component.getMyCardScreenDataUseCase();
        }

        // The use cases the accessors above hand on, each new per call over the root's bindings.
        // The welcome portal's use cases under the names its case reads: the status update and the widget save over
        // the widget repository, the cards list over the notification repository.
        static uk.co.alviro.creditcard.feature_welcome_portal.usecases.UpdateWelcomeStatusUseCase welcomePortalRepository(ViewModelComponentImpl component) {
            return component.updateWelcomeStatusUseCase();
        }

        static uk.co.alviro.creditcard.feature_welcome_portal.usecases.SaveWidgetUseCase welcomeTasksRepository(ViewModelComponentImpl component) {
            return new uk.co.alviro.creditcard.feature_welcome_portal.usecases.SaveWidgetUseCase((uk.co.alviro.creditcard.core.repo.WidgetRepository) component.singletonCImpl.widgetRepositoryProvider.get());
        }

        static uk.co.alviro.creditcard.feature_welcome_portal.usecases.LoadCardsUseCase creditCoachRcmUseCase(ViewModelComponentImpl component) {
            return new uk.co.alviro.creditcard.feature_welcome_portal.usecases.LoadCardsUseCase((uk.co.alviro.creditcard.core.repo.NotificationRepository) AppComponentImpl.notificationRepositoryProvider(component.singletonCImpl).get());
        }

        // The instalment plans' use cases under the names their case reads: the plans and the cancelled plans, each over
        // the plans repository (the mobile API's, as the root builds its other repositories).
        static usecases.GetInstalmentPlansUseCase instalmentPlanRepository(ViewModelComponentImpl component) {
            return new usecases.GetInstalmentPlansUseCase(component.instalmentPlansRepository());
        }

        static usecases.CanceledInstalmentPlansUseCase instalmentPlanUseCase(ViewModelComponentImpl component) {
            return new usecases.CanceledInstalmentPlansUseCase(component.instalmentPlansRepository());
        }

        private InstalmentPlanRepositoryImpl instalmentPlansRepository() {
            return new InstalmentPlanRepositoryImpl((uk.co.alviro.android.ConnectionClient2) singletonCImpl.connectionClient2Provider.get(),
                    (support.ApiErrorMapper) singletonCImpl.apiErrorMapperProvider.get(), (Analytics) singletonCImpl.analyticsTrackerProvider.get(),
                    (events.EventLogger) singletonCImpl.eventLoggerProvider.get(), (logging.Logger) singletonCImpl.loggerProvider.get(),
                    (Dispatchers) singletonCImpl.dispatchersProvider.get());
        }

        private uk.co.alviro.creditcard.shared_usecases.FetchByKeyUseCase fetchByKeyUseCase() {
            return new uk.co.alviro.creditcard.shared_usecases.FetchByKeyUseCase((SettingsRepository) AppComponentImpl.settingsRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.mycard.usecases.ResetAndFetchUseCase resetAndFetchUseCase() {
            return new uk.co.alviro.creditcard.mycard.usecases.ResetAndFetchUseCase((AppDatabase) AppComponentImpl.appDatabaseProvider(singletonCImpl).get(),
                    (uk.co.alviro.creditcard.mycard.repository.MyCardRepository) AppComponentImpl.myCardRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.shared_usecases.SyncRepositoryUseCase syncRepositoryUseCase() {
            return new uk.co.alviro.creditcard.shared_usecases.SyncRepositoryUseCase((SessionRepository) AppComponentImpl.sessionRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.mycard.usecases.GetMyCardScreenDataUseCase getMyCardScreenDataUseCase() {
            return new uk.co.alviro.creditcard.mycard.usecases.GetMyCardScreenDataUseCase((uk.co.alviro.creditcard.mycard.repository.MyCardRepositoryImpl) AppComponentImpl.myCardRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.shared_usecases.LoadAccountListUseCase loadAccountListUseCase() {
            return new uk.co.alviro.creditcard.shared_usecases.LoadAccountListUseCase((uk.co.alviro.creditcard.core.repo.UserAccountRepository) AppComponentImpl.userAccountRepositoryProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachEligibilityUseCase creditCoachEligibilityUseCase() {
            return new uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachEligibilityUseCase((uk.co.alviro.creditcard.core.repo.SessionRepository) AppComponentImpl.sessionRepositoryProvider(singletonCImpl).get(),
                    (permission.PermissionsProvider) AppComponentImpl.featureFlagsProvider(singletonCImpl).get());
        }

        private uk.co.alviro.creditcard.feature_welcome_portal.usecases.UpdateWelcomeStatusUseCase updateWelcomeStatusUseCase() {
            return new uk.co.alviro.creditcard.feature_welcome_portal.usecases.UpdateWelcomeStatusUseCase((uk.co.alviro.creditcard.core.repo.WidgetRepository) singletonCImpl.widgetRepositoryProvider.get());
        }

        private uk.co.alviro.creditcard.feature_welcome_portal.usecases.GetWelcomeStatusUseCase getWelcomeStatusUseCase() {
            return new uk.co.alviro.creditcard.feature_welcome_portal.usecases.GetWelcomeStatusUseCase((uk.co.alviro.creditcard.core.repo.WidgetRepository) singletonCImpl.widgetRepositoryProvider.get());
        }

        /**
         * The string keys of the view model map: each names the class of the view model that the
         * provider with the same number builds, as LazyClassKeyMap matches them.
         */
        private static final class LazyClassKeyProvider {
            static final String viewModelKey0 = "uk.co.alviro.creditcard.accountsummary.AccountSummaryViewModelOld";
            static final String viewModelKey2 = "uk.co.alviro.creditcard.accountsummary.AccountSummaryViewModel2";
            static final String viewModelKey4 = "uk.co.alviro.creditcard.accountsummary.balance_breakdown.BalanceBreakdownViewModel";
            static final String viewModelKey6 = "uk.co.alviro.creditcard.feature_authentication_compose.callsign.CallSignEmailConfirmationViewModel";
            static final String viewModelKey8 = "uk.co.alviro.creditcard.mycard.ui.CardActivationViewModel";
            static final String viewModelKey9 = "uk.co.alviro.creditcard.ui.card_details_promo_interstitial.CardDetailsPromoInterstitialViewModel";
            static final String viewModelKey10 = "uk.co.alviro.creditcard.mycard.ui.CardDetailsViewModel";
            static final String viewModelKey11 = "uk.co.alviro.creditcard.feature_card_name_options.ObleZaModel";
            static final String viewModelKey12 = "uk.co.alviro.creditcard.accountsummary.cashback.CashbackInterstitialViewModel";
            static final String viewModelKey13 = "uk.co.alviro.creditcard.feature_start_up.closure.ClosureViewModel";
            static final String viewModelKey14 = "uk.co.alviro.creditcard.credit_coach.recalculator.CreditCoachCalculatorViewModel";
            static final String viewModelKey15 = "uk.co.alviro.creditcard.credit_coach.summary.CreditCoachEligibilityViewModel";
            static final String viewModelKey16 = "uk.co.alviro.creditcard.credit_coach.terms_and_conditions.CreditCoachRegisterTermsConditionsViewModel";
            static final String viewModelKey17 = "uk.co.alviro.creditcard.credit_coach.summary.CreditCoachViewModel";
            static final String viewModelKey18 = "uk.co.alviro.creditcard.ui.credit_refund_interstitial.CreditRefundInterstitialViewModel";
            static final String viewModelKey19 = "uk.co.alviro.creditcard.psd2_spend_auth.decisionApproved.DecisionApprovedViewModel";
            static final String viewModelKey20 = "uk.co.alviro.creditcard.psd2_spend_auth.decisionDeclined.DecisionDeclinedViewModel";
            static final String viewModelKey21 = "uk.co.alviro.creditcard.psd2_spend_auth.decision.DecisionViewModel";
            static final String viewModelKey22 = "uk.co.alviro.creditcard.direct_debit.ui.DirectDebitViewModel";
            static final String viewModelKey23 = "uk.co.alviro.creditcard.ui.statement_prefs.EStatementComposeViewModel";
            static final String viewModelKey24 = "uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_otp.ui.EnterOtpViewModel";
            static final String viewModelKey25 = "uk.co.alviro.creditcard.feature_authentication_compose.bound_authentication.enter_passcode.ui.EnterPasscodeBoundViewModel";
            static final String viewModelKey26 = "uk.co.alviro.creditcard.feature_authentication_compose.sca_authentication.enter_passcode.ui.EnterPasscodeScaViewModel";
            static final String viewModelKey27 = "uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_passcode.ui.EnterPasscodeViewModel";
            static final String viewModelKey28 = "uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_username.ui.EnterUserNameViewModel";
            static final String viewModelKey29 = "uk.co.alviro.feature_faster_payments.result.FasterPaymentResultViewModel";
            static final String viewModelKey30 = "uk.co.alviro.feature_faster_payments.FasterPaymentViewModel";
            static final String viewModelKey32 = "uk.co.alviro.ico_consent.IcoConsentViewModel";
            static final String viewModelKey33 = "uk.co.alviro.creditcard.feature_inbox.ui.InboxViewModel";
            static final String viewModelKey34 = "uk.co.alviro.creditcard.feature_instalment_plans.viewmodels.InstalmentPlanViewModel";
            static final String viewModelKey35 = "uk.co.alviro.creditcard.interest_relief.TorroTraViewModel";
            static final String viewModelKey36 = "uk.co.alviro.creditcard.feature_authentication_compose.ui.LogoutViewModel";
            static final String viewModelKey37 = "uk.co.alviro.creditcard.feature_start_up.maintenance.MaintenanceViewModel";
            static final String viewModelKey38 = "uk.co.alviro.creditcard.more_screen.ui.MoreMenuViewModel";
            static final String viewModelKey39 = "uk.co.alviro.creditcard.mycard.ui.MyCardViewModel";
            static final String viewModelKey40 = "uk.co.alviro.creditcard.library_deeplink.NewDayDeepLinkViewModel";
            static final String viewModelKey41 = "uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceViewModel";
            static final String viewModelKey42 = "uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInterstitialViewModel";
            static final String viewModelKey43 = "uk.co.alviro.creditcard.feature_pay_online.ui.viewmodels.PaymentAmountViewModel";
            static final String viewModelKey44 = "uk.co.alviro.creditcard.feature_pay_online.ui.viewmodels.PayOnlineSelectAmountViewModel";
            static final String viewModelKey45 = "uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel";
            static final String viewModelKey46 = "uk.co.alviro.creditcard.payments.PaymentsViewModel";
            static final String viewModelKey47 = "uk.co.alviro.creditcard.feature_pdf_viewer.PdfViewModel";
            static final String viewModelKey48 = "uk.co.alviro.creditcard.loans.PersonalLoanViewModel";
            static final String viewModelKey49 = "uk.co.alviro.creditcard.feature_instalment_plans.viewmodels.InstalmentPlansViewModel";
            static final String viewModelKey50 = "uk.co.alviro.creditcard.psd2_spend_auth.result.ResultViewModel";
            static final String viewModelKey51 = "uk.co.alviro.creditcard.feature_retailers_discounts.viewmodel.RetailersDiscountsInterstitialViewModel";
            static final String viewModelKey52 = "uk.co.alviro.creditcard.feature_retailers_discounts.viewmodel.RetailersDiscountsViewModel";
            static final String viewModelKey53 = "uk.co.alviro.creditcard.rewards.ui.RewardsViewModel";
            static final String viewModelKey54 = "uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.select_phone.ui.SelectPhoneViewModel";
            static final String viewModelKey55 = "uk.co.alviro.creditcard.psd2_spend_auth.old.SpendAuthViewModel";
            static final String viewModelKey56 = "uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapAdjustmentViewModel";
            static final String viewModelKey57 = "uk.co.alviro.creditcard.ui.orion.spend_cap.summary.SpendingCapSummaryViewModel";
            static final String viewModelKey58 = "uk.co.alviro.creditcard.feature_start_up.splash.SplashViewModel";
            static final String viewModelKey59 = "uk.co.alviro.creditcard.feature_statements.viewmodels.StatementDetailsViewModel";
            static final String viewModelKey60 = "uk.co.alviro.creditcard.feature_statements.viewmodels.StatementsViewModel";
            static final String viewModelKey61 = "uk.co.alviro.creditcard.feature_start_up.tombstone.TombstoneViewModel";
            static final String viewModelKey62 = "uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionActionsViewModel";
            static final String viewModelKey63 = "uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionDisputeViewModel";
            static final String viewModelKey64 = "uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionsListComposeViewModel";
            static final String viewModelKey65 = "uk.co.alviro.creditcard.feature_transactions.viewmodels.AppStateViewModel";
            static final String viewModelKey66 = "uk.co.alviro.creditcard.chat.unauthenticated.UnAuthenticatedChatViewModel";
            static final String viewModelKey67 = "uk.co.alviro.creditcard.ui.orion.view_card.ViewCardViewModel";
            static final String viewModelKey68 = "uk.co.alviro.creditcard.gpay.ui.WalletLoadInterstitialViewModel";
            static final String viewModelKey69 = "uk.co.alviro.creditcard.feature_authentication_compose.warning.ui.WarningScreenViewModel";
            static final String viewModelKey70 = "uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalViewModel";
        }

        // Resolves the binding identified by id when get() is called.
        private static final class SwitchingProvider implements dagger.internal.Provider {
            private final AppComponentImpl singletonCImpl;
            private final ActivityRetainedComponentImpl activityRetainedCImpl;
            private final ViewModelComponentImpl viewModelCImpl;
            /**
             * Chooses which binding get() resolves. The same id always resolves the same binding.
             * Id 1 is the one wrapped in DoubleCheck, so only that binding is cached per
             * component.
             */
            private final int id;

            /**
             * Only stores references and does no work. This makes it cheap for initialize to
             * create all 71 providers up front, because nothing is resolved until get() is called.
             */
            SwitchingProvider(AppComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl,
                    ViewModelComponentImpl viewModelCImpl, int id) {
            this.providerId = id;
            this.viewModelComponent = viewModelCImpl;
            this.appComponent = singletonCImpl;
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }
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
                                (helpers.ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get(),
                                ViewModelComponentImpl.balanceUseCase(viewModelComponent),
                                AppComponentImpl.statementsRepository(appComponent),
                                ViewModelComponentImpl.transactionsUseCase(viewModelComponent),
                                AppComponentImpl.statementDetailsRepository(appComponent),
                                AppComponentImpl.getMoreItemsUseCase(appComponent),
                                AppComponentImpl.legacySummaryRepository(appComponent),
                                AppComponentImpl.balanceRepository(appComponent),
                                ViewModelComponentImpl.accountOverviewUseCase(viewModelComponent),
                                AppComponentImpl.promotionsRepository(appComponent),
                                ViewModelComponentImpl.loadAccountListUseCase(viewModelComponent),
                                (permission.PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent),
                                AppComponentImpl.customerRepository(appComponent),
                                (BrandLogoMapper) AppComponentImpl.brandLogoMapperProvider(appComponent).get(),
                                ViewModelComponentImpl.paymentDueUseCase(viewModelComponent),
                                (logging.Logger) AppComponentImpl.loggerProvider(appComponent).get(),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                (RemoteConfig) AppComponentImpl.environmentParserProvider(appComponent).get(),
                                (permission.AndroidPermissionsProvider) AppComponentImpl.androidPermissionsProviderProvider(appComponent).get(),
                                (helpers.Bundler) AppComponentImpl.bundlerProvider(appComponent).get());
                    case 2:
                        return new uk.co.alviro.creditcard.accountsummary.AccountSummaryViewModel2((permission.RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get(),
                                (permission.PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                                AppComponentImpl.analytics(appComponent));
                    case 4:
                        return new BalanceBreakdownViewModel(ViewModelComponentImpl.balanceUseCase(viewModelComponent),
                                ViewModelComponentImpl.refreshAccountsUseCase(viewModelComponent));
                    case 6:
                        return new CallSignEmailConfirmationViewModel(AppComponentImpl.analytics(appComponent),
                                (uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                                (CallSignManager) AppComponentImpl.callSignManagerProvider(appComponent).get());
                    // cardActivationRepository comes from this view-model component, while
                    // appDatabase and the navigator come from the parent.
                    case 8:
                        return new CardActivationViewModel(ViewModelComponentImpl.activateCardUseCase(viewModelComponent),
                                (BrandLogoMapper) AppComponentImpl.brandLogoMapperProvider(appComponent).get(),
                                ViewModelComponentImpl.cardActivationRepository(viewModelComponent),
                                (uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                                (AppDatabase) AppComponentImpl.appDatabaseProvider(appComponent).get(),
                                AppComponentImpl.analytics(appComponent),
                                (uk.co.alviro.library_compose_widgets.theme.NewDayThemeProvider) AppComponentImpl.newDayThemeProviderProvider(appComponent).get());
                    case 9:
                        return new CardDetailsPromoInterstitialViewModel(
                                (AppDatabase) AppComponentImpl.appDatabaseProvider(appComponent).get(),
                                (uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                                AppComponentImpl.analytics(appComponent));
                    case 10:
                        return new CardDetailsViewModel(ViewModelComponentImpl.cardDetailsUseCase(viewModelComponent),
                                (logging.Logger) AppComponentImpl.loggerProvider(appComponent).get());
                    case 11:
                        return new ObleZaModel(
                                (permission.PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                                (logging.Logger2) AppComponentImpl.loggerProvider(appComponent).get(),
                                AppComponentImpl.analytics(appComponent),
                                (uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                                ViewModelComponentImpl.cardNameRepository(viewModelComponent),
                                (app.config.BuildConfigInfoProvider) appComponent.buildConfigInfoProviderProvider.get());
                    case 12:
                        return new CashbackInterstitialViewModel(ViewModelComponentImpl.refreshAccountsUseCase(viewModelComponent),
                                (logging.Logger2) AppComponentImpl.loggerProvider(appComponent).get(),
                                (uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                                (permission.RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get());
                    case 13:
                        return new ClosureViewModel((uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                                (helpers.ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get(),
                                (app.config2.BrandConfig) AppComponentImpl.brandConfigProvider(appComponent).get());
                    case 14:
                        return new CreditCoachCalculatorViewModel(AppComponentImpl.getMoreItemsUseCase(appComponent),
                                (calculator.PaymentCalculator) AppComponentImpl.paymentCalculatorProvider(appComponent).get(),
                                (logging.Logger) AppComponentImpl.loggerProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent),
                                (helpers.ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get());
                    case 15:
                        return new CreditCoachEligibilityViewModel(ViewModelComponentImpl.creditCoachUseCase(viewModelComponent),
                                (logging.Logger2) AppComponentImpl.loggerProvider(appComponent).get(),
                                AppComponentImpl.creditCoachEligibilityRepository(appComponent),
                                (helpers.ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get());
                    case 16:
                        return new CreditCoachRegisterTermsConditionsViewModel(
                                ViewModelComponentImpl.creditCoachUseCase(viewModelComponent),
                                ViewModelComponentImpl.termsRepository(viewModelComponent),
                                ViewModelComponentImpl.registerCreditCoachUseCase(viewModelComponent),
                                (permission.PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                                AppComponentImpl.analytics(appComponent),
                                (logging.Logger2) AppComponentImpl.loggerProvider(appComponent).get(),
                                (helpers.ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get(),
                                AppComponentImpl.featureFlags(appComponent),
                                (brand.BrandConfig) appComponent.brandProvider.get(),
                                (permission.RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get());
                    // CreditCoachViewModel is the only case here that takes creditCoachHandler,
                    // creditCoachLaunchCache and creditCoachConfigUseCase. creditCoachUseCase is
                    // shared with cases 15 and 16.
                    case 17:
                        return new CreditCoachViewModel(ViewModelComponentImpl.creditCoachUseCase(viewModelComponent),
                                ViewModelComponentImpl.creditCoachSummaryUseCase(viewModelComponent),
                                ViewModelComponentImpl.creditScoreUseCase(viewModelComponent),
                                ViewModelComponentImpl.creditCoachTipsUseCase(viewModelComponent),
                                AppComponentImpl.featureFlags(appComponent),
                                (permission.PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                                AppComponentImpl.analytics(appComponent),
                                (logging.Logger) AppComponentImpl.loggerProvider(appComponent).get(),
                                (helpers.ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get(),
                                ViewModelComponentImpl.creditCoachHandler(viewModelComponent),
                                ViewModelComponentImpl.creditCoachLaunchCache(viewModelComponent),
                                ViewModelComponentImpl.creditCoachConfigUseCase(viewModelComponent),
                                (uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
                    case 18:
                        return new CreditRefundInterstitialViewModel(
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                (logging.Logger) AppComponentImpl.loggerProvider(appComponent).get());
                    case 19:
                        return new DecisionApprovedViewModel((uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                                (permission.PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                                AppComponentImpl.analytics(appComponent));
                    // Cases 20, 21 and 55 each call spendAuthRepository, so all three depend on
                    // the same accessor.
                    case 20:
                        return new DecisionDeclinedViewModel(ViewModelComponentImpl.spendAuthRepository(viewModelComponent),
                                AppComponentImpl.analytics(appComponent));
                    case 21:
                        return new DecisionViewModel(ViewModelComponentImpl.spendAuthRepository(viewModelComponent),
                                (uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                                AppComponentImpl.analytics(appComponent));
                    case 22:
                        return new DirectDebitViewModel(ViewModelComponentImpl.directDebitSetupUseCase(viewModelComponent),
                                ViewModelComponentImpl.directDebitSeenRepository(viewModelComponent),
                                ViewModelComponentImpl.directDebitClosedRepository(viewModelComponent),
                                (brand.BrandConfig) appComponent.brandProvider.get(),
                                AppComponentImpl.analytics(appComponent),
                                (logging.Logger) AppComponentImpl.loggerProvider(appComponent).get(),
                                (helpers.ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get(),
                                (permission.PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get());
                    case 23:
                        return new EStatementComposeViewModel(AppComponentImpl.updateStatementPreference(appComponent),
                                AppComponentImpl.getStatementPreference(appComponent),
                                AppComponentImpl.analytics(appComponent),
                                (logging.Logger) AppComponentImpl.loggerProvider(appComponent).get());
                    // The longest authentication constructor here at 18 arguments. Several share
                    // the parent's repositories, such as passcodeRepository and
                    // biometricRepository, with case 25, so a change to one of those accessors
                    // affects both.
                    case 24:
                        return new EnterOtpViewModel(AppComponentImpl.analytics(appComponent),
                                (app.viewmodel.AppState2) AppComponentImpl.appStateProvider(appComponent).get(),
                                (uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                                ViewModelComponentImpl.verifyOtpUseCase(viewModelComponent),
                                ViewModelComponentImpl.loginUseCase(viewModelComponent),
                                AppComponentImpl.loginTypeRepository(appComponent),
                                ViewModelComponentImpl.registerDeviceUseCase(viewModelComponent),
                                AppComponentImpl.passcodeRepository(appComponent),
                                AppComponentImpl.biometricRepository(appComponent),
                                AppComponentImpl.versionCheckRepository(appComponent),
                                (helpers.ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get(),
                                (uk.co.alviro.creditcard.core.repo.WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get(),
                                AppComponentImpl.identifierKeyCache(appComponent),
                                (permission.PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                                (permission.FeatureToggles) AppComponentImpl.featureTogglesProvider(appComponent).get(),
                                (helpers.Bundler) AppComponentImpl.bundlerProvider(appComponent).get(),
                                (permission.RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get(),
                                (support.FingerprintCipherManager) appComponent.fingerprintCipherManagerProvider.get());
                    // passcodeValidator is shared with case 26, and loginUseCase with case 24.
                    case 25:
                        return new EnterPasscodeBoundViewModel(ViewModelComponentImpl.forgottenPasscodeUseCase(viewModelComponent),
                                ViewModelComponentImpl.boundLoginUseCase(viewModelComponent),
                                ViewModelComponentImpl.passcodeValidator(viewModelComponent),
                                AppComponentImpl.biometricRepository(appComponent),
                                AppComponentImpl.deviceBindingRepository(appComponent),
                                (app.viewmodel.AppState2) AppComponentImpl.appStateProvider(appComponent).get(),
                                (permission.FeatureToggles) AppComponentImpl.featureTogglesProvider(appComponent).get(),
                                AppComponentImpl.identifierKeyCache(appComponent),
                                AppComponentImpl.analytics(appComponent),
                                AppComponentImpl.passcodeRepository(appComponent),
                                ViewModelComponentImpl.loginUseCase(viewModelComponent),
                                AppComponentImpl.loginTypeRepository(appComponent),
                                (permission.RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get(),
                                (uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                                (helpers.ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get(),
                                (helpers.Bundler) AppComponentImpl.bundlerProvider(appComponent).get(),
                                (support.FingerprintCipherManager) appComponent.fingerprintCipherManagerProvider.get(),
                                (CallSignManager) AppComponentImpl.callSignManagerProvider(appComponent).get());
                    case 26:
                        return new EnterPasscodeScaViewModel(ViewModelComponentImpl.scaRepository(viewModelComponent),
                                ViewModelComponentImpl.scaChallengeUseCase(viewModelComponent),
                                ViewModelComponentImpl.passcodeValidator(viewModelComponent),
                                AppComponentImpl.deviceBindingRepository(appComponent),
                                (uk.co.alviro.creditcard.model.AppState) AppComponentImpl.appStateProvider(appComponent).get(),
                                (support.FingerprintCipherManager) appComponent.fingerprintCipherManagerProvider.get(),
                                (permission.FeatureToggles) AppComponentImpl.featureTogglesProvider(appComponent).get(),
                                (permission.RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get(),
                                (helpers.ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get(),
                                AppComponentImpl.analytics(appComponent),
                                (helpers.Bundler) AppComponentImpl.bundlerProvider(appComponent).get(),
                                (uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
                    case 27:
                        return new EnterPasscodeViewModel(AppComponentImpl.analytics(appComponent),
                                (uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                                (app.viewmodel.AppState2) AppComponentImpl.appStateProvider(appComponent).get(),
                                (permission.RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get(),
                                (helpers.ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get(),
                                (helpers.Bundler) AppComponentImpl.bundlerProvider(appComponent).get());
                    case 28:
                        return new EnterUserNameViewModel(AppComponentImpl.analytics(appComponent),
                                (helpers.ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get(),
                                ViewModelComponentImpl.updateUsernameRepository(viewModelComponent),
                                (permission.RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get(),
                                (uk.co.alviro.creditcard.model.AppState) AppComponentImpl.appStateProvider(appComponent).get(),
                                (uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                                (helpers.Bundler) AppComponentImpl.bundlerProvider(appComponent).get());
                    case 29:
                        return new FasterPaymentResultViewModel(
                                ViewModelComponentImpl.fasterPaymentResultRepository(viewModelComponent),
                                ViewModelComponentImpl.fasterPaymentRepository(viewModelComponent),
                                AppComponentImpl.analytics(appComponent),
                                (logging.Logger) AppComponentImpl.loggerProvider(appComponent).get(),
                                (app.viewmodel.AppState2) AppComponentImpl.appStateProvider(appComponent).get(),
                                AppComponentImpl.customerRepository(appComponent));
                    // paymentUrlGenerator is also used by cases 44, 45 and 46. Changing what it
                    // returns affects all four payment view models.
                    case 30:
                        return new FasterPaymentViewModel(AppComponentImpl.analytics(appComponent),
                                ViewModelComponentImpl.fasterPaymentRepository(viewModelComponent),
                                ViewModelComponentImpl.paymentUrlGenerator(viewModelComponent),
                                ViewModelComponentImpl.howItWorksRepository(viewModelComponent),
                                AppComponentImpl.featureFlags(appComponent),
                                (logging.Logger2) AppComponentImpl.loggerProvider(appComponent).get(),
                                (permission.PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get());
                    case 32:
                        return new IcoConsentViewModel((AppDatabase) AppComponentImpl.appDatabaseProvider(appComponent).get());
                    case 33:
                        return new InboxViewModel(ViewModelComponentImpl.inboxRepository(viewModelComponent),
                                ViewModelComponentImpl.inboxMessagesUseCase(viewModelComponent),
                                (logging.Logger2) AppComponentImpl.loggerProvider(appComponent).get(),
                                AppComponentImpl.analytics(appComponent),
                                (uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
                    case 34:
                        return new InstalmentPlanViewModel(ViewModelComponentImpl.instalmentPlanRepository(viewModelComponent),
                                ViewModelComponentImpl.instalmentPlanUseCase(viewModelComponent),
                                (logging.Logger) AppComponentImpl.loggerProvider(appComponent).get(),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                (RemoteConfig) AppComponentImpl.environmentParserProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent));
                    case 35:
                        return new TorroTraViewModel(ViewModelComponentImpl.torroTraRepository(viewModelComponent),
                                ViewModelComponentImpl.paymentModeRetriever(viewModelComponent),
                                (uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                                (AppDatabase) AppComponentImpl.appDatabaseProvider(appComponent).get(),
                                (permission.RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get(),
                                AppComponentImpl.analytics(appComponent));
                    case 36:
                        return new LogoutViewModel((uk.co.alviro.creditcard.model.AppState) AppComponentImpl.appStateProvider(appComponent).get(),
                                AppComponentImpl.analytics(appComponent));
                    case 37:
                        return new MaintenanceViewModel(AppComponentImpl.analytics(appComponent));
                    case 38:
                        return new MoreMenuViewModel((MoreMenuRepository) AppComponentImpl.moreMenuRepositoryProvider(appComponent).get(),
                                (uk.co.alviro.creditcard.model.AppState) AppComponentImpl.appStateProvider(appComponent).get(),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent),
                                AppComponentImpl.customerRepository(appComponent),
                                (BrandLogoMapper) AppComponentImpl.brandLogoMapperProvider(appComponent).get(),
                                (ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get(),
                                (app.config.BuildConfigInfoProvider) appComponent.buildConfigInfoProvider.get(),
                                (RemoteConfig) AppComponentImpl.environmentParserProvider(appComponent).get(),
                                (chat.ChatProvider) AppComponentImpl.chatProviderProvider(appComponent).get(),
                                (PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get());
                    case 39:
                        return new MyCardViewModel((uk.co.alviro.creditcard.core.repo.WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get(),
                                (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get(),
                                ViewModelComponentImpl.userCardUseCase(viewModelComponent),
                                AppComponentImpl.cardControlsRepository(appComponent),
                                (permission.PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                                (RemoteConfig) AppComponentImpl.environmentParserProvider(appComponent).get(),
                                (logging.Logger2) AppComponentImpl.loggerProvider(appComponent).get(),
                                (BrandLogoMapper) AppComponentImpl.brandLogoMapperProvider(appComponent).get(),
                                (uk.co.alviro.creditcard.core.ui.base.BaseWebviewFragmentLauncher) AppComponentImpl.baseWebviewFragmentLauncherProvider(appComponent).get(),
                                (app.config.BuildConfigInfoProvider) appComponent.buildConfigInfoProviderProvider.get(),
                                AppComponentImpl.clientLogger(appComponent),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get(),
                                ViewModelComponentImpl.loadAccountListUseCase(viewModelComponent),
                                ViewModelComponentImpl.walletProvisioningUseCase(viewModelComponent),
                                ViewModelComponentImpl.directDebitStatusUseCase(viewModelComponent),
                                (helpers.Bundler) AppComponentImpl.bundlerProvider(appComponent).get());
                    case 40:
                        return new NewDayDeepLinkViewModel((uk.co.alviro.creditcard.model.AppState) AppComponentImpl.appStateProvider(appComponent).get(),
                                ViewModelComponentImpl.deepLinkResolver(viewModelComponent),
                                (app.deeplink.DeepLinkResolver) AppComponentImpl.deepLinkResolverProvider(appComponent).get(),
                                AppComponentImpl.analytics(appComponent));
                    // icoConsentRepository comes from the parent and is shared with case 56. Case
                    // 32 builds IcoConsentViewModel from the database alone.
                    case 41:
                        return new NotificationPreferenceViewModel(AppComponentImpl.icoConsentRepository(appComponent),
                                AppComponentImpl.notificationPrefsRepository(appComponent),
                                AppComponentImpl.clientLogger(appComponent));
                    case 42:
                        return new PayBreakdownInterstitialViewModel(AppComponentImpl.outstandingBalanceRepository(appComponent),
                                ViewModelComponentImpl.refreshAccountsUseCase(viewModelComponent),
                                ViewModelComponentImpl.payBreakdownUseCase(viewModelComponent),
                                ViewModelComponentImpl.paymentDueUseCase(viewModelComponent),
                                (uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                                (permission.RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get(),
                                AppComponentImpl.analytics(appComponent));
                    case 43:
                        return new PaymentAmountViewModel(
                                (helpers.ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get());
                    case 44:
                        return new PayOnlineSelectAmountViewModel(ViewModelComponentImpl.payOnlineRepository(viewModelComponent),
                                AppComponentImpl.featureFlags(appComponent),
                                ViewModelComponentImpl.paymentUrlGenerator(viewModelComponent),
                                (permission.PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                                (helpers.ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get(),
                                AppComponentImpl.analytics(appComponent));
                    case 45:
                        return new PaymentCalculatorViewModel(ViewModelComponentImpl.paymentGateway(viewModelComponent),
                                ViewModelComponentImpl.fetchCarbonScore(viewModelComponent),
                                ViewModelComponentImpl.supportContactDetailsRepository(viewModelComponent),
                                AppComponentImpl.featureFlags(appComponent),
                                (app.config2.FeatureFlagRepository) AppComponentImpl.featureFlagRepositoryProvider(appComponent).get(),
                                AppComponentImpl.clientLogger(appComponent),
                                (Logger2) AppComponentImpl.loggerProvider(appComponent).get(),
                                (DateProvider) AppComponentImpl.dateProvider(appComponent).get(),
                                ViewModelComponentImpl.paymentUrlGenerator(viewModelComponent));
                    case 46:
                        return new PaymentsViewModel(ViewModelComponentImpl.paymentsRepository(viewModelComponent),
                                (brand.BrandConfig) appComponent.brandProvider.get(),
                                ViewModelComponentImpl.fetchPaymentRemittance(viewModelComponent),
                                AppComponentImpl.featureFlags(appComponent),
                                ViewModelComponentImpl.updateBlockDecisionRepository(viewModelComponent),
                                ViewModelComponentImpl.shouldDisplayNudge(viewModelComponent),
                                ViewModelComponentImpl.postPaymentResultUseCase(viewModelComponent),
                                ViewModelComponentImpl.postTransactionModalFlow(viewModelComponent),
                                ViewModelComponentImpl.paymentUrlGenerator(viewModelComponent),
                                (permission.PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                                AppComponentImpl.analytics(appComponent),
                                (logging.Logger) AppComponentImpl.loggerProvider(appComponent).get(),
                                (helpers.ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get(),
                                (app.viewmodel.AppState2) AppComponentImpl.appStateProvider(appComponent).get());
                    case 47:
                        return new PdfViewModel(AppComponentImpl.pdfRepository(appComponent),
                                ViewModelComponentImpl.pdfDownloader(viewModelComponent),
                                ViewModelComponentImpl.pdfFileRepository(viewModelComponent),
                                (logging.Logger) AppComponentImpl.loggerProvider(appComponent).get(),
                                AppComponentImpl.analytics(appComponent));
                    case 48:
                        return new PersonalLoanViewModel(ViewModelComponentImpl.personalLoanRepository(viewModelComponent),
                                AppComponentImpl.analytics(appComponent),
                                (uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                                (permission.PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                                (permission.RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get());
                    // No dependencies, unlike InstalmentPlanViewModel in case 34, which takes a
                    // repository, a use case and app services.
                    case 49:
                        return new InstalmentPlansViewModel();
                    case 50:
                        return new ResultViewModel((uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                                (helpers.Bundler) AppComponentImpl.bundlerProvider(appComponent).get(),
                                (permission.RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get(),
                                (helpers.ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get(),
                                AppComponentImpl.analytics(appComponent));
                    case 51:
                        return new RetailersDiscountsInterstitialViewModel(
                                (uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                                (AppDatabase) AppComponentImpl.appDatabaseProvider(appComponent).get());
                    case 52:
                        return new RetailersDiscountsViewModel(ViewModelComponentImpl.voucherRepository(viewModelComponent),
                                ViewModelComponentImpl.discountsPreference(viewModelComponent),
                                ViewModelComponentImpl.discountsVouchers(viewModelComponent),
                                (logging.Logger) AppComponentImpl.loggerProvider(appComponent).get(),
                                (uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                                AppComponentImpl.analytics(appComponent),
                                (permission.RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get(),
                                (helpers.Bundler) AppComponentImpl.bundlerProvider(appComponent).get());
                    case 53:
                        return new RewardsViewModel((uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                                ViewModelComponentImpl.rewardsStatusUseCase(viewModelComponent),
                                (permission.RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get());
                    case 54:
                        return new SelectPhoneViewModel(AppComponentImpl.analytics(appComponent),
                                (uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                                ViewModelComponentImpl.phoneNumbersRepository(viewModelComponent),
                                (helpers.ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get());
                    case 55:
                        return new SpendAuthViewModel(ViewModelComponentImpl.spendAuthRepository(viewModelComponent),
                                (helpers.ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get(),
                                AppComponentImpl.analytics(appComponent),
                                (permission.PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get());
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
                        return new SplashViewModel((app.viewmodel.AppState2) AppComponentImpl.appStateProvider(appComponent).get(),
                                (NotificationManagerProvider) AppComponentImpl.notificationManager(appComponent).get(),
                                (uk.co.alviro.creditcard.core.repo.WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get(),
                                ViewModelComponentImpl.versionChecker(viewModelComponent),
                                (logging.Logger2) AppComponentImpl.loggerProvider(appComponent).get());
                    case 59:
                        return new StatementDetailsViewModel(AppComponentImpl.statementDetailsRepository(appComponent),
                                AppComponentImpl.analytics(appComponent),
                                (uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
                    case 60:
                        return new StatementsViewModel(AppComponentImpl.statementsRepository(appComponent),
                                (helpers.ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get(),
                                (logging.Logger) AppComponentImpl.loggerProvider(appComponent).get(),
                                AppComponentImpl.analytics(appComponent),
                                ViewModelComponentImpl.statementsDownloader(viewModelComponent),
                                ViewModelComponentImpl.statementsHistoryRepository(viewModelComponent),
                                (uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
                    case 61:
                        return new TombstoneViewModel((uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                                (permission.RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get());
                    case 62:
                        return new TransactionActionsViewModel(AppComponentImpl.analytics(appComponent),
                                (uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                                (helpers.ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get(),
                                (logging.Logger2) AppComponentImpl.loggerProvider(appComponent).get(),
                                (permission.PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                                (brand.BrandConfig) appComponent.brandProvider.get(),
                                (permission.RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get());
                    case 63:
                        return new TransactionDisputeViewModel(AppComponentImpl.analytics(appComponent),
                                (helpers.ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get(),
                                (permission.RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get(),
                                (uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
                    case 64:
                        return new TransactionsListComposeViewModel(
                                (helpers.ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get(),
                                ViewModelComponentImpl.balanceUseCase(viewModelComponent),
                                ViewModelComponentImpl.transactionsUseCase(viewModelComponent),
                                AppComponentImpl.statementDetailsRepository(appComponent),
                                AppComponentImpl.statementsRepository(appComponent),
                                AppComponentImpl.transactionsRepository(appComponent),
                                (uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                                (logging.Logger2) AppComponentImpl.loggerProvider(appComponent).get(),
                                AppComponentImpl.analytics(appComponent),
                                (permission.PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get());
                    case 65:
                        return new AppStateViewModel((app.viewmodel.AppState2) AppComponentImpl.appStateProvider(appComponent).get());
                    case 66:
                        return new UnAuthenticatedChatViewModel((chat.ChatProvider) AppComponentImpl.chatProviderProvider(appComponent).get(),
                                (ChatEngine) AppComponentImpl.chatEngineProvider(appComponent).get(),
                                AppComponentImpl.analytics(appComponent));
                    // This takes the widest spread of app-wide state in the switch, including
                    // AppState, the permissions and the dispatchers. Each is fetched and cast
                    // on every get().
                    case 67:
                        return new ViewCardViewModel(ViewModelComponentImpl.supportContactDetailsRepository(viewModelComponent),
                                ViewModelComponentImpl.cardDetailsUseCase(viewModelComponent),
                                (permission.FeatureToggles) AppComponentImpl.getFeatureTogglesProvider(appComponent).get(),
                                (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get(),
                                ViewModelComponentImpl.userCardUseCase(viewModelComponent),
                                (WalletCardHandler) AppComponentImpl.walletStorageProvider(appComponent).get(),
                                (AppState) AppComponentImpl.appStateProvider(appComponent).get(),
                                AppComponentImpl.passcodeRepository(appComponent),
                                AppComponentImpl.deviceBindingRepository(appComponent),
                                uk.co.alviro.auth.PdfStrings.INSTANCE,
                                (PermissionsProvider) AppComponentImpl.permissionsProvider(appComponent).get(),
                                (helpers.Dispatchers) AppComponentImpl.dispatchersProvider(appComponent).get(),
                                (acquisition.AcquisitionActivityProvider) appComponent.acquisitionActivityProvider.get(),
                                (logging.Logger2) AppComponentImpl.loggerProvider(appComponent).get(),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get());
                    case 68:
                        return new WalletLoadInterstitialViewModel(ViewModelComponentImpl.userCardUseCase(viewModelComponent),
                                (uk.co.alviro.creditcard.core.repo.WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get(),
                                (logging.Logger2) AppComponentImpl.loggerProvider(appComponent).get(),
                                (AppNavigator) AppComponentImpl.navigatorProvider(appComponent).get());
                    case 69:
                        return new WarningScreenViewModel(AppComponentImpl.analytics(appComponent),
                                (uk.co.alviro.creditcard.navigation.AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get(),
                                (uk.co.alviro.creditcard.model.AppState) AppComponentImpl.appStateProvider(appComponent).get(),
                                (permission.RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get(),
                                (helpers.ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get(),
                                (helpers.Bundler) AppComponentImpl.bundlerProvider(appComponent).get());
                    // userCardUseCase is also used by cases 39, 67 and 68.
                    // updateStatementPreference is shared with case 23.
                    case 70:
                        return new WelcomePortalViewModel(
                                (permission.PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get(),
                                AppComponentImpl.outstandingBalanceRepository(appComponent),
                                ViewModelComponentImpl.refreshAccountsUseCase(viewModelComponent),
                                AppComponentImpl.updateStatementPreference(appComponent),
                                ViewModelComponentImpl.welcomePortalRepository(viewModelComponent),
                                ViewModelComponentImpl.welcomeTasksRepository(viewModelComponent),
                                ViewModelComponentImpl.creditCoachRcmUseCase(viewModelComponent),
                                (logging.Logger2) AppComponentImpl.loggerProvider(appComponent).get(),
                                AppComponentImpl.cardControlsRepository(appComponent),
                                (uk.co.alviro.creditcard.core.repo.WalletCardHandler) AppComponentImpl.walletStorageProvider(appComponent).get(),
                                (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get(),
                                ViewModelComponentImpl.userCardUseCase(viewModelComponent),
                                (app.config.BuildConfigInfoProvider) appComponent.buildConfigInfoProviderProvider.get(),
                                AppComponentImpl.clientLogger(appComponent),
                                (brand.BrandConfig) appComponent.brandProvider.get());
                    default:
                        // Only ids 0 to 70 have a case. Any other id means the provider was made
                        // for a binding this switch does not handle, and that shows up only when
                        // get() is called, with the id as the error message. A new binding needs
                        // both a new case and a matching id.
                        throw new AssertionError(providerId);
                }
            }}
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
        private final AppComponentImpl appComponent;}

    // Each inject method first sets the dependencies shared by all base activities,
    // then the ones a single activity needs on top of them.
    private static final class ActivitySubcomponentImpl extends FeatureHubBinding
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
            BaseActivityInjector.injectUserPermissions(scaauthenticationactivity, (PermissionsProvider)appComponent.featureFlagsProvider.get());
            // Analytics is the only base dependency read through a static accessor on
            // AppComponentImpl instead of a provider field. Changing how it is obtained means
            // changing it in every inject method below.
            BaseActivityInjector.injectAnalytics(scaauthenticationactivity, AppComponentImpl.getAnalytics(appComponent));
            BaseActivityInjector.injectSessionRepository(scaauthenticationactivity, (SessionRepository)appComponent.sessionRepositoryProvider.get());
            BaseActivityInjector.injectWalletRepository(scaauthenticationactivity, (WalletCardHandler)appComponent.walletCardHandlerProvider.get());
            BaseActivityInjector.injectNavigator(scaauthenticationactivity, (AppNavigator)appComponent.appNavigatorProvider.get());
            BaseActivityInjector.injectExtraDependency(scaauthenticationactivity, (AppInfoProvider)appComponent.appInfoProviderProvider.get());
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
            BaseActivityInjector.injectUserPermissions(retailersdiscountsinterstitialactivity, (PermissionsProvider)appComponent.featureFlagsProvider.get());
            BaseActivityInjector.injectAnalytics(retailersdiscountsinterstitialactivity, AppComponentImpl.getAnalytics(appComponent));
            BaseActivityInjector.injectSessionRepository(retailersdiscountsinterstitialactivity, (SessionRepository)appComponent.sessionRepositoryProvider.get());
            BaseActivityInjector.injectWalletRepository(retailersdiscountsinterstitialactivity, (WalletCardHandler)appComponent.walletCardHandlerProvider.get());
            BaseActivityInjector.injectNavigator(retailersdiscountsinterstitialactivity, (AppNavigator)appComponent.appNavigatorProvider.get());
            BaseActivityInjector.injectExtraDependency(retailersdiscountsinterstitialactivity, (AppInfoProvider)appComponent.appInfoProviderProvider.get());
            BaseActivityInjector.injectBuildConfigInfoProvider(retailersdiscountsinterstitialactivity, (BuildConfigInfoProvider)appComponent.buildConfigInfoProviderProvider.get());
            BaseActivityInjector.injectLogger(retailersdiscountsinterstitialactivity, (Logger)appComponent.loggerProvider.get());
            uk.co.alviro.creditcard.feature_retailers_discounts.interstitial.RetailersDiscountsInterstitialBinder.injectTheme(retailersdiscountsinterstitialactivity, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            return retailersdiscountsinterstitialactivity;
        }

        private RetailersDiscountsActivity injectRetailersDiscountsActivity(RetailersDiscountsActivity retailersdiscountsactivity)
        {
            BaseActivityInjector.injectAppState(retailersdiscountsactivity, (AppState2)appComponent.appStateProvider.get());
            BaseActivityInjector.injectChatProvider(retailersdiscountsactivity, (ChatProvider)appComponent.chatProviderProvider.get());
            BaseActivityInjector.injectUserPermissions(retailersdiscountsactivity, (PermissionsProvider)appComponent.featureFlagsProvider.get());
            BaseActivityInjector.injectAnalytics(retailersdiscountsactivity, AppComponentImpl.getAnalytics(appComponent));
            BaseActivityInjector.injectSessionRepository(retailersdiscountsactivity, (SessionRepository)appComponent.sessionRepositoryProvider.get());
            BaseActivityInjector.injectWalletRepository(retailersdiscountsactivity, (WalletCardHandler)appComponent.walletCardHandlerProvider.get());
            BaseActivityInjector.injectNavigator(retailersdiscountsactivity, (AppNavigator)appComponent.appNavigatorProvider.get());
            BaseActivityInjector.injectExtraDependency(retailersdiscountsactivity, (AppInfoProvider)appComponent.appInfoProviderProvider.get());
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
            BaseActivityInjector.injectUserPermissions(personalloanactivity, (PermissionsProvider)appComponent.featureFlagsProvider.get());
            BaseActivityInjector.injectAnalytics(personalloanactivity, AppComponentImpl.getAnalytics(appComponent));
            BaseActivityInjector.injectSessionRepository(personalloanactivity, (SessionRepository)appComponent.sessionRepositoryProvider.get());
            BaseActivityInjector.injectWalletRepository(personalloanactivity, (WalletCardHandler)appComponent.walletCardHandlerProvider.get());
            BaseActivityInjector.injectNavigator(personalloanactivity, (AppNavigator)appComponent.appNavigatorProvider.get());
            BaseActivityInjector.injectExtraDependency(personalloanactivity, (AppInfoProvider)appComponent.appInfoProviderProvider.get());
            BaseActivityInjector.injectBuildConfigInfoProvider(personalloanactivity, (BuildConfigInfoProvider)appComponent.buildConfigInfoProviderProvider.get());
            BaseActivityInjector.injectLogger(personalloanactivity, (Logger)appComponent.loggerProvider.get());
            uk.co.alviro.creditcard.loans.PersonalLoanActivityMembersInjector.injectTheme(personalloanactivity, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            return personalloanactivity;
        }

        /**
         * TransactionsActivity gets only the base set, and no theme binder is called for it.
         */
        private TransactionsActivity injectTransactionsActivity(TransactionsActivity transactionsactivity)
        {
            BaseActivityInjector.injectAppState(transactionsactivity, (AppState2)appComponent.appStateProvider.get());
            BaseActivityInjector.injectChatProvider(transactionsactivity, (ChatProvider)appComponent.chatProviderProvider.get());
            BaseActivityInjector.injectUserPermissions(transactionsactivity, (PermissionsProvider)appComponent.featureFlagsProvider.get());
            BaseActivityInjector.injectAnalytics(transactionsactivity, AppComponentImpl.getAnalytics(appComponent));
            BaseActivityInjector.injectSessionRepository(transactionsactivity, (SessionRepository)appComponent.sessionRepositoryProvider.get());
            BaseActivityInjector.injectWalletRepository(transactionsactivity, (WalletCardHandler)appComponent.walletCardHandlerProvider.get());
            BaseActivityInjector.injectNavigator(transactionsactivity, (AppNavigator)appComponent.appNavigatorProvider.get());
            BaseActivityInjector.injectExtraDependency(transactionsactivity, (AppInfoProvider)appComponent.appInfoProviderProvider.get());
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
            BaseActivityInjector.injectUserPermissions(pdfactivity, (PermissionsProvider)appComponent.featureFlagsProvider.get());
            BaseActivityInjector.injectAnalytics(pdfactivity, AppComponentImpl.getAnalytics(appComponent));
            BaseActivityInjector.injectSessionRepository(pdfactivity, (SessionRepository)appComponent.sessionRepositoryProvider.get());
            BaseActivityInjector.injectWalletRepository(pdfactivity, (WalletCardHandler)appComponent.walletCardHandlerProvider.get());
            BaseActivityInjector.injectNavigator(pdfactivity, (AppNavigator)appComponent.appNavigatorProvider.get());
            BaseActivityInjector.injectExtraDependency(pdfactivity, (AppInfoProvider)appComponent.appInfoProviderProvider.get());
            BaseActivityInjector.injectBuildConfigInfoProvider(pdfactivity, (BuildConfigInfoProvider)appComponent.buildConfigInfoProviderProvider.get());
            BaseActivityInjector.injectLogger(pdfactivity, (Logger)appComponent.loggerProvider.get());
            // The value passed is the AndroidPermissionsProvider, not a theme from the cache
            // module. It is a separate binding from the PermissionsProvider given in the base set.
            uk.co.alviro.creditcard.feature_pdf_viewer.PdfThemeInjector.injectTheme(pdfactivity, (AndroidPermissionsProvider)appComponent.androidPermissionsProvider.get());
            return pdfactivity;
        }

        private RewardsActivity injectRewardsActivity2(RewardsActivity rewardsactivity)
        {
            BaseActivityInjector.injectAppState(rewardsactivity, (AppState2)appComponent.appStateProvider.get());
            BaseActivityInjector.injectChatProvider(rewardsactivity, (ChatProvider)appComponent.chatProviderProvider.get());
            BaseActivityInjector.injectUserPermissions(rewardsactivity, (PermissionsProvider)appComponent.featureFlagsProvider.get());
            BaseActivityInjector.injectAnalytics(rewardsactivity, AppComponentImpl.getAnalytics(appComponent));
            BaseActivityInjector.injectSessionRepository(rewardsactivity, (SessionRepository)appComponent.sessionRepositoryProvider.get());
            BaseActivityInjector.injectWalletRepository(rewardsactivity, (WalletCardHandler)appComponent.walletCardHandlerProvider.get());
            BaseActivityInjector.injectNavigator(rewardsactivity, (AppNavigator)appComponent.appNavigatorProvider.get());
            BaseActivityInjector.injectExtraDependency(rewardsactivity, (AppInfoProvider)appComponent.appInfoProviderProvider.get());
            BaseActivityInjector.injectBuildConfigInfoProvider(rewardsactivity, (BuildConfigInfoProvider)appComponent.buildConfigInfoProviderProvider.get());
            BaseActivityInjector.injectLogger(rewardsactivity, (Logger)appComponent.loggerProvider.get());
            uk.co.alviro.creditcard.rewards.ui.RewardsActivityMembersInjector.injectTheme(rewardsactivity, (uk.co.alviro.library_compose_widgets.theme.NewDayThemeProvider) ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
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
            BaseActivityInjector.injectUserPermissions(statementsactivity, (PermissionsProvider)appComponent.featureFlagsProvider.get());
            BaseActivityInjector.injectAnalytics(statementsactivity, AppComponentImpl.getAnalytics(appComponent));
            BaseActivityInjector.injectSessionRepository(statementsactivity, (SessionRepository)appComponent.sessionRepositoryProvider.get());
            BaseActivityInjector.injectWalletRepository(statementsactivity, (WalletCardHandler)appComponent.walletCardHandlerProvider.get());
            BaseActivityInjector.injectNavigator(statementsactivity, (AppNavigator)appComponent.appNavigatorProvider.get());
            BaseActivityInjector.injectExtraDependency(statementsactivity, (AppInfoProvider)appComponent.appInfoProviderProvider.get());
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
            BaseActivityInjector.injectUserPermissions(splashactivity, (PermissionsProvider)appComponent.featureFlagsProvider.get());
            BaseActivityInjector.injectAnalytics(splashactivity, AppComponentImpl.getAnalytics(appComponent));
            BaseActivityInjector.injectSessionRepository(splashactivity, (SessionRepository)appComponent.sessionRepositoryProvider.get());
            BaseActivityInjector.injectWalletRepository(splashactivity, (WalletCardHandler)appComponent.walletCardHandlerProvider.get());
            BaseActivityInjector.injectNavigator(splashactivity, (AppNavigator)appComponent.appNavigatorProvider.get());
            BaseActivityInjector.injectExtraDependency(splashactivity, (AppInfoProvider)appComponent.appInfoProviderProvider.get());
            BaseActivityInjector.injectBuildConfigInfoProvider(splashactivity, (BuildConfigInfoProvider)appComponent.buildConfigInfoProviderProvider.get());
            BaseActivityInjector.injectLogger(splashactivity, (Logger)appComponent.loggerProvider.get());
            // The splash is a ViewModelActivity: its view model comes from the app's factory.
            ViewModelActivityMembersInjector.injectViewModelFactory(splashactivity, (MapViewModelFactory) AppComponentImpl.viewModelFactoryProvider(appComponent).get());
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
            BaseActivityInjector.injectUserPermissions(spendauthactivity, (PermissionsProvider)appComponent.featureFlagsProvider.get());
            BaseActivityInjector.injectAnalytics(spendauthactivity, AppComponentImpl.getAnalytics(appComponent));
            BaseActivityInjector.injectSessionRepository(spendauthactivity, (SessionRepository)appComponent.sessionRepositoryProvider.get());
            BaseActivityInjector.injectWalletRepository(spendauthactivity, (WalletCardHandler)appComponent.walletCardHandlerProvider.get());
            BaseActivityInjector.injectNavigator(spendauthactivity, (AppNavigator)appComponent.appNavigatorProvider.get());
            BaseActivityInjector.injectExtraDependency(spendauthactivity, (AppInfoProvider)appComponent.appInfoProviderProvider.get());
            BaseActivityInjector.injectBuildConfigInfoProvider(spendauthactivity, (BuildConfigInfoProvider)appComponent.buildConfigInfoProviderProvider.get());
            BaseActivityInjector.injectLogger(spendauthactivity, (Logger)appComponent.loggerProvider.get());
            // The old spend-auth screen receives RemoteConfig as its extra dependency, while the
            // newer one receives a theme.
            uk.co.alviro.creditcard.psd2_spend_auth.old.SpendAuthActivityInjection.injectRemoteConfig(spendauthactivity, (RemoteConfig)appComponent.remoteConfigProvider.get());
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
            BaseActivityInjector.injectUserPermissions(spendauthactivity, (PermissionsProvider)appComponent.featureFlagsProvider.get());
            BaseActivityInjector.injectAnalytics(spendauthactivity, AppComponentImpl.getAnalytics(appComponent));
            BaseActivityInjector.injectSessionRepository(spendauthactivity, (SessionRepository)appComponent.sessionRepositoryProvider.get());
            BaseActivityInjector.injectWalletRepository(spendauthactivity, (WalletCardHandler)appComponent.walletCardHandlerProvider.get());
            BaseActivityInjector.injectNavigator(spendauthactivity, (AppNavigator)appComponent.appNavigatorProvider.get());
            BaseActivityInjector.injectExtraDependency(spendauthactivity, (AppInfoProvider)appComponent.appInfoProviderProvider.get());
            BaseActivityInjector.injectBuildConfigInfoProvider(spendauthactivity, (BuildConfigInfoProvider)appComponent.buildConfigInfoProviderProvider.get());
            BaseActivityInjector.injectLogger(spendauthactivity, (Logger)appComponent.loggerProvider.get());
            // Unlike the old screen, this one gets no RemoteConfig, only the shared theme value.
            uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthThemeBinder.injectTheme(spendauthactivity, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            return spendauthactivity;
        }

        /**
         * The deep-link screen takes the base members only.
         */
        private NewDayDeepLinkActivity injectNewDayDeepLinkMembers(NewDayDeepLinkActivity activity)
        {
            BaseActivityInjector.injectAppState(activity, (AppState2)appComponent.appStateProvider.get());
            BaseActivityInjector.injectChatProvider(activity, (ChatProvider)appComponent.chatProviderProvider.get());
            BaseActivityInjector.injectUserPermissions(activity, (PermissionsProvider)appComponent.featureFlagsProvider.get());
            BaseActivityInjector.injectAnalytics(activity, AppComponentImpl.getAnalytics(appComponent));
            BaseActivityInjector.injectSessionRepository(activity, (SessionRepository)appComponent.sessionRepositoryProvider.get());
            BaseActivityInjector.injectWalletRepository(activity, (WalletCardHandler)appComponent.walletCardHandlerProvider.get());
            BaseActivityInjector.injectNavigator(activity, (AppNavigator)appComponent.appNavigatorProvider.get());
            BaseActivityInjector.injectExtraDependency(activity, (AppInfoProvider)appComponent.appInfoProviderProvider.get());
            BaseActivityInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider)appComponent.buildConfigInfoProviderProvider.get());
            BaseActivityInjector.injectLogger(activity, (Logger)appComponent.loggerProvider.get());
            return activity;
        }

        /**
         * Base members, then the payment screen's theme, remote config, permissions and rater.
         */
        private PaymentsActivity injectPaymentsMembers(PaymentsActivity activity)
        {
            BaseActivityInjector.injectAppState(activity, (AppState2)appComponent.appStateProvider.get());
            BaseActivityInjector.injectChatProvider(activity, (ChatProvider)appComponent.chatProviderProvider.get());
            BaseActivityInjector.injectUserPermissions(activity, (PermissionsProvider)appComponent.featureFlagsProvider.get());
            BaseActivityInjector.injectAnalytics(activity, AppComponentImpl.getAnalytics(appComponent));
            BaseActivityInjector.injectSessionRepository(activity, (SessionRepository)appComponent.sessionRepositoryProvider.get());
            BaseActivityInjector.injectWalletRepository(activity, (WalletCardHandler)appComponent.walletCardHandlerProvider.get());
            BaseActivityInjector.injectNavigator(activity, (AppNavigator)appComponent.appNavigatorProvider.get());
            BaseActivityInjector.injectExtraDependency(activity, (AppInfoProvider)appComponent.appInfoProviderProvider.get());
            BaseActivityInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider)appComponent.buildConfigInfoProviderProvider.get());
            BaseActivityInjector.injectLogger(activity, (Logger)appComponent.loggerProvider.get());
            uk.co.alviro.creditcard.payments.PaymentsActivityMembersInjector.injectTheme(activity, (uk.co.alviro.library_compose_widgets.theme.AppThemeProvider) AppComponentImpl.appThemeProviderProvider(appComponent).get());
            uk.co.alviro.creditcard.payments.PaymentsActivityMembersInjector.injectRemoteConfigProvider(activity, (RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get());
            uk.co.alviro.creditcard.payments.PaymentsActivityMembersInjector.injectPermissionsProvider(activity, (PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get());
            uk.co.alviro.creditcard.payments.PaymentsActivityMembersInjector.injectAppRater(activity, (rating.AppRater) AppComponentImpl.appRaterProvider(appComponent).get());
            ViewModelActivityMembersInjector.injectViewModelFactory(activity, hiltViewModelFactory(PaymentsViewModel.class));
            return activity;
        }

        /**
         * Base members, then the servicing shell's notification manager and fragment navigator.
         */
        private OrionServicingActivity injectOrionServicingMembers(OrionServicingActivity activity)
        {
            BaseActivityInjector.injectAppState(activity, (AppState2)appComponent.appStateProvider.get());
            BaseActivityInjector.injectChatProvider(activity, (ChatProvider)appComponent.chatProviderProvider.get());
            BaseActivityInjector.injectUserPermissions(activity, (PermissionsProvider)appComponent.featureFlagsProvider.get());
            BaseActivityInjector.injectAnalytics(activity, AppComponentImpl.getAnalytics(appComponent));
            BaseActivityInjector.injectSessionRepository(activity, (SessionRepository)appComponent.sessionRepositoryProvider.get());
            BaseActivityInjector.injectWalletRepository(activity, (WalletCardHandler)appComponent.walletCardHandlerProvider.get());
            BaseActivityInjector.injectNavigator(activity, (AppNavigator)appComponent.appNavigatorProvider.get());
            BaseActivityInjector.injectExtraDependency(activity, (AppInfoProvider)appComponent.appInfoProviderProvider.get());
            BaseActivityInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider)appComponent.buildConfigInfoProviderProvider.get());
            BaseActivityInjector.injectLogger(activity, (Logger)appComponent.loggerProvider.get());
            uk.co.alviro.creditcard.bip.OrionServicingActivityMembersInjector.injectNotificationManager(activity, (NotificationManagerProvider) AppComponentImpl.notificationManagerProviderProvider(appComponent).get());
            uk.co.alviro.creditcard.bip.OrionServicingActivityMembersInjector.injectOrionFragmentNavigator(activity, (NavigationFactory) appComponent.navigationFactoryProvider.get());
            return activity;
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
        private Provider activityScopedProvider;
        private Provider moreViewModelProvider;
        private Provider webViewViewModelProvider;
        private Provider environmentViewModelProvider;
        private Provider goingPaperlessInterstitialViewModelProvider;
        private Provider activityScopedRootProvider;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        /**
         * Sets the shared base members first, then the two members specific to this activity. The
         * base view model factory comes from its app-level provider, while the binder's factory is
         * made by provideFactory over the view model registry at injection time. The activity ends
         * up holding both.
         */
        private UnboundAuthenticationActivity injectUnboundAuthenticationActivity(UnboundAuthenticationActivity activity) {
            BaseHiltActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectUserPermissions(activity, (PermissionsProvider) AppComponentImpl.permissionsProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectAnalytics(activity, AppComponentImpl.analytics(appComponent));
            BaseHiltActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectGooglePayManager(activity,
                    (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectNavigator(activity, (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            // Both the registry and the factory are fetched again on every injection; nothing from
            // an earlier activity instance is reused here.
            UnboundAuthenticationBinder.injectTheme(activity, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            UnboundAuthenticationBinder.injectCallSignManager(activity, (CallSignManager) AppComponentImpl.callSignManagerProvider(appComponent).get());
            return activity;
        }

        /**
         * Receives only the base members; unlike the themed activities, no binder factory is set
         * here.
         */
        private WalletLoadInterstitialActivity injectWalletLoadInterstitialActivity(WalletLoadInterstitialActivity activity) {
            BaseHiltActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectUserPermissions(activity, (PermissionsProvider) AppComponentImpl.permissionsProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectAnalytics(activity, AppComponentImpl.analytics(appComponent));
            BaseHiltActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectGooglePayManager(activity,
                    (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectNavigator(activity, (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            return activity;
        }

        /**
         * Base members first, then the binder's own view model factory built from the registry.
         */
        private WelcomePortalActivity injectWelcomePortalActivity(WelcomePortalActivity activity) {
            BaseHiltActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectUserPermissions(activity, (PermissionsProvider) AppComponentImpl.permissionsProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectAnalytics(activity, AppComponentImpl.analytics(appComponent));
            BaseHiltActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectGooglePayManager(activity,
                    (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectNavigator(activity, (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            ViewModelActivityMembersInjector.injectViewModelFactory(activity,
                    (MapViewModelFactory) AppComponentImpl.viewModelFactoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            WelcomePortalThemeBinder.injectTheme(activity, (uk.co.alviro.library_compose_widgets.theme.NewDayThemeProvider) ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            return activity;
        }

        /**
         * Builds a new use case on every call, reading the repository from its provider at that
         * moment; nothing is cached on this component.
         */
        private AccountCheckQueryUseCase accountFlagQueryUseCase() {
            return new AccountCheckQueryUseCase((UserAccountRepository) AppComponentImpl.userAccountRepositoryProvider(appComponent).get());
        }

        /**
         * Returns the field as it stands; before initialize has run this is null rather than a
         * provider.
         */
        static Provider getActivityScopedProvider(ActivitySubcomponentImpl activityComponent) {
            return activityComponent.activityScopedProvider;
        }

        /**
         * Builds a new use case on every call, with the repository looked up at call time.
         */
        private AccountStateQueryUseCase accountStatusQueryUseCase() {
            return new AccountStateQueryUseCase((UserAccountRepository) AppComponentImpl.userAccountRepositoryProvider(appComponent).get());
        }

        static FetchByKeyUseCase getFetchByKeyUseCase(ActivitySubcomponentImpl activityComponent) {
            return activityComponent.fetchByKeyUseCase();
        }

        // The interstitials' view models read the same use case under this name.
        static FetchByKeyUseCase getDismissNotificationUseCase(ActivitySubcomponentImpl activityComponent) {
            return activityComponent.fetchByKeyUseCase();
        }

        // The API client the view models take: binding 4, kept for the activity.
        static Provider getApiClientProvider(ActivitySubcomponentImpl activityComponent) {
            return activityComponent.activityScopedProvider;
        }

        /**
         * Builds a new map on every call from the provider fields as they stand, so initialize
         * must run first. Guava's ImmutableMap rejects null values, so a call before initialize
         * throws NullPointerException. The expected size of 7 matches the seven entries. Adding a
         * second entry for the same view model class makes build() throw IllegalArgumentException.
         * The two activity-cached providers are not in this map.
         */
        private Map viewModelProviderMap() {
            return ImmutableMap.builderWithExpectedSize(7).put(MainTabsViewModel.class, mainTabsViewModelProvider).put(PayViewModel.class, payViewModelProvider)
                    .put(MoreViewModel.class, moreViewModelProvider).put(WebViewViewModel.class, webViewViewModelProvider).put(EnvironmentViewModel.class, environmentViewModelProvider)
                    .put(AccountInterstitialViewModel.class, accountInterstitialViewModelProvider).put(GoingPaperlessInterstitialViewModel.class, goingPaperlessInterstitialViewModelProvider).build();
        }

        static AccountCheckQueryUseCase getAccountFlagQueryUseCase(ActivitySubcomponentImpl activityComponent) {
            return activityComponent.accountFlagQueryUseCase();
        }

        /**
         * Builds a new navigator on every call. The context comes from the application context
         * module, so it is the application's context and not the activity this component was built
         * for.
         */
        private NewdayAppNavigator newdayAppNavigator() {
            return ScreenNavigators.create(appComponent);
        }

        static AccountStateQueryUseCase getAccountStatusQueryUseCase(ActivitySubcomponentImpl activityComponent) {
            return activityComponent.accountStatusQueryUseCase();
        }

        /**
         * Static bridges like this one let code that holds only a component reference reach its
         * private factory methods; each call delegates straight through, so it builds whatever the
         * private method builds.
         */
        static Map getViewModelProviderMap(ActivitySubcomponentImpl activityComponent) {
            return activityComponent.viewModelProviderMap();
        }

        static NewdayAppNavigator getNewdayAppNavigator(ActivitySubcomponentImpl activityComponent) {
            return activityComponent.newdayAppNavigator();
        }

        /**
         * Builds a new use case on every call, taking the settings repository from its provider
         * each time.
         */
        private FetchByKeyUseCase fetchByKeyUseCase() {
            return new FetchByKeyUseCase((SettingsRepository) AppComponentImpl.settingsRepositoryProvider(appComponent)
                    .get());
        }

        // Each provider is a switching provider selected by its id; ids 0 and 4 are cached for the activity.
        private void initialize(Activity activity) {
            // Every provider receives self, so anything SwitchingProvider resolves through it
            // comes from this activity's component and not from another activity's.
            mainTabsViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, self, 1);
            payViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, self, 2);
            activityScopedProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, self, 4));
            moreViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, self, 3);
            webViewViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, self, 5);
            environmentViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, self, 6);
            accountInterstitialViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, self, 7);
            goingPaperlessInterstitialViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, self, 8);
            activityScopedRootProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, self, 0));
            // The activity's view-model factory, over the view models this component builds.
            viewModelFactoryProvider = () -> new MapViewModelFactory(viewModelProviderMap());
        }

        /**
         * Same order as the other themed activities: base members, then the binder factory built
         * from the registry.
         */
        private AlertsNotificationsActivity injectAlertsNotificationsActivity(AlertsNotificationsActivity activity) {
            BaseHiltActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectUserPermissions(activity, (PermissionsProvider) AppComponentImpl.permissionsProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectAnalytics(activity, AppComponentImpl.analytics(appComponent));
            BaseHiltActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectGooglePayManager(activity,
                    (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectNavigator(activity, (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            AlertsNotificationsThemeBinder.injectTheme(activity, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            return activity;
        }

        /**
         * Base members first, then the binder's view model factory from the registry.
         */
        private BoundAuthenticationActivity injectBoundAuthenticationActivity(BoundAuthenticationActivity activity) {
            BaseHiltActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectUserPermissions(activity, (PermissionsProvider) AppComponentImpl.permissionsProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectAnalytics(activity, AppComponentImpl.analytics(appComponent));
            BaseHiltActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectGooglePayManager(activity,
                    (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectNavigator(activity, (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            BoundAuthenticationThemeBinder.injectTheme(activity, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            return activity;
        }

        /**
         * Base members, then the theme binder's view model factory built from the registry.
         */
        private CarbonCalculatorActivity injectCarbonCalculatorActivity(CarbonCalculatorActivity activity) {
            BaseHiltActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectUserPermissions(activity, (PermissionsProvider) AppComponentImpl.permissionsProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectAnalytics(activity, AppComponentImpl.analytics(appComponent));
            BaseHiltActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectGooglePayManager(activity,
                    (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectNavigator(activity, (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            CarbonCalculatorThemeBinder.injectTheme(activity, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            return activity;
        }

        /**
         * Like WalletLoadInterstitialActivity, this activity takes only the base members and no
         * extra view model factory.
         */
        private CardActivationActivity injectCardActivationActivity(CardActivationActivity activity) {
            BaseHiltActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectUserPermissions(activity, (PermissionsProvider) AppComponentImpl.permissionsProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectAnalytics(activity, AppComponentImpl.analytics(appComponent));
            BaseHiltActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectGooglePayManager(activity,
                    (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectNavigator(activity, (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            return activity;
        }

        /**
         * Base members, then the promo binder's view model factory built from the registry.
         */
        private CardDetailsPromoInterstitialActivity injectCardDetailsPromoInterstitialActivity(CardDetailsPromoInterstitialActivity activity) {
            BaseHiltActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectUserPermissions(activity, (PermissionsProvider) AppComponentImpl.permissionsProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectAnalytics(activity, AppComponentImpl.analytics(appComponent));
            BaseHiltActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectGooglePayManager(activity,
                    (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectNavigator(activity, (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            ViewModelActivityMembersInjector.injectViewModelFactory(activity,
                    (MapViewModelFactory) AppComponentImpl.viewModelFactoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            CardDetailsPromoInterstitialThemeBinder.injectTheme(activity, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            return activity;
        }
        private Provider activityProvider;
        private Provider contextProvider;
        private Provider lifecycleProvider;
        private Provider navigationProvider;
        private Provider dialogProvider;

        /**
         * Sets only the fields declared through BaseActivityMembersInjector. No view model factory
         * is assigned to this activity here.
         */
        private ObleZaActivity injectObleZaActivity(ObleZaActivity activity) {
            // The providers are untyped, so every get() result is cast. A binding of a different
            // type fails with ClassCastException during injection, not at startup.
            BaseActivityMembersInjector.injectAnalytics(activity,
                    (Analytics) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
            BaseActivityMembersInjector.injectNavigator(activity,
                    (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectWalletRepository(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectGooglePayManager(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectExtraDependency(activity, (AppInfoProvider) appComponent.appInfoProviderProvider.get());
            BaseActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            BaseActivityMembersInjector.injectUserPermissions(activity,
                    (PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get());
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
            ClosureActivityMembersInjector.injectTheme(activity, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            return activity;
        }

        /**
         * Base-class members come first in the same order as the other activities, then the
         * subclass member. Keep base before subclass when adding a field.
         */
        private CreditCoachEligibilityActivity injectCreditCoachEligibilityActivity(CreditCoachEligibilityActivity activity) {
            BaseActivityMembersInjector.injectAnalytics(activity,
                    (Analytics) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
            BaseActivityMembersInjector.injectNavigator(activity,
                    (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectWalletRepository(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectGooglePayManager(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectExtraDependency(activity, (AppInfoProvider) appComponent.appInfoProviderProvider.get());
            BaseActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            BaseActivityMembersInjector.injectUserPermissions(activity,
                    (PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get());
            // This subclass member is set only after every base member has been assigned.
            CreditCoachEligibilityActivityMembersInjector.injectViewModelFactory(activity,
                    (MapViewModelFactory) AppComponentImpl.viewModelFactoryProvider(appComponent).get());
            // The Credit Coach screens draw in the app's theme, as the other screens' theme binders set it.
            activity.theme = ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent));
            return activity;
        }

        /**
         * Base members, then the error dialog factory, then the view model factory.
         */
        private CreditCoachEntryActivity injectCreditCoachEntryActivity(CreditCoachEntryActivity activity) {
            BaseActivityMembersInjector.injectAnalytics(activity,
                    (Analytics) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
            BaseActivityMembersInjector.injectNavigator(activity,
                    (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectWalletRepository(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectGooglePayManager(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectExtraDependency(activity, (AppInfoProvider) appComponent.appInfoProviderProvider.get());
            BaseActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            BaseActivityMembersInjector.injectUserPermissions(activity,
                    (PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get());
            // Cast like the base fields, so a mismatched error dialog binding fails here with
            // ClassCastException.
            CreditCoachEntryActivityMembersInjector.injectErrorDialogFactory(activity,
                    (ErrorDialogFactory) AppComponentImpl.errorDialogFactoryProvider(appComponent).get());
            // The view model factory is built per injection, after all other fields are set.
            CreditCoachEntryActivityMembersInjector.injectViewModelFactory(activity,
                    (MapViewModelFactory) AppComponentImpl.viewModelFactoryProvider(appComponent).get());
            // The Credit Coach screens draw in the app's theme, as the other screens' theme binders set it.
            activity.theme = ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent));
            return activity;
        }

        /**
         * Base members followed by the view model factory, the same shape as the eligibility
         * injector.
         */
        private CreditCoachInterstitialActivity injectCreditCoachInterstitialActivity(CreditCoachInterstitialActivity activity) {
            BaseActivityMembersInjector.injectAnalytics(activity,
                    (Analytics) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
            BaseActivityMembersInjector.injectNavigator(activity,
                    (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectWalletRepository(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectGooglePayManager(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectExtraDependency(activity, (AppInfoProvider) appComponent.appInfoProviderProvider.get());
            BaseActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            BaseActivityMembersInjector.injectUserPermissions(activity,
                    (PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get());
            CreditCoachInterstitialActivityMembersInjector.injectViewModelFactory(activity,
                    (MapViewModelFactory) AppComponentImpl.viewModelFactoryProvider(appComponent).get());
            // The Credit Coach screens draw in the app's theme, as the other screens' theme binders set it.
            activity.theme = ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent));
            return activity;
        }

        /**
         * Base members followed by the view model factory.
         */
        private CreditCoachRegisterTermsConditionsActivity injectCreditCoachRegisterTermsConditionsActivity(
                CreditCoachRegisterTermsConditionsActivity activity) {
            BaseActivityMembersInjector.injectAnalytics(activity,
                    (Analytics) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
            BaseActivityMembersInjector.injectNavigator(activity,
                    (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectWalletRepository(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectGooglePayManager(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectExtraDependency(activity, (AppInfoProvider) appComponent.appInfoProviderProvider.get());
            BaseActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            BaseActivityMembersInjector.injectUserPermissions(activity,
                    (PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get());
            CreditCoachRegisterTermsConditionsActivityMembersInjector.injectViewModelFactory(activity,
                    (MapViewModelFactory) AppComponentImpl.viewModelFactoryProvider(appComponent).get());
            // The Credit Coach screens draw in the app's theme, as the other screens' theme binders set it.
            activity.theme = ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent));
            return activity;
        }

        /**
         * Base members followed by the view model factory.
         */
        private CreditCoachRepaymentCalculatorActivity injectCreditCoachRepaymentCalculatorActivity(
                CreditCoachRepaymentCalculatorActivity activity) {
            BaseActivityMembersInjector.injectAnalytics(activity,
                    (Analytics) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
            BaseActivityMembersInjector.injectNavigator(activity,
                    (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectWalletRepository(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectGooglePayManager(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectExtraDependency(activity, (AppInfoProvider) appComponent.appInfoProviderProvider.get());
            BaseActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            BaseActivityMembersInjector.injectUserPermissions(activity,
                    (PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get());
            CreditCoachRepaymentCalculatorActivityMembersInjector.injectViewModelFactory(activity,
                    (MapViewModelFactory) AppComponentImpl.viewModelFactoryProvider(appComponent).get());
            // The Credit Coach screens draw in the app's theme, as the other screens' theme binders set it.
            activity.theme = ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent));
            return activity;
        }

        /**
         * Base members followed by the view model factory.
         */
        private CreditRefundInterstitialActivity injectCreditRefundInterstitialActivity(CreditRefundInterstitialActivity activity) {
            BaseActivityMembersInjector.injectAnalytics(activity,
                    (Analytics) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
            BaseActivityMembersInjector.injectNavigator(activity,
                    (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectWalletRepository(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectGooglePayManager(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectExtraDependency(activity, (AppInfoProvider) appComponent.appInfoProviderProvider.get());
            BaseActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            BaseActivityMembersInjector.injectUserPermissions(activity,
                    (PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get());
            CreditRefundInterstitialActivityMembersInjector.injectViewModelFactory(activity,
                    (MapViewModelFactory) AppComponentImpl.viewModelFactoryProvider(appComponent).get());
            return activity;
        }

        /**
         * Base members followed by the view model factory.
         */
        private DirectDebitActivity injectDirectDebitActivity(DirectDebitActivity activity) {
            BaseActivityMembersInjector.injectAnalytics(activity,
                    (Analytics) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
            BaseActivityMembersInjector.injectNavigator(activity,
                    (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectWalletRepository(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectGooglePayManager(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectExtraDependency(activity, (AppInfoProvider) appComponent.appInfoProviderProvider.get());
            BaseActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            BaseActivityMembersInjector.injectUserPermissions(activity,
                    (PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get());
            DirectDebitActivityMembersInjector.injectTheme(activity, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            return activity;
        }

        /**
         * Base members only, as for ObleZaActivity. No view model factory is set.
         */
        private EStatementComposeActivity injectEStatementComposeActivity(EStatementComposeActivity activity) {
            BaseActivityMembersInjector.injectAnalytics(activity,
                    (Analytics) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
            BaseActivityMembersInjector.injectNavigator(activity,
                    (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectWalletRepository(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectGooglePayManager(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectExtraDependency(activity, (AppInfoProvider) appComponent.appInfoProviderProvider.get());
            BaseActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            BaseActivityMembersInjector.injectUserPermissions(activity,
                    (PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get());
            return activity;
        }

        /**
         * Base members plus the error dialog factory. This activity receives no view model factory
         * here.
         */
        private FasterPaymentActivity injectFasterPaymentActivity(FasterPaymentActivity activity) {
            BaseActivityMembersInjector.injectAnalytics(activity,
                    (Analytics) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
            BaseActivityMembersInjector.injectNavigator(activity,
                    (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectWalletRepository(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectGooglePayManager(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectExtraDependency(activity, (AppInfoProvider) appComponent.appInfoProviderProvider.get());
            BaseActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            BaseActivityMembersInjector.injectUserPermissions(activity,
                    (PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get());
            FasterPaymentActivityMembersInjector.injectContentBinding(activity, appComponent.provideRemoteConfigProvider.get());
            return activity;
        }

        /**
         * Base members, then the error dialog factory, then the result formatter.
         */
        private FasterPaymentResultActivity injectFasterPaymentResultActivity2(FasterPaymentResultActivity activity) {
            BaseActivityMembersInjector.injectAnalytics(activity,
                    (Analytics) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
            BaseActivityMembersInjector.injectNavigator(activity,
                    (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseActivityMembersInjector.injectWalletRepository(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectGooglePayManager(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseActivityMembersInjector.injectExtraDependency(activity, (AppInfoProvider) appComponent.appInfoProviderProvider.get());
            BaseActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            BaseActivityMembersInjector.injectUserPermissions(activity,
                    (PermissionsProvider) AppComponentImpl.featureFlagsProvider(appComponent).get());
            FasterPaymentResultActivityMembersInjector.injectRemoteConfig(activity, appComponent.provideRemoteConfigProvider.get());
            FasterPaymentResultActivityMembersInjector.injectAppRater(activity, (rating.AppRater) AppComponentImpl.appRaterProvider(appComponent).get());
            return activity;
        }

        private Provider<MapViewModelFactory> viewModelFactoryProvider;

        /**
          * Sets the ten shared BaseHiltActivityMembers fields first, then the screen's own theme. Every
          * get() runs at injection time, so each injection receives whatever the providers return at
          * that moment.
          */
        private TorroTraActivity injectTorroTraMembers(TorroTraActivity instance) {
            BaseHiltActivityMembers.injectAppState(instance, appComponent.appStateProvider.get());
            BaseHiltActivityMembers.injectChatProvider(instance, appComponent.chatProvider.get());
            BaseHiltActivityMembers.injectUserPermissions(instance, appComponent.featureFlagsProvider.get());
            BaseHiltActivityMembers.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseHiltActivityMembers.injectSessionRepository(instance, (SessionRepository) appComponent.sessionRepositoryProvider.get());
            BaseHiltActivityMembers.injectGooglePayManager(instance, appComponent.walletCardHandlerProvider.get());
            BaseHiltActivityMembers.injectNavigator(instance, appComponent.appNavigatorProvider.get());
            BaseHiltActivityMembers.injectExtraDependency(instance, (AppInfoProvider) appComponent.appInfoProviderProvider.get());
            BaseHiltActivityMembers.injectBuildConfigInfoProvider(instance, appComponent.buildConfigInfoProvider.get());
            BaseHiltActivityMembers.injectLogger(instance, (Logger) appComponent.loggerProvider.get());
            // The theme is bound from the cache module on each injection instead of being held in a
            // field.
            TorroTraThemeInjector.injectTheme(instance, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            ViewModelActivityMembersInjector.injectViewModelFactory(instance, hiltViewModelFactory(TorroTraViewModel.class));
            return instance;
        }

        /**
         * The screens over ViewModelActivity that this component injects and whose view model only the Hilt
         * view-model component builds take it from a factory of that one view model.
         */
        private MapViewModelFactory hiltViewModelFactory(Class<? extends androidx.lifecycle.ViewModel> type) {
            return new MapViewModelFactory(ImmutableMap.<Class<? extends androidx.lifecycle.ViewModel>, javax.inject.Provider<androidx.lifecycle.ViewModel>>of(type,
                    () -> (androidx.lifecycle.ViewModel) ((javax.inject.Provider) new ViewModelComponentBuilderImpl(appComponent, activityRetainedComponent).savedStateHandle(new SavedStateHandle())
                            .viewModelLifecycle(new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl()).build().getHiltViewModelMap().get(type)).get()));
        }

        /**
          * Same base fields as the other screens, plus a theme and the remote config. The remote config
          * arrives through LogoutActivityBinder as the logout dependency.
          */
        private LogoutActivity injectLogoutMembers(LogoutActivity instance) {
            BaseHiltActivityMembers.injectAppState(instance, appComponent.appStateProvider.get());
            BaseHiltActivityMembers.injectChatProvider(instance, appComponent.chatProvider.get());
            BaseHiltActivityMembers.injectUserPermissions(instance, appComponent.featureFlagsProvider.get());
            BaseHiltActivityMembers.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseHiltActivityMembers.injectSessionRepository(instance, (SessionRepository) appComponent.sessionRepositoryProvider.get());
            BaseHiltActivityMembers.injectGooglePayManager(instance, appComponent.walletCardHandlerProvider.get());
            BaseHiltActivityMembers.injectNavigator(instance, appComponent.appNavigatorProvider.get());
            BaseHiltActivityMembers.injectExtraDependency(instance, (AppInfoProvider) appComponent.appInfoProviderProvider.get());
            BaseHiltActivityMembers.injectBuildConfigInfoProvider(instance, appComponent.buildConfigInfoProvider.get());
            BaseHiltActivityMembers.injectLogger(instance, (Logger) appComponent.loggerProvider.get());
            LogoutActivityBinder.injectTheme(instance, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            // Uses the same provideRemoteConfigProvider that MainTabsActivity receives through
            // injectRemoteConfig.
            LogoutActivityBinder.injectLogoutDependency(instance, appComponent.provideRemoteConfigProvider.get());
            return instance;
        }

        /**
          * Base fields, then the inbox theme through InboxThemeSetter.
          */
        private InboxActivity injectInboxMembers(InboxActivity instance) {
            BaseHiltActivityMembers.injectAppState(instance, appComponent.appStateProvider.get());
            BaseHiltActivityMembers.injectChatProvider(instance, appComponent.chatProvider.get());
            BaseHiltActivityMembers.injectUserPermissions(instance, appComponent.featureFlagsProvider.get());
            BaseHiltActivityMembers.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseHiltActivityMembers.injectSessionRepository(instance, (SessionRepository) appComponent.sessionRepositoryProvider.get());
            BaseHiltActivityMembers.injectGooglePayManager(instance, appComponent.walletCardHandlerProvider.get());
            BaseHiltActivityMembers.injectNavigator(instance, appComponent.appNavigatorProvider.get());
            BaseHiltActivityMembers.injectExtraDependency(instance, (AppInfoProvider) appComponent.appInfoProviderProvider.get());
            BaseHiltActivityMembers.injectBuildConfigInfoProvider(instance, appComponent.buildConfigInfoProvider.get());
            BaseHiltActivityMembers.injectLogger(instance, (Logger) appComponent.loggerProvider.get());
            InboxThemeSetter.setTheme(instance, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            return instance;
        }

        /** Base members, then the More menu's theme. */
        private MoreMenuActivity injectMoreMenuMembers(MoreMenuActivity instance) {
            BaseHiltActivityMembers.injectAppState(instance, appComponent.appStateProvider.get());
            BaseHiltActivityMembers.injectChatProvider(instance, appComponent.chatProvider.get());
            BaseHiltActivityMembers.injectUserPermissions(instance, appComponent.featureFlagsProvider.get());
            BaseHiltActivityMembers.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseHiltActivityMembers.injectSessionRepository(instance, (SessionRepository) appComponent.sessionRepositoryProvider.get());
            BaseHiltActivityMembers.injectGooglePayManager(instance, appComponent.walletCardHandlerProvider.get());
            BaseHiltActivityMembers.injectNavigator(instance, appComponent.appNavigatorProvider.get());
            BaseHiltActivityMembers.injectExtraDependency(instance, (AppInfoProvider) appComponent.appInfoProviderProvider.get());
            BaseHiltActivityMembers.injectBuildConfigInfoProvider(instance, appComponent.buildConfigInfoProvider.get());
            BaseHiltActivityMembers.injectLogger(instance, (Logger) appComponent.loggerProvider.get());
            uk.co.alviro.creditcard.more_screen.ui.MoreMenuActivityThemeInjector.injectTheme(instance,
                    (uk.co.alviro.library_compose_widgets.theme.AppThemeProvider) AppComponentImpl.appThemeProviderProvider(appComponent).get());
            return instance;
        }

        /**
          * Base fields, then the theme through InstalmentPlansThemeInjector.
          */
        private InstalmentPlansActivity injectInstalmentPlansMembers(InstalmentPlansActivity instance) {
            BaseHiltActivityMembers.injectAppState(instance, appComponent.appStateProvider.get());
            BaseHiltActivityMembers.injectChatProvider(instance, appComponent.chatProvider.get());
            BaseHiltActivityMembers.injectUserPermissions(instance, appComponent.featureFlagsProvider.get());
            BaseHiltActivityMembers.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseHiltActivityMembers.injectSessionRepository(instance, (SessionRepository) appComponent.sessionRepositoryProvider.get());
            BaseHiltActivityMembers.injectGooglePayManager(instance, appComponent.walletCardHandlerProvider.get());
            BaseHiltActivityMembers.injectNavigator(instance, appComponent.appNavigatorProvider.get());
            BaseHiltActivityMembers.injectExtraDependency(instance, (AppInfoProvider) appComponent.appInfoProviderProvider.get());
            BaseHiltActivityMembers.injectBuildConfigInfoProvider(instance, appComponent.buildConfigInfoProvider.get());
            BaseHiltActivityMembers.injectLogger(instance, (Logger) appComponent.loggerProvider.get());
            InstalmentPlansThemeInjector.injectTheme(instance, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            return instance;
        }

        /**
          * Sets only the theme. MaintenanceActivity receives none of the BaseHiltActivityMembers
          * fields, so nothing in it can rely on app state, navigator, analytics or the logger being
          * injected.
          */
        private MaintenanceActivity injectMaintenanceMembers(MaintenanceActivity instance) {
            MaintenanceThemeHelper.setTheme(instance, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            return instance;
        }

        /**
          * The only screen here that also gets a ViewModelFactory, a notification manager provider and
          * the remote config. It gets no cache-module theme.
          */
        private MainTabsActivity injectMainTabsMembers(MainTabsActivity instance) {
            BaseHiltActivityMembers.injectAppState(instance, appComponent.appStateProvider.get());
            BaseHiltActivityMembers.injectChatProvider(instance, appComponent.chatProvider.get());
            BaseHiltActivityMembers.injectUserPermissions(instance, appComponent.featureFlagsProvider.get());
            BaseHiltActivityMembers.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseHiltActivityMembers.injectSessionRepository(instance, (SessionRepository) appComponent.sessionRepositoryProvider.get());
            BaseHiltActivityMembers.injectGooglePayManager(instance, appComponent.walletCardHandlerProvider.get());
            BaseHiltActivityMembers.injectNavigator(instance, appComponent.appNavigatorProvider.get());
            BaseHiltActivityMembers.injectExtraDependency(instance, (AppInfoProvider) appComponent.appInfoProviderProvider.get());
            BaseHiltActivityMembers.injectBuildConfigInfoProvider(instance, appComponent.buildConfigInfoProvider.get());
            BaseHiltActivityMembers.injectLogger(instance, (Logger) appComponent.loggerProvider.get());
            // Reads viewModelFactoryProvider, which belongs to this activity subcomponent rather than to
            // appComponent. The factory therefore comes from the activity-level graph.
            ViewModelActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            BaseMainTabsActivityMembersInjector.injectNotificationManager(instance, (NotificationManagerProvider) appComponent.notificationManagerProvider.get());
            BaseMainTabsActivityMembersInjector.injectViewModelFactory2(instance, appComponent.provideRemoteConfigProvider.get());
            return instance;
        }

        @Override
        public void injectNewDayDeepLinkActivity(NewDayDeepLinkActivity activity) {
            injectNewDayDeepLinkMembers(activity);
        }

        @Override
        public void injectActivity(StatementsActivity activity) {
            injectStatementsActivity2(activity);
        }

        @Override
        public void injectPaymentsActivity(PaymentsActivity activity) {
            injectPaymentsMembers(activity);
        }

        @Override
        public void injectSplashActivity(SplashActivity activity) {
            injectSplashActivity2(activity);
        }

        @Override
        public void injectOrionServicingActivity(OrionServicingActivity activity) {
            injectOrionServicingMembers(activity);
        }

        @Override
        public void injectMoreMenuActivity(MoreMenuActivity activity) {
            injectMoreMenuMembers(activity);
        }

        @Override
        public void inject(InboxActivity activity) {
            injectInboxMembers(activity);
        }

        @Override
        public void inject(LogoutActivity activity) {
            injectLogoutMembers(activity);
        }

        // The start-up and retailer screens' Hilt bases cast the component to their own injectors.
        @Override
        public void injectActivity(TombstoneActivity activity) {
            injectTombstoneActivity(activity);
        }

        @Override
        public void injectActivity(ClosureActivity activity) {
            injectClosureActivity(activity);
        }

        @Override
        public void injectActivity(RetailersDiscountsActivity activity) {
            injectRetailersDiscountsActivity(activity);
        }

        @Override
        public void injectActivity(RetailersDiscountsInterstitialActivity activity) {
            injectRetailersDiscountsInterstitialActivity(activity);
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // Returns a new builder per call because the builder keeps the SavedStateHandle and
            // ViewModelLifecycle it was given. Reusing one would carry those values into the next view
            // model.
            return new ViewModelComponentBuilderImpl(appComponent, activityRetainedComponent);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Passes the retained component and this activity subcomponent, so a fragment sees both the
            // retained-scope and the activity-scope graph of its host.
            return new FragmentComponentBuilderImpl(appComponent, activityRetainedComponent, self);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Builds a fresh ViewModelComponentBuilderImpl on every call, sharing only the retained
            // component. View models created through this factory share retained-scope objects, but none
            // of them reuses another's SavedStateHandle.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(appComponent, activityRetainedComponent));
        }

        /**
         * Builds a fresh map on every call and wraps it so callers can look view models up by
         * Class. A lookup by Class uses the class's runtime name, so each key string must equal
         * that name exactly, or the lookup returns null. The builder throws
         * IllegalArgumentException from build() if two entries share a key, so a duplicated key
         * fails here at runtime, not at compile time. There are 66 entries, within the expected
         * size of 70, so the builder never resizes. Adding a 71st entry still works; it only costs
         * a resize.
         */
        public Map getViewModelKeys() {
            return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(70)
                    .put(ViewModelKeys.accountOverviewViewModel, uk.co.alviro.creditcard.accountsummary.AccountSummaryViewModelOldKeyModule.provide())
                    .put(ViewModelKeys.accountSummaryViewModel, uk.co.alviro.creditcard.accountsummary.AccountSummaryViewModel2KeyModule.provide())
                    .put(ViewModelClassNames.balanceBreakdownViewModelName, uk.co.alviro.creditcard.accountsummary.balance_breakdown.BalanceBreakdownViewModelKeyModule.provide())
                    .put(ViewModelKeys.callSignEmailConfirmationViewModel, uk.co.alviro.creditcard.feature_authentication_compose.callsign.CallSignEmailConfirmationViewModelKeyModule.provide())
                    .put(ViewModelKeys.cardActivationViewModel, uk.co.alviro.creditcard.mycard.ui.CardActivationViewModelKeyModule.provide())
                    .put(ViewModelKeys.cardDetailsPromoInterstitialViewModel, uk.co.alviro.creditcard.ui.card_details_promo_interstitial.CardDetailsPromoInterstitialViewModelKeyModule.provide())
                    .put(ViewModelKeys.cardDetailsViewModel, uk.co.alviro.creditcard.mycard.ui.CardDetailsViewModelKeyModule.provide())
                    .put(ViewModelClassNames.obleZaModelName, uk.co.alviro.creditcard.feature_card_name_options.ObleZaModelKeyModule.provide())
                    .put(ViewModelClassNames.cashbackInterstitialViewModelName, uk.co.alviro.creditcard.accountsummary.cashback.CashbackInterstitialViewModelKeyModule.provide())
                    .put(ViewModelClassNames.closureViewModelName, uk.co.alviro.creditcard.feature_start_up.closure.ClosureViewModelKeyModule.provide())
                    .put(ViewModelClassNames.creditCoachCalculatorViewModelName, uk.co.alviro.creditcard.credit_coach.recalculator.CreditCoachCalculatorViewModelKeyModule.provide())
                    .put(ViewModelKeys.creditCoachEligibilityViewModel, uk.co.alviro.creditcard.credit_coach.summary.CreditCoachEligibilityViewModelKeyModule.provide())
                    .put(ViewModelClassNames.creditCoachTermsViewModelName, uk.co.alviro.creditcard.credit_coach.terms_and_conditions.CreditCoachRegisterTermsConditionsViewModelKeyModule.provide())
                    .put(ViewModelKeys.creditCoachViewModel, uk.co.alviro.creditcard.credit_coach.summary.CreditCoachViewModelKeyModule.provide())
                    .put(ViewModelClassNames.creditRefundInterstitialName, uk.co.alviro.creditcard.ui.credit_refund_interstitial.CreditRefundInterstitialViewModelKeyModule.provide())
                    .put(ViewModelKeys.decisionApprovedViewModel, uk.co.alviro.creditcard.psd2_spend_auth.decisionApproved.DecisionApprovedViewModelKeyModule.provide())
                    .put(ViewModelClassNames.decisionDeclinedViewModelName, uk.co.alviro.creditcard.psd2_spend_auth.decisionDeclined.DecisionDeclinedViewModelKeyModule.provide())
                    .put(ViewModelKeys.decisionViewModel, uk.co.alviro.creditcard.psd2_spend_auth.decision.DecisionViewModelKeyModule.provide())
                    .put(ViewModelKeys.directDebitViewModel, uk.co.alviro.creditcard.direct_debit.ui.DirectDebitViewModelKeyModule.provide())
                    .put(ViewModelKeys.eStatementComposeViewModel, uk.co.alviro.creditcard.ui.statement_prefs.EStatementComposeViewModelKeyModule.provide())
                    .put(ViewModelKeys.enterOtpViewModel,
                    uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_otp.ui.EnterOtpViewModelKeyModule.provide())
                    .put(ViewModelKeys.enterPasscodeBoundViewModel,
                    uk.co.alviro.creditcard.feature_authentication_compose.bound_authentication.enter_passcode.ui.EnterPasscodeBoundViewModelKeyModule.provide())
                    .put(ViewModelKeys.enterPasscodeScaViewModel,
                    uk.co.alviro.creditcard.feature_authentication_compose.sca_authentication.enter_passcode.ui.EnterPasscodeScaViewModelKeyModule.provide())
                    .put(ViewModelClassNames.enterPasscodeViewModelName,
                    uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_passcode.ui.EnterPasscodeViewModelKeyModule.provide())
                    .put(ViewModelKeys.enterUserNameViewModel,
                    uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_username.ui.EnterUserNameViewModelKeyModule.provide())
                    .put(ViewModelKeys.fasterPaymentResultViewModel, uk.co.alviro.feature_faster_payments.result.FasterPaymentResultViewModelKeyModule.provide())
                    .put(ViewModelKeys.fasterPaymentViewModel, uk.co.alviro.feature_faster_payments.FasterPaymentViewModelKeyModule.provide())
                    .put(ViewModelKeys.icoConsentViewModel, uk.co.alviro.ico_consent.IcoConsentViewModelKeyModule.provide())
                    .put(ViewModelKeys.inboxViewModel, uk.co.alviro.creditcard.feature_inbox.ui.InboxViewModelKeyModule.provide())
                    .put(ViewModelClassNames.instalmentPlanViewModelName, uk.co.alviro.creditcard.feature_instalment_plans.viewmodels.InstalmentPlanViewModelKeyModule.provide())
                    .put(ViewModelClassNames.torroTraViewModelName, uk.co.alviro.creditcard.interest_relief.TorroTraViewModelKeyModule.provide())
                    .put(ViewModelKeys.authenticationViewModel, uk.co.alviro.creditcard.feature_authentication_compose.ui.LogoutViewModelKeyModule.provide())
                    .put(ViewModelKeys.maintenanceViewModel, uk.co.alviro.creditcard.feature_start_up.maintenance.MaintenanceViewModelKeyModule.provide())
                    .put(ViewModelKeys.moreMenuViewModel, uk.co.alviro.creditcard.more_screen.ui.MoreMenuViewModelKeyModule.provide())
                    .put(ViewModelKeys.myCardViewModel, uk.co.alviro.creditcard.mycard.ui.MyCardViewModelKeyModule.provide())
                    .put(ViewModelClassNames.newDayDeepLinkViewModelName, uk.co.alviro.creditcard.library_deeplink.NewDayDeepLinkViewModelKeyModule.provide())
                    .put(ViewModelKeys.notificationPreferenceViewModel, uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceViewModelKeyModule.provide())
                    .put(ViewModelClassNames.payBreakdownInterstitialViewModelName, uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInterstitialViewModelKeyModule.provide())
                    .put(ViewModelClassNames.payOnlineViewModelName, uk.co.alviro.creditcard.feature_pay_online.ui.viewmodels.PaymentAmountViewModelKeyModule.provide())
                    .put(ViewModelKeys.payOnlineConfirmationViewModel, uk.co.alviro.creditcard.feature_pay_online.ui.viewmodels.PayOnlineSelectAmountViewModelKeyModule.provide())
                    .put(ViewModelClassNames.paymentCalculatorViewModelName, uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModelKeyModule.provide())
                    .put(ViewModelKeys.paymentsViewModel, uk.co.alviro.creditcard.payments.PaymentsViewModelKeyModule.provide())
                    .put(ViewModelKeys.pdfViewModel, uk.co.alviro.creditcard.feature_pdf_viewer.PdfViewModelKeyModule.provide())
                    .put(ViewModelClassNames.personalLoanViewModelName, uk.co.alviro.creditcard.loans.PersonalLoanViewModelKeyModule.provide())
                    .put(ViewModelKeys.instalmentPlanOptionsViewModel, uk.co.alviro.creditcard.feature_instalment_plans.viewmodels.InstalmentPlansViewModelKeyModule.provide())
                    .put(ViewModelKeys.spendAuthResultViewModel, uk.co.alviro.creditcard.psd2_spend_auth.result.ResultViewModelKeyModule.provide())
                    .put(ViewModelKeys.retailersDiscountsInterstitialViewModel, uk.co.alviro.creditcard.feature_retailers_discounts.viewmodel.RetailersDiscountsInterstitialViewModelKeyModule.provide())
                    .put(ViewModelClassNames.retailersDiscountsViewModelName, uk.co.alviro.creditcard.feature_retailers_discounts.viewmodel.RetailersDiscountsViewModelKeyModule.provide())
                    .put(ViewModelClassNames.rewardsViewModelName, uk.co.alviro.creditcard.rewards.ui.RewardsViewModelKeyModule.provide())
                    .put(ViewModelClassNames.selectPhoneViewModelName,
                    uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.select_phone.ui.SelectPhoneViewModelKeyModule.provide())
                    .put(ViewModelClassNames.spendAuthViewModelName, uk.co.alviro.creditcard.psd2_spend_auth.old.SpendAuthViewModelKeyModule.provide())
                    .put(ViewModelClassNames.spendingCapAdjustmentViewModelName, uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapAdjustmentViewModelKeyModule.provide())
                    .put(ViewModelClassNames.spendingCapSummaryViewModelName, uk.co.alviro.creditcard.ui.orion.spend_cap.summary.SpendingCapSummaryViewModelKeyModule.provide())
                    .put(ViewModelClassNames.splashViewModelName, uk.co.alviro.creditcard.feature_start_up.splash.SplashViewModelKeyModule.provide())
                    .put(ViewModelClassNames.statementDetailsViewModelName, uk.co.alviro.creditcard.feature_statements.viewmodels.StatementDetailsViewModelKeyModule.provide())
                    .put(ViewModelKeys.statementsViewModel, uk.co.alviro.creditcard.feature_statements.viewmodels.StatementsViewModelKeyModule.provide())
                    .put(ViewModelClassNames.tombstoneViewModelName, uk.co.alviro.creditcard.feature_start_up.tombstone.TombstoneViewModelKeyModule.provide())
                    .put(ViewModelKeys.transactionDetailsViewModel, uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionActionsViewModelKeyModule.provide())
                    .put(ViewModelKeys.transactionDisputeViewModel, uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionDisputeViewModelKeyModule.provide())
                    .put(ViewModelClassNames.transactionsViewModelAltName, uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionsListComposeViewModelKeyModule.provide())
                    .put(ViewModelKeys.transactionsFilterViewModel, uk.co.alviro.creditcard.feature_transactions.viewmodels.AppStateViewModelKeyModule.provide())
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
        public void injectActivity(PayOnlineActivity payOnlineActivity) {
            injectPayOnlineActivity(payOnlineActivity);
        }

        /** The base members, then the theme its screen is drawn in. */
        private PayOnlineActivity injectPayOnlineActivity(PayOnlineActivity activity) {
            BaseHiltActivityMembersInjector.injectAppState(activity, (AppState) AppComponentImpl.appStateProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectUserPermissions(activity, (PermissionsProvider) AppComponentImpl.permissionsProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectAnalytics(activity, AppComponentImpl.analytics(appComponent));
            BaseHiltActivityMembersInjector.injectSessionRepository(activity,
                    (SessionRepository) AppComponentImpl.sessionRepositoryProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectWalletRepository(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectGooglePayManager(activity,
                    (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectNavigator(activity, (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectExtraDependency(activity, (AppInfoProvider) appComponent.appInfoProviderProvider.get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            uk.co.alviro.creditcard.feature_pay_online.ui.PayOnlineThemeInjector.injectTheme(activity, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            return activity;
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
        public void injectActivity(PdfActivity pdfActivity) {
            injectPdfActivity(pdfActivity);
        }

        @Override
        public void injectActivity(EStatementComposeActivity eStatementComposeActivity) {
            injectEStatementComposeActivity(eStatementComposeActivity);
        }

        @Override
        public void inject(ObleZaActivity obleZaActivity) {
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

        public void injectMembers(InstalmentPlansActivity instalmentPlansActivity) {
            injectInstalmentPlansMembers(instalmentPlansActivity);
        }

        @Override
        public void injectActivity(MaintenanceActivity maintenanceActivity) {
            injectMaintenanceMembers(maintenanceActivity);
        }

        @Override
        public void inject(FasterPaymentActivity fasterPaymentActivity) {
            injectFasterPaymentActivity(fasterPaymentActivity);
        }

        // The activities whose Hilt bases cast this component to their injectors.
        @Override
        public void inject(DirectDebitActivity activity) {
            injectDirectDebitActivity(activity);
        }

        @Override
        public void inject(BoundAuthenticationActivity activity) {
            injectBoundAuthenticationActivity(activity);
        }

        @Override
        public void inject(ScaAuthenticationActivity activity) {
            injectScaAuthenticationActivity(activity);
        }

        @Override
        public void inject(UnboundAuthenticationActivity activity) {
            injectUnboundAuthenticationActivity(activity);
        }

        @Override
        public void inject(AlertsNotificationsActivity activity) {
            injectAlertsNotificationsActivity(activity);
        }

        @Override
        public void injectActivity(InstalmentPlansActivity activity) {
            injectInstalmentPlansMembers(activity);
        }

        @Override
        public void injectFasterPaymentResultActivity(FasterPaymentResultActivity activity) {
            injectFasterPaymentResultActivity2(activity);
        }

        @Override
        public void injectRewardsActivity(RewardsActivity rewardsActivity) {
            injectRewardsActivity2(rewardsActivity);
        }

        @Override
        public void injectMembers(CardActivationActivity cardActivationActivity) {
            injectCardActivationActivity(cardActivationActivity);
        }

        @Override
        public void inject(SpendAuthActivity activity) {
            injectOldSpendAuthActivity(activity);
        }

        @Override
        public void inject(CarbonCalculatorActivity activity) {
            injectCarbonCalculatorActivity(activity);
        }

        @Override
        public void inject(CreditCoachInterstitialActivity activity) {
            injectCreditCoachInterstitialActivity(activity);
        }

        @Override
        public void inject(CreditCoachEntryActivity activity) {
            injectCreditCoachEntryActivity(activity);
        }

        @Override
        public void inject(CreditCoachRepaymentCalculatorActivity activity) {
            injectCreditCoachRepaymentCalculatorActivity(activity);
        }

        @Override
        public void inject(WelcomePortalActivity activity) {
            injectWelcomePortalActivity(activity);
        }

        @Override
        public void inject(WalletLoadInterstitialActivity activity) {
            injectWalletLoadInterstitialActivity(activity);
        }

        @Override
        public void inject(PersonalLoanActivity activity) {
            injectPersonalLoanActivity(activity);
        }

        @Override
        public void inject(CreditRefundInterstitialActivity activity) {
            injectCreditRefundInterstitialActivity(activity);
        }

        /**
         * Serves the view model bindings of this activity scope by id, 0 through 8. get() itself
         * caches nothing: cases 0–3 and 5–8 call new on every call, and case 4 calls the factory
         * every time. Single-instance behaviour comes only from a caching wrapper around the
         * provider.
         */
        // The use cases the view models take, built here from the root's bindings, and the names the
        // switch reads them by.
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
                    return (T) new MapViewModelFactory(ActivitySubcomponentImpl.getViewModelProviderMap(activitySubcomponentImpl));

                    case 1:
                    // Arguments are positional and must follow the constructor's parameter order.
                    // The casts on provider results are unchecked, so a binding of the wrong type
                    // throws ClassCastException at this call, when the view model is first
                    // requested.
                    return (T) new MainTabsViewModel(AppComponentImpl.analytics(appComponent), (uk.co.alviro.creditcard.core.repo.data.local.AppDatabase) AppComponentImpl.appDatabaseProvider(appComponent).get());

                    case 2:
                    return (T) ScreenViewModels.pay(appComponent);

                    case 3:
                    return (T) new MoreViewModel(AppComponentImpl.getMoreScreenPresenter(appComponent), (AppState2) AppComponentImpl.getAppStateProvider(appComponent).get(), AppComponentImpl.accountDetailsUseCase(appComponent), AppComponentImpl.getMoreMenuUseCase(appComponent), AppComponentImpl.getAppRepository(appComponent), (ChatProvider) AppComponentImpl.getChatProviderProvider(appComponent).get(), (helpers.ResourcesHelper) AppComponentImpl.accountStateProvider(appComponent).get(), (FeatureFlagRepository) AppComponentImpl.getFeatureFlagRepositoryProvider(appComponent).get(), (BrandLogoMapper) AppComponentImpl.getBrandLogoMapperProvider(appComponent).get(), (FeatureToggles) AppComponentImpl.getFeatureTogglesProvider(appComponent).get(), (Dispatchers) AppComponentImpl.getDispatchersProvider(appComponent).get(), (Logger2) AppComponentImpl.getLoggerProvider(appComponent).get(), (AppDatabase) AppComponentImpl.getAppDatabaseProvider(appComponent).get());

                    case 4:
                    return (T) app.di.ApiClientWithCallSignProvider.provideApiClientWithCallSign(AppComponentImpl.getAppModule(appComponent), ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getBuilderModule(appComponent)), AppComponentImpl.getAppRepository(appComponent));

                    case 5:
                    return (T) new WebViewViewModel(AppComponentImpl.getWebAuthHeadersUseCase(appComponent), AppComponentImpl.getWebFirstStepAuthHeadersUseCase(appComponent), AppComponentImpl.getSessionOverrideUseCase(appComponent), (app.viewmodel.AppState2) AppComponentImpl.appStateProvider(appComponent).get(), (helpers.Dispatchers) AppComponentImpl.dispatchersProvider(appComponent).get(), (permission.RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get(), AppComponentImpl.analytics(appComponent), (logging.Logger2) AppComponentImpl.loggerProvider(appComponent).get());

                    case 6:
                    return (T) new EnvironmentViewModel(AppComponentImpl.coreRepository(appComponent), (BrandConfig) AppComponentImpl.getBrandConfigProvider(appComponent).get(), (GraphQLClientProvider) AppComponentImpl.getGraphQLClientProviderProvider(appComponent).get());

                    case 7:
                    return (T) new AccountInterstitialViewModel(AppComponentImpl.analytics(appComponent), ActivitySubcomponentImpl.getDismissNotificationUseCase(activitySubcomponentImpl), (logging.Logger) AppComponentImpl.loggerProvider(appComponent).get());

                    case 8:
                    return (T) new GoingPaperlessInterstitialViewModel(ActivitySubcomponentImpl.getDismissNotificationUseCase(activitySubcomponentImpl));

                    // Ids are fixed where the providers are created, so this fires only when a
                    // provider is given an id with no case here.
                    default: throw new AssertionError(switchId);
                }
            }}

        // Fully qualified class names of the view models, used as map keys
        private abstract static class ViewModelKeys {
            /**
             * These strings are the keys that i() matches against runtime class names: each is the
             * full name of the view model class its entry marks, the same name the view-model
             * component's map keys its provider under. The fields are static and not final, and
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
            static String icoConsentViewModel = "uk.co.alviro.ico_consent.IcoConsentViewModel";
            static String decisionApprovedViewModel = "uk.co.alviro.creditcard.psd2_spend_auth.decisionApproved.DecisionApprovedViewModel";
            static String notificationPreferenceViewModel = "uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceViewModel";
            static String directDebitViewModel = "uk.co.alviro.creditcard.direct_debit.ui.DirectDebitViewModel";
            static String fasterPaymentResultViewModel = "uk.co.alviro.feature_faster_payments.result.FasterPaymentResultViewModel";
            static String transactionDisputeViewModel = "uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionDisputeViewModel";
            static String myCardViewModel = "uk.co.alviro.creditcard.mycard.ui.MyCardViewModel";
            static String callSignEmailConfirmationViewModel = "uk.co.alviro.creditcard.feature_authentication_compose.callsign.CallSignEmailConfirmationViewModel";
            static String maintenanceViewModel = "uk.co.alviro.creditcard.feature_start_up.maintenance.MaintenanceViewModel";
            static String enterPasscodeBoundViewModel = "uk.co.alviro.creditcard.feature_authentication_compose.bound_authentication.enter_passcode.ui.EnterPasscodeBoundViewModel";
            static String cardDetailsViewModel = "uk.co.alviro.creditcard.mycard.ui.CardDetailsViewModel";
            static String warningScreenViewModel = "uk.co.alviro.creditcard.feature_authentication_compose.warning.ui.WarningScreenViewModel";
            static String instalmentPlanOptionsViewModel = "uk.co.alviro.creditcard.feature_instalment_plans.viewmodels.InstalmentPlansViewModel";
            static String inboxViewModel = "uk.co.alviro.creditcard.feature_inbox.ui.InboxViewModel";
            static String retailersDiscountsInterstitialViewModel = "uk.co.alviro.creditcard.feature_retailers_discounts.viewmodel.RetailersDiscountsInterstitialViewModel";
            static String paymentsViewModel = "uk.co.alviro.creditcard.payments.PaymentsViewModel";
            static String accountSummaryViewModel = "uk.co.alviro.creditcard.accountsummary.AccountSummaryViewModel2";
            static String spendAuthResultViewModel = "uk.co.alviro.creditcard.psd2_spend_auth.result.ResultViewModel";
            static String authenticationViewModel = "uk.co.alviro.creditcard.feature_authentication_compose.ui.LogoutViewModel";
            static String cardDetailsPromoInterstitialViewModel = "uk.co.alviro.creditcard.ui.card_details_promo_interstitial.CardDetailsPromoInterstitialViewModel";
            static String statementsViewModel = "uk.co.alviro.creditcard.feature_statements.viewmodels.StatementsViewModel";
            static String transactionDetailsViewModel = "uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionActionsViewModel";
            static String creditCoachEligibilityViewModel = "uk.co.alviro.creditcard.credit_coach.summary.CreditCoachEligibilityViewModel";
            static String cardActivationViewModel = "uk.co.alviro.creditcard.mycard.ui.CardActivationViewModel";
            static String unAuthenticatedChatViewModel = "uk.co.alviro.creditcard.chat.unauthenticated.UnAuthenticatedChatViewModel";
            static String decisionViewModel = "uk.co.alviro.creditcard.psd2_spend_auth.decision.DecisionViewModel";
            static String eStatementComposeViewModel = "uk.co.alviro.creditcard.ui.statement_prefs.EStatementComposeViewModel";
            static String enterOtpViewModel = "uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_otp.ui.EnterOtpViewModel";
            static String enterPasscodeScaViewModel = "uk.co.alviro.creditcard.feature_authentication_compose.sca_authentication.enter_passcode.ui.EnterPasscodeScaViewModel";
            static String viewCardViewModel = "uk.co.alviro.creditcard.ui.orion.view_card.ViewCardViewModel";
            static String accountOverviewViewModel = "uk.co.alviro.creditcard.accountsummary.AccountSummaryViewModelOld";
            static String payOnlineConfirmationViewModel = "uk.co.alviro.creditcard.feature_pay_online.ui.viewmodels.PayOnlineSelectAmountViewModel";
            static String transactionsFilterViewModel = "uk.co.alviro.creditcard.feature_transactions.viewmodels.AppStateViewModel";}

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
            static String closureViewModelName = "uk.co.alviro.creditcard.feature_start_up.closure.ClosureViewModel";
            static String enterPasscodeViewModelName = "uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_passcode.ui.EnterPasscodeViewModel";
            static String instalmentPlanViewModelName = "uk.co.alviro.creditcard.feature_instalment_plans.viewmodels.InstalmentPlanViewModel";
            static String retailersDiscountsViewModelName = "uk.co.alviro.creditcard.feature_retailers_discounts.viewmodel.RetailersDiscountsViewModel";
            static String creditCoachTermsViewModelName = "uk.co.alviro.creditcard.credit_coach.terms_and_conditions.CreditCoachRegisterTermsConditionsViewModel";
            static String payBreakdownInterstitialViewModelName = "uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInterstitialViewModel";
            static String statementDetailsViewModelName = "uk.co.alviro.creditcard.feature_statements.viewmodels.StatementDetailsViewModel";
            static String cashbackInterstitialViewModelName = "uk.co.alviro.creditcard.accountsummary.cashback.CashbackInterstitialViewModel";
            static String tombstoneViewModelName = "uk.co.alviro.creditcard.feature_start_up.tombstone.TombstoneViewModel";
            static String creditCoachCalculatorViewModelName = "uk.co.alviro.creditcard.credit_coach.recalculator.CreditCoachCalculatorViewModel";
            static String obleZaModelName = "uk.co.alviro.creditcard.feature_card_name_options.ObleZaModel";
            static String creditRefundInterstitialName = "uk.co.alviro.creditcard.ui.credit_refund_interstitial.CreditRefundInterstitialViewModel";
            static String paymentCalculatorViewModelName = "uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel";
            static String spendingCapAdjustmentViewModelName = "uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapAdjustmentViewModel";
            static String balanceBreakdownViewModelName = "uk.co.alviro.creditcard.accountsummary.balance_breakdown.BalanceBreakdownViewModel";
            static String transactionsListComposeViewModelName = "uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionsListComposeViewModel";
            static String torroTraViewModelName = "uk.co.alviro.creditcard.interest_relief.TorroTraViewModel";
            static String accountSummaryAltName = "uk.co.alviro.creditcard.accountsummary.u";
            static String payOnlineViewModelName = "uk.co.alviro.creditcard.feature_pay_online.ui.viewmodels.PaymentAmountViewModel";
            static String transactionsViewModelAltName = "uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionsListComposeViewModel";
            static String decisionDeclinedViewModelName = "uk.co.alviro.creditcard.psd2_spend_auth.decisionDeclined.DecisionDeclinedViewModel";}

        private ActivitySubcomponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent,
                                         Activity activity) {
            this.appComponent = appComponent;
            this.activityComponent = activityRetainedComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            initialize(activity);
        }}

    /**
      * Both savedStateHandle and viewModelLifecycle must be set before build(), in either order.
      * Repeated calls to a setter keep only the last value.
      */
    private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
        private final AppComponentImpl component;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private SavedStateHandle savedStateHandle;

        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelComponentBuilderImpl(AppComponentImpl component,
                ActivityRetainedComponentImpl activityRetainedComponent) {
            this.activityRetainedComponentImpl = activityRetainedComponent;
            this.appComponentImpl = component;
            this.singletonComponent = component;
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle savedStateHandle) {
            this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
            return this;
        }

        @Override
        public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public DefaultBinding build() {
            // Each missing requirement throws IllegalStateException, and savedStateHandle is checked
            // before viewModelLifecycle. When both are missing, the error names SavedStateHandle.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(component, activityRetainedComponent, savedStateHandle, viewModelLifecycle);
        }
        private final AppComponentImpl singletonComponent;

        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private SavedStateHandle lifecycleOwner;

        private ViewModelLifecycle viewModelModule;


    }

    /**
     * One of several factories that each take a single target type and return a new injector bound
     * to the root component.
     */
    private static final class EnvironmentFragmentInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private EnvironmentFragmentInjectorFactory(AppComponentImpl appComponent) {
            this.appComponentImpl = appComponent;
            this.componentImpl = appComponent;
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
            return new EnvironmentFragmentSubcomponentImpl(appComponent, fragment);
        }
        private final AppComponentImpl componentImpl;

        public ViewModelInjector createSubcomponent(final EnvironmentFragment data) {
            Preconditions.checkNotNull(data);
            return new EnvironmentFragmentSubcomponentImpl(componentImpl, data);
        }

        private final AppComponentImpl appComponentImpl;

        public ViewModelInjector create(EnvironmentFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new EnvironmentFragmentSubcomponentImpl(appComponentImpl, arg0);
        }}

    private static final class FasterPaymentInfoDialogFragmentInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private FasterPaymentInfoDialogFragmentInjectorFactory(AppComponentImpl appComponent){
            this.appComponentImpl = appComponent;
            this.singletonComponent = appComponent;
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object obj) {
            // A wrong type fails at this cast, and null fails at the check in createSubcomponent.
            return createSubcomponent((FasterPaymentInfoDialogFragment) obj);
        }

        public ActivityInjector createSubcomponent(final FasterPaymentInfoDialogFragment data) {
            Preconditions.checkNotNull(data);
            return new FasterPaymentInfoDialogFragmentSubcomponentImpl(appComponent, data);
        }
        private final AppComponentImpl singletonComponent;

        public FasterPaymentInfoDialogFragmentSubcomponent create(FasterPaymentInfoDialogFragment fragment) {
            // A null fragment is rejected with a NullPointerException before any subcomponent
            // exists.
            Preconditions.checkNotNull(fragment);
            return new FasterPaymentInfoDialogFragmentSubcomponentImpl(singletonComponent, fragment);
        }

        private final AppComponentImpl appComponentImpl;
}

    private static final class MoreFragmentInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private MoreFragmentInjectorFactory(AppComponentImpl appComponent){
            this.appComponentImpl = appComponent;
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object obj) {
            // A wrong type fails at this cast, and null fails at the check in createSubcomponent.
            return createSubcomponent((MoreFragment) obj);
        }

        public MessagingInjector createSubcomponent(final MoreFragment data) {
            Preconditions.checkNotNull(data);
            return new MoreFragmentSubcomponentImpl(appComponent, data);
        }

        private final AppComponentImpl appComponentImpl;

        public MessagingInjector create(MoreFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new MoreFragmentSubcomponentImpl(appComponentImpl, arg0);
        }}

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
            this.activitySubcomponentImpl = activityComponent;
            this.activityRetainedComponentImpl = activityRetainedComponent;
            this.appComponentImpl = appComponent;
            this.singletonComponent = appComponent;
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        private AccountSummaryComposeFragment injectAccountSummaryComposeFragment(AccountSummaryComposeFragment instance) {
            // getAnalytics yields the value directly. The other getters return providers that are
            // read with get() at the moment of injection, so a fragment receives whatever each
            // provider supplies at that time, not a value captured when this component was built.
            BaseHiltFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(instance, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(instance, (RemoteConfig) AppComponentImpl.getRemoteConfig(appComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(instance, (StateSwitcher) AppComponentImpl.getStateSwitcher(appComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(instance, (ServiceChecker) AppComponentImpl.getServiceChecker(appComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(instance, (Logger2) AppComponentImpl.getLogger(appComponent).get());
            // The theme is derived from the cache module on every injection rather than stored in
            // the component.
            AccountSummaryComposeFragmentMembersInjector.injectTheme(instance, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(appComponent)));
            return instance;
        }

        @Override
        public void inject(AccountSummaryFragment fragment) {
            injectAccountSummaryFragment(fragment);
        }

        private AccountSummaryFragment injectAccountSummaryFragment(AccountSummaryFragment instance) {
            BaseHiltFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(instance, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(instance, (RemoteConfig) AppComponentImpl.getRemoteConfig(appComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(instance, (StateSwitcher) AppComponentImpl.getStateSwitcher(appComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(instance, (ServiceChecker) AppComponentImpl.getServiceChecker(appComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(instance, (Logger2) AppComponentImpl.getLogger(appComponent).get());
            // The view-model factory is the root's, over its view-model map.
            AccountSummaryFragmentMembersInjector.injectViewModelFactory(instance, AppComponentImpl.viewModelFactory(appComponent));
            // The permissions provider, under the injector's name injectAnalytics.
            AccountSummaryFragmentMembersInjector.injectAnalytics(instance, (AndroidPermissionsProvider) AppComponentImpl.androidPermissionsProviderProvider(appComponent).get());
            return instance;
        }

        private AccountSummaryWebFragment injectAccountSummaryWebFragment(AccountSummaryWebFragment instance) {
            BaseHiltFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(instance, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(instance, (RemoteConfig) AppComponentImpl.getRemoteConfig(appComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(instance, (StateSwitcher) AppComponentImpl.getStateSwitcher(appComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(instance, (ServiceChecker) AppComponentImpl.getServiceChecker(appComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(instance, (Logger2) AppComponentImpl.getLogger(appComponent).get());
            // Beyond the shared base members, only the analytics config is added here.
            AccountSummaryWebFragmentMembersInjector.injectAnalytics(instance, (AndroidPermissionsProvider) AppComponentImpl.androidPermissionsProviderProvider(appComponent).get());
            return instance;
        }

        @Override
        public void injectBalanceBreakdownFragment(BalanceBreakdownFragment fragment) {
            injectBalanceBreakdownFragment2(fragment);
        }

        private BalanceBreakdownFragment injectBalanceBreakdownFragment2(BalanceBreakdownFragment instance) {
            // This fragment uses its dialog base's injector, which sets only analytics, logger and
            // build-config info. App state, remote config, state switcher and service checker are
            // not injected for it.
            BaseDialogHiltFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseDialogHiltFragmentMembersInjector.injectLogger(instance, (Logger2) AppComponentImpl.getLogger(appComponent).get());
            BaseDialogHiltFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(appComponent).get());
            return instance;
        }

        @Override
        public void injectCashbackFragment(CashbackFragment fragment) {
            injectCashbackFragment2(fragment);
        }

        private CashbackFragment injectCashbackFragment2(CashbackFragment instance) {
            // The same reduced base set as BalanceBreakdownFragment, followed by a view model
            // factory and a navigator.
            BaseDialogHiltFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseDialogHiltFragmentMembersInjector.injectLogger(instance, (Logger2) AppComponentImpl.getLogger(appComponent).get());
            BaseDialogHiltFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(appComponent).get());
            // The view model factory field receives the remote config value read at this moment.
            CashbackFragmentMembersInjector.injectViewModelFactory(instance, (RemoteConfig) AppComponentImpl.getRemoteConfig(appComponent).get());
            CashbackFragmentMembersInjector.injectNavigator(instance, (AppNavigator) AppComponentImpl.getAppNavigator(appComponent).get());
            return instance;
        }

        private BankPortInFragment injectBankPortInFragment(BankPortInFragment instance) {
            // Only the shared base members are injected for this fragment. Nothing
            // fragment-specific follows.
            BaseHiltFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(instance, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(instance, (RemoteConfig) AppComponentImpl.getRemoteConfig(appComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(instance, (StateSwitcher) AppComponentImpl.getStateSwitcher(appComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(instance, (ServiceChecker) AppComponentImpl.getServiceChecker(appComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(instance, (Logger2) AppComponentImpl.getLogger(appComponent).get());
            return instance;
        }

        private FPChooseAmountFragment injectFPChooseAmountFragment(FPChooseAmountFragment instance) {
            BaseHiltFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(instance, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(instance, (RemoteConfig) AppComponentImpl.getRemoteConfig(appComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(instance, (StateSwitcher) AppComponentImpl.getStateSwitcher(appComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(instance, (ServiceChecker) AppComponentImpl.getServiceChecker(appComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(instance, (Logger2) AppComponentImpl.getLogger(appComponent).get());
            // The permissions provider is the only member added beyond the shared base set.
            FPChooseAmountFragmentMembers.setConfig(instance, (PermissionsProvider) AppComponentImpl.getPermissionsProvider(appComponent).get());
            return instance;
        }

        private FPConfirmPaymentFragment injectFPConfirmPaymentFragment(FPConfirmPaymentFragment instance) {
            BaseHiltFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(instance, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(instance, (RemoteConfig) AppComponentImpl.getRemoteConfig(appComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(instance, (StateSwitcher) AppComponentImpl.getStateSwitcher(appComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(instance, (ServiceChecker) AppComponentImpl.getServiceChecker(appComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(instance, (Logger2) AppComponentImpl.getLogger(appComponent).get());
            // Two members are added after the base set. App state is read from its provider a
            // second time for the fragment's own field.
            FPConfirmPaymentFragmentMembersInjector.injectPermissionsProvider(instance, (PermissionsProvider) AppComponentImpl.getPermissionsProvider(appComponent).get());
            FPConfirmPaymentFragmentMembersInjector.injectAppStateProvider(instance, (AppState) AppComponentImpl.getAppStateProvider(appComponent).get());
            return instance;
        }

        private FPEnterCustomAmountFragment injectFPEnterCustomAmountFragment(FPEnterCustomAmountFragment instance) {
            // Only the shared base members are injected here.
            BaseHiltFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(instance, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(instance, (RemoteConfig) AppComponentImpl.getRemoteConfig(appComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(instance, (StateSwitcher) AppComponentImpl.getStateSwitcher(appComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(instance, (ServiceChecker) AppComponentImpl.getServiceChecker(appComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(instance, (Logger2) AppComponentImpl.getLogger(appComponent).get());
            return instance;
        }

        private FPPaymentSuccessFragment injectFPPaymentSuccessFragment(FPPaymentSuccessFragment instance) {
            // Only the shared base members are injected here.
            BaseHiltFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(instance, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(instance, (RemoteConfig) AppComponentImpl.getRemoteConfig(appComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(instance, (StateSwitcher) AppComponentImpl.getStateSwitcher(appComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(instance, (ServiceChecker) AppComponentImpl.getServiceChecker(appComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(instance, (Logger2) AppComponentImpl.getLogger(appComponent).get());
            return instance;
        }

        private FPPaymentPendingFallbackFragment injectFPPaymentPendingFallbackFragment(FPPaymentPendingFallbackFragment instance) {
            BaseHiltFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.getAnalytics(appComponent));
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(instance, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(instance, (RemoteConfig) AppComponentImpl.getRemoteConfig(appComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(instance, (StateSwitcher) AppComponentImpl.getStateSwitcher(appComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(instance, (ServiceChecker) AppComponentImpl.getServiceChecker(appComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(instance, (Logger2) AppComponentImpl.getLogger(appComponent).get());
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
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(instance, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(instance, (RemoteConfig) AppComponentImpl.getRemoteConfig(appComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(instance, (StateSwitcher) AppComponentImpl.getStateSwitcher(appComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(instance, (ServiceChecker) AppComponentImpl.getServiceChecker(appComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(instance, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(instance, (Logger2) AppComponentImpl.getLogger(appComponent).get());
            return instance;
        }

        private final FragmentComponentImpl self = this;
        private final AppComponentImpl singletonComponent;

        /**
         * The faster-payment review fragment (AbstractTechIssueFragment) and the screens over it get the
         * base-fragment set plus the navigator it holds. They receive no theme manager or error tracker.
         */
        private AbstractTechIssueFragment injectAbstractTechIssueFragment2(AbstractTechIssueFragment fragment) {
            BaseHiltFragmentMembersInjector.injectAnalytics(fragment, AppComponentImpl.getAnalytics(singletonComponent));
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(fragment, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(fragment, (RemoteConfig) AppComponentImpl.getRemoteConfig(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(fragment, (StateSwitcher) AppComponentImpl.getStateSwitcher(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(fragment, (ServiceChecker) AppComponentImpl.getServiceChecker(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(fragment, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(fragment, (Logger2) AppComponentImpl.getLogger(singletonComponent).get());
            AbstractTechIssueFragmentMembersInjector.injectNavigator(fragment, (AppNavigator) AppComponentImpl.appNavigatorProvider(singletonComponent).get());
            return fragment;
        }

        private FPPaymentFailedFragment injectFPPaymentFailedFragment(FPPaymentFailedFragment fragment) {
            BaseHiltFragmentMembersInjector.injectAnalytics(fragment, AppComponentImpl.getAnalytics(singletonComponent));
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(fragment, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(fragment, (RemoteConfig) AppComponentImpl.getRemoteConfig(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(fragment, (StateSwitcher) AppComponentImpl.getStateSwitcher(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(fragment, (ServiceChecker) AppComponentImpl.getServiceChecker(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(fragment, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(fragment, (Logger2) AppComponentImpl.getLogger(singletonComponent).get());
            AbstractTechIssueFragmentMembersInjector.injectNavigator(fragment, (AppNavigator) AppComponentImpl.appNavigatorProvider(singletonComponent).get());
            return fragment;
        }

        private TechIssueFragment injectTechIssueFragment(TechIssueFragment fragment) {
            BaseHiltFragmentMembersInjector.injectAnalytics(fragment, AppComponentImpl.getAnalytics(singletonComponent));
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(fragment, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(fragment, (RemoteConfig) AppComponentImpl.getRemoteConfig(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(fragment, (StateSwitcher) AppComponentImpl.getStateSwitcher(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(fragment, (ServiceChecker) AppComponentImpl.getServiceChecker(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(fragment, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(fragment, (Logger2) AppComponentImpl.getLogger(singletonComponent).get());
            AbstractTechIssueFragmentMembersInjector.injectNavigator(fragment, (AppNavigator) AppComponentImpl.appNavigatorProvider(singletonComponent).get());
            return fragment;
        }

        /**
         * Themed fragment that also needs support contacts. The contacts are set last, after the
         * base and themed fields.
         */
        private HelpAndSupportFragment injectHelpAndSupportFragment(HelpAndSupportFragment fragment) {
            BaseHiltFragmentMembersInjector.injectAnalytics(fragment, AppComponentImpl.getAnalytics(singletonComponent));
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(fragment, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(fragment, (RemoteConfig) AppComponentImpl.getRemoteConfig(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(fragment, (StateSwitcher) AppComponentImpl.getStateSwitcher(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(fragment, (ServiceChecker) AppComponentImpl.getServiceChecker(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(fragment, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(fragment, (Logger2) AppComponentImpl.getLogger(singletonComponent).get());
            // The state register and state provider come from the OrionResultFragment injector. Fragments
            // not derived from it, such as the more-menu and my-card fragments, never receive them.
            OrionResultFragment_MembersInjector.injectBipStateRegister(fragment, (statelistener.RootStateListener) AppComponentImpl.rootStateListenerProvider(singletonComponent).get());
            OrionResultFragment_MembersInjector.injectOrionStateProvider(fragment, (NavigationFactory) AppComponentImpl.navigationFactoryProvider(singletonComponent).get());
            HelpAndSupportFragmentMembersInjector.injectHelpAndSupportHelper(fragment, (ChatProvider) AppComponentImpl.chatProviderProvider(singletonComponent).get());
            return fragment;
        }

        /**
         * Not a themed fragment. It gets only the base set plus feature toggles.
         */
        private MoreMenuFragment injectMoreMenuFragmentMembers(MoreMenuFragment fragment) {
            BaseHiltFragmentMembersInjector.injectAnalytics(fragment, AppComponentImpl.getAnalytics(singletonComponent));
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(fragment, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(fragment, (RemoteConfig) AppComponentImpl.getRemoteConfig(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(fragment, (StateSwitcher) AppComponentImpl.getStateSwitcher(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(fragment, (ServiceChecker) AppComponentImpl.getServiceChecker(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(fragment, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(fragment, (Logger2) AppComponentImpl.getLogger(singletonComponent).get());
            // Feature toggles are built by calling FeatureTogglesFactory.provide directly on each
            // injection, with no Provider or caching at this level. Two fragments injected one
            // after the other each get the value returned by their own call.
            MoreMenuFragment_MembersInjector.injectTheme(fragment, (uk.co.alviro.library_compose_widgets.theme.NewDayThemeProvider) ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(singletonComponent)));
            return fragment;
        }

        /**
         * Same shape as the more-menu injection: the base set plus feature toggles, with no themed
         * fields.
         */
        private MyCardFragment injectMyCardFragmentMembers(MyCardFragment fragment) {
            BaseHiltFragmentMembersInjector.injectAnalytics(fragment, AppComponentImpl.getAnalytics(singletonComponent));
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(fragment, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(fragment, (RemoteConfig) AppComponentImpl.getRemoteConfig(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(fragment, (StateSwitcher) AppComponentImpl.getStateSwitcher(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(fragment, (ServiceChecker) AppComponentImpl.getServiceChecker(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(fragment, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(fragment, (Logger2) AppComponentImpl.getLogger(singletonComponent).get());
            // Feature toggles are built by calling FeatureTogglesFactory.provide directly on each
            // injection, with no Provider or caching at this level.
            MyCardFragment_MembersInjector.injectTheme(fragment, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(singletonComponent)));
            MyCardFragment_MembersInjector.injectFeatureToggles(fragment, (FeatureToggles) AppComponentImpl.featureTogglesProvider(singletonComponent).get());
            return fragment;
        }

        private NotificationPreferenceFragment injectNotificationPreferenceFragment(NotificationPreferenceFragment fragment) {
            BaseHiltFragmentMembersInjector.injectAnalytics(fragment, AppComponentImpl.getAnalytics(singletonComponent));
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(fragment, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(fragment, (RemoteConfig) AppComponentImpl.getRemoteConfig(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(fragment, (StateSwitcher) AppComponentImpl.getStateSwitcher(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(fragment, (ServiceChecker) AppComponentImpl.getServiceChecker(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(fragment, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(fragment, (Logger2) AppComponentImpl.getLogger(singletonComponent).get());
            OrionResultFragment_MembersInjector.injectBipStateRegister(fragment, (statelistener.RootStateListener) AppComponentImpl.rootStateListenerProvider(singletonComponent).get());
            OrionResultFragment_MembersInjector.injectOrionStateProvider(fragment, (NavigationFactory) AppComponentImpl.navigationFactoryProvider(singletonComponent).get());
            return fragment;
        }

        @Override
        public void injectPayBreakdownInterstitialFragment(PayBreakdownInterstitialFragment fragment) {
            injectPayBreakdownInterstitialFragment2(fragment);
        }

        /**
         * Dialog fragment over the same dialog base as the cashback one: its base members, then the
         * remote config and navigator its own injector sets.
         */
        private PayBreakdownInterstitialFragment injectPayBreakdownInterstitialFragment2(PayBreakdownInterstitialFragment fragment) {
            BaseDialogHiltFragmentMembersInjector.injectAnalytics(fragment, AppComponentImpl.getAnalytics(singletonComponent));
            BaseDialogHiltFragmentMembersInjector.injectLogger(fragment, (Logger2) AppComponentImpl.getLogger(singletonComponent).get());
            BaseDialogHiltFragmentMembersInjector.injectBuildConfigInfoProvider(fragment, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(singletonComponent).get());
            PayBreakdownInterstitialMembersInjector.injectViewModelFactory(fragment, (RemoteConfig) AppComponentImpl.getRemoteConfig(singletonComponent).get());
            PayBreakdownInterstitialMembersInjector.injectNavigator(fragment, (AppNavigator) AppComponentImpl.appNavigatorProvider(singletonComponent).get());
            return fragment;
        }

        /**
         * The only themed fragment here that also takes a date formatter. The navigator and date
         * formatter are set after the themed fields.
         */
        private PaymentCalculatorFragment injectPaymentCalculatorFragment(PaymentCalculatorFragment fragment) {
            BaseHiltFragmentMembersInjector.injectAnalytics(fragment, AppComponentImpl.getAnalytics(singletonComponent));
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(fragment, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(fragment, (RemoteConfig) AppComponentImpl.getRemoteConfig(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(fragment, (StateSwitcher) AppComponentImpl.getStateSwitcher(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(fragment, (ServiceChecker) AppComponentImpl.getServiceChecker(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(fragment, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(fragment, (Logger2) AppComponentImpl.getLogger(singletonComponent).get());
            OrionResultFragment_MembersInjector.injectBipStateRegister(fragment, (statelistener.RootStateListener) AppComponentImpl.rootStateListenerProvider(singletonComponent).get());
            OrionResultFragment_MembersInjector.injectOrionStateProvider(fragment, (NavigationFactory) AppComponentImpl.navigationFactoryProvider(singletonComponent).get());
            PaymentCalculatorFragmentMembersInjector.injectNavigator(fragment, (AppNavigator) AppComponentImpl.appNavigatorProvider(singletonComponent).get());
            PaymentCalculatorFragmentMembersInjector.injectCalculatorHelper(fragment, (PermissionsProvider) AppComponentImpl.permissionsProvider(singletonComponent).get());
            return fragment;
        }

        private SpendingCapAdjustmentFragment injectSpendingCapAdjustmentFragment(SpendingCapAdjustmentFragment fragment) {
            BaseHiltFragmentMembersInjector.injectAnalytics(fragment, AppComponentImpl.getAnalytics(singletonComponent));
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(fragment, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(fragment, (RemoteConfig) AppComponentImpl.getRemoteConfig(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(fragment, (StateSwitcher) AppComponentImpl.getStateSwitcher(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(fragment, (ServiceChecker) AppComponentImpl.getServiceChecker(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(fragment, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(fragment, (Logger2) AppComponentImpl.getLogger(singletonComponent).get());
            OrionResultFragment_MembersInjector.injectBipStateRegister(fragment, (statelistener.RootStateListener) AppComponentImpl.rootStateListenerProvider(singletonComponent).get());
            OrionResultFragment_MembersInjector.injectOrionStateProvider(fragment, (NavigationFactory) AppComponentImpl.navigationFactoryProvider(singletonComponent).get());
            return fragment;
        }

        private SpendingCapSummaryFragment injectSpendingCapSummaryFragment(SpendingCapSummaryFragment fragment) {
            BaseHiltFragmentMembersInjector.injectAnalytics(fragment, AppComponentImpl.getAnalytics(singletonComponent));
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(fragment, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(fragment, (RemoteConfig) AppComponentImpl.getRemoteConfig(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(fragment, (StateSwitcher) AppComponentImpl.getStateSwitcher(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(fragment, (ServiceChecker) AppComponentImpl.getServiceChecker(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(fragment, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(fragment, (Logger2) AppComponentImpl.getLogger(singletonComponent).get());
            OrionResultFragment_MembersInjector.injectBipStateRegister(fragment, (statelistener.RootStateListener) AppComponentImpl.rootStateListenerProvider(singletonComponent).get());
            OrionResultFragment_MembersInjector.injectOrionStateProvider(fragment, (NavigationFactory) AppComponentImpl.navigationFactoryProvider(singletonComponent).get());
            return fragment;
        }

        private TipsFragment injectTipsFragment2(TipsFragment fragment) {
            BaseHiltFragmentMembersInjector.injectAnalytics(fragment, AppComponentImpl.getAnalytics(singletonComponent));
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(fragment, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(fragment, (RemoteConfig) AppComponentImpl.getRemoteConfig(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(fragment, (StateSwitcher) AppComponentImpl.getStateSwitcher(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(fragment, (ServiceChecker) AppComponentImpl.getServiceChecker(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(fragment, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(fragment, (Logger2) AppComponentImpl.getLogger(singletonComponent).get());
            return fragment;
        }

        /**
         * A servicing fragment: the base-fragment members, the servicing-state listener and its theme.
         */
        private TransactionsContainerFragment injectTransactionsContainerFragment(TransactionsContainerFragment fragment) {
            BaseHiltFragmentMembersInjector.injectAnalytics(fragment, AppComponentImpl.analytics(singletonComponent));
            BaseHiltFragmentMembersInjector.injectServiceChecker(fragment, (ServiceChecker) AppComponentImpl.appStateProvider(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(fragment, (RemoteConfig) AppComponentImpl.remoteConfigProvider(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(fragment, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(fragment, (StateSwitcher) singletonComponent.stateSwitcherProvider.get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(fragment, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(singletonComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(fragment, (Logger2) AppComponentImpl.loggerProvider(singletonComponent).get());
            BaseFragment_MembersInjector.injectBipStateRegister(fragment, (statelistener.RootStateListener) AppComponentImpl.rootStateListenerProvider(singletonComponent).get());
            // The theme is the one the themed screens take, from the theme module on each injection.
            TransactionsContainerFragment_MembersInjector.injectTheme(fragment, ThemeValueProvider.bindTheme(AppComponentImpl.getCacheModule(singletonComponent)));
            return fragment;
        }

        /**
         * Shares no base injector with the other fragments. It receives only a chat engine and the
         * build-config info: no view-model factory, trackers or connectivity monitor.
         */
        private UnAuthenticatedChatFragment injectUnAuthenticatedChatFragment(UnAuthenticatedChatFragment fragment) {
            UnAuthenticatedChatFragment_MembersInjector.injectChatEngine(fragment, (ChatEngine) AppComponentImpl.chatEngineProvider(singletonComponent).get());
            UnAuthenticatedChatFragment_MembersInjector.injectBuildConfigInfoProvider(fragment, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(singletonComponent).get());
            return fragment;
        }

        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivitySubcomponentImpl activitySubcomponentImpl;

        private final FragmentComponentImpl fragmentComponentImpl = this;

        /**
         * SpendCapAdjustDialog gets nothing injected, so this call leaves the dialog untouched.
         * The same holds for RequestDialogFragment, IcoConsentBottomSheetFragment and
         * ExplanationDialogFragment below.
         */
        @Override
        public void inject(SpendCapAdjustDialog arg0) {
        }

        /**
         * This delegates to the enclosing activity component, so a fragment sees the same value as
         * its activity instead of building its own.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activitySubcomponentImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void inject(AbstractTechIssueFragment arg0) {
            injectAbstractTechIssueFragment2(arg0);
        }

        @Override
        public void inject(RequestDialogFragment arg0) {
        }

        @Override
        public void inject(ViewCardFragment arg0) {
            injectViewCardFragment2(arg0);
        }

        @Override
        public void injectIcoConsentBottomSheetFragment(IcoConsentBottomSheetFragment arg0) {
        }

        @Override
        public void injectPaymentScreen(ExplanationDialogFragment arg0) {
        }

        // The Orion screens' Hilt bases cast the component to their injectors.
        @Override
        public void injectHelpAndSupport(HelpAndSupportFragment fragment) {
            injectHelpAndSupportFragment(fragment);
        }

        @Override
        public void injectPaymentCalculator(PaymentCalculatorFragment fragment) {
            injectPaymentCalculatorFragment(fragment);
        }

        @Override
        public void inject(NotificationPreferenceFragment fragment) {
            injectNotificationPreferenceFragment(fragment);
        }

        @Override
        public void inject(SpendingCapAdjustmentFragment fragment) {
            injectSpendingCapAdjustmentFragment(fragment);
        }

        @Override
        public void inject(SpendingCapSummaryFragment fragment) {
            injectSpendingCapSummaryFragment(fragment);
        }

        @Override
        public void injectTipsFragment(TipsFragment fragment) {
            injectTipsFragment2(fragment);
        }

        // The unauthenticated chat sheet's Hilt base casts the component to its injector.
        @Override
        public void injectFragment(UnAuthenticatedChatFragment fragment) {
            injectUnAuthenticatedChatFragment(fragment);
        }

        // The fragments' Hilt bases cast the component to their injectors.
        @Override
        public void injectMoreMenuFragment(MoreMenuFragment fragment) {
            injectMoreMenuFragmentMembers(fragment);
        }

        @Override
        public void injectMyCardFragment(MyCardFragment fragment) {
            injectMyCardFragmentMembers(fragment);
        }

        @Override
        public void inject(TransactionsContainerFragment fragment) {
            injectTransactionsContainerFragment(fragment);
        }

        @Override
        public void inject(TechIssueFragment fragment) {
            injectTechIssueFragment(fragment);
        }

        @Override
        public void inject(FPPaymentFailedFragment fragment) {
            injectFPPaymentFailedFragment(fragment);
        }

        @Override
        public void inject(BankPortInFragment fragment) {
            injectBankPortInFragment(fragment);
        }

        @Override
        public void inject(FPChooseAmountFragment fragment) {
            injectFPChooseAmountFragment(fragment);
        }

        @Override
        public void injectConfirmPaymentFragment(FPConfirmPaymentFragment fragment) {
            injectFPConfirmPaymentFragment(fragment);
        }

        @Override
        public void injectEnterCustomAmountFragment(FPEnterCustomAmountFragment fragment) {
            injectFPEnterCustomAmountFragment(fragment);
        }

        @Override
        public void inject(FPPaymentSuccessFragment fragment) {
            injectFPPaymentSuccessFragment(fragment);
        }

        @Override
        public void inject(FPPaymentPendingFallbackFragment fragment) {
            injectFPPaymentPendingFallbackFragment(fragment);
        }

        @Override
        public void inject(FPPaymentPendingFragment fragment) {
            injectFPPaymentPendingFragment(fragment);
        }

        @Override
        public void inject(AccountSummaryComposeFragment fragment) {
            injectAccountSummaryComposeFragment(fragment);
        }

        @Override
        public void inject(AccountSummaryWebFragment fragment) {
            injectAccountSummaryWebFragment(fragment);
        }

        /**
         * Order is base-fragment members first, then OrionResultFragment members, then the
         * ViewCardFieldInjections setters. Each value is fetched from a singleton-component
         * provider at the moment of injection.
         */
        private ViewCardFragment injectViewCardFragment2(ViewCardFragment viewCardFragment) {
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(viewCardFragment, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(appComponentImpl).get());
            BaseFragmentMembersInjector.injectAnalytics(viewCardFragment, (Analytics) AppComponentImpl.getAnalyticsTracker(appComponentImpl).get());
            BaseFragmentMembersInjector.injectRemoteConfig(viewCardFragment, (RemoteConfig) AppComponentImpl.getRemoteConfig(appComponentImpl).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(viewCardFragment, (StateSwitcher) AppComponentImpl.getStateSwitcher(appComponentImpl).get());
            BaseHiltFragmentMembersInjector.injectServiceChecker(viewCardFragment, (ServiceChecker) AppComponentImpl.getServiceChecker(appComponentImpl).get());
            BaseFragmentMembersInjector.injectBuildConfigInfoProvider(viewCardFragment, (BuildConfigInfoProvider) AppComponentImpl.getBuildConfigInfoProvider(appComponentImpl).get());
            BaseFragmentMembersInjector.injectLogger(viewCardFragment, (Logger2) AppComponentImpl.getLogger(appComponentImpl).get());
            OrionResultFragment_MembersInjector.injectBipStateRegister(viewCardFragment, (statelistener.RootStateListener) AppComponentImpl.rootStateListenerProvider(appComponentImpl).get());
            OrionResultFragment_MembersInjector.injectOrionStateProvider(viewCardFragment, (NavigationFactory) AppComponentImpl.getNavigationFactory(appComponentImpl).get());
            // Go by the cast types for these three setters: FingerprintCipherManager, AppNavigator
            // and PermissionsProvider, in that order.
            ViewCardFieldInjections.setCardPresenter(viewCardFragment, (FingerprintCipherManager) AppComponentImpl.getFingerprintCipherManager(appComponentImpl).get());
            ViewCardFieldInjections.setNavigator(viewCardFragment, (AppNavigator) AppComponentImpl.getAppNavigator(appComponentImpl).get());
            ViewCardFieldInjections.setDetailsProvider(viewCardFragment, (PermissionsProvider) AppComponentImpl.getPermissionsProvider(appComponentImpl).get());
            return viewCardFragment;
        }}

    /**
     * This factory builds a NewDayMessagingService injector. Every create call returns a new
     * injector object.
     */
    private static final class NewDayMessagingServiceInjectorFactory implements AndroidInjector.Factory {

        private final AppComponentImpl appComponentImpl;

        private NewDayMessagingServiceInjectorFactory(AppComponentImpl appComponentImpl) {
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
            return new NewDayMessagingServiceSubcomponentImpl(appComponentImpl, arg0);
        }}

    /**
     * This factory takes a WebDialogFragment seed and builds a WebDialogFragmentSubcomponentImpl, one
     * per call.
     */
    private static final class WebDialogFragmentInjectorFactory implements AndroidInjector.Factory {

        private final AppComponentImpl appComponentImpl;

        private WebDialogFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((WebDialogFragment) seedInstance);
        }

        public SyncInjector create(WebDialogFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new WebDialogFragmentSubcomponentImpl(appComponentImpl, arg0);
        }}

    /**
     * This factory takes a PayFragment seed and builds a
     * PayInfoFragmentSubcomponentImpl.
     */
    private static final class PayInfoFragmentInjectorFactory implements AndroidInjector.Factory {

        private final AppComponentImpl appComponentImpl;

        private PayInfoFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((PayFragment) seedInstance);
        }

        public PayInfoFragmentInjector create(PayFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new PayInfoFragmentSubcomponentImpl(appComponentImpl, arg0);
        }}

    /**
     * This factory takes a PSD2TransactionOutcomeFragment seed and builds a
     * PSD2TransactionOutcomeFragmentSubcomponentImpl.
     */
    private static final class PSD2TransactionOutcomeFragmentInjectorFactory implements AndroidInjector.Factory {

        private final AppComponentImpl appComponentImpl;

        private PSD2TransactionOutcomeFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((PSD2TransactionOutcomeFragment) seedInstance);
        }

        public PSD2TransactionOutcomeFragmentInjector create(PSD2TransactionOutcomeFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new PSD2TransactionOutcomeFragmentSubcomponentImpl(appComponentImpl, arg0);
        }}

    /**
     * This factory takes a WebViewFragment seed and builds a WebViewFragmentSubcomponentImpl.
     */
    private static final class WebViewFragmentInjectorFactory implements AndroidInjector.Factory {

        private final AppComponentImpl appComponentImpl;

        private WebViewFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((WebViewFragment) seedInstance);
        }

        public WorkerInjector create(WebViewFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new WebViewFragmentSubcomponentImpl(appComponentImpl, arg0);
        }}

    /**
     * This factory takes a PayFragment seed and builds a PayFragmentSubcomponentImpl.
     */
    private static final class PayFragmentInjectorFactory implements AndroidInjector.Factory {

        private final AppComponentImpl appComponentImpl;

        private PayFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((PayFragment) seedInstance);
        }

        public ConfigInjector create(PayFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new PayFragmentSubcomponentImpl(appComponentImpl, arg0);
        }}

    /**
     * This factory takes a RewardsActivity seed and builds a RewardsActivitySubcomponentImpl.
     */
    private static final class RewardsActivityInjectorFactory implements AndroidInjector.Factory {

        private final AppComponentImpl appComponentImpl;

        private RewardsActivityInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((RewardsActivity) seedInstance);
        }

        public RewardsActivityInjector create(RewardsActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new RewardsActivitySubcomponentImpl(appComponentImpl, arg0);
        }}

    /**
     * This factory takes an OrionServicingActivity seed and builds an
     * OrionServicingActivitySubcomponentImpl.
     */
    private static final class OrionServicingActivityInjectorFactory implements AndroidInjector.Factory {

        private final AppComponentImpl appComponentImpl;

        private OrionServicingActivityInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((OrionServicingActivity) seedInstance);
        }

        public ReceiverInjector create(OrionServicingActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new OrionServicingActivitySubcomponentImpl(appComponentImpl, arg0);
        }}

    /**
     * This factory takes a WebViewActivity seed and builds a WebViewActivitySubcomponentImpl.
     */
    private static final class WebViewActivityInjectorFactory implements AndroidInjector.Factory {

        private final AppComponentImpl appComponentImpl;

        private WebViewActivityInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((WebViewActivity) seedInstance);
        }

        public ContactScreenInjector create(WebViewActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new WebViewActivitySubcomponentImpl(appComponentImpl, arg0);
        }}

    /**
     * This factory takes an EventLogActivity seed and builds an EventLogActivitySubcomponentImpl.
     */
    private static final class EventLogActivityInjectorFactory implements AndroidInjector.Factory {

        private final AppComponentImpl appComponentImpl;

        private EventLogActivityInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            return create((EventLogActivity) seedInstance);
        }

        public ConnectivityScreenInjector create(EventLogActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new EventLogActivitySubcomponentImpl(appComponentImpl, arg0);
        }}

    /**
     * Injects a base screen (an activity over ViewModelActivity): BaseHiltActivity's members and the view-model
     * factory, each read from the app component at injection time. The screen passed to the constructor is not
     * kept; the instance handed to inject is the one filled.
     */
    private static final class BaseActivitySubcomponentImpl implements di.BaseScreenSubcomponent, di.BaseScreenComponent,
            BaseActivitySubcomponent, ViewModelActivityInjector, ViewModelActivitySubcomponent {
        private final AppComponentImpl appComponent;

        private BaseActivitySubcomponentImpl(AppComponentImpl appComponent, uk.co.alviro.creditcard.core.ui.base.BaseScreen screen) {
            this.appComponent = appComponent;
        }

        private ViewModelActivity injectViewModelActivity(ViewModelActivity activity) {
            BaseHiltActivityMembersInjector.injectAppState(activity, (AppState2) AppComponentImpl.appStateProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectChatProvider(activity, (ChatProvider) AppComponentImpl.chatProviderProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectUserPermissions(activity, (PermissionsProvider) AppComponentImpl.permissionsProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectAnalytics(activity, AppComponentImpl.analytics(appComponent));
            BaseHiltActivityMembersInjector.injectWalletRepository(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectGooglePayManager(activity, (WalletCardHandler) AppComponentImpl.walletCardHandlerProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectNavigator(activity, (AppNavigator) AppComponentImpl.appNavigatorProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectExtraDependency(activity, (AppInfoProvider) appComponent.appInfoProviderProvider.get());
            BaseHiltActivityMembersInjector.injectBuildConfigInfoProvider(activity, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseHiltActivityMembersInjector.injectLogger(activity, (Logger) AppComponentImpl.loggerProvider(appComponent).get());
            ViewModelActivityMembersInjector.injectViewModelFactory(activity, (MapViewModelFactory) AppComponentImpl.viewModelFactoryProvider(appComponent).get());
            return activity;
        }

        /** Anything that is not a ViewModelActivity fails the cast before a member is set. */
        @Override
        public void inject(Object instance) {
            injectViewModelActivity((ViewModelActivity) instance);
        }
    }

    /**
     * The injectable screen's subcomponent. An InjectableScreen declares no injected members, so inject only
     * rejects a null instance.
     */
    private static final class InjectableScreenSubcomponentImpl implements ScreenComponent, di.InjectableScreenSubcomponent {

        private InjectableScreenSubcomponentImpl(AppComponentImpl appComponent, InjectableScreen screen) {
        }

        @Override
        public void inject(Object instance) {
            Preconditions.checkNotNull((InjectableScreen) instance);
        }
    }

    /**
     * The dagger.android injector of a screen that the Hilt activity component injects. BaseHiltActivity asks
     * dagger.android for one by the screen's class; the injector has the app component build the screen's activity
     * component (through its retained component, as a Hilt screen's base does) and hands the screen to that
     * component's inject method for its class.
     */
    private static final class ActivityComponentInjectorFactory implements AndroidInjector.Factory {
        private final java.util.function.BiConsumer<ActivitySubcomponentImpl, Activity> injection;

        private ActivityComponentInjectorFactory(java.util.function.BiConsumer<ActivitySubcomponentImpl, Activity> injection) {
            this.injection = injection;
        }

        static dagger.internal.Factory of(java.util.function.BiConsumer<ActivitySubcomponentImpl, Activity> injection) {
            return dagger.internal.InstanceFactory.create(new ActivityComponentInjectorFactory(injection));
        }

        @Override
        public AndroidInjector create(Object instance) {
            Activity activity = (Activity) Preconditions.checkNotNull(instance);
            return screen -> {
                ActivitySubcomponentImpl component = (ActivitySubcomponentImpl)
                        new dagger.hilt.android.internal.managers.ActivityComponentManager(activity).generatedComponent();
                injection.accept(component, activity);
                // As a Hilt screen's generated base does, the screen's view models come from Hilt's factory, over the app's.
                if (activity instanceof ViewModelActivity) {
                    ((ViewModelActivity) activity).setHiltViewModelFactory(new dagger.hilt.android.internal.lifecycle.HiltViewModelFactory(
                            component.getViewModelKeys(), AppComponentImpl.viewModelFactory(component.appComponent), component.getViewModelComponentBuilder()));
                }
            };
        }
    }

    /** As ActivityComponentInjectorFactory, for a fragment: the fragment component that its Hilt activity builds for it sets its members. */
    private static final class FragmentComponentInjectorFactory implements AndroidInjector.Factory {
        private final java.util.function.BiConsumer<FragmentComponentImpl, Fragment> injection;

        private FragmentComponentInjectorFactory(java.util.function.BiConsumer<FragmentComponentImpl, Fragment> injection) {
            this.injection = injection;
        }

        static dagger.internal.Factory of(java.util.function.BiConsumer<FragmentComponentImpl, Fragment> injection) {
            return dagger.internal.InstanceFactory.create(new FragmentComponentInjectorFactory(injection));
        }

        @Override
        public AndroidInjector create(Object instance) {
            Fragment fragment = (Fragment) Preconditions.checkNotNull(instance);
            return screen -> injection.accept((FragmentComponentImpl)
                    new dagger.hilt.android.internal.managers.FragmentComponentManager(fragment).generatedComponent(), fragment);
        }
    }

    /**
     * Injects a fragment of the testers' environment switcher (a ViewModelFragment): the base-fragment members
     * and a view-model factory whose one view model is the switcher's, each read from the app component at
     * injection time.
     */
    private abstract static class EnvironmentScreenSubcomponent {
        final AppComponentImpl appComponent;

        EnvironmentScreenSubcomponent(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        void injectViewModelFragment(uk.co.alviro.creditcard.core.ui.base.ViewModelFragment fragment) {
            BaseHiltFragmentMembersInjector.injectAnalytics(fragment, AppComponentImpl.analytics(appComponent));
            BaseHiltFragmentMembersInjector.injectServiceChecker(fragment, (ServiceChecker) AppComponentImpl.appStateProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectRemoteConfig(fragment, (RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectWebviewLauncher(fragment, (navigation.WebviewLauncher) AppComponentImpl.webviewLauncherProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectStateSwitcher(fragment, (StateSwitcher) appComponent.stateSwitcherProvider.get());
            BaseHiltFragmentMembersInjector.injectBuildConfigInfoProvider(fragment, (BuildConfigInfoProvider) AppComponentImpl.buildConfigInfoProvider(appComponent).get());
            BaseHiltFragmentMembersInjector.injectLogger(fragment, (Logger2) AppComponentImpl.loggerProvider(appComponent).get());
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, new MapViewModelFactory(
                    ImmutableMap.of(EnvironmentViewModel.class, (Provider) () -> new EnvironmentViewModel(AppComponentImpl.coreRepository(appComponent),
                            (BrandConfig) AppComponentImpl.brandConfigProvider(appComponent).get(),
                            (GraphQLClientProvider) AppComponentImpl.graphQLClientProviderProvider(appComponent).get()))));
        }
    }

    private static final class CustomHeadersFragmentSubcomponentImpl extends EnvironmentScreenSubcomponent
            implements CustomHeadersFragmentSubcomponent, FragmentInjector {

        private CustomHeadersFragmentSubcomponentImpl(AppComponentImpl appComponent, CustomHeadersFragment fragment) {
            super(appComponent);
        }

        @Override
        public void inject(Object instance) {
            injectViewModelFragment((CustomHeadersFragment) instance);
        }
    }

    private static final class EnvironmentFragmentSubcomponentImpl extends EnvironmentScreenSubcomponent implements ViewModelInjector {

        private EnvironmentFragmentSubcomponentImpl(AppComponentImpl appComponent, EnvironmentFragment fragment) {
            super(appComponent);
        }

        @Override
        public void inject(Object instance) {
            injectViewModelFragment((EnvironmentFragment) instance);
        }
    }
}
