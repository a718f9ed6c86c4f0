package uk.co.alviro.creditcard.ui.orion.payment;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks PaymentCalculatorViewModel as a view model that the Hilt factory makes.
public final class PaymentCalculatorViewModelKeyModule {
    private PaymentCalculatorViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
