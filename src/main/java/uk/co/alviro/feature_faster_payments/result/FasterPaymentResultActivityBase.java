/*
 * Provides Hilt setup for an activity. The constructor registers a context-available listener that
 * injects the activity once through FasterPaymentResultInjector, and the component manager behind
 * that injection is created lazily under a lock. onCreate then fetches the saved-state holder and
 * onDestroy clears it. Back presses reach the default handling only when isBackNavigationAllowed
 * returns true.
 */
package uk.co.alviro.feature_faster_payments.result;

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
 * Hilt base activity: creates the component manager lazily and injects members once a context is available.
 */
public abstract class FasterPaymentResultActivityBase
        extends BaseHiltActivity
        implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    /**
     * Guards only the creation of the component manager and is released before any injection work
     * starts.
     */
    private final Object componentLock = new Object();
    private SavedStateHandleHolder savedStateHelper;

    /**
     * Keeps inject to a single run even if a subclass or the listener calls it again.
     */
    private boolean injected = false;

    /**
     * Package-private, so subclasses must sit in this package. The listener is registered here so
     * it is in place before the context becomes available.
     */
    FasterPaymentResultActivityBase() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHelper() {
        // Without a GeneratedComponentManager application the helper stays null, and onDestroy relies on that null
        // check.
        if (getApplication() instanceof GeneratedComponentManager) {
            // The holder comes from the component manager, so this call may be the one that
            // creates the manager.
            savedStateHelper = componentManager().getSavedStateHandleHolder();
            // When the holder reports itself invalid, it is given this activity's default
            // view-model creation extras.
            if (savedStateHelper.isInvalid()) {
                savedStateHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /** Whether the back button leaves this screen; the result screen's subclass says. */
    public boolean isBackNavigationAllowed() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // If this returns false the press is dropped: super is not called, so the activity stays
        // open.
        if (isBackNavigationAllowed()) {
            super.onBackPressed();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the field is set, and the
     * second check inside the lock keeps two threads from each creating a manager.
     */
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
     * Protected so a subclass can return a different manager; componentManager stores the first
     * result and does not call this again.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so a re-entrant call does nothing.
            injected = true;
            ((FasterPaymentResultInjector) generatedComponent()).injectFasterPaymentResultActivity(
                    UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed in as the delegate that Hilt's activity factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHelper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null whenever the application was not a GeneratedComponentManager.
        if (savedStateHelper != null) {
            savedStateHelper.clear();
        }
    }

}
