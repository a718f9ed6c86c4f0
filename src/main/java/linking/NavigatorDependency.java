package linking;

import uk.co.alviro.creditcard.navigation.AppNavigator;

/** Something AppComponent injects with the app's navigator. */
public class NavigatorDependency {

    public AppNavigator appNavigator;
}
