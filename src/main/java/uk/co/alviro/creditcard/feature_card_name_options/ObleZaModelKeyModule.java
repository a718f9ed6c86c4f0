package uk.co.alviro.creditcard.feature_card_name_options;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks ObleZaModel as a view model that the Hilt factory makes.
public final class ObleZaModelKeyModule {
    private ObleZaModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
