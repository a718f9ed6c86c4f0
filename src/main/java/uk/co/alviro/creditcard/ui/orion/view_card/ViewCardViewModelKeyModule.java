package uk.co.alviro.creditcard.ui.orion.view_card;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks ViewCardViewModel as a view model that the Hilt factory makes.
public final class ViewCardViewModelKeyModule {
    private ViewCardViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
