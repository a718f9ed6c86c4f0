/*
 * Static flag check whose isEnabled returns true on every call.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.summary;

public abstract class SpendingCapSummaryFlags {
  public static boolean isEnabled() {
    return true;
  }
}
