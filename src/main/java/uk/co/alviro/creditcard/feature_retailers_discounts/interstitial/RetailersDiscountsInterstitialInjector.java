package uk.co.alviro.creditcard.feature_retailers_discounts.interstitial;

public interface RetailersDiscountsInterstitialInjector {
    /**
     * Implemented by the object generatedComponent() returns. It is called at most once per activity from
     * injectIfNeeded.
     */
    void injectActivity(RetailersDiscountsInterstitialActivity arg0);
}
