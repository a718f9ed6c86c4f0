package uk.co.alviro.creditcard.direct_debit.ui;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks DirectDebitViewModel as a view model that the Hilt factory makes.
public final class DirectDebitViewModelKeyModule {
    private DirectDebitViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
