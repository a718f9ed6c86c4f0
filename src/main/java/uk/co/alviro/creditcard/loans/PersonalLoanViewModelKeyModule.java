package uk.co.alviro.creditcard.loans;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks PersonalLoanViewModel as a view model that the Hilt factory makes.
public final class PersonalLoanViewModelKeyModule {
    private PersonalLoanViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
