package uk.co.alviro.creditcard.psd2_spend_auth.result;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks ResultViewModel as a view model that the Hilt factory makes.
public final class ResultViewModelKeyModule {
    private ResultViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
