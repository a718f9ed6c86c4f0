package uk.co.alviro.creditcard.core.ui.base;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that BaseFragment has injected.
public final class BaseFragment_MembersInjector {
    private BaseFragment_MembersInjector() {
    }

    public static void injectAnalytics(uk.co.alviro.creditcard.core.ui.base.BaseHiltFragment instance, analytics.Analytics value) {
        instance.analytics = value;
    }

    public static void injectBipStateRegister(uk.co.alviro.creditcard.core.ui.base.BaseFragment instance, statelistener.RootStateListener value) {
        instance.bipStateRegister = value;
    }

    public static void injectBuildConfigInfoProvider(uk.co.alviro.creditcard.core.ui.base.BaseHiltFragment instance, app.config.BuildConfigInfoProvider value) {
        instance.buildConfigInfoProvider = value;
    }

    public static void injectLogger(uk.co.alviro.creditcard.core.ui.base.BaseHiltFragment instance, logging.Logger2 value) {
        instance.logger = value;
    }

    public static void injectRemoteConfig(uk.co.alviro.creditcard.core.ui.base.BaseHiltFragment instance, permission.RemoteConfig value) {
        instance.remoteConfig = value;
    }

    public static void injectServiceChecker(uk.co.alviro.creditcard.core.ui.base.BaseHiltFragment instance, state.ServiceChecker value) {
        instance.serviceChecker = value;
    }
}
