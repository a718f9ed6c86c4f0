package uk.co.alviro.creditcard.core.ui.webview;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that WebViewFragment has injected.
public final class WebViewFragment_MembersInjector {
    private WebViewFragment_MembersInjector() {
    }

    public static void injectAppRater(uk.co.alviro.creditcard.core.ui.webview.WebViewFragment instance, rating.AppRater value) {
        instance.appRater = value;
    }

    public static void injectEnvironmentConfiguration(uk.co.alviro.creditcard.core.ui.webview.WebViewFragment instance, app.config.EnvironmentConfiguration value) {
        instance.environmentConfiguration = value;
    }

    public static void injectNavigator(uk.co.alviro.creditcard.core.ui.webview.WebViewFragment instance, uk.co.alviro.creditcard.navigation.AppNavigator value) {
        instance.navigator = value;
    }

    public static void injectPermissionsProvider(uk.co.alviro.creditcard.core.ui.webview.WebViewFragment instance, permission.PermissionsProvider value) {
        instance.permissionsProvider = value;
    }
}
