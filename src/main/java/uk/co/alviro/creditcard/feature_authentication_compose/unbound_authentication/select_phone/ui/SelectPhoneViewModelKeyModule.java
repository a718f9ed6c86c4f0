package uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.select_phone.ui;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks SelectPhoneViewModel as a view model that the Hilt factory makes.
public final class SelectPhoneViewModelKeyModule {
    private SelectPhoneViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
