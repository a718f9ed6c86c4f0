/*
 * Contract that MoreMenuHiltActivity.inject() casts its generated component to, in order to inject
 * a MoreMenuActivity.
 */
package uk.co.alviro.creditcard.more_screen.ui;

public interface MoreMenuActivityInjector {
  void injectMoreMenuActivity(MoreMenuActivity moreMenuActivity);
}
