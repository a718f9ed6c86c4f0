package uk.co.alviro.creditcard.ui.orion.preferences.notification;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that marks NotificationPreferenceViewModel as a view model that the Hilt factory makes.
public final class NotificationPreferenceViewModelKeyModule {
    private NotificationPreferenceViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
