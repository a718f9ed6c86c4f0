package uk.co.alviro.creditcard.psd2_spend_auth.decision;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks DecisionViewModel as a view model that the Hilt factory makes.
public final class DecisionViewModelKeyModule {
    private DecisionViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
