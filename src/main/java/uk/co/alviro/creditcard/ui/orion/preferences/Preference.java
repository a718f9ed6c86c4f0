package uk.co.alviro.creditcard.ui.orion.preferences;

/**
 * One row of a preference list: its id tells rows apart (clicks and diffs go by it), its view type
 * picks the delegate that shows it.
 */
public interface Preference {
  int getId();

  ViewType getViewType();
}
