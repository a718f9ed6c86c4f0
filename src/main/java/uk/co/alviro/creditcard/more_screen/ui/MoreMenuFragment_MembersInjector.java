package uk.co.alviro.creditcard.more_screen.ui;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that MoreMenuFragment has injected.
public final class MoreMenuFragment_MembersInjector {
    private MoreMenuFragment_MembersInjector() {
    }

    public static void injectTheme(uk.co.alviro.creditcard.more_screen.ui.MoreMenuFragment instance, uk.co.alviro.library_compose_widgets.theme.NewDayThemeProvider value) {
        instance.theme = value;
    }
}
