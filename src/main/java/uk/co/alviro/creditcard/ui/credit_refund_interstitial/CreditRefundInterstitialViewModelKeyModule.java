package uk.co.alviro.creditcard.ui.credit_refund_interstitial;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks CreditRefundInterstitialViewModel as a view model that the Hilt factory makes.
public final class CreditRefundInterstitialViewModelKeyModule {
    private CreditRefundInterstitialViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
