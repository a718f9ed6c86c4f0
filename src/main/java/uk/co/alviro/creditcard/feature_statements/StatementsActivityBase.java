/*
 * Provides Hilt member injection for StatementsActivity on top of BaseHiltActivity. The
 * constructor's context listener triggers inject(), which obtains the component from a lazily
 * created ActivityComponentManager. inject() casts it to StatementsActivityInjector and passes
 * this activity in. onCreate, after the superclass, primes the manager's SavedStateHandleHolder
 * with creation extras, and onDestroy releases it.
 */
package uk.co.alviro.creditcard.feature_statements;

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

/**
 * Base class for {@link StatementsActivity} that injects its members once a context is available.
 */
public abstract class StatementsActivityBase extends BaseHiltActivity implements GeneratedComponentManagerHolder {

    /**
     * Set only in onCreate when the application is a GeneratedComponentManager. Otherwise it stays null, which is why
     * onDestroy checks it.
     */
    private SavedStateHandleHolder viewModelComponent;

    /**
     * Null until componentManager() first runs; volatile so the unlocked read sees a fully
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Makes inject() a one-time step per instance; set ahead of injectActivity, so an exception
     * there is not followed by a second attempt.
     */
    private boolean injected = false;

    StatementsActivityBase() {
        registerOnContextListener();
    }

    private void registerOnContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                StatementsActivityBase.this.inject();
            }
        });
    }

    /**
     * Only prepares the holder: nothing happens unless the application is a
     * GeneratedComponentManager, and extras are set only when isInvalid() is true.
     */
    private void injectIfNeeded() {

        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponent = componentManager().getSavedStateHandleHolder();
            if (viewModelComponent.isInvalid()) {
                this.viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Protected so a subclass can supply another manager; componentManager() calls it at most
     * once, under componentLock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            StatementsActivityInjector entryPoint = ((StatementsActivityInjector) generatedComponent());
            // Checked cast: ClassCastException unless this instance is a StatementsActivity.
            StatementsActivity uncheckedThis = (StatementsActivity) UnsafeCasts.unsafeCast(this);
            entryPoint.injectActivity(uncheckedThis);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Follows super.onCreate, so BaseHiltActivity's creation work is done before the holder is
        // fetched.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelComponent != null) {
            viewModelComponent.clear();
        }
    }
}
