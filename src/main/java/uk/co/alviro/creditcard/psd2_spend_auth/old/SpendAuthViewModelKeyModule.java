package uk.co.alviro.creditcard.psd2_spend_auth.old;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks SpendAuthViewModel as a view model that the Hilt factory makes.
public final class SpendAuthViewModelKeyModule {
    private SpendAuthViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
