package uk.co.alviro.ico_consent;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks IcoConsentViewModel as a view model that the Hilt factory makes.
public final class IcoConsentViewModelKeyModule {
    private IcoConsentViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
