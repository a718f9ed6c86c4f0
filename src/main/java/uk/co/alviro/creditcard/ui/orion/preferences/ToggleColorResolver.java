/*
 * Maps a toggle state to one of two StringResources ints: true gives toggleOn and false gives
 * toggleOff. The public method only forwards to the private one.
 */
package uk.co.alviro.creditcard.ui.orion.preferences;

import resources.StringResources;

public abstract class ToggleColorResolver {
  public static final int resolveToggleColor(boolean isOn) {
    return toggleColorFor(isOn);
  }

  private static final int toggleColorFor(boolean isOn) {
    return isOn ? StringResources.toggleOn : StringResources.toggleOff;
  }
}
