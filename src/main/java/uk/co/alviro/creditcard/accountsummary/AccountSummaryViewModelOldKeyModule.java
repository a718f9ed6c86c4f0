package uk.co.alviro.creditcard.accountsummary;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks AccountSummaryViewModelOld as a view model that the Hilt factory makes.
public final class AccountSummaryViewModelOldKeyModule {
    private AccountSummaryViewModelOldKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
