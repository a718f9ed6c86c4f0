/*
 * Sets up dependency injection for a fragment. The first attach creates a component context
 * wrapper from the host context and notes the fallback flag, then injects the fragment through
 * FPPaymentDelayFragmentInjector taken from the generated component. Both attach overloads run
 * initContext and then injectIfNeeded, and each step is guarded so it happens once however many
 * attach calls arrive.
 */
package uk.co.alviro.feature_faster_payments.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base fragment: wraps the fragment context and injects members once on attach.
 */
public abstract class EnterCustomAmountFragmentBase extends AbstractTechIssueFragment {
    /**
     * Created lazily from super.getContext() and kept for the fragment's life; getContext and the
     * Activity attach check both read it.
     */
    private ContextWrapper componentContext;
    private boolean hasContextFallback;
    /**
     * Flag for one-time injection; it is set before the inject call runs.
     */
    private boolean injected3 = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A later attach must resolve to the activity behind the kept wrapper; otherwise Preconditions.c is
        // handed false with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectIfNeeded();
    }

    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    protected void injectIfNeeded() {
        // The cast to GeneratedComponentManagerHolder needs the runtime fragment to implement it
        // through this class's supertypes; otherwise it throws ClassCastException.
        if (!injected3) {
            injected3 = true;
            ((FPPaymentDelayFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the base context is null and the flag is false; otherwise it
        // returns the kept wrapper, creating it first if it is still missing.
        if (super.getContext() == null && !hasContextFallback) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a fresh component context and returns a clone of the
        // inflater bound to that wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
