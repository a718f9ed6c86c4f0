package uk.co.alviro.creditcard.feature_start_up.maintenance;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks MaintenanceViewModel as a view model that the Hilt factory makes.
public final class MaintenanceViewModelKeyModule {
    private MaintenanceViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
