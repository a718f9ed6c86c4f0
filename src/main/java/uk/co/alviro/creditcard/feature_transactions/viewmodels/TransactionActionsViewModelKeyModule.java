package uk.co.alviro.creditcard.feature_transactions.viewmodels;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks TransactionActionsViewModel as a view model that the Hilt factory makes.
public final class TransactionActionsViewModelKeyModule {
    private TransactionActionsViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
