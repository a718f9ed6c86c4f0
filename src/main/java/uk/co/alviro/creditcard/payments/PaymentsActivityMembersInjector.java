package uk.co.alviro.creditcard.payments;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that PaymentsActivity has injected.
public final class PaymentsActivityMembersInjector {
    private PaymentsActivityMembersInjector() {
    }

    public static void injectAppRater(uk.co.alviro.creditcard.payments.PaymentsActivity instance, rating.AppRater value) {
        instance.appRater = value;
    }

    public static void injectPermissionsProvider(uk.co.alviro.creditcard.payments.PaymentsActivity instance, permission.PermissionsProvider value) {
        instance.permissionsProvider = value;
    }

    public static void injectRemoteConfigProvider(uk.co.alviro.creditcard.payments.PaymentsActivity instance, permission.RemoteConfig value) {
        instance.remoteConfigProvider = value;
    }

    public static void injectTheme(uk.co.alviro.creditcard.payments.PaymentsActivity instance, uk.co.alviro.library_compose_widgets.theme.AppThemeProvider value) {
        instance.theme = value;
    }
}
