/*
 * Gives a bottom sheet dialog fragment its own Hilt wiring. It owns a lazily built
 * FragmentComponentManager, and on the first attach it creates a component context wrapper and
 * injects itself through IcoConsentInjector, taken from that manager's generated component.
 * getContext and onGetLayoutInflater expose the wrapped context, and Hilt's fragment factory wraps
 * the default view-model factory. Wrapper creation and injection each happen once, guarded by a
 * null check and a flag.
 */
package uk.co.alviro.ico_consent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base bottom sheet: wraps the fragment context and injects members once on attach.
 */
public abstract class IcoConsentBottomSheetBase
        extends BottomSheetDialogFragment
        implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach or getContext call that has a host context, then kept; later
     * Activity attaches are checked against it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Becomes true only together with the wrapper in initContext. It lets getContext keep
     * returning the wrapper after the base context is gone.
     */
    private boolean hasContextFallback;
    /**
     * Volatile so a thread that sees it non-null also sees the fully built manager; it is written
     * only inside componentLock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set true before injecting, so a second attach or call does not inject twice.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A later attach must resolve to the activity behind the kept wrapper; otherwise Preconditions.checkState
        // gets false with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    /**
     * Package-private constructor, so subclasses must sit in this package.
     */
    IcoConsentBottomSheetBase() {
        super();
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked creation: the second null check inside the lock stops two threads from
        // each making a manager.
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
     * Protected so a subclass can supply a different manager; in this class only componentManager
     * calls it.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Example: after detach with the flag false the result is null; with it true, the wrapper
        // set earlier is returned unchanged.
        if (super.getContext() == null && !hasContextFallback) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses DefaultViewModelFactories.b, while the activity base uses DefaultViewModelFactories.a.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Not an override here, unlike the fragment bases. It goes through this class's own
     * generatedComponent, so the first call also creates the component manager.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((IcoConsentInjector) generatedComponent()).injectIcoConsentBottomSheetFragment(
                    UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater in a new component context on each call, so inflated views are tied
        // to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
