/*
 * Abstract fragment base that, on attach, builds a wrapper around its host context and injects
 * itself once via FPRecipientFragmentInjector, treated as an FPPaymentSuccessFragment for that
 * call. The component is taken from a FragmentComponentManager created lazily and guarded by
 * componentLock; getContext and onGetLayoutInflater then serve contexts tied to the wrapper.
 */
package uk.co.alviro.feature_faster_payments.fragments;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import uk.co.alviro.creditcard.core.ui.base.BaseHiltFragment;

public abstract class FPRecipientHiltFragment extends BaseHiltFragment implements GeneratedComponentManagerHolder {

  private ContextWrapper contextWrapper;
  /**
   * Stores isFragmentGetContextFixDisabled; when true, getContext no longer returns null after the
   * superclass context is lost.
   */
  private boolean hostAttached;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Fails when a wrapper from a previous attach resolves to a different activity than the one
    // given now.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hostAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The lock serialises creation, and the null check inside it keeps a second thread from
        // replacing the manager.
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

  protected void injectIfNeeded() {
    if (!injected) {
      // Set ahead of injection so repeat attaches skip it; at run time this object must be an
      // FPPaymentSuccessFragment or the cast throws ClassCastException.
      injected = true;
      ((FPRecipientFragmentInjector) generatedComponent()).inject((FPPaymentSuccessFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  public Context getContext() {
    // Null only for no superclass context together with a false flag; any other case returns the
    // lazily built wrapper.
    if (super.getContext() == null && !hostAttached) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
