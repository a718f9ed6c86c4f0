package uk.co.alviro.creditcard.interest_relief;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks TorroTraViewModel as a view model that the Hilt factory makes.
public final class TorroTraViewModelKeyModule {
    private TorroTraViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
