package target;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that NavigatorTarget has injected.
public final class NavigatorTargetInjector {
    private NavigatorTargetInjector() {
    }

    public static void injectAppNavigator(linking.NavigatorDependency instance, uk.co.alviro.creditcard.navigation.AppNavigator value) {
        instance.appNavigator = value;
    }
}
