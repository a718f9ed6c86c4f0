package uk.co.alviro.creditcard.accountsummary.pay_breakdown;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks PayBreakdownInterstitialViewModel as a view model that the Hilt factory makes.
public final class PayBreakdownInterstitialViewModelKeyModule {
    private PayBreakdownInterstitialViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
