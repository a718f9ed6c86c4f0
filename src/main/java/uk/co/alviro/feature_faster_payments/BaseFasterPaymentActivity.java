/*
 * Ties FasterPaymentActivity to its Hilt activity component. One lazily made component manager
 * backs generatedComponent, inject and onCreate; injection runs from the constructor's listener,
 * onCreate binds the saved-state holder only when the application holds a component, and onDestroy
 * releases it.
 */
package uk.co.alviro.feature_faster_payments;

import android.content.Context;
import android.os.Bundle;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity;

/**
 * Hilt base of FasterPaymentActivity: injects the activity once, when a context first becomes
 * available, through the component's ElvaRaInjector, and hands its fragments the Hilt view-model
 * factory. Back presses are ignored while the screen says back navigation is disabled.
 */
public abstract class BaseFasterPaymentActivity extends BaseHiltActivity implements GeneratedComponentManagerHolder {

    /**
     * Guards the double-checked creation in componentManager(); the field is volatile so a thread
     * that skips the lock sees a fully built manager.
     */
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;
    /**
     * Set before the inject call, so a repeated context-available dispatch injects only once.
     */
    private boolean injected = false;
    /**
     * Stays null when onCreate finds no component-holding application, hence the null check in
     * onDestroy.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    BaseFasterPaymentActivity() {
        super();
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Returns false here, so onBackPressed hands every Back press to super unless a subclass
     * overrides this.
     */
    public boolean isBackNavigationDisabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (!isBackNavigationDisabled()) {
            super.onBackPressed();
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
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            // The cast to FasterPaymentActivity relies on this class being its base.
            injected = true;
            ((ElvaRaInjector) generatedComponent()).inject((FasterPaymentActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models bound in Hilt's graph come from the activity
        // component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder has no creation extras yet; handing it the default ones lets view
            // models with a SavedStateHandle be built.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
