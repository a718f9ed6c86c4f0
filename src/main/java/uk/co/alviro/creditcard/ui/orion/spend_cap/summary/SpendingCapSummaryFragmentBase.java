/*
 * Provides Hilt field injection for SpendingCapSummaryFragment, a subclass of OrionResultFragment.
 * onAttach sets up the context wrapper, then calls inject, which obtains the component from
 * componentManager, casts it to SpendingCapSummaryInjector and injects this fragment, at most
 * once. Lookups of context, layout inflater and default view-model factory go through wrappers
 * bound to this fragment.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.summary;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import uk.co.alviro.creditcard.core.ui.base.OrionResultFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class SpendingCapSummaryFragmentBase extends OrionResultFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean contextHasHiltParent;

  /**
   * Shared across threads through double-checked locking on componentLock; volatile makes the
   * write visible to the unlocked read.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    // super.onAttach(Context) can route to onAttach(Activity), so this body may repeat work
    // already done; the guards make that a no-op.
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

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Only taken on the first call, so the flag keeps the value read at the first attach.
      contextHasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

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
    // Protected hook; componentManager calls it once per instance and caches what it returns.
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // Makes injection happen once across both onAttach overloads and any re-attach.
    if (!injected) {
      injected = true;
      ((SpendingCapSummaryInjector) generatedComponent()).inject((SpendingCapSummaryFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: before attach, or after detach with the flag false, this returns null; once
    // attached it returns the same wrapper every time.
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
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
