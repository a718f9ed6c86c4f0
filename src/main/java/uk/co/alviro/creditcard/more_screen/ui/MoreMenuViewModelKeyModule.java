package uk.co.alviro.creditcard.more_screen.ui;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks MoreMenuViewModel as a view model that the Hilt factory makes.
public final class MoreMenuViewModelKeyModule {
    private MoreMenuViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
