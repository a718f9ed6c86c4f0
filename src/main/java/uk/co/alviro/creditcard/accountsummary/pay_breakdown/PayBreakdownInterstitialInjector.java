package uk.co.alviro.creditcard.accountsummary.pay_breakdown;

/**
 * Implemented by the component; PayBreakdownHiltFragment casts generatedComponent() to this type.
 */
public interface PayBreakdownInterstitialInjector {
    void injectPayBreakdownInterstitialFragment(PayBreakdownInterstitialFragment fragment);
}
