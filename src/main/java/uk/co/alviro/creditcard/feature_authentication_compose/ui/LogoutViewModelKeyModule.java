package uk.co.alviro.creditcard.feature_authentication_compose.ui;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks LogoutViewModel as a view model that the Hilt factory makes.
public final class LogoutViewModelKeyModule {
    private LogoutViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
