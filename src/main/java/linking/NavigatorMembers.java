package linking;

import uk.co.alviro.creditcard.navigation.AppNavigator;

/** Sets the navigator that NavigatorDependency has injected. */
public final class NavigatorMembers {

    private NavigatorMembers() {
    }

    public static void injectAppNavigator(NavigatorDependency instance, AppNavigator appNavigator) {
        instance.appNavigator = appNavigator;
    }
}
