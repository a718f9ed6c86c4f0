package uk.co.alviro.creditcard.feature_authentication_compose.sca_authentication.enter_passcode.ui;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks EnterPasscodeScaViewModel as a view model that the Hilt factory makes.
public final class EnterPasscodeScaViewModelKeyModule {
    private EnterPasscodeScaViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
