package uk.co.alviro.creditcard.ui.main;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that BaseMainTabsActivity has injected.
public final class BaseMainTabsActivityMembersInjector {
    private BaseMainTabsActivityMembersInjector() {
    }

    public static void injectNotificationManager(uk.co.alviro.creditcard.ui.main.BaseMainTabsActivity instance, uk.co.alviro.creditcard.core.NotificationManagerProvider value) {
        instance.notificationManager = value;
    }

    public static void injectViewModelFactory2(uk.co.alviro.creditcard.ui.main.BaseMainTabsActivity instance, permission.RemoteConfig value) {
        instance.viewModelFactory2 = value;
    }
}
