/*
 * Connects the home shell to dependency injection. The constructor registers a listener that calls
 * inject() once the activity has a context. inject() asks the lazily built
 * ActivityComponentManager for the component and has it set the shell's members. The same manager
 * answers generatedComponent(), which the tabs' fragments reach through
 * GeneratedComponentManagerHolder. It also hands out the SavedStateHandleHolder that onCreate
 * prepares and onDestroy clears.
 */
package uk.co.alviro.creditcard.ui.main;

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

/**
 * The Hilt base of {@link MainTabsActivity}, as Hilt generates it for an entry-point activity: the
 * activity holds the component its tabs' Hilt fragments are made from, and the activity component
 * ({@link MainInjector}) injects the shell once a context is available.
 */
public abstract class MainTabsActivityBase extends BaseMainTabsActivity implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject(), so a second dispatch of the context listener does not inject the members
     * again.
     */
    private boolean injected = false;

    MainTabsActivityBase() {
        // ComponentActivity dispatches context availability before the rest of onCreate runs, so
        // injected fields are already set when subclass code in onCreate reads them.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second null check inside the lock stops two threads from each building one.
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
            // The flag is set before the call, so a call back into inject() during injection does
            // nothing.
            injected = true;
            ((MainInjector) generatedComponent()).injectMembers((MainTabsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so view models the component knows how to build come from
        // it, and the rest fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an application that holds a component can supply the holder; otherwise
        // savedStateHandleHolder stays null, and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // A holder that is not yet valid is given this activity's default creation extras
            // before any view model asks for a saved-state handle.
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
