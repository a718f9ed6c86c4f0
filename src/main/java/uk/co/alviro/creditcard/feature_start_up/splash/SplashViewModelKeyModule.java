package uk.co.alviro.creditcard.feature_start_up.splash;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks SplashViewModel as a view model that the Hilt factory makes.
public final class SplashViewModelKeyModule {
    private SplashViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
