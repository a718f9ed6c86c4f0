package uk.co.alviro.feature_faster_payments;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks FasterPaymentViewModel as a view model that the Hilt factory makes.
public final class FasterPaymentViewModelKeyModule {
    private FasterPaymentViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
