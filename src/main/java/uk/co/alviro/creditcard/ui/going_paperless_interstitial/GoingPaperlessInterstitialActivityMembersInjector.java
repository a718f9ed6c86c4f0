package uk.co.alviro.creditcard.ui.going_paperless_interstitial;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that GoingPaperlessInterstitialActivity has injected.
public final class GoingPaperlessInterstitialActivityMembersInjector {
    private GoingPaperlessInterstitialActivityMembersInjector() {
    }

    public static void injectTheme(uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialActivity instance, uk.co.alviro.library_compose_widgets.theme.NewDayThemeProvider value) {
        instance.theme = value;
    }
}
