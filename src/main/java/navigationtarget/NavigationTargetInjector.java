/*
 * Assigns a given AppNavigator to a NavigationTarget's public field through one static method.
 */
package navigationtarget;

import uk.co.alviro.creditcard.navigation.AppNavigator;

/** Sets the navigator that NavigationTarget has injected. */
public final class NavigationTargetInjector {

    private NavigationTargetInjector() {
    }

    public static void injectAppNavigator(NavigationTarget instance, AppNavigator appNavigator) {
        // A null instance throws NullPointerException here.
        instance.appNavigator = appNavigator;
    }
}
