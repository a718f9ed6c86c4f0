/*
 * Owns the application-level Hilt component and injects the application into it. componentManager
 * holds an ApplicationComponentManager whose supplier builds AppComponent with an
 * ApplicationContextModule wrapping this application, and generatedComponent delegates to that
 * manager. inject casts the component to NewDayAppInjector and passes this instance as a
 * NewDayApp.
 */
package uk.co.alviro.creditcard.app;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of the application class: builds the application component lazily and injects
 * the application before {@link #onCreate()} continues.
 */
public abstract class NewDayApplicationBase extends BaseApplication implements GeneratedComponentManagerHolder {

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return AppComponent.builder()
                    .applicationModule(new ApplicationContextModule(NewDayApplicationBase.this))
                    .build();
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate, so BaseApplication's onCreate already sees the injected
        // fields.
        inject();
        super.onCreate();
    }

    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    private boolean injected = false;

    protected void inject() {
        // Check if the Application has previously been injected
        if (!injected) {
            // The flag is set before the lookup and cast, so a failure is not retried. The cast to
            // NewDayApp throws ClassCastException if this application is a different subclass.
            injected = true;
            final Object appComponent = generatedComponent();
            final NewDayAppInjector injectable = (NewDayAppInjector) appComponent;
            final NewDayApp appInstance = (NewDayApp) UnsafeCasts.unsafeCast(this);
            injectable.injectNewDayApp(appInstance);
        }
    }
}
