package uk.co.alviro.creditcard.rewards.ui;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that RewardsActivity has injected.
public final class RewardsActivityMembersInjector {
    private RewardsActivityMembersInjector() {
    }

    public static void injectTheme(uk.co.alviro.creditcard.rewards.ui.RewardsActivity instance, uk.co.alviro.library_compose_widgets.theme.NewDayThemeProvider value) {
        instance.theme = value;
    }
}
