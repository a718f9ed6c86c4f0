package navigationtarget;

import uk.co.alviro.creditcard.navigation.AppNavigator;

/** Something AppComponent injects with the app's navigator. */
public class NavigationTarget {

    public AppNavigator appNavigator;
}
