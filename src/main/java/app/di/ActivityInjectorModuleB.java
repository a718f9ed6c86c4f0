package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * A subcomponent that AppComponent imports and uses nowhere.
 */
@Subcomponent
@SuppressWarnings("rawtypes")
public interface ActivityInjectorModuleB extends AndroidInjector {
}
