package uk.co.alviro.creditcard.ui.card_details_promo_interstitial;

import uk.co.alviro.library_compose_widgets.theme.ThemeProvider;

/** The members injector of CardDetailsPromoInterstitialActivity: the activity component sets its theme. */
public abstract class CardDetailsPromoInterstitialThemeBinder {

    public static void injectTheme(CardDetailsPromoInterstitialActivity activity, ThemeProvider theme) {
        activity.theme = theme;
    }
}
