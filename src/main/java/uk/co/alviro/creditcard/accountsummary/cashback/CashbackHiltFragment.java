/*
 * Base for the cashback dialog fragment that connects it to Hilt injection. Both onAttach
 * overloads build a context wrapper once. They then fetch the fragment component from a lazily
 * created FragmentComponentManager, cast it to CashbackFragmentInjector and inject this instance
 * as a CashbackFragment. The injected flag limits that to one run per instance. getContext and
 * onGetLayoutInflater return contexts wrapped by the component manager, and
 * getDefaultViewModelProviderFactory layers Hilt's factory over the parent's factory.
 */
package uk.co.alviro.creditcard.accountsummary.cashback;

import uk.co.alviro.creditcard.core.ui.base.BaseDialogHiltFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CashbackHiltFragment extends BaseDialogHiltFragment implements GeneratedComponentManagerHolder {
    @Override
    public void onAttach(Context context) { // NO_UCD
        super.onAttach(context);

        initializeContext();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) { // NO_UCD
        super.onAttach(activity);

        // A wrapper left from an earlier attach whose activity differs from this one means the
        // instance moved to another activity, and checkState then throws.
        final boolean contextPresentAndNotMatch = null != contextWrapper && FragmentComponentManager.findActivity(contextWrapper) != activity;
        Preconditions.checkState(
                !contextPresentAndNotMatch,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        initializeContext();
        injectFragment();
    }

    private void initializeContext() {
        // Only the first call sets anything, so the wrapper and the flag stay bound to the first
        // base context.
        if (null == contextWrapper) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null while the base context is null, unless the fix was disabled at first
        // initialization; otherwise the cached wrapper is returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }

        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public Dialog getDialog() {
        return super.getAlertDialog();
    }

    private ContextWrapper contextWrapper;
    private boolean disableGetContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Double-checked locking: the volatile read skips the lock once the field is set, and the
     * second null check stops two threads from each creating a manager.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private boolean injected = false;

    protected void injectFragment() {
        // Check if the fragment has previously been injected
        if (!injected) {
            // The flag is set before the cast and the inject call, so if either throws, the next
            // attach does not retry.
            injected = true;
            final Object fragmentComponent = generatedComponent();
            final CashbackFragmentInjector injectable = (CashbackFragmentInjector) fragmentComponent;
            final CashbackFragment fragment = (CashbackFragment) UnsafeCasts.unsafeCast(this);
            injectable.injectCashbackFragment(fragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a Hilt context wrapper bound to this fragment.
        final Context wrapper = FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(wrapper);
    }

}
