package uk.co.alviro.creditcard.rewards.ui;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks RewardsViewModel as a view model that the Hilt factory makes.
public final class RewardsViewModelKeyModule {
    private RewardsViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
