package di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The base screen's subcomponent, under the name of one of AppComponent's merged pieces.
 * Raw, as AppComponent's implementation injects any instance it is given.
 */
@Subcomponent
@SuppressWarnings("rawtypes")
public interface BaseScreenComponent extends BaseActivitySubcomponent {
}
