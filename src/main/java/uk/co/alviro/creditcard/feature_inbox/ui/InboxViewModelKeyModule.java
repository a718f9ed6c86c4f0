package uk.co.alviro.creditcard.feature_inbox.ui;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks InboxViewModel as a view model that the Hilt factory makes.
public final class InboxViewModelKeyModule {
    private InboxViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
