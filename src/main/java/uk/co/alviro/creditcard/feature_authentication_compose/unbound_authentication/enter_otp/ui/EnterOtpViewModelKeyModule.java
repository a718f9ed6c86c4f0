package uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_otp.ui;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks EnterOtpViewModel as a view model that the Hilt factory makes.
public final class EnterOtpViewModelKeyModule {
    private EnterOtpViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
