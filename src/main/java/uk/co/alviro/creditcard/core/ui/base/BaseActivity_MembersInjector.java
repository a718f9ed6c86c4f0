package uk.co.alviro.creditcard.core.ui.base;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that BaseActivity has injected.
public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static void injectAnalytics(uk.co.alviro.creditcard.core.ui.base.BaseActivity instance, analytics.Analytics value) {
        instance.analytics = value;
    }

    public static void injectBuildConfigInfoProvider(uk.co.alviro.creditcard.core.ui.base.BaseActivity instance, app.config.BuildConfigInfoProvider value) {
        instance.buildConfigInfoProvider = value;
    }

    public static void injectLogger(uk.co.alviro.creditcard.core.ui.base.BaseActivity instance, logging.Logger value) {
        instance.logger = value;
    }
}
