package uk.co.alviro.creditcard.gpay.ui;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks WalletLoadInterstitialViewModel as a view model that the Hilt factory makes.
public final class WalletLoadInterstitialViewModelKeyModule {
    private WalletLoadInterstitialViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
