package uk.co.alviro.creditcard.ui.card_details_promo_interstitial;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks CardDetailsPromoInterstitialViewModel as a view model that the Hilt factory makes.
public final class CardDetailsPromoInterstitialViewModelKeyModule {
    private CardDetailsPromoInterstitialViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
