package uk.co.alviro.creditcard.mycard.ui;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks MyCardViewModel as a view model that the Hilt factory makes.
public final class MyCardViewModelKeyModule {
    private MyCardViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
