package uk.co.alviro.feature_faster_payments;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that FasterPaymentActivity has injected.
public final class FasterPaymentActivityMembersInjector {
    private FasterPaymentActivityMembersInjector() {
    }

    public static void injectContentBinding(uk.co.alviro.feature_faster_payments.FasterPaymentActivity instance, permission.RemoteConfig value) {
        instance.contentBinding = value;
    }
}
