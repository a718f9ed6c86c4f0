package target;

/** A navigator dependency under the name of one of AppComponent's merged pieces: injected with the app's navigator. */
public class NavigatorTarget extends linking.NavigatorDependency {
}
