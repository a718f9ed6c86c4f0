package uk.co.alviro.creditcard.feature_statements.viewmodels;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks StatementsViewModel as a view model that the Hilt factory makes.
public final class StatementsViewModelKeyModule {
    private StatementsViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
