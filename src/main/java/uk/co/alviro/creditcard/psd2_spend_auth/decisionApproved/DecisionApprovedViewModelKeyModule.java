package uk.co.alviro.creditcard.psd2_spend_auth.decisionApproved;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks DecisionApprovedViewModel as a view model that the Hilt factory makes.
public final class DecisionApprovedViewModelKeyModule {
    private DecisionApprovedViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
