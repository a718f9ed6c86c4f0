package target;

/**
 * What AppComponent's injection-target factory is made for: a navigator dependency, which its subcomponent
 * injects with the app's navigator.
 */
public class InjectionTarget extends linking.NavigatorDependency {
}
