/*
 * The type the component is cast to so it can inject a SpendingCapSummaryFragment.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.summary;

public interface SpendingCapSummaryInjector {
  void inject(SpendingCapSummaryFragment spendingCapSummaryFragment);
}
