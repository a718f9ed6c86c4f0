package uk.co.alviro.creditcard.ui.card_details_promo_interstitial;

/**
 * Implemented by the activity component (AppComponent's ActivitySubcomponentImpl, through FeatureHubBinding): injects
 * the members of CardDetailsPromoInterstitialActivity.
 */
public interface CardDetailsPromoInterstitialInjector {
    void injectMembers(CardDetailsPromoInterstitialActivity activity);
}
