package uk.co.alviro.creditcard.core.ui.base;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that BaseFragment has injected.
public final class BaseFragment_MembersInjector {
    private BaseFragment_MembersInjector() {
    }

    public static void injectBipStateRegister(uk.co.alviro.creditcard.core.ui.base.BaseFragment instance, statelistener.RootStateListener value) {
        instance.bipStateRegister = value;
    }
}
