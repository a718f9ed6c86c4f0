package uk.co.alviro.creditcard.app;

import T7.a_2;

/**
 * Base of the application class: builds the application component lazily and injects
 * the application before {@link #onCreate()} continues.
 */
public abstract class NewDayApplicationBase extends BaseApplication implements U7.c_2 {

    /**
     * The builder runs inside get(), so the component is tied to this application instance.
     */
    private final S7.d_2 componentManager = new S7.d_2(new S7.e_2() {
        @Override
        public Object get() {
            return AppComponent.builder()
                    .applicationModule(new a_2(NewDayApplicationBase.this))
                    .build();
        }
    });

    @Override
    public final Object E() {
        return getComponentManager().E();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so injected fields are already set while it
        // runs.
        inject();
        super.onCreate();
    }

    public final S7.d_2 getComponentManager() {
        return componentManager;
    }

    private boolean injected = false;

    protected void inject() {
        // Check if the Application has previously been injected
        if (!injected) {
            // The flag is set first, so repeated calls do nothing, even after a failed injection.
            injected = true;
            final Object appComponent = E();
            final NewDayAppInjector injectable = (NewDayAppInjector) appComponent;
            final NewDayApp appInstance = (NewDayApp) U7.e_2.a(this);
            injectable.injectNewDayApp(appInstance);
        }
    }
}
