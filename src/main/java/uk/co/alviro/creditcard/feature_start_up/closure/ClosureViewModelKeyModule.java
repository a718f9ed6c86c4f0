package uk.co.alviro.creditcard.feature_start_up.closure;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks ClosureViewModel as a view model that the Hilt factory makes.
public final class ClosureViewModelKeyModule {
    private ClosureViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
