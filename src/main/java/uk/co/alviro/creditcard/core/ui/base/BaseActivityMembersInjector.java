package uk.co.alviro.creditcard.core.ui.base;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that BaseActivity has injected.
public final class BaseActivityMembersInjector {
    private BaseActivityMembersInjector() {
    }

    public static void injectLogger(uk.co.alviro.creditcard.core.ui.base.BaseActivity instance, logging.Logger value) {
        instance.logger = value;
    }
}
