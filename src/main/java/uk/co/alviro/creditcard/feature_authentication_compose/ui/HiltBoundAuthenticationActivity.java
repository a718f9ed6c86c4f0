/*
 * Base activity that gives a BoundAuthenticationActivity its Hilt dependencies and view-model
 * support. A context listener registered in the constructor calls injectActivity. That method
 * casts the generated component from componentManager to BoundAuthenticationActivityInjector and
 * injects this instance once. The single lazily created ActivityComponentManager also provides the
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

public abstract class HiltBoundAuthenticationActivity extends BaseHiltActivity implements GeneratedComponentManagerHolder {

    /**
     * Lock used only by componentManager() while the manager is first created.
     */
    private final Object componentLock = new Object();

    /**
     * Volatile so that a reader outside the lock sees a fully assigned manager from another
     * thread.
     */
    private volatile ActivityComponentManager componentManager;

    private boolean injectionDone = false;

    /**
     * Assigned in onCreate only under a GeneratedComponentManager application; null otherwise.
     */
    private SavedStateHandleHolder creationExtrasHolder;

    /**
     * Registering the listener here ties injection to the moment the context becomes available, so
     * subclasses need not call injectActivity.
     */
    HiltBoundAuthenticationActivity() {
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
        // Only a GeneratedComponentManager application takes this path. Otherwise creationExtrasHolder remains null.
        if (getApplication() instanceof GeneratedComponentManager) {
            creationExtrasHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder gets the default creation extras; a valid one is left as it is.
            if (creationExtrasHolder.isInvalid()) {
                creationExtrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to componentManager(), so the first call creates the manager.
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: there is no locking once the manager exists, and the second null
     * check inside the lock prevents a second manager when two threads race.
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
     * Invoked at most once per instance by componentManager(); an override supplies the manager
     * for all later lookups.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Setting the flag first makes every later call a no-op, including after an exception from
     * inject.
     */
    protected void injectActivity() {
        if (!injectionDone) {
            injectionDone = true;
            BoundAuthenticationActivityInjector activityInjector = ((BoundAuthenticationActivityInjector) generatedComponent());
            BoundAuthenticationActivity hiltBoundAuthenticationActivity = (BoundAuthenticationActivity) UnsafeCasts.unsafeCast(this);
            activityInjector.inject(hiltBoundAuthenticationActivity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass default factory and keeps it as a delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViewModelExtras follows super.onCreate so that it reads the application and default
        // creation extras of a created activity.
        super.onCreate(savedInstanceState);
        initViewModelExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup runs after super.onDestroy; the holder is null when onCreate skipped setup.
        if (creationExtrasHolder != null) {
            creationExtrasHolder.clear();
        }
    }

}
