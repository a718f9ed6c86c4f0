package uk.co.alviro.creditcard.core.ui.base;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that ViewModelFragment has injected.
public final class ViewModelFragment_MembersInjector {
    private ViewModelFragment_MembersInjector() {
    }

    public static void injectViewModelFactory(uk.co.alviro.creditcard.core.ui.base.ViewModelFragment instance, app.viewmodel.MapViewModelFactory value) {
        instance.viewModelFactory = value;
    }
}
