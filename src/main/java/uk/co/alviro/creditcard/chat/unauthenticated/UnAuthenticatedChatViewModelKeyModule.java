package uk.co.alviro.creditcard.chat.unauthenticated;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks UnAuthenticatedChatViewModel as a view model that the Hilt factory makes.
public final class UnAuthenticatedChatViewModelKeyModule {
    private UnAuthenticatedChatViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
