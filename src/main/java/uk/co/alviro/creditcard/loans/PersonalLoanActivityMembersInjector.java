package uk.co.alviro.creditcard.loans;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that PersonalLoanActivity has injected.
public final class PersonalLoanActivityMembersInjector {
    private PersonalLoanActivityMembersInjector() {
    }

    public static void injectTheme(uk.co.alviro.creditcard.loans.PersonalLoanActivity instance, uk.co.alviro.library_compose_widgets.theme.ThemeProvider value) {
        instance.theme = value;
    }
}
