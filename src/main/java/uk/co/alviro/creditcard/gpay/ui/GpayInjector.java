package uk.co.alviro.creditcard.gpay.ui;

/**
 * Implemented by the activity component (AppComponent's ActivitySubcomponentImpl, through FeatureHubBinding): injects
 * the members of WalletLoadInterstitialActivity.
 */
public interface GpayInjector {
    void inject(WalletLoadInterstitialActivity activity);
}
