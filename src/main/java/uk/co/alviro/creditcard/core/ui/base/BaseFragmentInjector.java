package uk.co.alviro.creditcard.core.ui.base;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that BaseFragment has injected.
public final class BaseFragmentInjector {
    private BaseFragmentInjector() {
    }

    public static void injectLogger(uk.co.alviro.creditcard.core.ui.base.BaseHiltFragment instance, logging.Logger2 value) {
        instance.logger = value;
    }
}
