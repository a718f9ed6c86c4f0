package di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The injection target's subcomponent, under the name AppComponent's merged pieces give it for a navigator dependency.
 * Raw, as AppComponent's implementation injects any instance it is given.
 */
@Subcomponent
@SuppressWarnings("rawtypes")
public interface NavigatorDependencySubcomponent extends TargetComponent {
}
