/*
 * The type the component is cast to so it can inject a SpendingCapAdjustmentFragment.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.adjust;

public interface SpendingCapAdjustmentInjector {
  void inject(SpendingCapAdjustmentFragment spendingCapAdjustmentFragment);
}
