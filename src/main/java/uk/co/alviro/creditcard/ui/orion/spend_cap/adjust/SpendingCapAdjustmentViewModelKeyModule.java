package uk.co.alviro.creditcard.ui.orion.spend_cap.adjust;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks SpendingCapAdjustmentViewModel as a view model that the Hilt factory makes.
public final class SpendingCapAdjustmentViewModelKeyModule {
    private SpendingCapAdjustmentViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
