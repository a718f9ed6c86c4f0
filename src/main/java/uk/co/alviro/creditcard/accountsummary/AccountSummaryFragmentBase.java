/*
 * Gives the account summary fragment its Hilt wiring on top of ViewModelFragment. Each onAttach
 * overload wraps the host context once, then injects members once through the fragment's entry
 * point. That entry point comes from a component manager that is built lazily under a lock.
 * Afterwards getContext and onGetLayoutInflater return wrappers bound to this fragment, and the
 * view-model factory is wrapped so it can draw on the component. Re-attaching the same instance to
 * a different activity is refused.
 */
package uk.co.alviro.creditcard.accountsummary;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import uk.co.alviro.creditcard.core.ui.base.ViewModelFragment;

public abstract class AccountSummaryFragmentBase extends ViewModelFragment implements GeneratedComponentManager<Object> {
    /**
     * Made once from the host context on the first attach and kept for the fragment's life.
     */
    private ContextWrapper contextWrapper;
    /**
     * True when FragmentGetContextFix is disabled for the context seen first. In that case
     * getContext still returns the wrapper after the fragment loses its host context.
     */
    private boolean contextLookupDisabled;
    /**
     * Volatile, so a manager assigned inside the lock is seen fully built by threads that read it
     * without the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Prevents a second injection when both onAttach overloads run for one attach.
     */
    private boolean injected = false;

    public AccountSummaryFragmentBase() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectMembers();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A kept wrapper tied to another activity means this instance was reused across
        // activities, and the state check then fails with the given message.
        boolean sameActivity = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        if ((contextWrapper != null) && (FragmentComponentManager.findActivity(contextWrapper) != activity)) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectMembers();
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Guarded by the null check, so both fields keep the values from the first attached
            // context.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextLookupDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked: the outer test avoids locking once the manager exists, and the inner one
        // stops two racing threads each building a manager.
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook that getComponentManager calls only while no manager exists, so it runs at
     * most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectMembers() {
        if (!this.injected) {
            // Set before the inject call so that a re-entrant call cannot inject twice. The cast
            // to AccountSummaryFragment throws at run time if this instance is a different
            // subclass.
            this.injected = true;
            ((AccountSummaryFragmentEntryPoint) this.generatedComponent()).inject((AccountSummaryFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: once detached, super.getContext() is null. This gives null unless the fix is
        // disabled, in which case the earlier wrapper is returned.
        if (super.getContext() == null && !this.contextLookupDisabled) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's factory is handed over as the delegate for the wrapped factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a fragment-bound wrapper makes inflated views see the
        // fragment's context instead of the host's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
