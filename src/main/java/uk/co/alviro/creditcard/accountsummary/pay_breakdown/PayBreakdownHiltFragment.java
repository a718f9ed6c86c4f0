package uk.co.alviro.creditcard.accountsummary.pay_breakdown;

import O7.a_2;

import S7.f_2;

import U7.c_2;
import U7.d_2;
import U7.e_2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import uk.co.alviro.creditcard.core.ui.base.BaseDialogHiltFragment;

/**
 * One injection per instance on attach; the target is cast to PayBreakdownInterstitialFragment,
 * not to a class named after this one.
 */
public abstract class PayBreakdownHiltFragment extends BaseDialogHiltFragment implements c_2 {
    @Override
    public void onAttach(Context context) { // NO_UCD
        super.onAttach(context);

        initializeContext();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) { // NO_UCD
        super.onAttach(activity);

        // A first attach has no wrapper and passes; a later one passes only when the existing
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
        // Built once only; a later attach keeps the first context.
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
        // With no base context, null is returned instead of a wrapper, unless disableGetContext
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
        // Double-checked locking; volatile makes the single manager visible across threads.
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
            // The flag is set before injecting, so both onAttach overloads inject once, and a
            // failure is not retried.
            injected = true;
            final Object fragmentComponent = this.E();
            // The component must implement PayBreakdownInterstitialInjector, or this cast throws
            // ClassCastException.
            final PayBreakdownInterstitialInjector injectable = (PayBreakdownInterstitialInjector) fragmentComponent;
            final PayBreakdownInterstitialFragment fragment = (PayBreakdownInterstitialFragment) e_2.a(this);
            injectable.injectPayBreakdownInterstitialFragment(fragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so inflated views get the wrapper context.
        final Context wrapper = f_2.c(inflater, this);
        return inflater.cloneInContext(wrapper);
    }

}
