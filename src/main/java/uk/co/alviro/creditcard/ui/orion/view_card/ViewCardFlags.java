/*
 * Static flag check; isEnabled has no inputs and always returns true.
 */
package uk.co.alviro.creditcard.ui.orion.view_card;

public abstract class ViewCardFlags {
  public static boolean isEnabled() {
    return true;
  }
}
