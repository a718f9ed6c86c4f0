package uk.co.alviro.creditcard.core.ui.base;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that ViewModelActivity has injected.
public final class ViewModelActivityMembersInjector {
    private ViewModelActivityMembersInjector() {
    }

    public static void injectViewModelFactory(uk.co.alviro.creditcard.core.ui.base.ViewModelActivity instance, app.viewmodel.MapViewModelFactory value) {
        instance.viewModelFactory = value;
    }
}
