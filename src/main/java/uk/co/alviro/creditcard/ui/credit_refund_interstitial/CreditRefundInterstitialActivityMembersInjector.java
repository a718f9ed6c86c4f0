package uk.co.alviro.creditcard.ui.credit_refund_interstitial;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that CreditRefundInterstitialActivity has injected.
public final class CreditRefundInterstitialActivityMembersInjector {
    private CreditRefundInterstitialActivityMembersInjector() {
    }

    public static void injectViewModelFactory(uk.co.alviro.creditcard.core.ui.base.ViewModelActivity instance, app.viewmodel.MapViewModelFactory value) {
        instance.viewModelFactory = value;
    }
}
