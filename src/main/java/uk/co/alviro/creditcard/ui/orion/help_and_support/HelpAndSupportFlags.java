/*
 * Its only method returns true, and no input can change that.
 */
package uk.co.alviro.creditcard.ui.orion.help_and_support;

public abstract class HelpAndSupportFlags {
  public static boolean isHelpAndSupportEnabled() {
    return true;
  }
}
