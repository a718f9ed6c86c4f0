/*
 * Creates one activity component manager per activity, lazily, and ties the saved-state holder to
 * the activity's lifecycle. generatedComponent and the view-model factory both go through
 * componentManager, so whichever runs first creates the manager. onCreate fetches the holder and
 * onDestroy clears it.
 */
package uk.co.alviro.creditcard.bip;

import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity;

/**
 * Hilt base of OrionServicingActivity (@AndroidEntryPoint): the activity component that the
 * servicing screens' Hilt fragments ask their host for, and the Hilt view-model factory. The
 * activity's own members come through BaseHiltActivity's injector, as AppComponent gives them.
 */
public abstract class Hilt_OrionServicingActivity extends BaseHiltActivity implements GeneratedComponentManagerHolder {

    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The volatile field is checked, then checked again under the lock, so concurrent first calls
     * create only one manager; later calls read it without locking.
     */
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an application that holds a generated component sets the holder; otherwise the
        // field stays null and onDestroy skips clearing.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given the default creation extras; a valid one keeps what it
            // already has.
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
