/*
 * Base activity that wires an AlertsNotificationsActivity into Hilt. The constructor adds a
 * context listener that calls injectActivity. That method takes the generated component from the
 * lazily built ActivityComponentManager and passes this instance to
 * AlertsNotificationsActivityInjector.inject. In onCreate the same manager supplies a
 * SavedStateHandleHolder, which receives default creation extras when invalid and is cleared in
 * onDestroy. The default view-model factory is routed through Hilt.
 */
package uk.co.alviro.creditcard.feature_alerts_notifications.ui;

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

public abstract class HiltAlertsNotificationsActivity extends BaseHiltActivity implements GeneratedComponentManagerHolder {

    /**
     * Monitor held only while componentManager() creates the manager for the first time.
     */
    private final Object componentLock = new Object();

    /**
     * Volatile so that the unsynchronized read in componentManager() sees a manager assigned by
     * another thread.
     */
    private volatile ActivityComponentManager componentManager;

    private boolean injectionDone = false;

    /**
     * Null until onCreate finds a GeneratedComponentManager application; onDestroy checks for that
     * null.
     */
    private SavedStateHandleHolder creationExtrasHolder;

    /**
     * Adding the listener here means injection is triggered by the context becoming available,
     * before subclass code has to do anything.
     */
    HiltAlertsNotificationsActivity() {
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
        // Skipped unless the application is a GeneratedComponentManager. creationExtrasHolder then stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            creationExtrasHolder = componentManager().getSavedStateHandleHolder();
            // Extras are only set when the holder is invalid, so extras already present are kept.
            if (creationExtrasHolder.isInvalid()) {
                creationExtrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the component manager as a side effect of componentManager().
        return componentManager().generatedComponent();
    }

    /**
     * The null check outside the lock avoids locking after creation; the check inside it ensures
     * only the first of two racing callers creates the manager.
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
     * Reached at most once per instance through componentManager(); overriding it changes the
     * manager behind every later generatedComponent() call.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * injectionDone is set before anything can fail, so injection is never retried, even when
     * inject throws.
     */
    protected void injectActivity() {
        if (!injectionDone) {
            injectionDone = true;
            // Throws ClassCastException if generatedComponent() or UnsafeCasts.a return another type.
            AlertsNotificationsActivityInjector activityInjector = ((AlertsNotificationsActivityInjector) generatedComponent());
            AlertsNotificationsActivity hiltAlertsNotificationsActivity = (AlertsNotificationsActivity) UnsafeCasts.unsafeCast(this);
            activityInjector.inject(hiltAlertsNotificationsActivity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns Hilt's activity factory built around the superclass's default factory, which it
        // keeps as a delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so that initViewModelExtras works on a created activity and
        // its default creation extras.
        super.onCreate(savedInstanceState);
        initViewModelExtras();
    }

    @Override
    protected void onDestroy() {
        // Holder cleanup follows super.onDestroy; a null holder means setup was skipped.
        super.onDestroy();
        if (creationExtrasHolder != null) {
            creationExtrasHolder.clear();
        }
    }

}
