package screens;

/**
 * A navigator dependency under the name of one of AppComponent's merged pieces: the injection target's
 * subcomponent injects it with the app's navigator.
 */
public class ScreenDependency extends linking.NavigatorDependency {
}
