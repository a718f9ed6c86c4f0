package injection;

import dagger.Module;
import dagger.Provides;
import dagger.android.DispatchingAndroidInjector;

/** Hands a screen the app-wide dispatching injector, which injects its children by their class. */
@Module
public final class DispatchingInjectorModule {

    private DispatchingInjectorModule() {
    }

    @Provides
    public static DispatchingAndroidInjector<Object> provideDispatchingAndroidInjector(DispatchingAndroidInjector<Object> injector) {
        return injector;
    }
}
