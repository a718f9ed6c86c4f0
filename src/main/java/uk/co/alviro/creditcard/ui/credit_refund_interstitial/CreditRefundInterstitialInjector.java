package uk.co.alviro.creditcard.ui.credit_refund_interstitial;

/**
 * Implemented by the activity component (AppComponent's ActivitySubcomponentImpl, through FeatureHubBinding): injects
 * the members of CreditRefundInterstitialActivity.
 */
public interface CreditRefundInterstitialInjector {
    void inject(CreditRefundInterstitialActivity activity);
}
