package uk.co.alviro.creditcard.feature_transactions.viewmodels;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks TransactionsListComposeViewModel as a view model that the Hilt factory makes.
public final class TransactionsListComposeViewModelKeyModule {
    private TransactionsListComposeViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
