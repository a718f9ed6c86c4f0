package uk.co.alviro.creditcard.accountsummary;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks AccountSummaryViewModel2 as a view model that the Hilt factory makes.
public final class AccountSummaryViewModel2KeyModule {
    private AccountSummaryViewModel2KeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
