package uk.co.alviro.creditcard.core.ui.base;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that BaseActivity has injected.
public final class BaseActivityMembersInjector {
    private BaseActivityMembersInjector() {
    }

    public static void injectAnalytics(uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity instance, analytics.Analytics value) {
        instance.analytics = value;
    }

    public static void injectLogger(uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity instance, logging.Logger value) {
        instance.logger = value;
    }

    public static void injectNavigator(uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity instance, uk.co.alviro.creditcard.navigation.AppNavigator value) {
        instance.navigator = value;
    }

    public static void injectUserPermissions(uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity instance, permission.PermissionsProvider value) {
        instance.userPermissions = value;
    }
}
