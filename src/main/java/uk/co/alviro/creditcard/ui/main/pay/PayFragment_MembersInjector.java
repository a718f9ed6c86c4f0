package uk.co.alviro.creditcard.ui.main.pay;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that PayFragment has injected.
public final class PayFragment_MembersInjector {
    private PayFragment_MembersInjector() {
    }

    public static void injectNavigator(uk.co.alviro.creditcard.ui.main.pay.PayFragment instance, uk.co.alviro.creditcard.navigation.AppNavigator value) {
        instance.navigator = value;
    }
}
