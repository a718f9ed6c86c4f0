/*
 * Base activity that injects a DirectDebitActivity through Hilt and sets up its view-model
 * support. The constructor registers a context listener that calls injectActivity. That method
 * fetches the generated component through componentManager, casts it to
 * DirectDebitActivityInjector and injects this instance. componentManager lazily builds one
 * ActivityComponentManager, which also supplies the SavedStateHandleHolder that onCreate fills
 * with creation extras and onDestroy clears.
 */
package uk.co.alviro.creditcard.direct_debit.ui;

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

public abstract class HiltDirectDebitActivity extends BaseHiltActivity implements GeneratedComponentManagerHolder {

    /**
     * Lock object used only by componentManager() to guard the first creation of the manager.
     */
    private final Object componentLock = new Object();

    /**
     * Volatile so that a manager written inside the lock is visible to threads that read it
     * without taking the lock.
     */
    private volatile ActivityComponentManager componentManager;

    private boolean injectionDone = false;

    /**
     * Holder taken from the component manager; null until onCreate runs under a
     * GeneratedComponentManager application.
     */
    private SavedStateHandleHolder creationExtrasHolder;

    /**
     * The listener is registered before any lifecycle call, so injection runs once a context is
     * available without subclasses calling injectActivity.
     */
    HiltDirectDebitActivity() {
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
        // Runs only when the application is a GeneratedComponentManager. Otherwise creationExtrasHolder stays null,
        // and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            creationExtrasHolder = componentManager().getSavedStateHandleHolder();
            // Extras are written only while the holder reports invalid; a holder that already has
            // extras keeps them.
            if (creationExtrasHolder.isInvalid()) {
                creationExtrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager(), so the first call here also creates the manager.
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the outer null check skips the lock once the manager exists, and the
     * inner check stops two threads that both saw null from creating two managers.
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
     * Called at most once per instance from componentManager(); an override replaces the manager
     * used for every later component lookup.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The flag is set before the component is fetched, so a repeat call, or a call after inject
     * has thrown, does nothing.
     */
    protected void injectActivity() {
        if (!injectionDone) {
            injectionDone = true;
            DirectDebitActivityInjector activityInjector = ((DirectDebitActivityInjector) generatedComponent());
            DirectDebitActivity hiltDirectDebitActivity = (DirectDebitActivity) UnsafeCasts.unsafeCast(this);
            activityInjector.inject(hiltDirectDebitActivity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's activity factory, which keeps the superclass
        // factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViewModelExtras runs after super.onCreate, so it sees the created activity's
        // application and default creation extras.
        super.onCreate(savedInstanceState);
        initViewModelExtras();
    }

    @Override
    protected void onDestroy() {
        // The holder is cleared only after super.onDestroy returns.
        super.onDestroy();
        if (creationExtrasHolder != null) {
            creationExtrasHolder.clear();
        }
    }

}
