package uk.co.alviro.creditcard.feature_instalment_plans.viewmodels;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks InstalmentPlanViewModel as a view model that the Hilt factory makes.
public final class InstalmentPlanViewModelKeyModule {
    private InstalmentPlanViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
