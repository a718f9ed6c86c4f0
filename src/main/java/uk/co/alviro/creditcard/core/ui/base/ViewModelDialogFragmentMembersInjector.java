package uk.co.alviro.creditcard.core.ui.base;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that ViewModelDialogFragment has injected.
public final class ViewModelDialogFragmentMembersInjector {
    private ViewModelDialogFragmentMembersInjector() {
    }

    public static void injectViewModelFactory(uk.co.alviro.creditcard.core.ui.base.ViewModelDialogFragment instance, app.viewmodel.MapViewModelFactory value) {
        instance.viewModelFactory = value;
    }
}
