package uk.co.alviro.creditcard.credit_coach.recalculator;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks CreditCoachCalculatorViewModel as a view model that the Hilt factory makes.
public final class CreditCoachCalculatorViewModelKeyModule {
    private CreditCoachCalculatorViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
