package uk.co.alviro.creditcard.bip;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that OrionServicingActivity has injected.
public final class OrionServicingActivityMembersInjector {
    private OrionServicingActivityMembersInjector() {
    }

    public static void injectNotificationManager(uk.co.alviro.creditcard.bip.OrionServicingActivity instance, uk.co.alviro.creditcard.core.NotificationManagerProvider value) {
        instance.notificationManager = value;
    }

    public static void injectOrionFragmentNavigator(uk.co.alviro.creditcard.bip.OrionServicingActivity instance, navigation.NavigationFactory value) {
        instance.orionFragmentNavigator = value;
    }
}
