/*
 * Single-method injector interface whose inject call takes a TechIssueFragment.
 */
package uk.co.alviro.feature_faster_payments.fragments;

public interface FPPaymentDelayFragmentInjector {
  void inject(TechIssueFragment techIssueFragment);
}
