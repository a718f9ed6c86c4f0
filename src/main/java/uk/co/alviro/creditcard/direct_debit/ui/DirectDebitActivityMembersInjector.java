package uk.co.alviro.creditcard.direct_debit.ui;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that DirectDebitActivity has injected.
public final class DirectDebitActivityMembersInjector {
    private DirectDebitActivityMembersInjector() {
    }

    public static void injectTheme(uk.co.alviro.creditcard.direct_debit.ui.DirectDebitActivity instance, uk.co.alviro.library_compose_widgets.theme.ThemeProvider value) {
        instance.theme = value;
    }
}
