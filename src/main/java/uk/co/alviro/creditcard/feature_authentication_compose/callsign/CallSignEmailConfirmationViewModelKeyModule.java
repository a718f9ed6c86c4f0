package uk.co.alviro.creditcard.feature_authentication_compose.callsign;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks CallSignEmailConfirmationViewModel as a view model that the Hilt factory makes.
public final class CallSignEmailConfirmationViewModelKeyModule {
    private CallSignEmailConfirmationViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
