package uk.co.alviro.creditcard.ui.statement_prefs;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks EStatementComposeViewModel as a view model that the Hilt factory makes.
public final class EStatementComposeViewModelKeyModule {
    private EStatementComposeViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
