package uk.co.alviro.creditcard.accountsummary.cashback;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks CashbackInterstitialViewModel as a view model that the Hilt factory makes.
public final class CashbackInterstitialViewModelKeyModule {
    private CashbackInterstitialViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
