package uk.co.alviro.creditcard.ui.main.more;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that MoreFragment has injected.
public final class MoreFragment_MembersInjector {
    private MoreFragment_MembersInjector() {
    }

    public static void injectNavigator(uk.co.alviro.creditcard.ui.main.more.MoreFragment instance, uk.co.alviro.creditcard.navigation.AppNavigator value) {
        instance.navigator = value;
    }
}
