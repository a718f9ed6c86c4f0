package uk.co.alviro.creditcard.core.ui.base;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that BaseDialogHiltFragment has injected.
public final class BaseDialogHiltFragmentMembersInjector {
    private BaseDialogHiltFragmentMembersInjector() {
    }

    public static void injectAnalytics(uk.co.alviro.creditcard.core.ui.base.BaseDialogHiltFragment instance, analytics.Analytics value) {
        instance.analytics = value;
    }

    public static void injectBuildConfigInfoProvider(uk.co.alviro.creditcard.core.ui.base.BaseDialogHiltFragment instance, app.config.BuildConfigInfoProvider value) {
        instance.buildConfigInfoProvider = value;
    }

    public static void injectLogger(uk.co.alviro.creditcard.core.ui.base.BaseDialogHiltFragment instance, logging.Logger2 value) {
        instance.logger = value;
    }
}
