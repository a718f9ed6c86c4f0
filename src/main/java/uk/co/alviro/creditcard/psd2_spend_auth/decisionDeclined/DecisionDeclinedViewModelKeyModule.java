package uk.co.alviro.creditcard.psd2_spend_auth.decisionDeclined;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks DecisionDeclinedViewModel as a view model that the Hilt factory makes.
public final class DecisionDeclinedViewModelKeyModule {
    private DecisionDeclinedViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
