package uk.co.alviro.creditcard.credit_coach;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that CreditCoachInterstitialActivity has injected.
public final class CreditCoachInterstitialActivityMembersInjector {
    private CreditCoachInterstitialActivityMembersInjector() {
    }

    public static void injectViewModelFactory(uk.co.alviro.creditcard.core.ui.base.ViewModelActivity instance, app.viewmodel.MapViewModelFactory value) {
        instance.viewModelFactory = value;
    }
}
