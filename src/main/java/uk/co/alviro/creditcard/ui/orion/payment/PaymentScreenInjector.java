package uk.co.alviro.creditcard.ui.orion.payment;

/**
 * Hilt_PaymentFragmentBase casts generatedComponent() to this type and passes an ExplanationDialogFragment.
 */
public interface PaymentScreenInjector {
  void injectPaymentScreen(ExplanationDialogFragment explanationDialogFragment);
}
