/*
 * Base activity that injects a LogoutActivity through Hilt. The constructor adds a context
 * listener that calls injectActivity. That method casts the generated component from
 * componentManager to LogoutActivityInjector and injects this instance once. The lazily created
 * ActivityComponentManager also yields the SavedStateHandleHolder that onCreate fills with
 * creation extras when invalid and onDestroy clears. The default view-model factory is wrapped by
 * Hilt's activity factory.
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

public abstract class HiltLogoutActivity extends BaseHiltActivity implements GeneratedComponentManagerHolder {

    /**
     * Monitor for the one-time creation inside componentManager().
     */
    private final Object componentLock = new Object();

    /**
     * Volatile so that the read outside the lock sees a manager published by another thread.
     */
    private volatile ActivityComponentManager componentManager;

    private boolean injectionDone = false;

    /**
     * Stays null until onCreate runs under a GeneratedComponentManager application.
     */
    private SavedStateHandleHolder creationExtrasHolder;

    /**
     * The listener is added before any lifecycle call, so injection fires once a context exists,
     * with no call needed from subclasses.
     */
    HiltLogoutActivity() {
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
        // Applies only to a GeneratedComponentManager application. creationExtrasHolder stays null otherwise.
        if (getApplication() instanceof GeneratedComponentManager) {
            creationExtrasHolder = componentManager().getSavedStateHandleHolder();
            // Default extras go in only while the holder is invalid; existing extras are kept.
            if (creationExtrasHolder.isInvalid()) {
                creationExtrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the manager through componentManager().
        return componentManager().generatedComponent();
    }

    /**
     * The outer null check skips locking after creation; the inner check lets only one of two
     * racing threads create the manager.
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
     * Called at most once per instance; the manager it returns serves all later
     * generatedComponent() calls.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The flag is set before the cast and inject, so injection happens at most once, even if
     * inject throws.
     */
    protected void injectActivity() {
        if (!injectionDone) {
            injectionDone = true;
            LogoutActivityInjector activityInjector = ((LogoutActivityInjector) generatedComponent());
            LogoutActivity hiltLogoutActivity = (LogoutActivity) UnsafeCasts.unsafeCast(this);
            activityInjector.inject(hiltLogoutActivity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's activity factory, which keeps it as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Ordered after super.onCreate so initViewModelExtras works on a created activity.
        super.onCreate(savedInstanceState);
        initViewModelExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy; null when no holder was set up.
        if (creationExtrasHolder != null) {
            creationExtrasHolder.clear();
        }
    }

}
