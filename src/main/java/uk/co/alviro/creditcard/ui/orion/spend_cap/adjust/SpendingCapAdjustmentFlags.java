/*
 * Static flag check; isEnabled always returns true, whatever the state.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.adjust;

public abstract class SpendingCapAdjustmentFlags {
  public static boolean isEnabled() {
    return true;
  }
}
