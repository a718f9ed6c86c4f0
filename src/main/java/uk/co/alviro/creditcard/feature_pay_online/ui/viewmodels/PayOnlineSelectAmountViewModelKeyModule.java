package uk.co.alviro.creditcard.feature_pay_online.ui.viewmodels;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks PayOnlineSelectAmountViewModel as a view model that the Hilt factory makes.
public final class PayOnlineSelectAmountViewModelKeyModule {
    private PayOnlineSelectAmountViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
