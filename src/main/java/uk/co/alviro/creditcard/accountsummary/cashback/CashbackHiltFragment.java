package uk.co.alviro.creditcard.accountsummary.cashback;

import O7.a_2;

import S7.f_2;

import U7.c_2;
import U7.d_2;
import U7.e_2;

import uk.co.alviro.creditcard.core.ui.base.BaseDialogHiltFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * One injection per instance on attach; the injection target is cast to CashbackFragment.
 */
public abstract class CashbackHiltFragment extends BaseDialogHiltFragment implements c_2 {
    @Override
    public void onAttach(Context context) { // NO_UCD
        super.onAttach(context);

        initializeContext();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) { // NO_UCD
        super.onAttach(activity);

        // A first attach has no wrapper and always passes; a later one passes only if the existing
        // wrapper maps back to this activity.
        final boolean contextPresentAndNotMatch = null != contextWrapper && f_2.d(contextWrapper) != activity;
        d_2.c(
                !contextPresentAndNotMatch,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        initializeContext();
        injectFragment();
    }

    private void initializeContext() {
        // Built once; a later attach keeps the context from the first.
        if (null == contextWrapper) {
            contextWrapper = f_2.b(super.getContext(), this);
            disableGetContext = a_2.a(super.getContext());
        }
    }

    @Override
    public final Object E() {
        return getComponentManager().E();
    }

    @Override
    public Context getContext() {
        // With no base context, null is returned rather than a wrapper, unless disableGetContext
        // was set at init.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }

        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return R7.a_2.b(
                this, super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    protected Dialog getDialog() {
        return super.getAlertDialog();
    }

    private ContextWrapper contextWrapper;
    private boolean disableGetContext;
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();

    public final f_2 getComponentManager() {
        // Double-checked locking; volatile publishes the manager safely, so one manager exists per
        // fragment.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    private boolean injected = false;

    protected void injectFragment() {
        // Check if the fragment has previously been injected
        if (!injected) {
            // The flag is set first, so the two onAttach paths inject once, and a failed injection
            // is not retried.
            injected = true;
            final Object fragmentComponent = E();
            final CashbackFragmentInjector injectable = (CashbackFragmentInjector) fragmentComponent;
            final CashbackFragment fragment = (CashbackFragment) e_2.a(this);
            injectable.injectCashbackFragment(fragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so views inflated here see the wrapper context.
        final Context wrapper = f_2.c(inflater, this);
        return inflater.cloneInContext(wrapper);
    }

}
