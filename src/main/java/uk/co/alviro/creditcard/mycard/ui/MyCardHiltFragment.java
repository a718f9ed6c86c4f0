/*
 * Gives MyCardFragment Hilt injection. Each onAttach overload builds a ContextWrapper tied to this
 * fragment and then calls inject(). inject() casts the lazily created fragment component to
 * MyCardFragmentInjector, once per instance. getContext() and onGetLayoutInflater hand out
 * contexts wrapped with this fragment, and getDefaultViewModelProviderFactory layers Hilt's
 * fragment factory over the default one.
 */
package uk.co.alviro.creditcard.mycard.ui;

import android.app.Activity;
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

import uk.co.alviro.creditcard.core.ui.base.BaseHiltFragment;

/** Hilt base for MyCardFragment: wraps the context with the fragment component and injects on attach. */
public abstract class MyCardHiltFragment extends BaseHiltFragment
    implements
        GeneratedComponentManagerHolder
{
  /**
   * Built on the first attach and never reset, so onAttach(Activity) requires any later attach to
   * use the same activity.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Read from the base context when the wrapper is built; it controls whether getContext() returns
   * null once there is no base context.
   */
  private boolean disableGetContextFix;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // True on the first attach, when there is no wrapper yet, or when the wrapper's activity
    // matches the attaching one; any other activity fails the check below.
    boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;

    Preconditions.checkState(sameActivity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the flag; later calls, including those from
    // getContext(), reuse both.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked read avoids the lock after creation, and the inner
    // check keeps two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
    if (!injected) {
      // Setting the flag first means the second onAttach path, or any repeat call, skips
      // injection.
      injected = true;
      ((MyCardFragmentInjector) this.generatedComponent()).injectMyCardFragment(UnsafeCasts.unsafeCast(this));

    }
  }

  @Override
  public Context getContext() {
    // With no base context and the fix enabled, null is returned rather than the kept wrapper;
    // with the fix disabled, the wrapper from an earlier attach is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Covers a call that arrives before onAttach has built the wrapper.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext keeps the inflater's settings but inflates against a context wrapped with
    // this fragment, so inflated views see that wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
