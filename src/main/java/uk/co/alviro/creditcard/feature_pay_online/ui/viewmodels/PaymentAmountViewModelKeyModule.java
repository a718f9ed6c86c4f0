package uk.co.alviro.creditcard.feature_pay_online.ui.viewmodels;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks PaymentAmountViewModel as a view model that the Hilt factory makes.
public final class PaymentAmountViewModelKeyModule {
    private PaymentAmountViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
