/*
 * Its only method returns true, and no input can change that.
 */
package uk.co.alviro.creditcard.ui.orion.payment;

public abstract class PaymentFlags {
  public static boolean isPaymentCalculatorEnabled() {
    return true;
  }
}
