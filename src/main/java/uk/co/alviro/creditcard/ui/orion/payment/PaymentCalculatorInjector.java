package uk.co.alviro.creditcard.ui.orion.payment;

/**
 * Hilt_PaymentCalculatorFragment casts generatedComponent() to this type, so the object must implement it.
 */
public interface PaymentCalculatorInjector {
  void injectPaymentCalculator(PaymentCalculatorFragment paymentCalculatorFragment);
}
