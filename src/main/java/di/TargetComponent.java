package di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * A subcomponent of AppComponent that injects an injection target with the app's navigator.
 * Raw, as AppComponent's implementation injects any instance it is given.
 */
@Subcomponent
@SuppressWarnings("rawtypes")
public interface TargetComponent extends AndroidInjector {
}
