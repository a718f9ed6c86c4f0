package uk.co.alviro.creditcard.credit_coach.terms_and_conditions;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that CreditCoachRegisterTermsConditionsActivity has injected.
public final class CreditCoachRegisterTermsConditionsActivityMembersInjector {
    private CreditCoachRegisterTermsConditionsActivityMembersInjector() {
    }

    public static void injectViewModelFactory(uk.co.alviro.creditcard.core.ui.base.ViewModelActivity instance, app.viewmodel.MapViewModelFactory value) {
        instance.viewModelFactory = value;
    }
}
