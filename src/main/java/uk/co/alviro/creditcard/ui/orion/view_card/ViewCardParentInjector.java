/*
 * The type the component is cast to so it can inject a RequestDialogFragment.
 */
package uk.co.alviro.creditcard.ui.orion.view_card;

public interface ViewCardParentInjector {
  void inject(RequestDialogFragment requestDialogFragment);
}
