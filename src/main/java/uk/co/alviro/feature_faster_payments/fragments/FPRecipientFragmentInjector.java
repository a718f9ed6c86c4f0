/*
 * Single-method injector interface whose inject call takes an FPPaymentSuccessFragment.
 */
package uk.co.alviro.feature_faster_payments.fragments;

public interface FPRecipientFragmentInjector {
  void inject(FPPaymentSuccessFragment fPPaymentSuccessFragment);
}
