package uk.co.alviro.creditcard.feature_transactions;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that TransactionsContainerFragment has injected.
public final class TransactionsContainerFragment_MembersInjector {
    private TransactionsContainerFragment_MembersInjector() {
    }

    public static void injectTheme(uk.co.alviro.creditcard.feature_transactions.TransactionsContainerFragment instance, uk.co.alviro.library_compose_widgets.theme.NewDayThemeProvider value) {
        instance.theme = value;
    }
}
