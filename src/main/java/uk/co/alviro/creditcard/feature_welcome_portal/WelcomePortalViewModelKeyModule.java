package uk.co.alviro.creditcard.feature_welcome_portal;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks WelcomePortalViewModel as a view model that the Hilt factory makes.
public final class WelcomePortalViewModelKeyModule {
    private WelcomePortalViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
