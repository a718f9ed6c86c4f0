/*
 * The type the component is cast to so it can inject a ViewCardFragment.
 */
package uk.co.alviro.creditcard.ui.orion.view_card;

public interface ViewCardInjector {
  void inject(ViewCardFragment viewCardFragment);
}
