package uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_passcode.ui;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks EnterPasscodeViewModel as a view model that the Hilt factory makes.
public final class EnterPasscodeViewModelKeyModule {
    private EnterPasscodeViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
