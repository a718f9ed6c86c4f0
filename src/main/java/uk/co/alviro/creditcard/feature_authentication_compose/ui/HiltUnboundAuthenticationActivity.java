/*
 * Base activity that supplies an UnboundAuthenticationActivity with Hilt dependencies. The
 * constructor adds a context listener that calls injectActivity. That method casts the generated
 * component from componentManager to UnboundAuthenticationActivityInjector and injects this
 * instance once. The lazily created ActivityComponentManager also provides the
 * SavedStateHandleHolder, which onCreate fills with default creation extras when invalid and
 * onDestroy clears. The view-model factory is wrapped by Hilt.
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

public abstract class HiltUnboundAuthenticationActivity extends BaseHiltActivity implements GeneratedComponentManagerHolder {

    /**
     * Guards only the first creation of the manager in componentManager().
     */
    private final Object componentLock = new Object();

    /**
     * Volatile so that a manager written under the lock is visible to the read outside the lock.
     */
    private volatile ActivityComponentManager componentManager;

    private boolean injectionDone = false;

    /**
     * Assigned in onCreate under a GeneratedComponentManager application; onDestroy skips it while
     * it is null.
     */
    private SavedStateHandleHolder creationExtrasHolder;

    /**
     * The listener is added here, before any lifecycle call, so injection follows the context
     * becoming available without subclasses calling injectActivity.
     */
    HiltUnboundAuthenticationActivity() {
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
        // Only a GeneratedComponentManager application sets the holder. Otherwise it stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            creationExtrasHolder = componentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives the default creation extras; a valid holder keeps
            // its own.
            if (creationExtrasHolder.isInvalid()) {
                creationExtrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first call also creates the manager inside componentManager().
        return componentManager().generatedComponent();
    }

    /**
     * The outer null check avoids the lock after creation; the inner check, made while holding the
     * lock, keeps two racing threads from creating separate managers.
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
     * Runs at most once per instance; its result backs every later generatedComponent() call.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The flag is set before the cast and inject, so nothing is retried after an exception and
     * repeat calls do nothing.
     */
    protected void injectActivity() {
        if (!injectionDone) {
            injectionDone = true;
            UnboundAuthenticationActivityInjector activityInjector = ((UnboundAuthenticationActivityInjector) generatedComponent());
            UnboundAuthenticationActivity hiltUnboundAuthenticationActivity = (UnboundAuthenticationActivity) UnsafeCasts.unsafeCast(this);
            activityInjector.inject(hiltUnboundAuthenticationActivity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass default factory and keeps it as a delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Placed after super.onCreate so initViewModelExtras reads the application and default
        // extras of a created activity.
        super.onCreate(savedInstanceState);
        initViewModelExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy; the holder is null when onCreate skipped setup.
        if (creationExtrasHolder != null) {
            creationExtrasHolder.clear();
        }
    }

}
