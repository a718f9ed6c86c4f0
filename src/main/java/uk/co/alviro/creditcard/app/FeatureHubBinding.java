package uk.co.alviro.creditcard.app;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Aggregates the feature injector interfaces.
 */
public abstract class FeatureHubBinding
    implements ActivityComponent
    , DefaultViewModelFactories.ActivityEntryPoint
    , HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
    , FragmentComponentManager.FragmentComponentBuilderEntryPoint
    , GeneratedComponent
    , uk.co.alviro.creditcard.bip.BipInjector
    , uk.co.alviro.creditcard.carbon_calculator.ui.CarbonCalculatorInjector
    , uk.co.alviro.creditcard.credit_coach.CreditCoachDetailsInjector
    , uk.co.alviro.creditcard.credit_coach.CreditCoachInjector
    , uk.co.alviro.creditcard.credit_coach.CreditCoachSummaryInjector
    , uk.co.alviro.creditcard.credit_coach.recalculator.RecalculatorInjector
    , uk.co.alviro.creditcard.credit_coach.terms_and_conditions.TermsAndConditionsInjector
    , uk.co.alviro.creditcard.direct_debit.ui.DirectDebitActivityInjector
    , uk.co.alviro.creditcard.feature_alerts_notifications.ui.AlertsNotificationsActivityInjector
    , uk.co.alviro.creditcard.feature_authentication_compose.ui.AuthenticationComposeActivityInjector
    , uk.co.alviro.creditcard.feature_authentication_compose.ui.BoundAuthenticationActivityInjector
    , uk.co.alviro.creditcard.feature_authentication_compose.ui.LogoutActivityInjector
    , uk.co.alviro.creditcard.feature_authentication_compose.ui.ScaAuthenticationActivityInjector
    , uk.co.alviro.creditcard.feature_authentication_compose.ui.UnboundAuthenticationActivityInjector
    , uk.co.alviro.creditcard.feature_card_name_options.ObleZaComponent
    , uk.co.alviro.creditcard.feature_inbox.ui.InboxComponent
    , uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansActivityInjector
    , uk.co.alviro.creditcard.feature_pay_online.ui.PayOnlineActivityInjector
    , uk.co.alviro.creditcard.feature_pdf_viewer.PdfActivityInjector
    , uk.co.alviro.creditcard.feature_retailers_discounts.RetailersDiscountsActivityInjector
    , uk.co.alviro.creditcard.feature_retailers_discounts.interstitial.RetailersDiscountsInterstitialInjector
    , uk.co.alviro.creditcard.feature_start_up.closure.ClosureInjector
    , uk.co.alviro.creditcard.feature_start_up.maintenance.MaintenanceActivityInjector
    , uk.co.alviro.creditcard.feature_start_up.tombstone.TombstoneActivityInjector
    , uk.co.alviro.creditcard.feature_statements.StatementsActivityInjector
    , uk.co.alviro.creditcard.feature_statements.statement_prefs.StatementPrefsInjector
    , uk.co.alviro.creditcard.feature_transactions.TransactionsInjector
    , uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalInjector
    , uk.co.alviro.creditcard.gpay.ui.GpayInjector
    , uk.co.alviro.creditcard.interest_relief.TorroTraInjector
    , uk.co.alviro.creditcard.library_deeplink.DeeplinkInjector
    , uk.co.alviro.creditcard.loans.LoansInjector
    , uk.co.alviro.creditcard.more_screen.ui.MoreMenuActivityInjector
    , uk.co.alviro.creditcard.mycard.ui.MyCardInjector
    , uk.co.alviro.creditcard.payments.PaymentsInjector
    , uk.co.alviro.creditcard.psd2_spend_auth.Psd2SpendAuthInjector
    , uk.co.alviro.creditcard.psd2_spend_auth.old.Psd2SpendAuthOldInjector
    , uk.co.alviro.creditcard.rewards.ui.RewardsActivity_GeneratedInjector
    , uk.co.alviro.creditcard.ui.card_details_promo_interstitial.CardDetailsPromoInterstitialInjector
    , uk.co.alviro.creditcard.ui.credit_refund_interstitial.CreditRefundInterstitialInjector
    , uk.co.alviro.creditcard.ui.main.MainInjector
    , injection.AppEntryPoint
    , uk.co.alviro.feature_faster_payments.ElvaRaInjector
    , uk.co.alviro.feature_faster_payments.result.FasterPaymentResultInjector
{

}
