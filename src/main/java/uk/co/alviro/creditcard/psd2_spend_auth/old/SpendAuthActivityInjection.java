package uk.co.alviro.creditcard.psd2_spend_auth.old;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that SpendAuthActivity has injected.
public final class SpendAuthActivityInjection {
    private SpendAuthActivityInjection() {
    }

    public static void injectRemoteConfig(uk.co.alviro.creditcard.psd2_spend_auth.old.SpendAuthActivity instance, permission.RemoteConfig value) {
        instance.remoteConfig = value;
    }
}
