package uk.co.alviro.creditcard.library_deeplink;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks NewDayDeepLinkViewModel as a view model that the Hilt factory makes.
public final class NewDayDeepLinkViewModelKeyModule {
    private NewDayDeepLinkViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
