/*
 * Contract that MyCardHiltFragment.inject() casts its generated component to, in order to inject a
 * MyCardFragment.
 */
package uk.co.alviro.creditcard.mycard.ui;

public interface MyCardFragmentInjector {
  void injectMyCardFragment(MyCardFragment myCardFragment);
}
