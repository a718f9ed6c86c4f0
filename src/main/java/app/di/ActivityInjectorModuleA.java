package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The account interstitial's subcomponent, under the name of one of AppComponent's merged pieces.
 * Raw, as AppComponent's implementation injects any instance it is given.
 */
@Subcomponent
@SuppressWarnings("rawtypes")
public interface ActivityInjectorModuleA extends AndroidInjector {
}
