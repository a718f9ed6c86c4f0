package uk.co.alviro.feature_faster_payments.result;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that FasterPaymentResultActivity has injected.
public final class FasterPaymentResultActivityMembersInjector {
    private FasterPaymentResultActivityMembersInjector() {
    }

    public static void injectAppRater(uk.co.alviro.feature_faster_payments.result.FasterPaymentResultActivity instance, rating.AppRater value) {
        instance.appRater = value;
    }

    public static void injectRemoteConfig(uk.co.alviro.feature_faster_payments.result.FasterPaymentResultActivity instance, permission.RemoteConfig value) {
        instance.remoteConfig = value;
    }
}
