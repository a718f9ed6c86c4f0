/*
 * Base activity that injects a ScaAuthenticationActivity through Hilt and prepares its view
 * models. The constructor registers a context listener that calls injectActivity. That method
 * casts the generated component from componentManager to ScaAuthenticationActivityInjector and
 * injects this instance once. The single lazily built ActivityComponentManager also supplies the
 * SavedStateHandleHolder, which onCreate fills with default creation extras when invalid and
 * onDestroy clears.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltScaAuthenticationActivity extends BaseHiltActivity implements GeneratedComponentManagerHolder {

    /**
     * Lock held only while componentManager() first creates the manager.
     */
    private final Object componentLock = new Object();

    /**
     * Volatile so that the lock-free read sees a manager assigned under the lock by another
     * thread.
     */
    private volatile ActivityComponentManager componentManager;

    private boolean injectionDone = false;

    /**
     * Set in onCreate only under a GeneratedComponentManager application; onDestroy tolerates
     * null.
     */
    private SavedStateHandleHolder creationExtrasHolder;

    /**
     * Registering here means injection is triggered when the context becomes available, so
     * subclasses never call injectActivity themselves.
     */
    HiltScaAuthenticationActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void initViewModelExtras() {
        // Taken only when the application is a GeneratedComponentManager. Otherwise creationExtrasHolder remains
        // null.
        if (getApplication() instanceof GeneratedComponentManager) {
            creationExtrasHolder = componentManager().getSavedStateHandleHolder();
            // Extras are written only while the holder is invalid, so extras already held are
            // kept.
            if (creationExtrasHolder.isInvalid()) {
                creationExtrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Reaches the component through componentManager(), which creates the manager on the first
        // call.
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: once the manager exists no lock is taken, and the inner check stops
     * racing threads from building two managers.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Invoked at most once per instance from componentManager(); an override changes the manager
     * behind every later lookup.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The flag is raised before the component is fetched, so repeat calls and calls after a failed
     * inject do nothing.
     */
    protected void injectActivity() {
        if (!injectionDone) {
            injectionDone = true;
            ScaAuthenticationActivityInjector activityInjector = ((ScaAuthenticationActivityInjector) generatedComponent());
            ScaAuthenticationActivity hiltScaAuthenticationActivity = (ScaAuthenticationActivity) UnsafeCasts.unsafeCast(this);
            activityInjector.inject(hiltScaAuthenticationActivity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass default factory, which it keeps as a
        // delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViewModelExtras runs after super.onCreate, so it works with the created activity's
        // application and default creation extras.
        super.onCreate(savedInstanceState);
        initViewModelExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder is cleared only after super.onDestroy returns.
        if (creationExtrasHolder != null) {
            creationExtrasHolder.clear();
        }
    }

}
