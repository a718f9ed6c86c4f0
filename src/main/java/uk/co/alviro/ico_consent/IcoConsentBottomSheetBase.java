package uk.co.alviro.ico_consent;

import S7.f_2;

import U7.c_2;
import U7.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.d_2;

/**
 * Hilt base bottom sheet: wraps the fragment context and injects members once on attach.
 */
public abstract class IcoConsentBottomSheetBase
        extends d_2
        implements c_2 {
    private ContextWrapper contextWrapper;
    private boolean hasContextFallback;
    /**
     * Volatile so the unlocked first check sees a fully built manager created by another thread.
     */
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();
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
        // A later attach must resolve to the activity behind the kept wrapper; otherwise d_2.c
        // gets false with this message.
        U7.d_2.c(wrapper == null || f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    IcoConsentBottomSheetBase() {
        super();
    }

    /**
     * Only the first call builds the wrapper and reads the fallback flag; later calls keep both
     * unchanged.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            hasContextFallback = O7.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object E() {
        return getComponentManager().E();
    }

    public final f_2 getComponentManager() {
        // Double-checked locking: createComponentManager runs once per instance, unless it returns
        // null, which makes the next call retry.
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

    @Override
    public Context getContext() {
        // Checked before initContext so a detached sheet without the fallback flag returns null
        // rather than building a wrapper from null.
        if (super.getContext() == null && !hasContextFallback) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses R7.a_2.b, while the activity base uses R7.a_2.a.
        return R7.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Set before the call, so injection runs at most once, even if it throws.
            injected = true;
            ((IcoConsentInjector) E()).injectIcoConsentBottomSheetFragment(
                    e_2.a(this)
            );
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(f_2.c(inflater, this));
    }
}
