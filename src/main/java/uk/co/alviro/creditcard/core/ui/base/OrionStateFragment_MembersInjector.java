package uk.co.alviro.creditcard.core.ui.base;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that OrionStateFragment has injected.
public final class OrionStateFragment_MembersInjector {
    private OrionStateFragment_MembersInjector() {
    }

    public static void injectBipStateRegister(uk.co.alviro.creditcard.core.ui.base.OrionStateFragment instance, statelistener.RootStateListener value) {
        instance.bipStateRegister = value;
    }

    public static void injectOrionStateProvider(uk.co.alviro.creditcard.core.ui.base.OrionStateFragment instance, navigation.NavigationFactory value) {
        instance.orionStateProvider = value;
    }
}
