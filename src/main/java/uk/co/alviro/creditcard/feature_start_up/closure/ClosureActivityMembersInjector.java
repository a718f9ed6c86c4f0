package uk.co.alviro.creditcard.feature_start_up.closure;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that ClosureActivity has injected.
public final class ClosureActivityMembersInjector {
    private ClosureActivityMembersInjector() {
    }

    public static void injectTheme(uk.co.alviro.creditcard.feature_start_up.closure.ClosureActivity instance, uk.co.alviro.library_compose_widgets.theme.ThemeProvider value) {
        instance.theme = value;
    }
}
