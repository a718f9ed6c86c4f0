/*
 * Builds the dispatching injector from the graph's map of injector factories keyed by class; the
 * provider is static and the constructor private, so no module instance is needed.
 */
package injection;

import com.google.common.collect.ImmutableMap;
import dagger.Module;
import dagger.Provides;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import java.util.Map;
import javax.inject.Provider;

/** Hands a screen the app-wide dispatching injector, which injects its children by their class. */
@Module
public final class DispatchingInjectorModule {

    private DispatchingInjectorModule() {
    }

    @Provides
    public static DispatchingAndroidInjector<Object> provideDispatchingAndroidInjector(
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        // The second map, of factories keyed by class name, is empty, so lookups go only through
        // the class-keyed map.
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, ImmutableMap.of());
    }
}
