package uk.co.alviro.creditcard.feature_start_up.tombstone;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks TombstoneViewModel as a view model that the Hilt factory makes.
public final class TombstoneViewModelKeyModule {
    private TombstoneViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
