package uk.co.alviro.creditcard.mycard.ui;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks CardActivationViewModel as a view model that the Hilt factory makes.
public final class CardActivationViewModelKeyModule {
    private CardActivationViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
