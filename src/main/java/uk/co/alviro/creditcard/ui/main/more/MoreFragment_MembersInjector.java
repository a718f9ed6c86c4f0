package uk.co.alviro.creditcard.ui.main.more;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that MoreFragment has injected.
public final class MoreFragment_MembersInjector {
    private MoreFragment_MembersInjector() {
    }

    public static void injectBrandNavigator(uk.co.alviro.creditcard.ui.main.more.MoreFragment instance, uk.co.alviro.creditcard.app.navigation.BrandNavigator value) {
        instance.brandNavigator = value;
    }

    public static void injectEnvironmentConfiguration(uk.co.alviro.creditcard.ui.main.more.MoreFragment instance, app.config.EnvironmentConfiguration value) {
        instance.environmentConfiguration = value;
    }

    public static void injectNavigator(uk.co.alviro.creditcard.ui.main.more.MoreFragment instance, uk.co.alviro.creditcard.navigation.AppNavigator value) {
        instance.navigator = value;
    }

    public static void injectUserPermissions(uk.co.alviro.creditcard.ui.main.more.MoreFragment instance, app.config2.FeatureFlagRepository value) {
        instance.userPermissions = value;
    }
}
