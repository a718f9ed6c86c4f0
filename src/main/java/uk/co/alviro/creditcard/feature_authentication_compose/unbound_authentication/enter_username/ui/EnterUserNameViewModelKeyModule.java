package uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_username.ui;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks EnterUserNameViewModel as a view model that the Hilt factory makes.
public final class EnterUserNameViewModelKeyModule {
    private EnterUserNameViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
