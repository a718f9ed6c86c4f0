package uk.co.alviro.creditcard.payments;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks PaymentsViewModel as a view model that the Hilt factory makes.
public final class PaymentsViewModelKeyModule {
    private PaymentsViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
