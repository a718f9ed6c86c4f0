/*
 * The type the component is cast to so it can inject a SpendCapAdjustDialog.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.adjust;

public interface SpendingCapAdjustmentComponent {
  void inject(SpendCapAdjustDialog spendCapAdjustDialog);
}
