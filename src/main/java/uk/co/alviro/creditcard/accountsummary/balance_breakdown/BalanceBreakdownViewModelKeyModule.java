package uk.co.alviro.creditcard.accountsummary.balance_breakdown;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks BalanceBreakdownViewModel as a view model that the Hilt factory makes.
public final class BalanceBreakdownViewModelKeyModule {
    private BalanceBreakdownViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
