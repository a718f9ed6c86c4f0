package uk.co.alviro.creditcard.credit_coach.summary;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks CreditCoachViewModel as a view model that the Hilt factory makes.
public final class CreditCoachViewModelKeyModule {
    private CreditCoachViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
