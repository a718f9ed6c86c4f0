package uk.co.alviro.feature_faster_payments.result;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks FasterPaymentResultViewModel as a view model that the Hilt factory makes.
public final class FasterPaymentResultViewModelKeyModule {
    private FasterPaymentResultViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
