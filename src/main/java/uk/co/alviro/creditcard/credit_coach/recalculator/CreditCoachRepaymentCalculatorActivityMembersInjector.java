package uk.co.alviro.creditcard.credit_coach.recalculator;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that CreditCoachRepaymentCalculatorActivity has injected.
public final class CreditCoachRepaymentCalculatorActivityMembersInjector {
    private CreditCoachRepaymentCalculatorActivityMembersInjector() {
    }

    public static void injectViewModelFactory(uk.co.alviro.creditcard.core.ui.base.ViewModelActivity instance, app.viewmodel.MapViewModelFactory value) {
        instance.viewModelFactory = value;
    }
}
