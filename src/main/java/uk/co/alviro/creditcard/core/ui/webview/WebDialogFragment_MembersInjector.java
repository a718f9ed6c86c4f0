package uk.co.alviro.creditcard.core.ui.webview;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that WebDialogFragment has injected.
public final class WebDialogFragment_MembersInjector {
    private WebDialogFragment_MembersInjector() {
    }

    public static void injectPermissionsProvider(uk.co.alviro.creditcard.core.ui.webview.WebDialogFragment instance, permission.PermissionsProvider value) {
        instance.permissionsProvider = value;
    }
}
