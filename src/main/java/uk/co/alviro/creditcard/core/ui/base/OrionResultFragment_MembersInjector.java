package uk.co.alviro.creditcard.core.ui.base;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that OrionResultFragment has injected.
public final class OrionResultFragment_MembersInjector {
    private OrionResultFragment_MembersInjector() {
    }

    public static void injectBipStateRegister(uk.co.alviro.creditcard.core.ui.base.OrionResultFragment instance, statelistener.RootStateListener value) {
        instance.bipStateRegister = value;
    }

    public static void injectOrionStateProvider(uk.co.alviro.creditcard.core.ui.base.OrionResultFragment instance, navigation.NavigationFactory value) {
        instance.orionStateProvider = value;
    }
}
