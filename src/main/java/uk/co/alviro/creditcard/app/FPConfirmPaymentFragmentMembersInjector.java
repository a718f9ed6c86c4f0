package uk.co.alviro.creditcard.app;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that FPConfirmPaymentFragment has injected.
public final class FPConfirmPaymentFragmentMembersInjector {
    private FPConfirmPaymentFragmentMembersInjector() {
    }

    public static void injectAppStateProvider(uk.co.alviro.feature_faster_payments.fragments.FPConfirmPaymentFragment instance, app.viewmodel.AppState2 value) {
        instance.appStateProvider = value;
    }

    public static void injectPermissionsProvider(uk.co.alviro.feature_faster_payments.fragments.FPConfirmPaymentFragment instance, permission.PermissionsProvider value) {
        instance.permissionsProvider = value;
    }
}
