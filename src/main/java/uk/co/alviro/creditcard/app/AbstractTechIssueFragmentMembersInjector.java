package uk.co.alviro.creditcard.app;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that AbstractTechIssueFragment has injected.
public final class AbstractTechIssueFragmentMembersInjector {
    private AbstractTechIssueFragmentMembersInjector() {
    }

    public static void injectNavigator(uk.co.alviro.feature_faster_payments.fragments.AbstractTechIssueFragment instance, uk.co.alviro.creditcard.navigation.AppNavigator value) {
        instance.navigator = value;
    }
}
