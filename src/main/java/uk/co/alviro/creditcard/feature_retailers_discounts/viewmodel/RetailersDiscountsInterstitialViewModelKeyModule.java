package uk.co.alviro.creditcard.feature_retailers_discounts.viewmodel;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks RetailersDiscountsInterstitialViewModel as a view model that the Hilt factory makes.
public final class RetailersDiscountsInterstitialViewModelKeyModule {
    private RetailersDiscountsInterstitialViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
