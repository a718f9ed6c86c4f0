package uk.co.alviro.creditcard.feature_authentication_compose.warning.ui;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks WarningScreenViewModel as a view model that the Hilt factory makes.
public final class WarningScreenViewModelKeyModule {
    private WarningScreenViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
