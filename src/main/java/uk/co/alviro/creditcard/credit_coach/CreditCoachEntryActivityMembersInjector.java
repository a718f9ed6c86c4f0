package uk.co.alviro.creditcard.credit_coach;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that CreditCoachEntryActivity has injected.
public final class CreditCoachEntryActivityMembersInjector {
    private CreditCoachEntryActivityMembersInjector() {
    }

    public static void injectErrorDialogFactory(uk.co.alviro.creditcard.credit_coach.CreditCoachEntryActivity instance, errors.ErrorDialogFactory value) {
        instance.errorDialogFactory = value;
    }

    public static void injectViewModelFactory(uk.co.alviro.creditcard.core.ui.base.ViewModelActivity instance, app.viewmodel.MapViewModelFactory value) {
        instance.viewModelFactory = value;
    }
}
