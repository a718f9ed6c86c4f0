package uk.co.alviro.creditcard.app;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Feature binding acting as Interface to Screens
 */
public abstract class ScreenInterfaceBinding
    implements FragmentComponent
    , DefaultViewModelFactories.FragmentEntryPoint
    , GeneratedComponent
    , uk.co.alviro.creditcard.accountsummary.AccountSummaryComposeFragmentEntryPoint
    , uk.co.alviro.creditcard.accountsummary.AccountSummaryFragmentEntryPoint
    , uk.co.alviro.creditcard.accountsummary.AccountSummaryWebFragmentEntryPoint
    , uk.co.alviro.creditcard.accountsummary.balance_breakdown.BalanceBreakdownInjector
    , uk.co.alviro.creditcard.accountsummary.cashback.CashbackFragmentInjector
    , uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInterstitialInjector
    , uk.co.alviro.creditcard.bip.fragment.BipFragmentInjector
    , uk.co.alviro.creditcard.chat.unauthenticated.UnAuthenticatedChatInjector
    , uk.co.alviro.creditcard.feature_transactions.TransactionsFragmentInjector
    , uk.co.alviro.creditcard.more_screen.ui.MoreMenuFragmentInjector
    , uk.co.alviro.creditcard.mycard.ui.MyCardFragmentInjector
    , uk.co.alviro.creditcard.ui.orion.help_and_support.HelpAndSupportInjector
    , uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorInjector
    , uk.co.alviro.creditcard.ui.orion.payment.PaymentScreenInjector
    , uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceFragmentInjector
    , uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapAdjustmentInjector
    , uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapAdjustmentComponent
    , uk.co.alviro.creditcard.ui.orion.spend_cap.summary.SpendingCapSummaryInjector
    , uk.co.alviro.creditcard.ui.orion.view_card.ViewCardParentInjector
    , uk.co.alviro.creditcard.ui.orion.view_card.ViewCardInjector
    , uk.co.alviro.feature_faster_payments.fragments.ConfirmPaymentFragmentInjector
    , uk.co.alviro.feature_faster_payments.fragments.EnterCustomAmountFragmentInjector
    , uk.co.alviro.feature_faster_payments.fragments.FPChooseAmountFragmentInjector
    , uk.co.alviro.feature_faster_payments.fragments.FPPayeeDetailsFragmentInjector
    , uk.co.alviro.feature_faster_payments.fragments.FPPaymentDelayFragmentInjector
    , uk.co.alviro.feature_faster_payments.fragments.FPPaymentLimitFragmentInjector
    , uk.co.alviro.feature_faster_payments.fragments.FPPaymentPendingFallbackFragmentInjector
    , uk.co.alviro.feature_faster_payments.fragments.FPPaymentReviewFragmentInjector
    , uk.co.alviro.feature_faster_payments.fragments.FPPaymentSuccessFragmentInjector
    , uk.co.alviro.feature_faster_payments.fragments.FPRecipientFragmentInjector
    , uk.co.alviro.feature_faster_payments.fragments.FPSelectAccountFragmentInjector
    , uk.co.alviro.ico_consent.IcoConsentInjector
{

}
