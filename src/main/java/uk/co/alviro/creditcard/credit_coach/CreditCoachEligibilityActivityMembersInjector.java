package uk.co.alviro.creditcard.credit_coach;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that CreditCoachEligibilityActivity has injected.
public final class CreditCoachEligibilityActivityMembersInjector {
    private CreditCoachEligibilityActivityMembersInjector() {
    }

    public static void injectViewModelFactory(uk.co.alviro.creditcard.core.ui.base.ViewModelActivity instance, app.viewmodel.MapViewModelFactory value) {
        instance.viewModelFactory = value;
    }
}
