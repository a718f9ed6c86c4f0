package uk.co.alviro.creditcard.ui.orion.spend_cap.summary;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks SpendingCapSummaryViewModel as a view model that the Hilt factory makes.
public final class SpendingCapSummaryViewModelKeyModule {
    private SpendingCapSummaryViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
