/*
 * Hooks Hilt injection into a DialogFragment. inject casts the component to ViewCardParentInjector
 * and this object to RequestDialogFragment, so the concrete subclass must be of that type. An
 * attach wraps the host context once and injects once, with the component coming lazily from
 * componentManager. getContext returns the wrapper, and the cloned layout inflater is built on a
 * wrapper tied to this fragment.
 */
package uk.co.alviro.creditcard.ui.orion.view_card;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class ViewCardBaseFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Stays fixed after the first attach; later calls to initContext leave it untouched.
   */
  private ContextWrapper contextWrapper;

  private boolean contextHasHiltParent;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    // One attach may run both this method and onAttach(Activity); the second run finds the wrapper
    // set and injected already true.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This holds on the first attach, while contextWrapper is null. On a later attach,
    // FragmentComponentManager.findActivity(contextWrapper) must be this same activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  /**
   * Package-private: subclasses must live in this package.
   */
  ViewCardBaseFragment() {
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextHasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The lock is only taken while the manager is null; after that the volatile read returns it
      // directly.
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

  protected void inject() {
    // The flag is set ahead of the call, so a failure inside inject is not retried on the next
    // attach.
    if (!injected) {
      injected = true;
      ((ViewCardParentInjector) generatedComponent()).inject((RequestDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // The flag only becomes true once the wrapper exists, so reaching initContext with no wrapper
    // means the superclass context is non-null and never a null context to wrap.
    if (super.getContext() == null && !contextHasHiltParent) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Builds a context wrapper around the inflater tied to this fragment, then clones the inflater
    // onto that context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
