/*
 * Makes the given handler the UiPresenter's active authenticator, shows a fragment through it, and
 * keeps a weak reference to the last fragment shown.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter;

import java.lang.ref.WeakReference;

public final class FragmentHolder< F extends Fragment> {

    @NonNull private final UiPresenter presenter;

    FragmentHolder(@NonNull UiPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Starts out referring to null; because the reference is weak, get() can return null once the
     * fragment is collected.
     */
    @NonNull
    public WeakReference< F> fragmentRef = new WeakReference<F>((F)null);

    public final void show(@NonNull RequirementHandler authenticator,  @NonNull F fragment) {
        // Set before showFragment so the presenter already has its active authenticator when the
        // fragment appears.
        presenter.setActiveAuthenticator(authenticator);
        fragmentRef = new WeakReference(fragment);
        presenter.showFragment(fragment);
    }
}
