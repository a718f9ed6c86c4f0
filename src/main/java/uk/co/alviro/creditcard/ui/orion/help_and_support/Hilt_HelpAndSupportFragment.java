package uk.co.alviro.creditcard.ui.orion.help_and_support;

import S7.f_2;

import U7.c_2;
import U7.d_2;
import U7.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import uk.co.alviro.creditcard.core.ui.base.OrionResultFragment;

public abstract class Hilt_HelpAndSupportFragment extends OrionResultFragment implements
    c_2 {
  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper componentContext;

  private boolean disableGetContext;

  /**
   * Set before the injection call, so a repeated or re-entrant onAttach injects only once.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Passes only on first attach, or when the activity matches the one behind the existing
    // componentContext.
    d_2.c(
        wrappedActivity == null || f_2.d(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNecessary();
  }

  private void initializeComponentContext() {
    // Built once per fragment instance. Later attaches reuse the same wrapper and flag.
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      disableGetContext = O7.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object E() {
    return getComponentManager().E();
  }

  public final f_2 getComponentManager() {
    // Volatile field plus lock with a second check: concurrent first calls create only one
    // component manager.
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

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((HelpAndSupportInjector) E()).injectHelpAndSupport((HelpAndSupportFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // While detached, returns null like the base class unless disableGetContext is set.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return R7.a_2.b(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see the wrapped context, not the bare one.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }
}
