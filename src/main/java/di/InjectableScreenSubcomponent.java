package di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The injectable screen's subcomponent, under the name of the second of AppComponent's merged pieces.
 * Raw, as AppComponent's implementation injects any instance it is given.
 */
@Subcomponent
@SuppressWarnings("rawtypes")
public interface InjectableScreenSubcomponent extends ScreenComponent {
}
