package uk.co.alviro.creditcard.credit_coach.terms_and_conditions;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks CreditCoachRegisterTermsConditionsViewModel as a view model that the Hilt factory makes.
public final class CreditCoachRegisterTermsConditionsViewModelKeyModule {
    private CreditCoachRegisterTermsConditionsViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
