package uk.co.alviro.creditcard.bip.fragment;

/**
 * The injector Hilt generates for the bip module's tips fragment; the fragment component implements it.
 */
public interface BipFragmentInjector {
    void injectTipsFragment(TipsFragment fragment);
}
