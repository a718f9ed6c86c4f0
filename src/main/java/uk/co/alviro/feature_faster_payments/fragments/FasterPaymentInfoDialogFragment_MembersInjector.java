package uk.co.alviro.feature_faster_payments.fragments;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that FasterPaymentInfoDialogFragment has injected.
public final class FasterPaymentInfoDialogFragment_MembersInjector {
    private FasterPaymentInfoDialogFragment_MembersInjector() {
    }

    public static void injectAnalyticsTracker(uk.co.alviro.feature_faster_payments.fragments.FasterPaymentInfoDialogFragment instance, permission.PermissionsProvider value) {
        instance.analyticsTracker = value;
    }
}
